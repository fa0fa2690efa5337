/*
 * Binds loading and status refs together with two KFunction<Unit> references into a zero-argument
 * callable for GenPagesSettingIcs's gen_onToggleSwitch_fn helper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * ConfirmDisable and ConfirmEnable instances satisfy the KFunction<Unit> parameters, because
 * FunctionReferenceImpl is a KFunction and their invoke returns Unit.
 */
@Suppress("USELESS_CAST")
internal class OnToggleSwitch(private val loading: Ref<Boolean>, private val status: Ref<IcsSubscriptionStatus>, private val confirmDisable: KFunction<Unit>, private val confirmEnable: KFunction<Unit>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_onToggleSwitch_fn", "setup\$lambda\$23\$gen_onToggleSwitch_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;)V", 0), Function0<Any?> {
    /**
     * Arguments reach the helper as loading, status, confirmDisable, confirmEnable, matching the
     * descriptor's order.
     */
    override fun invoke() {
        GenPagesSettingIcs.`setup$lambda$23$gen_onToggleSwitch_fn`(this.loading, this.status, this.confirmDisable, this.confirmEnable)
    }
}
