/*
 * Holds a two-line price label, a primary and a secondary text, that can be turned into a reactive
 * object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * 价格信息：主文本与副文本两行，可创建响应式对象
 */
open class PriceInfo (
	@JsonNotNull
	open var primaryText: String,
	@JsonNotNull
	open var secondaryText: String
) : UTSReactiveObject() {
	/**
	 * Passes this instance and the readonly, shallow and skip flags unchanged to a new reactive
	 * wrapper.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return PriceInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
	}
}
