/*
 * Gives ChartCoordOptions a reactive view in which every read and write of type or transposed goes
 * to the wrapped __v_raw object. The inherited fields filled by the superclass constructor are
 * never read by the overridden accessors. Getters route the raw value through _tRG, and setters
 * consult __v_canSet before writing and reporting to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
class ChartCoordOptionsReactiveObject(__v_raw: ChartCoordOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartCoordOptions(type = __v_raw.type, transposed = __v_raw.transposed), IUTSReactive<ChartCoordOptions> {
	override var __v_raw: ChartCoordOptions
	override var __v_isReadonly: Boolean
	override var __v_isShallow: Boolean
	override var __v_skip: Boolean
	/**
	 * Reuses the same raw object and changes only the flags, so both wrappers see one set of
	 * values.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartCoordOptionsReactiveObject {
		return ChartCoordOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	override var type: String?
		get() {
			return _tRG(__v_raw, "type", __v_raw.type, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// When __v_canSet refuses the key, the setter returns early and leaves both the raw
			// field and _tRS untouched.
			if (!__v_canSet("type")) {
				return;
			}
			val oldValue__v_raw = __v_raw.type;
			__v_raw.type = value;
			_tRS(__v_raw, "type", oldValue__v_raw, value);
		}
	override var transposed: Boolean?
		get() {
			return _tRG(__v_raw, "transposed", __v_raw.transposed, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("transposed")) {
				return;
			}
			// The old value is read before the assignment: flipping transposed from false to true
			// hands false and true to _tRS, whereas reading it afterwards would give true twice.
			val oldValue__v_raw = __v_raw.transposed;
			__v_raw.transposed = value;
			_tRS(__v_raw, "transposed", oldValue__v_raw, value);
		}
	init {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
}
