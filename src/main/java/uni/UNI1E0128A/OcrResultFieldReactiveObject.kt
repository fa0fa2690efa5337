/*
 * Reactive wrapper for OcrResultField, built on the same pattern as the candidates wrapper. Its
 * four properties forward to __v_raw. Reads go through _tRG with the wrapper's readonly and
 * shallow flags. Writes are allowed only after __v_canSet agrees, and are then stored and reported
 * to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class OcrResultFieldReactiveObject: OcrResultField, IUTSReactive<OcrResultField> {
    override var __v_raw: OcrResultField
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Passing the raw values to super only satisfies OcrResultField's constructor; the getters
     * never use those copies.
     */
    constructor(__v_raw: OcrResultField, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.field, __v_raw.label, __v_raw.value, __v_raw.checked)  {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Clones share __v_raw, so only the flags differ between views of one result field.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OcrResultFieldReactiveObject {
        return OcrResultFieldReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var field: String
        get() {
            return _tRG(this.__v_raw, "field", this.__v_raw.field, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!this.__v_canSet("field")) {
                return;
            }
            val oldValue = this.__v_raw.field;
            this.__v_raw.field = value;
            _tRS(this.__v_raw, "field", oldValue, value)
        }
    override var label: String
        get() {
            return _tRG(this.__v_raw, "label", this.__v_raw.label, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            if (!this.__v_canSet("label")) {
                return;
            }
            val oldValue = this.__v_raw.label;
            this.__v_raw.label = value;
            _tRS(this.__v_raw, "label", oldValue, value)
        }
    override var value: String
        get() {
            return _tRG(this.__v_raw, "value", this.__v_raw.value, this.__v_isReadonly, this.__v_isShallow) as String
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: the raw value keeps its old
            // content and _tRS is not called.
            if (!this.__v_canSet("value")) {
                return;
            }
            val oldValue = this.__v_raw.value;
            this.__v_raw.value = value;
            _tRS(this.__v_raw, "value", oldValue, value)
        }
    override var checked: Boolean
        get() {
            return _tRG(this.__v_raw, "checked", this.__v_raw.checked, this.__v_isReadonly, this.__v_isShallow) as Boolean
        }
        set(value) {
            if (!this.__v_canSet("checked")) {
                return;
            }
            // Capturing oldValue before the assignment means _tRS is given both flags, for example
            // false and then true when checked is switched on.
            val oldValue = this.__v_raw.checked;
            this.__v_raw.checked = value;
            _tRS(this.__v_raw, "checked", oldValue, value)
        }
}
