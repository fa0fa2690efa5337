/*
 * Redeems an activation code behind a loading overlay, with isRedeemingCode acting as a re-entry
 * guard. After a successful redemption it reloads the membership status and lets the caller's
 * handler report the change. A generic success dialog appears only when that handler reports that
 * it did not. Errors from the redemption itself become a failure dialog.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts._uO
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun redeemCode(
  isRedeemingCode: Ref<Boolean>,
  clearMembershipBanner: () -> Unit,
  membershipExpireTime: ComputedRef<String>,
  debugMembershipPage: (stage: String, payload: Any?) -> Unit,
  code: String,
  membershipStatus: Ref<MembershipStatus?>,
  handleMembershipStatusSuccess: (previousExpiryBeforeRequest: String, currentMembership: MembershipStatus?, syncLoading: Boolean?) -> Boolean,
  showRedeemResultDialog: (ok: Boolean, message: String) -> Unit
) {
  // A second request while one is running is ignored.
  if (isRedeemingCode.value) {
    return
  }
  clearMembershipBanner()
  isRedeemingCode.value = true
  showLoading(ShowLoadingOptions(title = "兑换中..."))
  try {
    // The expiry is captured before the request, so the handler can compare it with the refreshed
    // status.
    val previousExpireTime = membershipExpireTime.value
    debugMembershipPage("redeem_start", _uO("previousExpireTime" to previousExpireTime))
    redeemActivationCode(RedeemActivationCodeParams(code = code)).await()

    var statusSynced = false
    // A failed status reload is only logged, because the code is already redeemed and the result
    // still counts as success.
    try {
      val statusResult = getMembershipStatus(null).await()
      debugMembershipPage("redeem_status_success", statusResult)
      membershipStatus.value = statusResult
      // A true result from the handler means it already gave feedback, so the fallback dialog
      // below is skipped.
      statusSynced = handleMembershipStatusSuccess(previousExpireTime, statusResult, true)
    } catch (error: Throwable) {
      debugMembershipPage("redeem_status_failed", error)
    }

    hideLoading(null)
    clearMembershipBanner()
    if (!statusSynced) {
      showRedeemResultDialog(true, "兑换成功，权益已生效。")
    }
  } catch (error: Throwable) {
    debugMembershipPage("redeem_failed", error)
    hideLoading(null)
    val feedback = resolveErrorFeedback("membership.redeemActivationCode", normalizeApiError(error, 0))
    // The mapped toast text is used when it is non-empty; otherwise a default failure message is
    // shown.
    showRedeemResultDialog(false, if (feedback.toast != "") feedback.toast else "兑换失败，请稍后重试")
  } finally {
    // The guard is cleared on both success and failure, so the user can redeem again.
    isRedeemingCode.value = false
  }
}
