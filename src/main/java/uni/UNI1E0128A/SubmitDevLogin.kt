/*
 * Checks the developer-login inputs, then sends a dev login request and passes the result to
 * handleAuthSuccess. It is driven by the caller's reactive refs and callbacks. isSubmitting is
 * true only while the request and its success handling run. Errors become a toast built from
 * resolveToastByScene.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun submitDevLogin(isDevLoginVisible: ComputedRef<Boolean>, devLoginValue: Ref<String>, devLoginKind: Ref<String>, isValidMobile: (account: String) -> Boolean, isSubmitting: Ref<Boolean>, handleAuthSuccess: (result: AuthResult, loginSuccessMessage: String, persistedMobile: String, legacyUpgradeResult: UpgradeResult?) -> UTSPromise<Boolean>, resolveToastByScene: (scene: String, error: Any?, fallback: String) -> String) {
	// Each guard returns before isSubmitting is set, so rejected input leaves the submitting flag
	// untouched.
	if (!isDevLoginVisible.value) {
		uni_showToast(ShowToastOptions(title = "开发登录不可用", icon = "none"))
		return
	}
	val value = devLoginValue.value.trim()
	if (value == "") {
		uni_showToast(ShowToastOptions(title = "请输入要登录的账号", icon = "none"))
		return
	}
	// Only the "mobile" kind gets a format check; "username" and any other kind go through with
	// just the non-empty check.
	if (devLoginKind.value == "mobile" && !isValidMobile(value)) {
		uni_showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
		return
	}
	isSubmitting.value = true
	val params = DevLoginParams()
	// Any kind besides "mobile" or "username" is sent as userId. That branch alone leaves
	// autoRegister unset.
	if (devLoginKind.value == "mobile") {
		params.mobile = value
		params.autoRegister = true
	} else if (devLoginKind.value == "username") {
		params.username = value
		params.autoRegister = true
	} else {
		params.userId = value
	}
	try {
		uni_showLoading(ShowLoadingOptions(title = "登录中..."))
		val result = await(devLogin(params))
		uni_hideLoading(null)
		// Dev login passes an empty persisted mobile and no legacy upgrade result.
		await(handleAuthSuccess(result, "开发登录成功", "", null))
	} catch (e: Throwable) {
		uni_hideLoading(null)
		uni_showToast(ShowToastOptions(title = resolveToastByScene("auth.devLogin", e, "开发登录失败"), icon = "none"))
	} finally {
		// Reset in finally, so the flag clears after success and failure alike.
		isSubmitting.value = false
	}
}
