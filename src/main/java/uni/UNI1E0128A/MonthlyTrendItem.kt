/*
 * One monthly trend entry with a month key, a display label, a count and an active flag that
 * defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MonthlyTrendItem (
    @JsonNotNull
    open var month: String,
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var active: Boolean = false
) : UTSReactiveObject() {
	/**
	 * Wraps this instance itself as __v_raw.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return MonthlyTrendItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
	}
}
