/*
 * Adds a search result as a new theater once access is granted, marks it added and records its
 * trimmed name in the shared name list. Errors become a toast through the shared error helpers,
 * and the finally block closes the loading indicator on every path that opened it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun addVenueFlow(
  item: SearchResultItem,
  isSearching: Ref<Boolean>,
  ensureProAccess: () -> UTSPromise<Boolean>,
  existingNames: Ref<UTSArray<String>>,
) {
  // An item already added, or a search in progress, ends the flow before any loading indicator
  // opens.
  if (item.isAdded || isSearching.value) {
    return
  }
  val allowed = ensureProAccess().await()
  if (!allowed) return
  showLoading(ShowLoadingOptions(title = "添加中..."))
  try {
    val created = db.createTheater(CreateTheaterParams(null, null, null, item.name, item.address, item.city, null, null, null)).await()
    // A missing or empty id leaves item.id unchanged, yet the item is still marked added.
    val newId = created?.id ?: ""
    if (newId != "") {
      item.id = newId
    }
    item.isAdded = true
    // remember the name so the list can mark it as already present
    val trimmed = item.name.trim()
    if (trimmed != "" && existingNames.value.includes(trimmed).not()) {
      existingNames.value.push(trimmed)
    }
    showToast(ShowToastOptions(title = "已添加到剧场列表", icon = "success"))
  } catch (err: Throwable) {
    val normalized = normalizeApiError(err, 0)
    val feedback = resolveErrorFeedback("theater.create", normalized)
    showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else "添加失败，请稍后重试", icon = "none"))
  } finally {
    hideLoading(null)
  }
}
