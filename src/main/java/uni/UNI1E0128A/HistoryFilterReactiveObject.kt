/*
 * Gives HistoryFilter a reactive view that forwards all seven fields to one raw HistoryFilter.
 * Each getter hands __v_raw's value and its key to _tRG along with the readonly and shallow flags.
 * Each setter writes to __v_raw and then reports the key, old value and new value to _tRS.
 * Wrappers made by __v_clone share the same raw state.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
class HistoryFilterReactiveObject(__v_raw: HistoryFilter, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : HistoryFilter(__v_raw.venues, __v_raw.startDate, __v_raw.endDate, __v_raw.tags, __v_raw.moods, __v_raw.priceRange, __v_raw.hasPrice), IUTSReactive<HistoryFilter> {
    /**
     * The wrapped object, which every overridden accessor below reads from and writes to, rather
     * than the fields the superclass constructor filled from it.
     */
    override var __v_raw: HistoryFilter
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Stores the four constructor arguments in the interface properties; the superclass has
     * already copied the raw fields in the super call before this runs.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Builds a second wrapper over the same __v_raw with other flags, such as a readonly view; any
     * write allowed through either wrapper changes the one shared raw object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HistoryFilterReactiveObject {
        return HistoryFilterReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var venues: UTSArray<String>
        get() {
            return _tRG(__v_raw, "venues", __v_raw.venues, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the setter returns early, leaving __v_raw unchanged
            // and skipping the _tRS call.
            if (!__v_canSet("venues")) {
                return
            }
            // The old value is read before the overwrite so that _tRS receives both old and new;
            // reading it after the assignment would pass the new value twice.
            val __v_old = __v_raw.venues
            __v_raw.venues = value
            _tRS(__v_raw, "venues", __v_old, value)
        }
    override var startDate: String
        get() {
            return _tRG(__v_raw, "startDate", __v_raw.startDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("startDate")) {
                return
            }
            val __v_old = __v_raw.startDate
            __v_raw.startDate = value
            _tRS(__v_raw, "startDate", __v_old, value)
        }
    override var endDate: String
        get() {
            return _tRG(__v_raw, "endDate", __v_raw.endDate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("endDate")) {
                return
            }
            val __v_old = __v_raw.endDate
            __v_raw.endDate = value
            _tRS(__v_raw, "endDate", __v_old, value)
        }
    override var tags: UTSArray<String>
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tags")) {
                return
            }
            val __v_old = __v_raw.tags
            __v_raw.tags = value
            _tRS(__v_raw, "tags", __v_old, value)
        }
    override var moods: UTSArray<String>
        get() {
            return _tRG(__v_raw, "moods", __v_raw.moods, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("moods")) {
                return
            }
            val __v_old = __v_raw.moods
            __v_raw.moods = value
            _tRS(__v_raw, "moods", __v_old, value)
        }
    override var priceRange: UTSArray<Number>
        get() {
            return _tRG(__v_raw, "priceRange", __v_raw.priceRange, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("priceRange")) {
                return
            }
            val __v_old = __v_raw.priceRange
            __v_raw.priceRange = value
            _tRS(__v_raw, "priceRange", __v_old, value)
        }
    override var hasPrice: Boolean?
        get() {
            // hasPrice may be null, and that null goes to _tRG like any other value.
            return _tRG(__v_raw, "hasPrice", __v_raw.hasPrice, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("hasPrice")) {
                return
            }
            val __v_old = __v_raw.hasPrice
            __v_raw.hasPrice = value
            _tRS(__v_raw, "hasPrice", __v_old, value)
        }
}
