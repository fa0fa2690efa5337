/*
 * Forwards countdown, stopTimer and a timer box to setupLambda28GenStartCountdownFn on each call.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

class StartCountdown: () -> Unit {
    private val countdown: Ref<Number>;
    private val stopTimer: KFunction<Unit>;
    /**
     * Mutable JVM box whose element may be null. If the same box is also given to a StopTimer,
     * both read and write one element.
     */
    private val timer: kotlin.jvm.internal.Ref.ObjectRef<Number?>;
    constructor(countdown: Ref<Number>, stopTimer: KFunction<Unit>, timer: kotlin.jvm.internal.Ref.ObjectRef<Number?>) {
        this.countdown = countdown;
        this.stopTimer = stopTimer;
        this.timer = timer;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenStartCountdownFn(this.countdown, this.stopTimer, this.timer);
    }
}
