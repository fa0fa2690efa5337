/*
 * Initialises the local database, turns on auto sync and runs one immediate sync.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uts.await

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * 后台初始化本地数据库并启动同步，失败时提示稍后自动重试。
 */
suspend fun startSyncInBackground(resolveSyncErrorMessage: (error: Any?, fallback: String) -> String) {
	// A failure at any of the three steps shows one toast and is not rethrown.
	try {
		await(db.init(false))
		db.startAutoSync()
		await(db.syncNow())
	} catch (e: Throwable) {
		uni_showToast(ShowToastOptions(title = resolveSyncErrorMessage(e, "数据同步失败，将稍后自动重试"), icon = "none"))
	}
}
