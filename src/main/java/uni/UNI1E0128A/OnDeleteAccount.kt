/*
 * Captures the delete-account verification state, the risk flag and two callbacks in a no-argument
 * function object. Each invoke hands all eight, in constructor order, to
 * setupLambda28GenOnDeleteAccountFn and returns its result.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class OnDeleteAccount: () -> Unit {
    private val resetFieldErrors: KFunction<Unit>;
    private val verifyValid: ComputedRef<Boolean>;
    private val verifyMode: Ref<String>;
    private val smsCodeError: Ref<String>;
    private val passwordError: Ref<String>;
    private val agreeRisk: Ref<Boolean>;
    private val isSubmitting: Ref<Boolean>;
    private val doDeleteAccount: KFunction<Unit>;
    constructor(resetFieldErrors: KFunction<Unit>, verifyValid: ComputedRef<Boolean>, verifyMode: Ref<String>, smsCodeError: Ref<String>, passwordError: Ref<String>, agreeRisk: Ref<Boolean>, isSubmitting: Ref<Boolean>, doDeleteAccount: KFunction<Unit>) {
        this.resetFieldErrors = resetFieldErrors;
        this.verifyValid = verifyValid;
        this.verifyMode = verifyMode;
        this.smsCodeError = smsCodeError;
        this.passwordError = passwordError;
        this.agreeRisk = agreeRisk;
        this.isSubmitting = isSubmitting;
        this.doDeleteAccount = doDeleteAccount;
    }
    /**
     * The arguments are positional. If fields are reordered here without matching the target's
     * parameter list, a ref goes into the wrong slot. Swapped Ref<String> or Ref<Boolean> values
     * would still compile.
     */
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenOnDeleteAccountFn(this.resetFieldErrors, this.verifyValid, this.verifyMode, this.smsCodeError, this.passwordError, this.agreeRisk, this.isSubmitting, this.doDeleteAccount);
    }
}
