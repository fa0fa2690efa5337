/*
 * Runs the exit-trial check one call at a time: it waits for eligibility and, if eligible, shows
 * the prompt and returns the prompt's own result. A Kotlin BooleanRef shared with the caller marks
 * a check in progress, and it is set before the first await and cleared in finally. Errors go to
 * debugMembershipPage and are reported as false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import kotlin.jvm.internal.Ref

internal class MaybeShowExitTrialPrompt {
    private val isExitTrialCheckActive: Ref.BooleanRef;
    private val waitForExitTrialEligibility: () -> UTSPromise<Boolean>;
    private val showExitTrialPrompt: () -> UTSPromise<Boolean>;
    private val debugMembershipPage: (action: String, data: Any?) -> Unit;
    constructor(isExitTrialCheckActive: Ref.BooleanRef, waitForExitTrialEligibility: () -> UTSPromise<Boolean>, showExitTrialPrompt: () -> UTSPromise<Boolean>, debugMembershipPage: (action: String, data: Any?) -> Unit) {
        this.isExitTrialCheckActive = isExitTrialCheckActive
        this.waitForExitTrialEligibility = waitForExitTrialEligibility
        this.showExitTrialPrompt = showExitTrialPrompt
        this.debugMembershipPage = debugMembershipPage
    }
    open suspend operator fun invoke(): Boolean {
        val __v_this = this
        // A check already in progress counts as handled
        if (__v_this.isExitTrialCheckActive.element) {
            return true
        }
        __v_this.isExitTrialCheckActive.element = true
        try {
            // A false eligibility returns false and never shows the prompt.
            if (__v_this.waitForExitTrialEligibility().await() == false) {
                return false
            }
            return __v_this.showExitTrialPrompt().await()
        } catch (error: Throwable) {
            __v_this.debugMembershipPage("exit_trial_check_failed", error)
            return false
        } finally {
            // Cleared on every path, including the early false return and the error path.
            __v_this.isExitTrialCheckActive.element = false
        }
    }
}
