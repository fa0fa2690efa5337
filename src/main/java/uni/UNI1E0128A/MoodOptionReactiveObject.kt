/*
 * Wraps a MoodOption so value, emoji and label are read and written on the wrapped raw object, not
 * on this instance's own fields. Each getter passes the raw value with the readonly and shallow
 * flags to _tRG, and each setter follows the same guarded write.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class MoodOptionReactiveObject(
    __v_raw: MoodOption,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : MoodOption(__v_raw.value, __v_raw.emoji, __v_raw.label),
    IUTSReactive<MoodOption> {
    override var __v_raw: MoodOption
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MoodOptionReactiveObject {
        // A clone shares the same raw object, so a change made through one wrapper is seen through
        // every other wrapper over it.
        return MoodOptionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var value: String
        get() {
            return _tRG(__v_raw, "value", __v_raw.value, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("value")) {
                // The old value is read before the assignment so _tRS receives both old and new;
                // if __v_canSet returns false nothing is written or reported.
                val oldValue = __v_raw.value
                __v_raw.value = value
                _tRS(__v_raw, "value", oldValue, value)
            }
        }
    override var emoji: String
        get() {
            return _tRG(__v_raw, "emoji", __v_raw.emoji, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("emoji")) {
                val oldValue = __v_raw.emoji
                __v_raw.emoji = value
                _tRS(__v_raw, "emoji", oldValue, value)
            }
        }
    override var label: String
        get() {
            return _tRG(__v_raw, "label", __v_raw.label, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("label")) {
                val oldValue = __v_raw.label
                __v_raw.label = value
                _tRS(__v_raw, "label", oldValue, value)
            }
        }
    init{
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
