/*
 * Rebuilds the local database indexes behind a loading overlay and reports the result in a toast,
 * doing nothing if another action is busy.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal suspend fun runRebuildIndex(isBusy: (ComputedRef<Boolean>), isRebuildingIndex: (Ref<Boolean>), refreshSummary: (() -> UTSPromise<Unit>), resolveResetErrorText: ((Any?) -> String)) {
    if (isBusy.value) {
        return
    }
    isRebuildingIndex.value = true
    showLoading(ShowLoadingOptions(title = "正在重建索引..."))
    try {
        getDb().rebuildLocalIndexes().await()
        // refreshSummary is started but not awaited, so the toast can appear before the summary
        // updates.
        refreshSummary()
        hideLoading(null)
        showToast(ShowToastOptions(title = "本地索引已重建", icon = "success"))
    }
     catch (e: Throwable) {
        console.error("[storage] rebuildIndex failed", e)
        refreshSummary()
        hideLoading(null)
        // The caller-supplied resolver turns the thrown value into the toast text.
        showToast(ShowToastOptions(title = resolveResetErrorText(e), icon = "none"))
    } finally {
        // finally clears the flag on both the success and failure paths.
        isRebuildingIndex.value = false
    }
}
