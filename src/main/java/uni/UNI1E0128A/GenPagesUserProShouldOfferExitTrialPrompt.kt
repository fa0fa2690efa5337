/*
 * Decides whether to offer the exit trial prompt, returning false at the first failed cheap check
 * before awaiting the eligibility lookup. A prefetched answer overrides everything. Otherwise it
 * needs a non-empty user id, no local Pro record and no active cooldown, each read through a
 * callback. Only then does it await getMembershipTrialEligibility. Each step reports through
 * debugMembershipPage, and any membership the lookup returns is written into membershipStatus and
 * synced.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts._uO
import io.dcloud.uts.await

suspend fun shouldOfferExitTrialPrompt(precheckedExitTrialEligible: Boolean?, debugMembershipPage: (eventName: String, payload: Any?) -> Unit, resolveExitTrialPromptUserId: () -> String, hasLocalProRecordForExitTrial: () -> Boolean, isMembershipActiveDisplay: ComputedRef<Boolean>, isMembershipExpiredDisplay: ComputedRef<Boolean>, hasMembershipRecord: (status: MembershipStatus?) -> Boolean, membershipStatus: Ref<MembershipStatus>, hasExitTrialPromptCooldown: (userId: String) -> Boolean, readExitTrialPromptAt: (userId: String) -> Number): Boolean {
    // A non-null prefetched result, true or false, is returned unchanged and skips every check
    // below.
    if (precheckedExitTrialEligible != null) {
        debugMembershipPage("exit_trial_use_prefetched", _uO("result" to precheckedExitTrialEligible))
        return precheckedExitTrialEligible
    }
    val userId = resolveExitTrialPromptUserId()
    debugMembershipPage("exit_trial_check_start", _uO("userId" to userId, "authUser" to if (authState.user != null) {
        "present"
    } else {
        "null"
    }, "source" to if (authState.user != null) {
        // Labels the log only: "authState" when the auth user has a non-empty id, otherwise
        // "storage_fallback".
        if (authState.user!!.id != "") {
            "authState"
        } else {
            "storage_fallback"
        }
    } else {
        "storage_fallback"
    }))
    if (userId == "") {
        debugMembershipPage("exit_trial_skip", _uO("reason" to "no_user_id"))
        return false
    }
    // 本地已有Pro记录时不弹出试用挽留提示。
    val localProRecord = hasLocalProRecordForExitTrial()
    debugMembershipPage("exit_trial_local_pro_check", _uO("isMembershipActiveDisplay" to isMembershipActiveDisplay.value, "isMembershipExpiredDisplay" to isMembershipExpiredDisplay.value, "proExpireMs" to parseMembershipExpireMs(userStore.userInfo.proExpireTime), "hasMembershipRecord" to hasMembershipRecord(membershipStatus.value), "localProRecord" to localProRecord))
    if (localProRecord) {
        debugMembershipPage("exit_trial_skip", _uO("reason" to "local_pro_record"))
        return false
    }
    // Runs after the local Pro check, so a user with a Pro record during cooldown is skipped with
    // reason local_pro_record.
    if (hasExitTrialPromptCooldown(userId)) {
        debugMembershipPage("exit_trial_skip", _uO("reason" to "cooldown_active", "lastShownAt" to readExitTrialPromptAt(userId), "now" to Date.now()))
        return false
    }
    val eligibility = await(getMembershipTrialEligibility(null))
    debugMembershipPage("exit_trial_eligibility", eligibility)
    // All four flags must agree. For example, eligible true with recordCheckReliable false gives
    // false.
    val result = eligibility.recordCheckReliable && eligibility.eligible && !eligibility.isPro && !eligibility.hasProRecord
    debugMembershipPage("exit_trial_eligibility_result", _uO("recordCheckReliable" to eligibility.recordCheckReliable, "eligible" to eligibility.eligible, "isPro" to eligibility.isPro, "hasProRecord" to eligibility.hasProRecord, "reason" to eligibility.reason, "result" to result))
    // The membership is stored whenever the lookup returns one, even when result is false.
    if (eligibility.membership != null) {
        membershipStatus.value = eligibility.membership!!
        syncMembershipStatus(eligibility.membership!!)
    }
    return result
}
