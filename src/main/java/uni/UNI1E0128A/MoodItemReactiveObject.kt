/*
 * Wraps a MoodItem so every read and write of name and count acts on the wrapped raw object.
 * Getters hand the raw value and the readonly and shallow flags to _tRG. Setters write only when
 * __v_canSet allows the key, then report the old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MoodItemReactiveObject(
    __v_raw: MoodItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : MoodItem(__v_raw.name, __v_raw.count),
    IUTSReactive<MoodItem> {
    override var __v_raw: MoodItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MoodItemReactiveObject {
        return MoodItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("name")) {
                val oldValue = __v_raw.name
                __v_raw.name = value
                _tRS(__v_raw, "name", oldValue, value)
            }
        }
    override var count: Number
        get() {
            return _tRG(__v_raw, "count", __v_raw.count, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("count")) {
                val oldValue = __v_raw.count
                __v_raw.count = value
                _tRS(__v_raw, "count", oldValue, value)
            }
        }
    init{
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
