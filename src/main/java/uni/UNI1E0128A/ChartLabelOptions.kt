/*
 * Holds label display settings; all six fields are nullable and default to null, so a no-argument
 * instance leaves every one unset.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
open class ChartLabelOptions (
	open var show: Boolean? = null,
	open var fontSize: Number? = null,
	open var color: String? = null,
	open var position: String? = null,
	open var line: Boolean? = null,
	open var formatter: String? = null
): UTSReactiveObject() {
	/**
	 * Passes this instance as the raw object, along with the three flags, to
	 * ChartLabelOptionsReactiveObject.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ChartLabelOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
