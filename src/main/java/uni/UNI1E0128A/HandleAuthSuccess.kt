/*
 * Finishes a login once an auth result arrives. It saves the session and clears business data when
 * the account changed or a legacy upgrade migrated records. It then records the mobile number,
 * refreshes the account-completion status, shows a success toast and navigates. Navigation, sync
 * and lookups are supplied by the caller as function parameters. The function returns false only
 * when the data is null or saving the session throws; every other path returns true.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString_number_nullable
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Throws(Exception::class)
suspend fun handleAuthSuccess(authData: AuthResult?, resolveCurrentAuthUserId: (auth_data: AuthResult) -> String, countUpgradeMigrations: (upgred_result: UpgradeResult?) -> Number, upgradeResult: UpgradeResult?, clearBusinessDataAfterLogin: (reason: String) -> Unit, syncSessionAfterLogin: () -> Unit, fallbackMobile: String, appendAfterLoginNavMode: (target: String) -> String, resolveAfterLoginTarget: () -> String, successText: String, navigateAfterLoginToUrl: (url: String) -> Unit, startSyncInBackground: () -> UTSPromise<Unit>, navigateAfterLogin: () -> Unit): Boolean {
	if (authData == null) {
		showToast(ShowToastOptions(title = "登录失败，返回数据为空", icon = "none"))
		return false
	}
	// The stored id is read before the session is saved, so that it can be compared with the newly
	// resolved id.
	val previousUserId = getStorageSync("user_id")
	val oldUserId = if (previousUserId != null) {
		previousUserId.toString_number_nullable(10)
	} else {
		""
	}
	val newUserId = resolveCurrentAuthUserId(authData!!)
	// A switch counts only when both ids are non-empty and differ, so a first login with no stored
	// id is not a switch.
	val accountSwitched = (oldUserId != "" && newUserId != "") && oldUserId != newUserId
	try {
		saveAuthSession(authData!!)
	} catch (saveError: Throwable) {
		console.error("[auth.login] saveAuthSession_failed", saveError)
		showToast(ShowToastOptions(title = "登录状态保存失败，请重试", icon = "none"))
		return false
	}
	// For example, the same user with 2 migrations clears data with "legacy_upgrade", while a
	// different user clears with "account_switched" whatever the migration count.
	val shouldClearBusinessData = accountSwitched || compareTo(countUpgradeMigrations(upgradeResult), 0) > 0
	if (shouldClearBusinessData) {
		clearBusinessDataAfterLogin(if (accountSwitched) {
			"account_switched"
		} else {
			"legacy_upgrade"
		})
	}
	syncSessionAfterLogin()
	syncBaseActivityInBackground("login", true)
	var statusMobile = fallbackMobile
	// fallbackMobile wins; userInfo.mobile is used only when the fallback is empty and the stored
	// mobile is non-empty.
	if (statusMobile == "" && authData?.userInfo?.mobile != null && authData.userInfo!!.mobile != "") {
		statusMobile = authData.userInfo!!.mobile
	}
	if (statusMobile != "") {
		try {
			markUserMobile(statusMobile)
		} catch (markError: Throwable) {
			console.error("[auth.login] markUserMobile_failed", markError)
		}
	}
	var nextStatus: AccountCompletionStatus? = null
	// If the refresh fails, the status stays null and login falls through to normal navigation
	// instead of the completion page.
	try {
		clearAccountCompletionDismiss()
		nextStatus = await(refreshAccountCompletionStatus())
	} catch (refreshError: Throwable) {
		nextStatus = null
		console.error("[auth.login] refreshAccountCompletionStatus_failed", refreshError)
	}
	if (nextStatus != null && nextStatus!!.needsCompletion) {
		val completionUrl = appendAfterLoginNavMode(buildAccountCompletionUrl("login", resolveAfterLoginTarget()))
		showToast(ShowToastOptions(title = successText, icon = "success"))
		// Navigation and background sync run 300 ms after the toast, so the function returns true
		// before they happen.
		setTimeout({
			navigateAfterLoginToUrl(completionUrl)
			startSyncInBackground()
		}, 300)
		return true
	}
	showToast(ShowToastOptions(title = successText, icon = "success"))
	setTimeout({
		navigateAfterLogin()
		startSyncInBackground()
	}, 300)
	return true
}
