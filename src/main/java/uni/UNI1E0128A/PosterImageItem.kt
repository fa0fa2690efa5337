/*
 * A reactive record for one poster image, holding its key, its source, and loaded and failed flags
 * that both start false.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PosterImageItem(
	key: String,
	src: String,
	loaded: Boolean = false,
	failed: Boolean = false
) : UTSReactiveObject() {
	@JsonNotNull
	open var key: String = key

	@JsonNotNull
	open var src: String = src

	@JsonNotNull
	open var loaded: Boolean = loaded

	@JsonNotNull
	open var failed: Boolean = failed

	/**
	 * Overrides the UTSReactiveObject factory, so that wrapping this item yields a
	 * PosterImageItemReactiveObject that keeps this instance as its raw target.
	 */
	override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
		return PosterImageItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
	}
}
