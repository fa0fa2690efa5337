/*
 * Configures one indicator: kind is the only required @JsonNotNull field, and every parameter or
 * styling field defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
open class ChartIndicatorOptions (
	@JsonNotNull
	open var kind: String,
	open var period: Number? = null,
	open var k: Number? = null,
	open var deviation: Number? = null,
	open var field: String? = null,
	open var lineWidth: Number? = null,
	open var smooth: Boolean? = null,
	open var colors: UTSArray<String>? = null,
	open var fillBand: Boolean? = null,
	open var fillOpacity: Number? = null,
	open var lineDash: UTSArray<Number>? = null
): UTSReactiveObject() {
	/**
	 * Hands this instance itself to ChartIndicatorOptionsReactiveObject, which keeps it as __v_raw
	 * and sends every field read and write there.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return ChartIndicatorOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
