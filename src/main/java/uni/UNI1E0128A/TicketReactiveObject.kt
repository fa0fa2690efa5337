/*
 * Wraps a Ticket so that each of its nine fields is read and written through the raw object. Reads
 * are passed to _tRG along with the readonly and shallow flags, and accepted writes are reported
 * to _tRS with both the old and the new value. Each setter asks __v_canSet first, so a refused key
 * leaves the ticket unchanged without an error. The wrapper keeps no copy of its own data, and
 * __v_clone builds another wrapper over the same raw ticket.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TicketReactiveObject : Ticket, IUTSReactive<Ticket> {
    override var __v_raw: Ticket;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass receives the raw ticket's values when the wrapper is built, but the
     * overridden properties below never read them and always go to __v_raw.
     */
    constructor(__v_raw: Ticket, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, title = __v_raw.title, subtitle = __v_raw.subtitle, venue = __v_raw.venue, showTime = __v_raw.showTime, date = __v_raw.date, time = __v_raw.time, cover = __v_raw.cover, category = __v_raw.category){
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Only the flags change in a clone; both wrappers share one raw ticket, so an edit through
     * either is seen by both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TicketReactiveObject {
        return TicketReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get(): String {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("id")) {
                return;
            }
            // The old value is taken before the write so that _tRS gets both sides of the change;
            // reading it after the write would pass the new value twice.
            val oldValue = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", oldValue, value);
        }
    override var title: String
        get(): String {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("title")) {
                return;
            }
            val oldValue = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw, "title", oldValue, value);
        }
    override var subtitle: String
        get(): String {
            return _tRG(__v_raw, "subtitle", __v_raw.subtitle, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("subtitle")) {
                return;
            }
            val oldValue = __v_raw.subtitle;
            __v_raw.subtitle = value;
            _tRS(__v_raw, "subtitle", oldValue, value);
        }
    override var venue: String
        get(): String {
            return _tRG(__v_raw, "venue", __v_raw.venue, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("venue")) {
                return;
            }
            val oldValue = __v_raw.venue;
            __v_raw.venue = value;
            _tRS(__v_raw, "venue", oldValue, value);
        }
    /**
     * showTime is the only Number field, and it follows the same read and write path as the String
     * fields.
     */
    override var showTime: Number
        get(): Number {
            return _tRG(__v_raw, "showTime", __v_raw.showTime, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("showTime")) {
                return;
            }
            val oldValue = __v_raw.showTime;
            __v_raw.showTime = value;
            _tRS(__v_raw, "showTime", oldValue, value);
        }
    /**
     * date and time are separate Strings beside showTime, and a setter on one of them does not
     * update the others.
     */
    override var date: String
        get(): String {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("date")) {
                return;
            }
            val oldValue = __v_raw.date;
            __v_raw.date = value;
            _tRS(__v_raw, "date", oldValue, value);
        }
    override var time: String
        get(): String {
            return _tRG(__v_raw, "time", __v_raw.time, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("time")) {
                return;
            }
            val oldValue = __v_raw.time;
            __v_raw.time = value;
            _tRS(__v_raw, "time", oldValue, value);
        }
    /**
     * cover is stored exactly as given, with no check on its content.
     */
    override var cover: String
        get(): String {
            return _tRG(__v_raw, "cover", __v_raw.cover, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("cover")) {
                return;
            }
            val oldValue = __v_raw.cover;
            __v_raw.cover = value;
            _tRS(__v_raw, "cover", oldValue, value);
        }
    override var category: String
        get(): String {
            return _tRG(__v_raw, "category", __v_raw.category, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("category")) {
                return;
            }
            val oldValue = __v_raw.category;
            // As in every setter here, the raw field is assigned before _tRS runs, so the raw
            // ticket already holds the new category when _tRS is called.
            __v_raw.category = value;
            _tRS(__v_raw, "category", oldValue, value);
        }
}
