package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The calendar subscription as the server reports it; the rule summaries say what free and Pro users get.
 */
open class IcsSubscriptionStatus (
    @JsonNotNull
    open var enabled: Boolean,
    @JsonNotNull
    open var url: String,
    @JsonNotNull
    open var maskedUrl: String,
    @JsonNotNull
    open var tokenUpdatedAt: Number,
    @JsonNotNull
    open var isPro: Boolean,
    @JsonNotNull
    open var freeRuleSummary: IcsRuleSummary,
    @JsonNotNull
    open var proRuleSummary: IcsRuleSummary
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return IcsSubscriptionStatusReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
