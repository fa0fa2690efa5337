/*
 * Exposes GenPagesSettingIcs's gen_openUpgrade_fn helper as a stateless, zero-argument callable.
 */
package uni.UNI1E0128A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * With nothing captured, one singleton object serves every caller.
 */
internal object OpenUpgrade: FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_openUpgrade_fn", "setup\$lambda\$23\$gen_openUpgrade_fn()V", 0), Function0<Any?> {
    override fun invoke() {
        GenPagesSettingIcs.`setup$lambda$23$gen_openUpgrade_fn`()
    }
}
