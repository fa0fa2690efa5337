/*
 * Wraps the slider's static getFontSize helper as a String-to-String function object, so it can be
 * stored or passed wherever a one-argument function is expected.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class GetFontSizeFunction : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "gen_getFontSize_fn",
    "setup\$lambda\$26\$gen_getFontSize_fn(Ljava/lang/String;)Ljava/lang/String;",
    0
), Function1<String, String> {
    /**
     * Forwards the argument unchanged and returns the helper's result as is.
     */
    open override fun invoke(fontSize: String): String {
        return GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble.`setup$lambda$26$gen_getFontSize_fn`(fontSize)
    }

    companion object {
        @JvmField
        val INSTANCE = GetFontSizeFunction()
    }
}
