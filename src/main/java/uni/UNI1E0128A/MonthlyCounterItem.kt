/*
 * A name and count pair that the reactive runtime can wrap through __v_create.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MonthlyCounterItem (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var count: Number
) : UTSReactiveObject() {
	/**
	 * The wrapper keeps this object as __v_raw, so writes through it change this very instance.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return MonthlyCounterItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
	}
}
