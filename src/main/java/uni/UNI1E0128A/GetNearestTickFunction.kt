/*
 * Exposes the slider's static getNearestTick helper as a four-argument function over boxed Number
 * values; invoke returns the helper's result unchanged.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class GetNearestTickFunction : FunctionReferenceImpl(
    4,
    Intrinsics.Kotlin::class.java,
    "gen_getNearestTick_fn",
    "setup\$lambda\$26\$gen_getNearestTick_fn(Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;)Ljava/lang/Number;",
    0
), Function4<Number, Number, Number, Number, Number> {
    /**
     * Arguments pass through by position as max, min, step, _val, so callers must keep that order.
     */
    open override fun invoke(max: Number, min: Number, step: Number, _val: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_getNearestTick_fn`(max, min, step, _val)
    }

    /**
     * One shared instance suffices because this reference captures no state.
     */
    companion object {
        @JvmField
        val INSTANCE = GetNearestTickFunction()
    }
}
