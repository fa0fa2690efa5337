/*
 * Binds status and showFullUrl refs into a zero-argument callable that forwards both to
 * GenPagesSettingIcs's gen_toggleFullUrl_fn helper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The descriptor's two Ref parameters appear in the same order as the constructor fields.
 */
@Suppress("USELESS_CAST")
internal class ToggleFullUrl(private val status: Ref<IcsSubscriptionStatus>, private val showFullUrl: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_toggleFullUrl_fn", "setup\$lambda\$23\$gen_toggleFullUrl_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Any?> {
    /**
     * Passing the refs rather than their values lets the helper read status and update showFullUrl
     * in place.
     */
    override fun invoke() {
        GenPagesSettingIcs.`setup$lambda$23$gen_toggleFullUrl_fn`(this.status, this.showFullUrl)
    }
}
