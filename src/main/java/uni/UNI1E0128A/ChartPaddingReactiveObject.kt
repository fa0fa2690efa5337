/*
 * Wraps a ChartPadding so that its four nullable edge values are read through _tRG and written
 * through a __v_canSet check followed by _tRS. All values are kept in the shared __v_raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChartPaddingReactiveObject (
            u_raw: ChartPadding,
            u_isReadonly: Boolean,
            u_isShallow: Boolean,
            u_skip: Boolean): ChartPadding(u_raw.top, u_raw.right, u_raw.bottom, u_raw.left), IUTSReactive<ChartPadding>{
	override var __v_raw: ChartPadding = u_raw
	override var __v_isReadonly: Boolean = u_isReadonly
	override var __v_isShallow: Boolean = u_isShallow
	override var __v_skip: Boolean = u_skip
	/**
	 * The clone keeps the same __v_raw, so the two wrappers differ only in their readonly, shallow
	 * and skip flags.
	 */
	override fun __v_clone(u_isReadonly: Boolean, u_isShallow: Boolean, u_skip: Boolean): ChartPaddingReactiveObject {
		return ChartPaddingReactiveObject(__v_raw, u_isReadonly, u_isShallow, u_skip)
	}
	override var top: Number?
		get() {
			return _tRG(__v_raw, "top", __v_raw.top, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// A refused write returns without changing __v_raw or calling _tRS.
			if (!__v_canSet("top")) {
				return
			}
			// Read before the assignment so that _tRS receives the edge's previous value, which
			// may be null, together with the new one.
			val oldValue = __v_raw.top
			__v_raw.top = value
			_tRS(__v_raw, "top", oldValue, value)
		}
	override var right: Number?
		get() {
			return _tRG(__v_raw, "right", __v_raw.right, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("right")) {
				return
			}
			val oldValue = __v_raw.right
			__v_raw.right = value
			_tRS(__v_raw, "right", oldValue, value)
		}
	override var bottom: Number?
		get() {
			return _tRG(__v_raw, "bottom", __v_raw.bottom, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("bottom")) {
				return
			}
			val oldValue = __v_raw.bottom
			__v_raw.bottom = value
			_tRS(__v_raw, "bottom", oldValue, value)
		}
	override var left: Number?
		get() {
			return _tRG(__v_raw, "left", __v_raw.left, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("left")) {
				return
			}
			val oldValue = __v_raw.left
			__v_raw.left = value
			_tRS(__v_raw, "left", oldValue, value)
		}
}
