/*
 * Wraps a ChartIndicatorOptions so that each of its eleven properties reads from and writes to the
 * wrapped __v_raw object. The copies passed to the superclass constructor go into inherited fields
 * that the overridden accessors do not read. Every getter passes the key name, the raw value and
 * the readonly and shallow flags to _tRG and returns its result. Every setter first asks
 * __v_canSet, then saves the old raw value, assigns the new one and reports the key, old value and
 * new value to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
class ChartIndicatorOptionsReactiveObject(__v_raw: ChartIndicatorOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartIndicatorOptions(kind = __v_raw.kind, period = __v_raw.period, k = __v_raw.k, deviation = __v_raw.deviation, field = __v_raw.field, lineWidth = __v_raw.lineWidth, smooth = __v_raw.smooth, colors = __v_raw.colors, fillBand = __v_raw.fillBand, fillOpacity = __v_raw.fillOpacity, lineDash = __v_raw.lineDash), IUTSReactive<ChartIndicatorOptions> {
	/**
	 * This is the wrapped options object that all accessors and __v_clone use, so several wrappers
	 * can share one set of values.
	 */
	override var __v_raw: ChartIndicatorOptions
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * Keeps the same __v_raw and swaps only the three flags, so a readonly clone and a writable
	 * one see each other's changes.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartIndicatorOptionsReactiveObject {
		return ChartIndicatorOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	/**
	 * kind stays non-null as in the base class, so no setter call can store null into the raw
	 * object.
	 */
	override var kind: String
		get() {
			return _tRG(__v_raw, "kind", __v_raw.kind, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// If __v_canSet("kind") returns false, the call is dropped silently, with no write and
			// no _tRS call.
			if (!__v_canSet("kind")) {
				return;
			}
			val oldValue__v_raw = __v_raw.kind;
			__v_raw.kind = value;
			_tRS(__v_raw, "kind", oldValue__v_raw, value);
		}
	override var period: Number?
		get() {
			return _tRG(__v_raw, "period", __v_raw.period, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("period")) {
				return;
			}
			// For example, if period is 14 and 20 is written, oldValue holds 14 before
			// __v_raw.period becomes 20, so _tRS receives 14 and 20. Swapping these two lines
			// would report 20 twice.
			val oldValue__v_raw = __v_raw.period;
			__v_raw.period = value;
			_tRS(__v_raw, "period", oldValue__v_raw, value);
		}
	override var k: Number?
		get() {
			return _tRG(__v_raw, "k", __v_raw.k, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("k")) {
				return;
			}
			val oldValue__v_raw = __v_raw.k;
			__v_raw.k = value;
			_tRS(__v_raw, "k", oldValue__v_raw, value);
		}
	override var deviation: Number?
		get() {
			return _tRG(__v_raw, "deviation", __v_raw.deviation, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("deviation")) {
				return;
			}
			val oldValue__v_raw = __v_raw.deviation;
			__v_raw.deviation = value;
			_tRS(__v_raw, "deviation", oldValue__v_raw, value);
		}
	override var field: String?
		get() {
			return _tRG(__v_raw, "field", __v_raw.field, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("field")) {
				return;
			}
			val oldValue__v_raw = __v_raw.field;
			__v_raw.field = value;
			_tRS(__v_raw, "field", oldValue__v_raw, value);
		}
	override var lineWidth: Number?
		get() {
			return _tRG(__v_raw, "lineWidth", __v_raw.lineWidth, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("lineWidth")) {
				return;
			}
			val oldValue__v_raw = __v_raw.lineWidth;
			__v_raw.lineWidth = value;
			_tRS(__v_raw, "lineWidth", oldValue__v_raw, value);
		}
	override var smooth: Boolean?
		get() {
			return _tRG(__v_raw, "smooth", __v_raw.smooth, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("smooth")) {
				return;
			}
			val oldValue__v_raw = __v_raw.smooth;
			__v_raw.smooth = value;
			_tRS(__v_raw, "smooth", oldValue__v_raw, value);
		}
	/**
	 * The getter returns the raw array via _tRG, while the setter replaces the whole reference.
	 * Pushing into the returned array does not pass through this setter.
	 */
	override var colors: UTSArray<String>?
		get() {
			return _tRG(__v_raw, "colors", __v_raw.colors, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("colors")) {
				return;
			}
			val oldValue__v_raw = __v_raw.colors;
			__v_raw.colors = value;
			_tRS(__v_raw, "colors", oldValue__v_raw, value);
		}
	override var fillBand: Boolean?
		get() {
			return _tRG(__v_raw, "fillBand", __v_raw.fillBand, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("fillBand")) {
				return;
			}
			val oldValue__v_raw = __v_raw.fillBand;
			__v_raw.fillBand = value;
			_tRS(__v_raw, "fillBand", oldValue__v_raw, value);
		}
	override var fillOpacity: Number?
		get() {
			return _tRG(__v_raw, "fillOpacity", __v_raw.fillOpacity, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("fillOpacity")) {
				return;
			}
			val oldValue__v_raw = __v_raw.fillOpacity;
			__v_raw.fillOpacity = value;
			_tRS(__v_raw, "fillOpacity", oldValue__v_raw, value);
		}
	/**
	 * lineDash follows the same pattern as colors: only assigning a new array runs the __v_canSet
	 * check and the _tRS report.
	 */
	override var lineDash: UTSArray<Number>?
		get() {
			return _tRG(__v_raw, "lineDash", __v_raw.lineDash, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("lineDash")) {
				return;
			}
			val oldValue__v_raw = __v_raw.lineDash;
			__v_raw.lineDash = value;
			_tRS(__v_raw, "lineDash", oldValue__v_raw, value);
		}
	/**
	 * Assigns the constructor arguments to the overriding fields, which have no initializers.
	 * Every accessor above depends on __v_raw being set here.
	 */
	init {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
}
