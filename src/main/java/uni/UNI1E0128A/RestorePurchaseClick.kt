/*
 * Handles a restore-purchase tap by fetching the membership status again and reporting the
 * outcome. The isRestoringPurchase ref blocks reentry and is reset in finally. The banner is
 * cleared before the request and again after a fetch that succeeds. On success the fetched status,
 * PRO or not, goes to handleMembershipStatusSuccess along with the expire time read beforehand. On
 * failure the error is normalized and mapped through resolveErrorFeedback to an optional error
 * banner and a toast.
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

internal class RestorePurchaseClick {
    private val isRestoringPurchase: Ref<Boolean>;
    private val clearMembershipBanner: () -> Unit;
    private val membershipExpireTime: ComputedRef<String>;
    private val debugMembershipPage: (action: String, data: Any?) -> Unit;
    /**
     * The status parameter is nullable here, because the fetched result is passed without a null
     * check.
     */
    private val handleMembershipStatusSuccess: (wasExpired: String, nextMembership: MembershipStatus?, showFeedback: Boolean) -> Boolean;
    private val setMembershipBanner: (message: String, type: String) -> Unit;
    constructor(isRestoringPurchase: Ref<Boolean>, clearMembershipBanner: () -> Unit, membershipExpireTime: ComputedRef<String>, debugMembershipPage: (action: String, data: Any?) -> Unit, handleMembershipStatusSuccess: (wasExpired: String, nextMembership: MembershipStatus?, showFeedback: Boolean) -> Boolean, setMembershipBanner: (message: String, type: String) -> Unit) {
        this.isRestoringPurchase = isRestoringPurchase
        this.clearMembershipBanner = clearMembershipBanner
        this.membershipExpireTime = membershipExpireTime
        this.debugMembershipPage = debugMembershipPage
        this.handleMembershipStatusSuccess = handleMembershipStatusSuccess
        this.setMembershipBanner = setMembershipBanner
    }
    open suspend operator fun invoke() {
        val __v_this = this
        if (__v_this.isRestoringPurchase.value) {
            return
        }
        // Runs only after the reentry check, so a tap ignored during an active restore leaves the
        // banner as it is.
        __v_this.clearMembershipBanner()
        __v_this.isRestoringPurchase.value = true
        val wasExpired = __v_this.membershipExpireTime.value
        uni_showLoading(ShowLoadingOptions(title = "恢复中..."))
        try {
            val nextMembership = getMembershipStatus(null).await()
            __v_this.debugMembershipPage("restore_purchase_status_success", nextMembership)
            // Called even when the status is not PRO, so the handler runs for every fetch that
            // succeeds and its result is ready for the toast choice below.
            val previousExpiredState = __v_this.handleMembershipStatusSuccess(
                wasExpired,
                nextMembership,
                true
            )
            uni_hideLoading(null)
            __v_this.clearMembershipBanner()
            // A non-PRO status always gives the not-detected toast, whatever the handler returned.
            // A PRO status gives the restored toast only when the handler returned false.
            if (!isMembershipStatusPro(nextMembership)) {
                uni_showToast(ShowToastOptions(icon = "none", title = "暂未检测到可恢复的 PRO 权益"))
            } else if (previousExpiredState == false) {
                uni_showToast(ShowToastOptions(icon = "none", title = "PRO 已恢复"))
            }
        } catch (error: Throwable) {
            __v_this.debugMembershipPage("restore_purchase_status_failed", error)
            uni_hideLoading(null)
            // The error is normalized with 0 as the second argument and then resolved under the
            // membership.load key.
            val info = normalizeApiError(error, 0)
            val feedback = resolveErrorFeedback("membership.load", info)
            // An empty banner string sets no banner, but a toast is always shown, and an empty
            // feedback toast falls back to the generic message.
            if (feedback.banner != "") {
                __v_this.setMembershipBanner(
                    feedback.banner,
                    "error"
                )
            }
            uni_showToast(ShowToastOptions(icon = "none", title = if (feedback.toast != "") {
                feedback.toast
            } else {
                "恢复购买未完成，请稍后再试"
            }))
        } finally {
            // Releases the guard on success and on failure alike.
            __v_this.isRestoringPurchase.value = false
        }
    }
}
