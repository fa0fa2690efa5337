/*
 * Wraps a FormData so every field read and write goes through the reactivity helpers rather than
 * the wrapped object's fields directly. Getters pass the raw object, key, current raw value and
 * the readonly and shallow flags to _tRG and return its result. Setters first ask __v_canSet, then
 * write to __v_raw and report the key with the old and new values to _tRS. The values handed to
 * the FormData constructor only seed inherited fields, which the overriding accessors never read.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class FormDataReactiveObject (
    override var __v_raw: FormData,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
): FormData(
    title = __v_raw.title,
    date = __v_raw.date,
    price = __v_raw.price,
    mood = __v_raw.mood,
    rating = __v_raw.rating,
), IUTSReactive<FormData> {
    /**
     * Reuses the same raw object, so clones with other flags still see and change one set of data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormDataReactiveObject {
        return FormDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns before __v_raw is touched and nothing is reported; the old
            // value is read before the assignment so _tRS receives both.
            if (!__v_canSet("title")) return; val oldLen = __v_raw.title; __v_raw.title = value; _tRS(__v_raw, "title", oldLen, value);
        }
    override var date: String
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) return; val oldLen = __v_raw.date; __v_raw.date = value; _tRS(__v_raw, "date", oldLen, value);
        }
    override var price: String
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) return; val oldLen = __v_raw.price; __v_raw.price = value; _tRS(__v_raw, "price", oldLen, value);
        }
    override var mood: String
        get() {
            return _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mood")) return; val oldLen = __v_raw.mood; __v_raw.mood = value; _tRS(__v_raw, "mood", oldLen, value);
        }
    override var rating: Number
        get() {
            return _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rating")) return; val oldLen = __v_raw.rating; __v_raw.rating = value; _tRS(__v_raw, "rating", oldLen, value);
        }
}
