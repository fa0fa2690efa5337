/*
 * Wraps a MonthlyCounterItem so that name and count are read and written on the raw instance. Each
 * getter passes the raw value and the readonly and shallow flags to _tRG; each setter asks
 * __v_canSet, writes the raw field, then hands old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MonthlyCounterItemReactiveObject (
	override var __v_raw: MonthlyCounterItem,
	override var __v_isReadonly: Boolean,
	override var __v_isShallow: Boolean,
	override var __v_skip: Boolean
) : MonthlyCounterItem(__v_raw.name, __v_raw.count), IUTSReactive<MonthlyCounterItem> {
	override var name: String
		get() {
			return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// A refused write returns silently: no exception, and the raw object stays unchanged.
			if (!__v_canSet("name")) {
				return;
			}
			// The old value has to be read before the assignment, or _tRS would receive the new
			// value twice.
			val oldValue = __v_raw.name;
			__v_raw.name = value;
			_tRS(__v_raw, "name", oldValue, value);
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
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MonthlyCounterItemReactiveObject {
		return MonthlyCounterItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
}
