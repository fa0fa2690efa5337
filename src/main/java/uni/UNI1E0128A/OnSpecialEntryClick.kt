/*
 * Claims a free membership benefit behind a re-entry flag and shows a loading indicator while it
 * runs. Pro status comes from the claim result. If that result is not pro, membership status is
 * fetched once more. A confirmed pro membership is synced and a success dialog is offered.
 * Otherwise a toast reports a pending or failed outcome. Any thrown error becomes a normalized
 * toast.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSError
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun onSpecialEntryClick(
	isRedeemingSpecial: Ref<Boolean>,
	ensureSearchSession: () -> Boolean
): Unit {
	val defaultErrorMessage = "领取失败，请稍后重试"
	// Ignores taps while a claim is already running.
	if (isRedeemingSpecial.value) {
		return
	}
	if (!ensureSearchSession()) {
		return
	}

	isRedeemingSpecial.value = true
	uni_showLoading(ShowLoadingOptions(title = "领取中..."))

	try {
		// Captured before claiming so the dialog can compare the old expiry with the new end time.
		val previousProExpireTime = userStore.userInfo.proExpireTime
		val claimResult = await(claimFreeMembershipBenefit(null))
		var latestMembership: MembershipStatus? = claimResult.membership
		var isPro = latestMembership != null && isMembershipStatusPro(latestMembership)

		if (!isPro) {
			try {
				// A failed fetch leaves isPro false and keeps the claim's membership.
				val polledMembership = await(getMembershipStatus(null))
				latestMembership = polledMembership
				isPro = polledMembership != null && isMembershipStatusPro(polledMembership)
			} catch (e: Throwable) {
				// 轮询失败不阻断领取流程
			}
		}

		var isSuccessDialogShown = false
		if (latestMembership != null && isPro) {
			try {
				syncMembershipStatus(latestMembership)
				isSuccessDialogShown = showMembershipSuccessDialog(
					previousProExpireTime,
					latestMembership.endAt,
					null
				)
			} catch (e: Throwable) {
				// 弹窗失败不影响领取成功状态
			}
		}

		// With no pro status and no order, the claim counts as failed. The thrown error lands in
		// the catch below, which builds its toast from the resolved feedback.
		if (!isPro && claimResult.order == null) {
			throw UTSError(if (claimResult.message != null && claimResult.message != "") claimResult.message!! else defaultErrorMessage)
		}

		uni_hideLoading(null)
		// Not pro, but an order exists: the request was accepted and the benefit may apply later.
		if (!isPro) {
			uni_showToast(
				ShowToastOptions(
					title = "领取请求已提交，权益可能稍后生效，请稍后刷新查看",
					icon = "none"
				)
			)
		} else if (!isSuccessDialogShown) {
			// Shown only when no success dialog appeared, which avoids giving the user the same
			// feedback twice.
			uni_showToast(
				ShowToastOptions(
					title = "领取成功，权益已生效",
					icon = "none"
				)
			)
		}
	} catch (error: Throwable) {
		try{
			val normalizedError = normalizeApiError(error, 0)
			val feedbackMeta = resolveErrorFeedback("membership.claimFreeBenefit", normalizedError)

			uni_hideLoading(null)
			uni_showToast(ShowToastOptions(
				title = if (feedbackMeta.toast != "") feedbackMeta.toast else defaultErrorMessage,
				icon = "none"
			))
		}
		finally{
		// Clears the flag even if error handling itself throws.
		isRedeemingSpecial.value = false
		}
	}

	// Reached after success or after a handled error.
	isRedeemingSpecial.value = false
}
