/*
 * Wraps a HistoryTicket so its five properties read and write through the wrapped raw ticket. Each
 * getter passes the raw ticket, the property name, the current raw value and the readonly and
 * shallow flags to _tRG and returns its result. Each setter checks __v_canSet, writes the raw
 * ticket, then calls _tRS with the old and new values. HistoryTicket.__v_create builds these
 * wrappers, and __v_clone makes more around the same raw ticket.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The HistoryTicket initializers store these values straight into the inherited backing fields
 * without calling the overriding setters, which matters because __v_raw is not assigned yet at
 * that point; the accessors below never read those fields.
 */
class HistoryTicketReactiveObject(__v_raw: HistoryTicket, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : HistoryTicket(__v_raw.id, __v_raw.title, __v_raw.venue, __v_raw.yearsAgo, __v_raw.cover), IUTSReactive<HistoryTicket> {
    override var __v_raw: HistoryTicket;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): HistoryTicketReactiveObject {
        return HistoryTicketReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("id")) {
                return;
            }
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
    override var yearsAgo: Number
        get() {
            return _tRG(__v_raw, "yearsAgo", __v_raw.yearsAgo, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("yearsAgo")) {
                return;
            }
            // type is the old yearsAgo, captured before the write so _tRS sees both values.
            val type = __v_raw.yearsAgo;
            __v_raw.yearsAgo = value;
            _tRS(__v_raw, "yearsAgo", type, value);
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
}
