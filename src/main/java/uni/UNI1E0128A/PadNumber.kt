/*
 * Exposes GenPagesSettingIcs's gen_padNumber_fn helper as a one-argument callable that maps a
 * Number to a String.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity 1 matches Function1, and the singleton holds no state.
 */
internal object PadNumber: FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_padNumber_fn", "setup\$lambda\$23\$gen_padNumber_fn(Ljava/lang/Number;)Ljava/lang/String;", 0), Function1<Number, Any?> {
    /**
     * The return type narrows Any? to String.
     */
    override fun invoke(n: Number): String {
        return GenPagesSettingIcs.`setup$lambda$23$gen_padNumber_fn`(n)
    }
}
