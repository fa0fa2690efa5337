/*
 * Binds the slider's ProToWidthByval helper to the boxwidth box and the _btnSize computed value,
 * giving a one-argument Number function.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

internal class ProToWidthByvalFunction(
    val boxwidth: Ref.ObjectRef<Number>,
    val _btnSize: ComputedRef<Number>
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_ProToWidthByval_fn",
    "setup\$lambda\$26\$gen_ProToWidthByval_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Ljava/lang/Number;)Ljava/lang/Number;",
    0
), Function1<Number, Number> {
    /**
     * The helper receives the boxwidth box itself, not its current number, so later changes to the
     * box affect subsequent calls.
     */
    open override fun invoke(per: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_ProToWidthByval_fn`(boxwidth, _btnSize, per)
    }
}
