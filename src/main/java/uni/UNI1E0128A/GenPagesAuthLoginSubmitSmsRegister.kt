/*
 * Validates the trimmed phone and SMS code, runs a legacy upgrade step, then registers and hands
 * the result to the caller's success handler. All page state comes in as Refs owned by the caller.
 * isSubmitting is set before any network work and is cleared in finally on every path after
 * validation, including the silent return when the upgrade yields null. Failures are normalized
 * and mapped to feedback for "auth.register". A "switch_to_password_login" action moves the page
 * to password login with the phone prefilled.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun submitSmsRegister(
    phone: Ref<String>,
    code: Ref<String>,
    isValidMobile: (String) -> Boolean,
    isSubmitting: Ref<Boolean>,
    runLegacyUpgradeBlocking: (upgradeInput: UpgradeRequest) -> UTSPromise<UpgradeResult?>,
    buildLegacyUpgradeRequestForMobile: (mobile: String) -> UpgradeRequest,
    handleAuthSuccess: (authResult: AuthResult, successMessage: String, mobile: String, upgradeResult: UpgradeResult?) -> UTSPromise<Boolean>,
    setAuthMode: (mode: String) -> Unit,
    account: Ref<String>,
    extractHttpErrorMsg: (errorValue: Any?, fallbackMessage: String) -> String
) {
    val mobile = phone.value.trim()
    val codeVal = code.value.trim()
    if (!isValidMobile(mobile)) {
        showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
        return
    }
    // Codes shorter than 4 characters after trimming stop here with no request; for example "12 "
    // trims to "12" and is rejected.
    if (codeVal.length < 4) {
        showToast(ShowToastOptions(title = "请输入正确的验证码", icon = "none"))
        return
    }
    isSubmitting.value = true
    val params = RegisterParams(mobile = mobile, code = codeVal)
    try {
        val upgradeResult = runLegacyUpgradeBlocking(buildLegacyUpgradeRequestForMobile(mobile)).await()
        // A null upgrade result ends the flow with no toast; the loading overlay has not been
        // shown yet, and finally still clears isSubmitting.
        if (upgradeResult == null) {
            return
        }
        showLoading(ShowLoadingOptions(title = "提交中..."))
        val authResult = register(params).await()
        // The overlay is hidden before the success handler runs, so any UI that handler shows is
        // not covered by it.
        hideLoading(null)
        handleAuthSuccess(authResult, "登录成功", mobile, upgradeResult).await()
    } catch (error: Throwable) {
        // The catch also runs when the upgrade step throws, before showLoading was called.
        hideLoading(null)
        val apiError = normalizeApiError(error, 0)
        val feedback = resolveErrorFeedback("auth.register", apiError)
        if (feedback.cta == "switch_to_password_login") {
            setAuthMode("passwordLogin")
            account.value = mobile
            // An empty feedback toast falls back to the built-in message; the same rule applies in
            // the else branch with the extracted HTTP message.
            showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else "该手机号已注册，已切换到密码登录", icon = "none"))
        } else {
            showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else extractHttpErrorMsg(error, "注册失败，请稍后重试"), icon = "none"))
        }
    } finally {
        isSubmitting.value = false
    }
}
