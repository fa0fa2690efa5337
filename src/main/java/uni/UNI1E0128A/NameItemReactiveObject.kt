/*
 * Wraps a NameItem so reads and writes of text go to the raw object through _tRG and _tRS; the
 * inherited field seeded by the constructor is never used by the accessors.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class NameItemReactiveObject(
    __v_raw: NameItem,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : NameItem(__v_raw.text),
    IUTSReactive<NameItem> {
    override var __v_raw: NameItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The clone keeps the same raw object and changes only the flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): NameItemReactiveObject {
        return NameItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var text: String
        get() {
            return _tRG(__v_raw, "text", __v_raw.text, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (__v_canSet("text")) {
                // A write happens only when __v_canSet allows it; the previous text is captured
                // first so _tRS receives both old and new values.
                val oldValue = __v_raw.text
                __v_raw.text = value
                _tRS(__v_raw, "text", oldValue, value)
            }
        }
    init{
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
