/*
 * Wraps a PosterImageItem so that each read and write goes through reactive hooks while the values
 * stay on the raw item. Getters pass the raw object, property name, current value and the readonly
 * and shallow flags to _tRG. Setters check __v_canSet, store the value into __v_raw, then send the
 * old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PosterImageItemReactiveObject : IUTSReactive<PosterImageItem>, PosterImageItem {
	override var __v_raw: PosterImageItem
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * Returns a new wrapper over the same __v_raw, so both wrappers change one underlying item.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PosterImageItemReactiveObject {
		return PosterImageItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	/**
	 * The raw values go to the PosterImageItem constructor only to satisfy it. The overridden
	 * accessors below read and write __v_raw, not these inherited copies.
	 */
	constructor(__v_raw: PosterImageItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.key, __v_raw.src, __v_raw.loaded, __v_raw.failed) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override var key: String
		get() {
			return _tRG(__v_raw, "key", __v_raw.key, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet returns false the write is skipped without error, so __v_raw stays
			// unchanged and _tRS is not called.
			if (!__v_canSet("key")) {
				return
			}
			// The old value is read before the assignment so that _tRS gets the previous value.
			// The src, loaded and failed setters repeat this order.
			val oldValue = __v_raw.key
			__v_raw.key = value
			_tRS(__v_raw, "key", oldValue, value)
		}
	override var src: String
		get() {
			return _tRG(__v_raw, "src", __v_raw.src, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("src")) {
				return
			}
			val oldValue = __v_raw.src
			__v_raw.src = value
			_tRS(__v_raw, "src", oldValue, value)
		}
	override var loaded: Boolean
		get() {
			return _tRG(__v_raw, "loaded", __v_raw.loaded, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("loaded")) {
				return
			}
			val oldValue = __v_raw.loaded
			__v_raw.loaded = value
			_tRS(__v_raw, "loaded", oldValue, value)
		}
	override var failed: Boolean
		get() {
			return _tRG(__v_raw, "failed", __v_raw.failed, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("failed")) {
				return
			}
			val oldValue = __v_raw.failed
			__v_raw.failed = value
			_tRS(__v_raw, "failed", oldValue, value)
		}
}
