/*
 * Gives a captured runMutation function reference a zero-argument callable form; each invoke hands
 * that reference to GenPagesSettingIcs's gen_confirmReset_fn helper and returns Unit.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * Arity 0 matches Function0, and the name and descriptor are what reflection on this reference
 * reports.
 */
@Suppress("USELESS_CAST")
internal class ConfirmReset(private val runMutation: KFunction<UTSPromise<Unit>>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_confirmReset_fn", "setup\$lambda\$23\$gen_confirmReset_fn(Lkotlin/reflect/KFunction;)V", 0), Function0<Any?> {
    override fun invoke() {
        GenPagesSettingIcs.`setup$lambda$23$gen_confirmReset_fn`(this.runMutation)
    }
}
