/*
 * Gives a FormDataType a reactive view: the wrapper keeps the original as __v_raw and overrides
 * all thirteen properties, so reads and writes go to that object and never to the copies passed to
 * the FormDataType constructor. Each getter hands the key, the raw value and the readonly and
 * shallow flags to _tRG and returns what it gives back. Each setter checks __v_canSet for its key,
 * stores the value on __v_raw, then calls _tRS with the key and the old and new values. Clones
 * made by __v_clone reuse the raw object, so several views with different flags share one set of
 * data.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class FormDataTypeReactiveObject (
    override var __v_raw: FormDataType,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): FormDataType(
    title = __v_raw.title,
    venue = __v_raw.venue,
    description = __v_raw.description,
    date = __v_raw.date,
    endTime = __v_raw.endTime,
    price = __v_raw.price,
    priceCny = __v_raw.priceCny,
    ticketChannel = __v_raw.ticketChannel,
    seat = __v_raw.seat,
    tags = __v_raw.tags,
    rating = __v_raw.rating,
    mood = __v_raw.mood,
    moodValue = __v_raw.moodValue,
), IUTSReactive<FormDataType> {
    /**
     * Builds a new view with its own flags over the same __v_raw rather than copying the record; a
     * change made through any view shows in all of them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormDataTypeReactiveObject {
        return FormDataTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // Order matters: the old value must be read before the assignment so _tRS can be given
            // both, and a refused write returns before __v_raw or _tRS is touched.
            if (!__v_canSet("title")) return; val oldLen = __v_raw.title; __v_raw.title = value; _tRS(__v_raw, "title", oldLen, value);
        }
    override var venue: String
        get() {
            return _tRG(__v_raw, "venue", __v_raw.venue, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("venue")) return; val oldLen = __v_raw.venue; __v_raw.venue = value; _tRS(__v_raw, "venue", oldLen, value);
        }
    override var description: String
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("description")) return; val oldLen = __v_raw.description; __v_raw.description = value; _tRS(__v_raw, "description", oldLen, value);
        }
    override var date: String
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) return; val oldLen = __v_raw.date; __v_raw.date = value; _tRS(__v_raw, "date", oldLen, value);
        }
    override var endTime: String
        get() {
            return _tRG(__v_raw, "endTime", __v_raw.endTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("endTime")) return; val oldLen = __v_raw.endTime; __v_raw.endTime = value; _tRS(__v_raw, "endTime", oldLen, value);
        }
    override var price: String
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // price and priceCny are both plain strings here; nothing is parsed or converted on
            // read or write.
            if (!__v_canSet("price")) return; val oldLen = __v_raw.price; __v_raw.price = value; _tRS(__v_raw, "price", oldLen, value);
        }
    override var priceCny: String
        get() {
            return _tRG(__v_raw, "priceCny", __v_raw.priceCny, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("priceCny")) return; val oldLen = __v_raw.priceCny; __v_raw.priceCny = value; _tRS(__v_raw, "priceCny", oldLen, value);
        }
    override var ticketChannel: String
        get() {
            return _tRG(__v_raw, "ticketChannel", __v_raw.ticketChannel, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ticketChannel")) return; val oldLen = __v_raw.ticketChannel; __v_raw.ticketChannel = value; _tRS(__v_raw, "ticketChannel", oldLen, value);
        }
    override var seat: String
        get() {
            return _tRG(__v_raw, "seat", __v_raw.seat, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("seat")) return; val oldLen = __v_raw.seat; __v_raw.seat = value; _tRS(__v_raw, "seat", oldLen, value);
        }
    override var tags: UTSArray<String>
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // Only replacing the whole array passes through this setter; pushing to or editing the
            // existing UTSArray changes __v_raw.tags without calling __v_canSet or _tRS here.
            if (!__v_canSet("tags")) return; val oldLen = __v_raw.tags; __v_raw.tags = value; _tRS(__v_raw, "tags", oldLen, value);
        }
    override var rating: Number
        get() {
            return _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // rating is a Number, so any numeric subtype can be stored and is passed to _tRS
            // unchanged.
            if (!__v_canSet("rating")) return; val oldLen = __v_raw.rating; __v_raw.rating = value; _tRS(__v_raw, "rating", oldLen, value);
        }
    override var mood: String
        get() {
            return _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mood")) return; val oldLen = __v_raw.mood; __v_raw.mood = value; _tRS(__v_raw, "mood", oldLen, value);
        }
    override var moodValue: String
        get() {
            return _tRG(__v_raw, "moodValue", __v_raw.moodValue, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // moodValue is tracked under its own key, separate from mood, so setting one never
            // reports a change to the other.
            if (!__v_canSet("moodValue")) return; val oldLen = __v_raw.moodValue; __v_raw.moodValue = value; _tRS(__v_raw, "moodValue", oldLen, value);
        }
}
