/*
 * Repeats the v3-to-v4 upgrade with a loading indicator for each attempt, until it succeeds or the
 * user declines the retry modal. It returns the upgrade result on success and null on decline;
 * upgrade errors are caught and logged, not rethrown.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

@Throws(Exception::class)
suspend fun runLegacyUpgradeBlocking(payload: UpgradeRequest, showRetryModal: (title: String, content: String) -> UTSPromise<Boolean>, extractHttpErrorMsg: (error: Any?, fallback: String) -> String): UpgradeResult? {
	while(true){
		var upgradeErr: Throwable? = null
		try {
			showLoading(ShowLoadingOptions(title = "同步旧版数据..."))
			val upgradeResult = await(upgradeV3ToV4(payload))
			console.log("[auth.login] legacy_upgrade_success", upgradeResult)
			return upgradeResult
		} catch (err: Throwable) {
			upgradeErr = err
			console.error("[auth.login] legacy_upgrade_failed", err)
		} finally {
			hideLoading(null)
		}
		// The loading indicator is already hidden by finally, and the modal shows the error
		// message or the fallback text.
		val retryUpgrade = await(showRetryModal("数据升级失败", extractHttpErrorMsg(upgradeErr, "旧版本数据升级失败，请检查网络后重试。")))
		if (!retryUpgrade) {
			return null
		}
	}
}
