/*
 * Exposes the slider's static isLeftOrRight helper as a four-argument Number function with no
 * captured state.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class IsLeftOrRightFunction : FunctionReferenceImpl(
    4,
    Intrinsics.Kotlin::class.java,
    "gen_isLeftOrRight_fn",
    "setup\$lambda\$26\$gen_isLeftOrRight_fn(Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;Ljava/lang/Number;)Ljava/lang/Number;",
    0
), Function4<Number, Number, Number, Number, Number> {
    /**
     * All four values are forwarded in the order downLeft, downWidth, boxDownLeft, boxDownRight;
     * swapping any two still compiles because they share a type.
     */
    open override fun invoke(downLeft: Number, downWidth: Number, boxDownLeft: Number, boxDownRight: Number): Number {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_isLeftOrRight_fn`(downLeft, downWidth, boxDownLeft, boxDownRight)
    }

    companion object {
        @JvmField
        val INSTANCE = IsLeftOrRightFunction()
    }
}
