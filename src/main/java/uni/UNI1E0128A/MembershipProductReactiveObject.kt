/*
 * Wraps a MembershipProduct so that every property read and write goes through the reactive hooks
 * _tRG and _tRS, while the data itself stays in the wrapped __v_raw object. Each getter passes
 * _tRG the raw object, the property name, the current raw value and the readonly and shallow
 * flags, and returns what _tRG gives back. Each setter first asks __v_canSet, then stores the new
 * value on __v_raw and reports the old and new values to _tRS. __v_clone builds another wrapper
 * over the same raw object with different flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal class MembershipProductReactiveObject: MembershipProduct, IUTSReactive<MembershipProduct> {
	override var __v_raw: MembershipProduct;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * The new wrapper gets the same __v_raw reference, so a write through either wrapper changes
	 * the same MembershipProduct; only the three flags differ.
	 */
	open override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MembershipProductReactiveObject {
		return MembershipProductReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	/**
	 * The superclass receives each field of __v_raw here, but the overriding accessors below never
	 * use those inherited values; every read and write goes to __v_raw instead.
	 */
	constructor(__v_raw: MembershipProduct, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.productId, __v_raw.name, __v_raw.subtitle, __v_raw.channel, __v_raw.channelProductId, __v_raw.price, __v_raw.originalPrice, __v_raw.promoLabel, __v_raw.currency, __v_raw.isFree, __v_raw.isActive, __v_raw.grantTemplate, __v_raw.raw) {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
	override var productId: String
		get() {
			// Callers see the result of _tRG, not the raw value itself, and this wrapper's
			// readonly and shallow flags go with every read.
			return _tRG(__v_raw, "productId", __v_raw.productId, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// When __v_canSet refuses the key, the setter returns quietly: __v_raw keeps its
			// value, _tRS is not called and nothing reaches the caller. Every property below
			// follows this pattern.
			if (!__v_canSet("productId")) {
				return;
			}
			// The old value has to be read before the write; read afterwards, it would equal the
			// new one.
			var oldValue = __v_raw.productId;
			__v_raw.productId = value;
			// _tRS runs only after the raw object holds the new value, and it runs even when the
			// new value equals the old one.
			_tRS(__v_raw, "productId", oldValue, value);
		}
	override var name: String
		get() {
			return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("name")) {
				return;
			}
			var oldValue = __v_raw.name;
			__v_raw.name = value;
			_tRS(__v_raw, "name", oldValue, value);
		}
	override var subtitle: String?
		get() {
			return _tRG(__v_raw, "subtitle", __v_raw.subtitle, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("subtitle")) {
				return;
			}
			var oldValue = __v_raw.subtitle;
			__v_raw.subtitle = value;
			_tRS(__v_raw, "subtitle", oldValue, value);
		}
	override var channel: String?
		get() {
			return _tRG(__v_raw, "channel", __v_raw.channel, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("channel")) {
				return;
			}
			var oldValue = __v_raw.channel;
			__v_raw.channel = value;
			_tRS(__v_raw, "channel", oldValue, value);
		}
	override var channelProductId: String?
		get() {
			return _tRG(__v_raw, "channelProductId", __v_raw.channelProductId, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("channelProductId")) {
				return;
			}
			var oldValue = __v_raw.channelProductId;
			__v_raw.channelProductId = value;
			_tRS(__v_raw, "channelProductId", oldValue, value);
		}
	override var price: Number?
		get() {
			return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("price")) {
				return;
			}
			// For example, changing price from 10 to 12 stores 12 on __v_raw and calls _tRS with
			// 10 as the old value and 12 as the new one.
			var oldValue = __v_raw.price;
			__v_raw.price = value;
			_tRS(__v_raw, "price", oldValue, value);
		}
	override var originalPrice: Number?
		get() {
			return _tRG(__v_raw, "originalPrice", __v_raw.originalPrice, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("originalPrice")) {
				return;
			}
			var oldValue = __v_raw.originalPrice;
			__v_raw.originalPrice = value;
			_tRS(__v_raw, "originalPrice", oldValue, value);
		}
	override var promoLabel: String?
		get() {
			return _tRG(__v_raw, "promoLabel", __v_raw.promoLabel, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("promoLabel")) {
				return;
			}
			var oldValue = __v_raw.promoLabel;
			__v_raw.promoLabel = value;
			_tRS(__v_raw, "promoLabel", oldValue, value);
		}
	override var currency: String?
		get() {
			return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("currency")) {
				return;
			}
			var oldValue = __v_raw.currency;
			__v_raw.currency = value;
			_tRS(__v_raw, "currency", oldValue, value);
		}
	override var isFree: Boolean?
		get() {
			return _tRG(__v_raw, "isFree", __v_raw.isFree, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("isFree")) {
				return;
			}
			var oldValue = __v_raw.isFree;
			__v_raw.isFree = value;
			_tRS(__v_raw, "isFree", oldValue, value);
		}
	override var isActive: Boolean?
		get() {
			return _tRG(__v_raw, "isActive", __v_raw.isActive, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("isActive")) {
				return;
			}
			var oldValue = __v_raw.isActive;
			__v_raw.isActive = value;
			_tRS(__v_raw, "isActive", oldValue, value);
		}
	override var grantTemplate: Any?
		get() {
			return _tRG(__v_raw, "grantTemplate", __v_raw.grantTemplate, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("grantTemplate")) {
				return;
			}
			var oldValue = __v_raw.grantTemplate;
			__v_raw.grantTemplate = value;
			_tRS(__v_raw, "grantTemplate", oldValue, value);
		}
	override var raw: Any?
		get() {
			return _tRG(__v_raw, "raw", __v_raw.raw, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("raw")) {
				return;
			}
			var oldValue = __v_raw.raw;
			__v_raw.raw = value;
			_tRS(__v_raw, "raw", oldValue, value);
		}
}
