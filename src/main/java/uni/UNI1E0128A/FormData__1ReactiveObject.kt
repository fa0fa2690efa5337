/*
 * Wraps a FormData__1 so that reads and writes of its five fields go through the uni-app
 * reactivity helpers. The superclass is built from the raw object's current values, but every
 * accessor below reads and writes __v_raw instead of those copies. Getters pass the raw value with
 * the readonly and shallow flags to _tRG. Setters first ask __v_canSet, then assign to the raw
 * object and report the old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class FormData__1ReactiveObject(__v_raw: FormData__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormData__1(__v_raw.title, __v_raw.date, __v_raw.price, __v_raw.mood, __v_raw.rating), IUTSReactive<FormData__1> {
    /**
     * The wrapped object that holds the real state; every field accessor delegates to it.
     */
    override var __v_raw: FormData__1
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper around the same raw object with different flags, so a write through
     * any such wrapper changes state that all of them read.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FormData__1ReactiveObject {
        return FormData__1ReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var title: String
        get(): String {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without touching the raw object and without calling _tRS.
            if (!__v_canSet("title")) {
                return
            }
            // The previous value is read before the assignment so that _tRS receives both the old
            // and the new value; reading it afterwards would give the new value twice.
            val oldValue = __v_raw.title;
            __v_raw.title = value;
            _tRS(__v_raw, "title", oldValue, value);
        }
    override var date: String
        get(): String {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) {
                return
            }
            val oldValue = __v_raw.date;
            __v_raw.date = value;
            _tRS(__v_raw, "date", oldValue, value);
        }
    override var price: Number
        get(): Number {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            val oldValue = __v_raw.price;
            __v_raw.price = value;
            _tRS(__v_raw, "price", oldValue, value);
        }
    override var mood: String
        get(): String {
            return _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mood")) {
                return
            }
            val oldValue = __v_raw.mood;
            __v_raw.mood = value;
            _tRS(__v_raw, "mood", oldValue, value);
        }
    override var rating: Number
        get(): Number {
            return _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rating")) {
                return
            }
            val oldValue = __v_raw.rating;
            __v_raw.rating = value;
            _tRS(__v_raw, "rating", oldValue, value);
        }
}
