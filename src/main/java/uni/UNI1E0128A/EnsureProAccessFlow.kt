package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.await

suspend fun ensureProAccessFlow(
  isPro: ComputedRef<Boolean>,
  openProPage: () -> Unit,
): Boolean {
  val sessionReady = requireSessionWithPrompt("添加剧院").await()
  if (!sessionReady) {
    return false
  }
  if (isPro.value == true) return true
  // the cached flag may be stale, so ask the server before sending the user to the upgrade page
  val synced = refreshMembershipStateForCurrentUser().await()
  // Access follows the refreshed membership: unless the server now reports Pro, the upgrade page
  // opens.
  if (!synced) {
    openProPage()
    return false
  }
  return true
}
