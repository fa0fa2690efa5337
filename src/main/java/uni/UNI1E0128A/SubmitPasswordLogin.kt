/*
 * Runs a password login. It first validates the trimmed account and the password. It then awaits a
 * legacy-account upgrade step and logs in. The login result, the account (if it is a valid mobile)
 * and the upgrade result go to handleAuthSuccess. isSubmitting covers the upgrade step, the login
 * and the success handling. Any thrown error hides the loading indicator and shows a scene-based
 * toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * 密码登录前先执行旧账号升级检查；检查结果为空时不再继续登录。
 */
suspend fun submitPasswordLogin(account: Ref<String>, password: Ref<String>, isSubmitting: Ref<Boolean>, buildPasswordLoginPayload: (account: String, password: String) -> LoginParams, runLegacyUpgradeBlocking: (request: UpgradeRequest?) -> UTSPromise<UpgradeResult?>, buildLegacyUpgradeRequestForAccount: (account: String) -> UpgradeRequest?, isValidMobile: (account: String) -> Boolean, handleAuthSuccess: (result: AuthResult, loginSuccessMessage: String, persistedMobile: String, legacyUpgradeResult: UpgradeResult?) -> UTSPromise<Boolean>, resolveToastByScene: (scene: String, error: Any?, fallback: String) -> String) {
	val inputAccount = account.value.trim()
	if (inputAccount == "") {
		uni_showToast(ShowToastOptions(title = "请输入手机号或用户名", icon = "none"))
		return
	}
	// The password is compared untrimmed, so a whitespace-only password passes this check.
	if (password.value == "") {
		uni_showToast(ShowToastOptions(title = "请输入登录密码", icon = "none"))
		return
	}
	isSubmitting.value = true
	// The payload gets the trimmed account but the raw password.
	val loginParams = buildPasswordLoginPayload(inputAccount, password.value)
	try {
		val legacyUpgradeResult = await(runLegacyUpgradeBlocking(buildLegacyUpgradeRequestForAccount(inputAccount)))
		if (legacyUpgradeResult == null) {
			// This early return still runs the finally block, so isSubmitting is cleared.
			return
		}
		uni_showLoading(ShowLoadingOptions(title = "登录中..."))
		val result = await(login(loginParams))
		uni_hideLoading(null)
		val emptyMobile = ""
		// A username such as "alice" fails isValidMobile, so an empty string is persisted instead
		// of the account.
		await(handleAuthSuccess(result, "登录成功", if (isValidMobile(inputAccount)) inputAccount else emptyMobile, legacyUpgradeResult))
	} catch (e: Throwable) {
		uni_hideLoading(null)
		uni_showToast(ShowToastOptions(title = resolveToastByScene("auth.login", e, "登录失败，请稍后重试"), icon = "none"))
	} finally {
		isSubmitting.value = false
	}
}
