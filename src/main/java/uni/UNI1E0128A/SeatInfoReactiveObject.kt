/*
 * Wraps a SeatInfo so that each of its six properties is read through _tRG and written through
 * _tRS rather than through the inherited fields. The constructor copies the raw object's values
 * into the superclass, but every overridden accessor reads and writes __v_raw directly, so the raw
 * object stays the one source of the values. __v_clone builds another wrapper around the same raw
 * object with new flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class SeatInfoReactiveObject : SeatInfo, IUTSReactive<SeatInfo> {
    override var __v_raw: SeatInfo;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The super call needs values for SeatInfo's constructor. They are a snapshot taken at wrap
     * time, and the overridden accessors below never consult them.
     */
    constructor(__v_raw: SeatInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.rawText, __v_raw.floor, __v_raw.row, __v_raw.seat, __v_raw.displayText, __v_raw.hasStructured) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): SeatInfoReactiveObject {
        // The new wrapper shares __v_raw with this one, so writes through either wrapper reach the
        // same SeatInfo.
        return SeatInfoReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var rawText: String
        get() {
            // The getter returns whatever _tRG yields when given the raw object, the key, the
            // current raw value and the readonly and shallow flags.
            return (_tRG(__v_raw, "rawText", __v_raw.rawText, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently with no error,
            // and the raw object is left unchanged.
            if (!__v_canSet("rawText")) {
                return;
            }
            // The old value is read before the write so that _tRS gets both the previous and the
            // new value. Reading it afterwards would pass the new value twice.
            val oldValue = __v_raw.rawText;
            __v_raw.rawText = value;
            _tRS(__v_raw, "rawText", oldValue, value);
        }
    override var floor: String
        get() {
            return (_tRG(__v_raw, "floor", __v_raw.floor, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            if (!__v_canSet("floor")) {
                return;
            }
            val oldValue = __v_raw.floor;
            __v_raw.floor = value;
            _tRS(__v_raw, "floor", oldValue, value);
        }
    override var row: String
        get() {
            return (_tRG(__v_raw, "row", __v_raw.row, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            if (!__v_canSet("row")) {
                return;
            }
            val oldValue = __v_raw.row;
            __v_raw.row = value;
            _tRS(__v_raw, "row", oldValue, value);
        }
    override var seat: String
        get() {
            return (_tRG(__v_raw, "seat", __v_raw.seat, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            if (!__v_canSet("seat")) {
                return;
            }
            val oldValue = __v_raw.seat;
            __v_raw.seat = value;
            _tRS(__v_raw, "seat", oldValue, value);
        }
    override var displayText: String
        get() {
            return (_tRG(__v_raw, "displayText", __v_raw.displayText, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            if (!__v_canSet("displayText")) {
                return;
            }
            val oldValue = __v_raw.displayText;
            __v_raw.displayText = value;
            _tRS(__v_raw, "displayText", oldValue, value);
        }
    override var hasStructured: Boolean
        get() {
            return (_tRG(__v_raw, "hasStructured", __v_raw.hasStructured, __v_isReadonly, __v_isShallow));
        }
        set(value) {
            if (!__v_canSet("hasStructured")) {
                return;
            }
            val oldValue = __v_raw.hasStructured;
            __v_raw.hasStructured = value;
            _tRS(__v_raw, "hasStructured", oldValue, value);
        }
}
