/*
 * Binds a status ref into a zero-argument callable that forwards it to GenPagesSettingIcs's
 * gen_copyCurrentUrl_fn helper on every call.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

@Suppress("USELESS_CAST")
internal class CopyCurrentUrl(private val status: Ref<IcsSubscriptionStatus>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_copyCurrentUrl_fn", "setup\$lambda\$23\$gen_copyCurrentUrl_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Any?> {
    /**
     * The ref itself is passed, so the helper sees whatever status value the ref holds at call
     * time.
     */
    override fun invoke() {
        GenPagesSettingIcs.`setup$lambda$23$gen_copyCurrentUrl_fn`(this.status)
    }
}
