/*
 * Binds the slider's proToValue helper to its props, yielding a one-argument Number function.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class ProToValueFunction(
    val props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_proToValue_fn",
    "setup\$lambda\$26\$gen_proToValue_fn(Luni/UNI1E0128A/GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble;Ljava/lang/Number;)Ljava/lang/Number;",
    0
), (Number) -> Number {
    /**
     * Each call reads props at call time, since only the props reference is captured.
     */
    open override fun invoke(per: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_proToValue_fn`(props, per)
    }
}
