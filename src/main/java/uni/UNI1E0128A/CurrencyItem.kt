/*
 * Holds one currency choice as plain code, name and symbol strings, with the hook that gives it a
 * reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * A currency the editor offers: its code, name and symbol.
 */
open class CurrencyItem (
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var symbol: String
) : UTSReactiveObject() {
    /**
     * Hands this instance and the three flags to CurrencyItemReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return CurrencyItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
