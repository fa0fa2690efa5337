/*
 * Packages the state that a delete-account action needs into a no-argument function object. The
 * constructor captures nine references, and each invoke passes them unchanged, in a fixed order,
 * to GenPagesSettingAccountDelete.setupLambda28GenDoDeleteAccountFn. The Ref fields are held by
 * reference, so that call reads and writes the same boxes as anything else holding them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class DoDeleteAccount: () -> Unit {
    /**
     * Typed as KFunction rather than a plain function type, and never called in this class, only
     * handed on.
     */
    private val resetFieldErrors: KFunction<Unit>;
    private val isSubmitting: Ref<Boolean>;
    private val verifyMode: Ref<String>;
    private val smsCode: Ref<String>;
    private val password: Ref<String>;
    private val smsCodeError: Ref<String>;
    private val passwordError: Ref<String>;
    private val showBindPhonePrompt: KFunction<Unit>;
    private val navigateToLoginLater: KFunction<Unit>;
    constructor(resetFieldErrors: KFunction<Unit>, isSubmitting: Ref<Boolean>, verifyMode: Ref<String>, smsCode: Ref<String>, password: Ref<String>, smsCodeError: Ref<String>, passwordError: Ref<String>, showBindPhonePrompt: KFunction<Unit>, navigateToLoginLater: KFunction<Unit>) {
        this.resetFieldErrors = resetFieldErrors;
        this.isSubmitting = isSubmitting;
        this.verifyMode = verifyMode;
        this.smsCode = smsCode;
        this.password = password;
        this.smsCodeError = smsCodeError;
        this.passwordError = passwordError;
        this.showBindPhonePrompt = showBindPhonePrompt;
        this.navigateToLoginLater = navigateToLoginLater;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenDoDeleteAccountFn(this.resetFieldErrors, this.isSubmitting, this.verifyMode, this.smsCode, this.password, this.smsCodeError, this.passwordError, this.showBindPhonePrompt, this.navigateToLoginLater);
    }
}
