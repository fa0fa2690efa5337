/*
 * Refreshes the account completion status with the initializing flag as a guard. A null status
 * falls back to field visibility setup and default values; otherwise the page state is synced.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await

suspend fun loadStatus(
    initializing: Ref<Boolean>,
    initializeFieldVisibility: () -> Unit,
    applyFallbackNickname: () -> Unit,
    applyFallbackAvatar: () -> Unit,
    applyFallbackRecordPreference: () -> Unit,
    syncPageState: () -> Unit
): Unit {
    // A call made while another refresh is still in flight returns at once, so only one request
    // runs at a time.
    if (initializing.value) {
        return
    }
    initializing.value = true
    val status = refreshAccountCompletionStatus().await()
    initializing.value = false
    if (status == null) {
        initializeFieldVisibility()
        applyFallbackNickname()
        applyFallbackAvatar()
        applyFallbackRecordPreference()
        return
    }
    syncPageState()
}
