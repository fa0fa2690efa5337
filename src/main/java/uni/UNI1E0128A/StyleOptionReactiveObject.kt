/*
 * Wraps a StyleOption so that each of its five string fields is read through _tRG and written
 * through _tRS, while the values themselves live in __v_raw. Each setter first asks __v_canSet and
 * silently drops refused writes. Otherwise it stores the value on the raw object and passes the
 * field name with the old and new values to _tRS. The readonly and shallow flags are fixed per
 * wrapper, and __v_clone gives the same raw object with different flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("invalid_reactive_modifier")
class StyleOptionReactiveObject: StyleOption, IUTSReactive<StyleOption> {
    @Suppress("invalid_reactive_modifier")
    override var __v_raw: StyleOption;
    @Suppress("invalid_reactive_modifier")
    override var __v_isReadonly: Boolean;
    @Suppress("invalid_reactive_modifier")
    override var __v_isShallow: Boolean;
    @Suppress("invalid_reactive_modifier")
    override var __v_skip: Boolean;
    /**
     * The superclass gets copies of the raw values, but the overridden properties below never use
     * that inherited storage, so reads and writes go to __v_raw.
     */
    constructor(__v_raw: StyleOption, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.name, __v_raw.bg, __v_raw.previewClass, __v_raw.thumbClass, __v_raw.qrContent) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Passes the current __v_raw reference instead of copying it, so writes through either wrapper
     * land on the same StyleOption.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StyleOptionReactiveObject {
        return StyleOptionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    @Suppress("invalid_reactive_modifier")
    override var name: String
        get() {
            // The raw value and this wrapper's readonly and shallow flags go to _tRG, whose result
            // is what callers see.
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the value is discarded without an error and _tRS is not
            // called.
            if (!__v_canSet("name")) {
                return
            }
            // Read before the write so _tRS gets both sides: renaming "A" to "B" reports "A" as
            // old and "B" as new. The other four setters follow the same order.
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    @Suppress("invalid_reactive_modifier")
    override var bg: String
        get() {
            return _tRG(__v_raw, "bg", __v_raw.bg, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("bg")) {
                return
            }
            val oldValue = __v_raw.bg
            __v_raw.bg = value
            _tRS(__v_raw, "bg", oldValue, value)
        }
    @Suppress("invalid_reactive_modifier")
    override var previewClass: String
        get() {
            return _tRG(__v_raw, "previewClass", __v_raw.previewClass, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("previewClass")) {
                return
            }
            val oldValue = __v_raw.previewClass
            __v_raw.previewClass = value
            _tRS(__v_raw, "previewClass", oldValue, value)
        }
    @Suppress("invalid_reactive_modifier")
    override var thumbClass: String
        get() {
            return _tRG(__v_raw, "thumbClass", __v_raw.thumbClass, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("thumbClass")) {
                return
            }
            val oldValue = __v_raw.thumbClass
            __v_raw.thumbClass = value
            _tRS(__v_raw, "thumbClass", oldValue, value)
        }
    @Suppress("invalid_reactive_modifier")
    override var qrContent: String
        get() {
            return _tRG(__v_raw, "qrContent", __v_raw.qrContent, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("qrContent")) {
                return
            }
            val oldValue = __v_raw.qrContent
            __v_raw.qrContent = value
            _tRS(__v_raw, "qrContent", oldValue, value)
        }
}
