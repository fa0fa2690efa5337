/*
 * Reactive view of a MonthlyTrendItem in which all four properties route to __v_raw. Reads go
 * through _tRG with the readonly and shallow flags; writes are gated by __v_canSet and reported to
 * _tRS with old and new values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass receives __v_raw's values at construction, but every overridden accessor reads
 * and writes __v_raw, so those inherited backing fields are not what callers see.
 */
class MonthlyTrendItemReactiveObject (
	override var __v_raw: MonthlyTrendItem,
	override var __v_isReadonly: Boolean,
	override var __v_isShallow: Boolean,
	override var __v_skip: Boolean
) : MonthlyTrendItem(__v_raw.month, __v_raw.label, __v_raw.count, __v_raw.active), IUTSReactive<MonthlyTrendItem> {
	override var month: String
		get() {
			return _tRG(__v_raw, "month", __v_raw.month, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// When this check fails the assignment is dropped without any error.
			if (!__v_canSet("month")) {
				return;
			}
			// Captured before the overwrite so that _tRS gets both the previous and the new month.
			val oldValue = __v_raw.month;
			__v_raw.month = value;
			_tRS(__v_raw, "month", oldValue, value);
		}
	override var label: String
		get() {
			return _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("label")) {
				return;
			}
			val oldValue = __v_raw.label;
			__v_raw.label = value;
			_tRS(__v_raw, "label", oldValue, value);
		}
	override var count: Number
		get() {
			return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("count")) {
				return;
			}
			val oldValue = __v_raw.count;
			__v_raw.count = value;
			_tRS(__v_raw, "count", oldValue, value);
		}
	override var active: Boolean
		get() {
			return _tRG(__v_raw, "active", __v_raw.active, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("active")) {
				return;
			}
			val oldValue = __v_raw.active;
			__v_raw.active = value;
			_tRS(__v_raw, "active", oldValue, value);
		}
	/**
	 * The clone wraps the same __v_raw, so a change made through either wrapper shows up in both;
	 * only the flags differ.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MonthlyTrendItemReactiveObject {
		return MonthlyTrendItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
}
