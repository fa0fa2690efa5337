/*
 * Binds three refs (loading, status, showFullUrl) into a zero-argument callable that forwards
 * them, in that order, to GenPagesSettingIcs's gen_loadStatus_fn helper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

@Suppress("USELESS_CAST")
internal class LoadStatus(private val loading: Ref<Boolean>, private val status: Ref<IcsSubscriptionStatus>, private val showFullUrl: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_loadStatus_fn", "setup\$lambda\$23\$gen_loadStatus_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)Lio/dcloud/uts/UTSPromise;", 0), Function0<Any?> {
    /**
     * Unlike the Unit-returning wrappers, this passes the helper's UTSPromise back, so a caller
     * can wait for the load to settle.
     */
    override fun invoke(): UTSPromise<Unit> {
        return GenPagesSettingIcs.`setup$lambda$23$gen_loadStatus_fn`(this.loading, this.status, this.showFullUrl)
    }
}
