/*
 * Runs one storage-cleanup action chosen by an id, awaits a summary refresh, then releases the
 * clearing flag and shows a success toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun performClear(isBusy: (ComputedRef<Boolean>), isClearing: (Ref<Boolean>), actionId: String, refreshSummary: (() -> UTSPromise<Unit>)) {
    // Proceeds when nothing is busy, or when isClearing is already set.
    if (isBusy.value && !isClearing.value) {
        return
    }
    isClearing.value = true
    // An unmatched id clears nothing, but the summary still refreshes and the generic toast still
    // shows.
    when (actionId) {
        "searchHistory" -> clearSearchHistory()
        "errorLogs" -> clearErrorLogs()
        "announcementCache" -> clearAnnouncementCache()
        "all" -> clearSafeCaches()
    }
    refreshSummary().await()
    isClearing.value = false
    showToast(ShowToastOptions(title = if (actionId == "all") {
        "全部项目已清理"
    } else {
        "已完成清理"
    }, icon = "success"))
}
