/*
 * Sends an SMS registration code. It first checks the mode, any running countdown, any send in
 * progress and the mobile number. It then obtains a captcha payload, sends the code and starts the
 * countdown. isSendingCode acts as a lock: it is set before the first await and cleared in finally
 * on every path.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

@Throws(Exception::class)
suspend fun requestVerifyCode(authMode: Ref<String>, countdown: Ref<Number>, isSendingCode: Ref<Boolean>, isValidMobile: (mobile: String) -> Boolean, phone: Ref<String>, startCountdown: () -> Unit) {
	if (authMode.value != "smsRegister") {
		return
	}
	if (compareTo(countdown.value, 0) > 0) {
		return
	}
	if (isSendingCode.value) {
		return
	}
	if (!isValidMobile(phone.value)) {
		showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
		return
	}
	isSendingCode.value = true
	try {
		val captchaPayload = await(resolveSmsCaptcha("register"))
		// A null captcha payload ends the request silently, and finally still releases the lock.
		if (captchaPayload == null) {
			return
		}
		showLoading(ShowLoadingOptions(title = "发送中..."))
		await(sendVerifyCode(phone.value, "register", captchaPayload))
		hideLoading(null)
		showToast(ShowToastOptions(title = "验证码已发送", icon = "success"))
		startCountdown()
	} catch (err: Throwable) {
		// hideLoading runs even when the failure happened before showLoading, such as in
		// resolveSmsCaptcha.
		hideLoading(null)
		showToast(ShowToastOptions(title = resolveSendCodeErrorMessage(err, "验证码发送失败，请稍后重试"), icon = "none"))
	} finally {
		isSendingCode.value = false
	}
}
