/*
 * Claims a free membership benefit, using the asset in NEW_USER_TRIAL_BENEFIT, and shows a loading
 * indicator and toasts for the result. The isClaimingExitTrial ref is shared with the caller as a
 * reentry guard. It is set before the first suspension and reset in finally, so overlapping calls
 * return at once. The expire-time value is read before the request and passed to
 * handleMembershipStatusSuccess together with the new PRO status, and then the banner is cleared.
 * If neither the claim response nor a second status fetch shows PRO, only a toast is shown and the
 * handler is never called.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

internal class ClaimExitTrial {
    private val isClaimingExitTrial: Ref<Boolean>;
    private val membershipExpireTime: ComputedRef<String>;
    private val NEW_USER_TRIAL_BENEFIT: String;
    /**
     * The handler gets the expire time from before the claim, the new status and true for
     * showFeedback, and its Boolean result decides whether the success toast is shown.
     */
    private val handleMembershipStatusSuccess: (wasExpired: String, nextMembership: MembershipStatus, showFeedback: Boolean) -> Boolean;
    private val clearMembershipBanner: () -> Unit;
    constructor(isClaimingExitTrial: Ref<Boolean>, membershipExpireTime: ComputedRef<String>, NEW_USER_TRIAL_BENEFIT: String, handleMembershipStatusSuccess: (wasExpired: String, nextMembership: MembershipStatus, showFeedback: Boolean) -> Boolean, clearMembershipBanner: () -> Unit) {
        this.isClaimingExitTrial = isClaimingExitTrial
        this.membershipExpireTime = membershipExpireTime
        this.NEW_USER_TRIAL_BENEFIT = NEW_USER_TRIAL_BENEFIT
        this.handleMembershipStatusSuccess = handleMembershipStatusSuccess
        this.clearMembershipBanner = clearMembershipBanner
    }
    open suspend operator fun invoke() {
        val __v_this = this
        if (__v_this.isClaimingExitTrial.value) {
            return
        }
        __v_this.isClaimingExitTrial.value = true
        // Read before any await, so the handler gets the value from before the claim.
        val wasExpired = __v_this.membershipExpireTime.value
        uni_showLoading(ShowLoadingOptions(title = "领取中..."))
        try {
            val result = claimFreeMembershipBenefit(ClaimFreeMembershipBenefitParams(rewardAsset = __v_this.NEW_USER_TRIAL_BENEFIT)).await()
            var nextMembership = result.membership
            // Success needs a non-null membership and isMembershipStatusPro returning exactly
            // true, and anything else falls through to the refetch.
            var success = nextMembership != null && isMembershipStatusPro(nextMembership) == true
            // The claim response may not carry the updated membership yet; reload it from the server
            if (!success) {
                val refreshedMembership = getMembershipStatus(null).await()
                nextMembership = refreshedMembership
                success = nextMembership != null && isMembershipStatusPro(nextMembership) == true
            }
            // Hidden here before either toast, and again in catch, because a throw from either
            // await skips this line.
            uni_hideLoading(null)
            if (nextMembership == null || !success) {
                // Uses the generic pending message when the server message is null or empty.
                uni_showToast(ShowToastOptions(icon = "none", title = if (result.message != null && result.message != "") {
                    result.message!!
                } else {
                    "领取请求已提交，请稍后刷新"
                }))
            } else {
                val previousExpiredState = __v_this.handleMembershipStatusSuccess(
                    wasExpired,
                    nextMembership,
                    true
                )
                __v_this.clearMembershipBanner()
                // Only a false result from the handler shows the seven-day toast, and true shows
                // nothing here.
                if (previousExpiredState == false) {
                    uni_showToast(ShowToastOptions(icon = "none", title = "7 天 PRO 已开启"))
                }
            }
        } catch (error: Throwable) {
            uni_hideLoading(null)
            uni_showToast(ShowToastOptions(icon = "none", title = "领取失败，请稍后重试"))
        } finally {
            // Runs on success, on the fallback toast and on an exception, so the guard is always
            // released.
            __v_this.isClaimingExitTrial.value = false
        }
    }
}
