/*
 * Wraps an IndicatorPanelOptions so that every property read and write goes to the wrapped raw
 * object through the reactive hooks. Getters hand the raw value and the readonly and shallow flags
 * to _tRG. Setters check __v_canSet, write the raw field, then report the old and new values to
 * _tRS. Clones keep the same raw object, so all wrappers of one options instance share its state.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class IndicatorPanelOptionsReactiveObject : IndicatorPanelOptions, IUTSReactive<IndicatorPanelOptions> {
	override var __v_raw: IndicatorPanelOptions
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	@Suppress("USELESS_CAST")
	constructor(__v_raw: IndicatorPanelOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(kind = __v_raw.kind, height = __v_raw.height, short = __v_raw.short, long = __v_raw.long, signal = __v_raw.signal, n = __v_raw.n, m1 = __v_raw.m1, m2 = __v_raw.m2, periods = __v_raw.periods, colors = __v_raw.colors, field = __v_raw.field, lineWidth = __v_raw.lineWidth) {
		this.__v_raw = __v_raw
		this.__v_isReadonly = __v_isReadonly
		this.__v_isShallow = __v_isShallow
		this.__v_skip = __v_skip
	}
	override fun toJSON(): Any? {
		// Chooses the IUTSReactive implementation over the one inherited through
		// IndicatorPanelOptions; the other two log methods do the same.
		return super<IUTSReactive>.toJSON()
	}
	override fun toLog(): Any? {
		return super<IUTSReactive>.toLog()
	}
	override fun toLogV2Simple(): Any? {
		return super<IUTSReactive>.toLogV2Simple()
	}
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IndicatorPanelOptionsReactiveObject {
		// Passes this.__v_raw rather than this, so the clone wraps the same raw object under new
		// flags and sees every change made through this wrapper.
		return IndicatorPanelOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
	}
	override var kind: String
		get() {
			return _tRG(__v_raw, "kind", __v_raw.kind, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses, the assignment is dropped silently: the raw field keeps its
			// value and _tRS is not called.
			if (__v_canSet("kind")) {
				// The old value is read before the write so that _tRS receives both old and new;
				// the same order repeats for each property below.
				val _old = __v_raw.kind
				__v_raw.kind = value
				_tRS(__v_raw, "kind", _old, value)
			}
		}
	override var height: Number?
		get() {
			return _tRG(__v_raw, "height", __v_raw.height, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("height")) {
				val _old = __v_raw.height
				__v_raw.height = value
				_tRS(__v_raw, "height", _old, value)
			}
		}
	override var short: Number?
		get() {
			return _tRG(__v_raw, "short", __v_raw.short, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("short")) {
				val _old = __v_raw.short
				__v_raw.short = value
				_tRS(__v_raw, "short", _old, value)
			}
		}
	override var long: Number?
		get() {
			return _tRG(__v_raw, "long", __v_raw.long, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("long")) {
				val _old = __v_raw.long
				__v_raw.long = value
				_tRS(__v_raw, "long", _old, value)
			}
		}
	override var signal: Number?
		get() {
			return _tRG(__v_raw, "signal", __v_raw.signal, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("signal")) {
				val _old = __v_raw.signal
				__v_raw.signal = value
				_tRS(__v_raw, "signal", _old, value)
			}
		}
	override var n: Number?
		get() {
			return _tRG(__v_raw, "n", __v_raw.n, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("n")) {
				val _old = __v_raw.n
				__v_raw.n = value
				_tRS(__v_raw, "n", _old, value)
			}
		}
	override var m1: Number?
		get() {
			return _tRG(__v_raw, "m1", __v_raw.m1, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("m1")) {
				val _old = __v_raw.m1
				__v_raw.m1 = value
				_tRS(__v_raw, "m1", _old, value)
			}
		}
	override var m2: Number?
		get() {
			return _tRG(__v_raw, "m2", __v_raw.m2, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("m2")) {
				val _old = __v_raw.m2
				__v_raw.m2 = value
				_tRS(__v_raw, "m2", _old, value)
			}
		}
	override var periods: UTSArray<Number>?
		get() {
			// The array is passed through whole; assigning a new array goes through the setter,
			// but changing elements of the existing one never reaches it.
			return _tRG(__v_raw, "periods", __v_raw.periods, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("periods")) {
				val _old = __v_raw.periods
				__v_raw.periods = value
				_tRS(__v_raw, "periods", _old, value)
			}
		}
	override var colors: UTSArray<String>?
		get() {
			return _tRG(__v_raw, "colors", __v_raw.colors, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("colors")) {
				val _old = __v_raw.colors
				__v_raw.colors = value
				_tRS(__v_raw, "colors", _old, value)
			}
		}
	override var field: String?
		get() {
			return _tRG(__v_raw, "field", __v_raw.field, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (__v_canSet("field")) {
				val _old = __v_raw.field
				__v_raw.field = value
				_tRS(__v_raw, "field", _old, value)
			}
		}
	override var lineWidth: Number?
		get() {
			return _tRG(__v_raw, "lineWidth", __v_raw.lineWidth, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// Follows the same guard, write and report order as kind.
			if (__v_canSet("lineWidth")) {
				val _old = __v_raw.lineWidth
				__v_raw.lineWidth = value
				_tRS(__v_raw, "lineWidth", _old, value)
			}
		}
}
