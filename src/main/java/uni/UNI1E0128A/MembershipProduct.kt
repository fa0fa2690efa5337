/*
 * Describes a membership product in which only productId and name are required and JsonNotNull.
 * Every other field defaults to null. As a UTSReactiveObject, it overrides __v_create to return a
 * MembershipProductReactiveObject that wraps this instance with the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * grantTemplate and raw are typed Any?, so they accept a value of any type, including null.
 */
open class MembershipProduct (@JsonNotNull
open var productId: String, @JsonNotNull
open var name: String, open var subtitle: String? = null, open var channel: String? = null, open var channelProductId: String? = null, open var price: Number? = null, open var originalPrice: Number? = null, open var promoLabel: String? = null, open var currency: String? = null, open var isFree: Boolean? = null, open var isActive: Boolean? = null, open var grantTemplate: Any? = null, open var raw: Any? = null) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MembershipProductReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
