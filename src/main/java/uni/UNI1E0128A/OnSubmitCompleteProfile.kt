/*
 * Validates a profile-completion form held in reactive refs, then submits it through one of two
 * caller-supplied async handlers. Checks run in the order nickname, password, record preference,
 * and the first failure sets its error ref, shows a toast and stops. While a submit runs,
 * `submitting` stays true and a loading dialog shows. A failed submit is normalized and mapped to
 * field errors and a toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun onSubmitCompleteProfile(
	submitting: Ref<Boolean>,
	resetErrors: () -> Unit,
	requireNickname: ComputedRef<Boolean>,
	requirePassword: ComputedRef<Boolean>,
	nickname: Ref<String>,
	nicknameError: Ref<String>,
	password: Ref<String>,
	passwordError: Ref<String>,
	requireRecordPreference: ComputedRef<Boolean>,
	recordPreference: Ref<String?>,
	recordPreferenceError: Ref<String>,
	handleCompleteProfileSubmit: () -> UTSPromise<Unit>,
	handleNicknameOnlySubmit: () -> UTSPromise<Unit>
) {
	// Guards against a second call while one is in flight.
	if (submitting.value) {
		return
	}
	resetErrors()
	// Whitespace-only nicknames fail because of the trim.
	if ((requireNickname.value || requirePassword.value) && (nickname.value.trim().length == 0)) {
		nicknameError.value = "请输入昵称"
		showToast(ShowToastOptions(
			title = "请输入昵称",
			icon = "none"
		))
		return
	}
	// Counts raw characters without trimming, so "12345" (5 characters) fails.
	if (requirePassword.value && password.value.length < 6) {
		passwordError.value = "密码至少 6 位"
		showToast(ShowToastOptions(
			title = "密码至少 6 位",
			icon = "none"
		))
		return
	}
	if (requireRecordPreference.value && !hasRecordPreference(recordPreference.value)) {
		recordPreferenceError.value = "请选择记录偏好"
		showToast(ShowToastOptions(
			title = "请选择记录偏好",
			icon = "none"
		))
		return
	}
	submitting.value = true
	showLoading(ShowLoadingOptions(
		title = "提交中..."
	))
	try {
		// `requirePassword` also selects the feature key and fallback toast below.
		if (requirePassword.value) {
			handleCompleteProfileSubmit().await()
		} else {
			handleNicknameOnlySubmit().await()
		}
	}
	catch (error: Throwable) {
		val normalized = normalizeApiError(error, 0)
		val feature = if (requirePassword.value) {
			"auth.completeProfile"
		} else {
			"user.updateProfile"
		}
		val feedback = resolveErrorFeedback(feature, normalized)
		nicknameError.value = readFieldError(feedback.fieldErrors, "nickname")
		if (requirePassword.value) {
			// Falls back to the "newPassword" field error when "password" has none.
			passwordError.value = if (readFieldError(feedback.fieldErrors, "password") != "") {
				readFieldError(feedback.fieldErrors, "password")
			} else {
				readFieldError(feedback.fieldErrors, "newPassword")
			}
		}
		showToast(ShowToastOptions(
			title = if (feedback.toast != "") {
				feedback.toast
			} else if (requirePassword.value) {
				"完善资料失败，请稍后重试"
			} else {
				"保存失败，请稍后重试"
			},
			icon = "none"
		))
	}
	finally {
		// Runs only after a submit attempt, because validation returns before the try.
		hideLoading(null)
		submitting.value = false
	}
}
