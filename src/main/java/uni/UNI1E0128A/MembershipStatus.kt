/*
 * Holds a membership status whose level and vipLevel must be given, whose isActive defaults to
 * false, and whose endAt, source and raw may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MembershipStatus (
    @JsonNotNull open var level: String,
    @JsonNotNull open var isActive: Boolean = false,
    @JsonNotNull open var vipLevel: Number,
    open var endAt: String? = null,
    open var source: String? = null,
    open var raw: Any? = null
) : UTSReactiveObject() {
    /**
     * Wraps this object in a MembershipStatusReactiveObject with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MembershipStatusReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
