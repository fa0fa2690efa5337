/*
 * Wraps the send-code handler state in a function object that returns a UTSPromise, so callers can
 * await it. Each invoke forwards the five captured references to setupLambda28GenOnSendCodeFn and
 * returns that promise.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

class OnSendCode: () -> UTSPromise<Unit> {
    private val isSendingCode: Ref<Boolean>;
    /**
     * Typed as Number rather than Int, matching the forwarded call's parameter.
     */
    private val countdown: Ref<Number>;
    private val resetFieldErrors: KFunction<Unit>;
    private val showBindPhonePrompt: KFunction<Unit>;
    private val startCountdown: KFunction<Unit>;
    constructor(isSendingCode: Ref<Boolean>, countdown: Ref<Number>, resetFieldErrors: KFunction<Unit>, showBindPhonePrompt: KFunction<Unit>, startCountdown: KFunction<Unit>) {
        this.isSendingCode = isSendingCode;
        this.countdown = countdown;
        this.resetFieldErrors = resetFieldErrors;
        this.showBindPhonePrompt = showBindPhonePrompt;
        this.startCountdown = startCountdown;
    }
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesSettingAccountDelete.setupLambda28GenOnSendCodeFn(this.isSendingCode, this.countdown, this.resetFieldErrors, this.showBindPhonePrompt, this.startCountdown);
    }
}
