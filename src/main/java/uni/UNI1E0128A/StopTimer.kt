/*
 * Passes its captured timer box, whose element may be null, to setupLambda28GenStopTimerFn on each
 * invocation.
 */
package uni.UNI1E0128A

class StopTimer: () -> Unit {
    private val timer: kotlin.jvm.internal.Ref.ObjectRef<Number?>;
    constructor(timer: kotlin.jvm.internal.Ref.ObjectRef<Number?>) {
        this.timer = timer;
    }
    override fun invoke() {
        return GenPagesSettingAccountDelete.setupLambda28GenStopTimerFn(this.timer);
    }
}
