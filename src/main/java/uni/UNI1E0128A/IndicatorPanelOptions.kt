/*
 * Holds the settings for one indicator panel: a required kind plus optional numbers, arrays and a
 * field name, each null unless given. Being a reactive object, it hands out its wrapper through
 * __v_create.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class IndicatorPanelOptions (
	@JsonNotNull
	open var kind: String,
	open var height: Number? = null,
	open var short: Number? = null,
	open var long: Number? = null,
	open var signal: Number? = null,
	open var n: Number? = null,
	open var m1: Number? = null,
	open var m2: Number? = null,
	open var periods: UTSArray<Number>? = null,
	open var colors: UTSArray<String>? = null,
	open var field: String? = null,
	open var lineWidth: Number? = null
) : UTSReactiveObject() {
	/**
	 * Builds the wrapper over this same instance, so writes made through the wrapper land on these
	 * fields.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return IndicatorPanelOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
