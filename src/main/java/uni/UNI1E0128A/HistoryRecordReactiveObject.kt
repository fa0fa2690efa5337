/*
 * Wraps a HistoryRecord so each of the eleven properties it overrides reads and writes through the
 * wrapped raw record, not through this object's inherited state. Every getter passes _tRG the raw
 * record, the property name, the current raw value and the readonly and shallow flags, and returns
 * the result. Every setter asks __v_canSet first, then writes the raw record and passes the old
 * and new values to _tRS. Wrappers made by __v_clone share the same raw record.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * The superclass constructor gets the raw record's values as they are at construction, but the
 * overriding accessors below never read those inherited values; they always go to __v_raw.
 */
class HistoryRecordReactiveObject(__v_raw: HistoryRecord, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : HistoryRecord(__v_raw.id, __v_raw.title, __v_raw.venue, __v_raw.date, __v_raw.cover, __v_raw.comment, __v_raw.tags, __v_raw.mood, __v_raw.price, __v_raw.priceCny, __v_raw.currency), IUTSReactive<HistoryRecord> {
    override var __v_raw: HistoryRecord;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Kotlin runs this only after the HistoryRecord constructor returns, so __v_raw and the flags
     * are still unset while the superclass is being built.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Makes a new wrapper around the same raw record with other flags, so a write through either
     * wrapper changes the one record both see, while this wrapper keeps its own flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HistoryRecordReactiveObject {
        return HistoryRecordReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            // The raw id is read again on every access, so a change made directly on the raw
            // record is seen here too.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // If __v_canSet refuses, the setter returns without touching the raw record or calling
            // _tRS, so the write is dropped with no error.
            if (!__v_canSet("id")) {
                return;
            }
            // Despite its name, type holds the old id; it must be read before the assignment
            // below, or _tRS would get the new value twice.
            val type = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", type, value);
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("title")) {
                return;
            }
            val type = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw, "title", type, value);
        }
    override var venue: String
        get() {
            return _tRG(__v_raw, "venue", __v_raw.venue, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("venue")) {
                return;
            }
            val type = __v_raw.venue;
            __v_raw.venue = value;
            _tRS(__v_raw, "venue", type, value);
        }
    override var date: String
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("date")) {
                return;
            }
            val type = __v_raw.date;
            __v_raw.date = value;
            _tRS(__v_raw, "date", type, value);
        }
    override var cover: String
        get() {
            return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return;
            }
            val type = __v_raw.cover;
            __v_raw.cover = value;
            _tRS(__v_raw, "cover", type, value);
        }
    override var comment: String
        get() {
            return _tRG(__v_raw, "comment", __v_raw.comment, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("comment")) {
                return;
            }
            val type = __v_raw.comment;
            __v_raw.comment = value;
            _tRS(__v_raw, "comment", type, value);
        }
    override var tags: UTSArray<String>
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("tags")) {
                return;
            }
            val type = __v_raw.tags;
            // Only assigning a whole new array runs this setter; changing elements of the array
            // returned by the getter does not.
            __v_raw.tags = value;
            _tRS(__v_raw, "tags", type, value);
        }
    override var mood: String
        get() {
            return _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("mood")) {
                return;
            }
            val type = __v_raw.mood;
            __v_raw.mood = value;
            _tRS(__v_raw, "mood", type, value);
        }
    override var price: Number?
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("price")) {
                return;
            }
            val type = __v_raw.price;
            // A null price is accepted here and passed on to _tRS as the new value.
            __v_raw.price = value;
            _tRS(__v_raw, "price", type, value);
        }
    override var priceCny: Number?
        get() {
            return _tRG(__v_raw, "priceCny", __v_raw.priceCny, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("priceCny")) {
                return;
            }
            val type = __v_raw.priceCny;
            __v_raw.priceCny = value;
            _tRS(__v_raw, "priceCny", type, value);
        }
    override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("currency")) {
                return;
            }
            val type = __v_raw.currency;
            __v_raw.currency = value;
            // As in every setter here, _tRS runs last, after the raw record already holds the new
            // value.
            _tRS(__v_raw, "currency", type, value);
        }
}
