/*
 * Works out once whether the user may be shown an exit trial prompt, and caches the answer in the
 * shared ObjectRef for later calls. Cheap local checks run first: the user id, then a local pro
 * record, then the prompt cooldown. Only when all of them pass is the membership trial eligibility
 * service queried. Any membership snapshot it returns also refreshes the shared status.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts._uO
import io.dcloud.uts.await
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun prefetchExitTrialEligibility(
  precheckedExitTrialEligible: ObjectRef<Boolean?>,
  resolveExitTrialPromptUserId: () -> String,
  debugMembershipPage: (stage: String, payload: Any?) -> Unit,
  hasLocalProRecordForExitTrial: () -> Boolean,
  hasExitTrialPromptCooldown: (userId: String) -> Boolean,
  membershipStatus: Ref<MembershipStatus?>
) {
  // Any cached value, true or false, ends the call, so the checks run only while the element is
  // null.
  if (precheckedExitTrialEligible.element != null) {
    return
  }

  val userId = resolveExitTrialPromptUserId()
  debugMembershipPage("prefetch_exit_trial_start", _uO("userId" to userId))
  // An empty id leaves the cache null, so a later call tries again, unlike the skips below, which
  // store false.
  if (userId == "") {
    debugMembershipPage("prefetch_exit_trial_skip", _uO("reason" to "no_user_id"))
    return
  }
  if (hasLocalProRecordForExitTrial()) {
    debugMembershipPage("prefetch_exit_trial_skip", _uO("reason" to "local_pro_record"))
    precheckedExitTrialEligible.element = false
    return
  }
  if (hasExitTrialPromptCooldown(userId)) {
    debugMembershipPage("prefetch_exit_trial_skip", _uO("reason" to "cooldown_active"))
    precheckedExitTrialEligible.element = false
    return
  }

  try {
    val trialEligibility = getMembershipTrialEligibility(null).await()
    debugMembershipPage("prefetch_exit_trial_result", trialEligibility)
    // All four conditions must hold; for example, eligible true with recordCheckReliable false
    // still gives false.
    val shouldPrompt = trialEligibility.recordCheckReliable && trialEligibility.eligible && trialEligibility.isPro == false && trialEligibility.hasProRecord == false
    precheckedExitTrialEligible.element = shouldPrompt
    debugMembershipPage("prefetch_exit_trial_cached", _uO("result" to shouldPrompt))
    val membership = trialEligibility.membership
    if (membership != null) {
      membershipStatus.value = membership
      syncMembershipStatus(membership)
    }
  } catch (error: Throwable) {
    // Any failure caches false, so the query is not retried.
    debugMembershipPage("prefetch_exit_trial_error", error)
    precheckedExitTrialEligible.element = false
  }
}
