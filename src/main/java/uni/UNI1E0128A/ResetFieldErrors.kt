/*
 * Holds the two error-message refs and forwards both to setupLambda28GenResetFieldErrorsFn on each
 * call. An instance fits wherever a no-argument callback is expected.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

class ResetFieldErrors: () -> Unit {
    private val smsCodeError: Ref<String>;
    private val passwordError: Ref<String>;
    constructor(smsCodeError: Ref<String>, passwordError: Ref<String>) {
        this.smsCodeError = smsCodeError;
        this.passwordError = passwordError;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenResetFieldErrorsFn(this.smsCodeError, this.passwordError);
    }
}
