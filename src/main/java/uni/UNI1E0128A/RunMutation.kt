/*
 * Binds loading, status and showFullUrl refs into a four-argument callable whose calls reach
 * GenPagesSettingIcs's gen_runMutation_fn helper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Arity counts only the call arguments. The descriptor's seven parameters include the three bound
 * refs, which are supplied from the fields.
 */
@Suppress("USELESS_CAST")
internal class RunMutation(private val loading: Ref<Boolean>, private val status: Ref<IcsSubscriptionStatus>, private val showFullUrl: Ref<Boolean>): FunctionReferenceImpl(4, Intrinsics.Kotlin::class.java, "gen_runMutation_fn", "setup\$lambda\$23\$gen_runMutation_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Ljava/lang/String;Lkotlin/jvm/functions/Function0;Ljava/lang/String;Z)Lio/dcloud/uts/UTSPromise;", 0), Function4<String, () -> UTSPromise<IcsSubscriptionStatus>, String, Boolean, Any?> {
    /**
     * For example, invoke(path, mutation, pendingText, confirmReset) becomes helper(loading,
     * status, showFullUrl, path, mutation, pendingText, confirmReset). The resulting
     * UTSPromise<Unit> is returned, so callers can await the mutation.
     */
    override fun invoke(path: String, mutation: () -> UTSPromise<IcsSubscriptionStatus>, pendingText: String, confirmReset: Boolean): UTSPromise<Unit> {
        return GenPagesSettingIcs.`setup$lambda$23$gen_runMutation_fn`(this.loading, this.status, this.showFullUrl, path, mutation, pendingText, confirmReset)
    }
}
