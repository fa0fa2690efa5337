/*
 * Holds five required, non-null strings describing one keyword entry. As a reactive object, it
 * wraps itself in a KeywordItemReactiveObject when __v_create is called.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class KeywordItem (
	@JsonNotNull
	open var id: String,
	@JsonNotNull
	open var image: String,
	@JsonNotNull
	open var highlight: String,
	@JsonNotNull
	open var rest: String,
	@JsonNotNull
	open var subtitle: String
) : UTSReactiveObject() {
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return KeywordItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
