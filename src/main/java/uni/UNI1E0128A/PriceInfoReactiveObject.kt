/*
 * Wraps a PriceInfo so that reads and writes of its two texts go through the reactive runtime.
 * Getters read from the wrapped object through _tRG, and setters write to it and report the change
 * through _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class PriceInfoReactiveObject : PriceInfo, IUTSReactive<PriceInfo> {
	override var __v_raw: PriceInfo;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * The superclass gets the raw texts, but the overridden properties read and write __v_raw, so
	 * the wrapped object stays the source of truth.
	 */
	constructor(__v_raw: PriceInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.primaryText, __v_raw.secondaryText) {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
	/**
	 * A clone shares the same raw object and differs only in its flags.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PriceInfoReactiveObject {
		return PriceInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	override var primaryText: String
		get() {
			return _tRG(__v_raw, "primaryText", __v_raw.primaryText, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// When __v_canSet refuses, the write is dropped silently and the raw object keeps its
			// value.
			if (!__v_canSet("primaryText")) {
				return;
			}
			// The old value is captured before the write so _tRS receives both.
			var oldValue = __v_raw.primaryText;
			__v_raw.primaryText = value;
			_tRS(__v_raw, "primaryText", oldValue, value);
		}
	override var secondaryText: String
		get() {
			return _tRG(__v_raw, "secondaryText", __v_raw.secondaryText, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("secondaryText")) {
				return;
			}
			var oldValue = __v_raw.secondaryText;
			__v_raw.secondaryText = value;
			_tRS(__v_raw, "secondaryText", oldValue, value);
		}
}
