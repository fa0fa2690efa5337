/*
 * Wipes local data while keeping the session, reinitialises the database, reloads all data from
 * the cloud and restarts auto sync, all behind a loading overlay and only when nothing else is
 * busy.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal suspend fun runReloadAllData(isBusy: (ComputedRef<Boolean>), isReloadingAll: (Ref<Boolean>), refreshSummary: (() -> UTSPromise<Unit>), resolveResetErrorText: ((Any?) -> String)) {
    if (isBusy.value) {
        return
    }
    isReloadingAll.value = true
    showLoading(ShowLoadingOptions(title = "正在重建数据..."))
    try {
        // A false result becomes an error, so the catch path reports it through the same message
        // resolver.
        if (!resetLocalDataPreservingSession().await()) {
            throw UTSError("本地数据清理未完成，请重试")
        }
        // Init runs after the reset and before the cloud reload, and auto sync starts only once
        // the reload completes.
        getDb().init(false).await()
        getDb().reloadAllDataFromCloud().await()
        getDb().startAutoSync()
        refreshSummary()
        hideLoading(null)
        showToast(ShowToastOptions(title = "本地已清空，并已按云端快照重建", icon = "success"))
    }
     catch (e: Throwable) {
        console.error("[storage] reloadAllData failed", e)
        refreshSummary()
        hideLoading(null)
        // Auto sync is also started when any step fails.
        getDb().startAutoSync()
        showToast(ShowToastOptions(title = resolveResetErrorText(e), icon = "none"))
    } finally {
        isReloadingAll.value = false
    }
}
