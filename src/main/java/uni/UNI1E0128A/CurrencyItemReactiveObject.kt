/*
 * Wraps a CurrencyItem so that reads and writes of code, name and symbol go through the reactive
 * hooks, while the data itself lives in __v_raw. Each getter passes the raw value, the property
 * name and the readonly and shallow flags to _tRG and returns its result. Each setter writes the
 * raw field and then reports the old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CurrencyItemReactiveObject : CurrencyItem, IUTSReactive<CurrencyItem> {
    override var __v_raw: CurrencyItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values passed to super only satisfy the base constructor; every property is overridden
     * below, so these copies are never read through the wrapper.
     */
    constructor(__v_raw: CurrencyItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(code = __v_raw.code, name = __v_raw.name, symbol = __v_raw.symbol) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CurrencyItemReactiveObject {
        // The clone shares the same raw item, so writes through either wrapper change the same
        // data; only the flags differ.
        return CurrencyItemReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var code: String
        get() {
            return _tRG(this.__v_raw, "code", this.__v_raw.code, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped without error: the raw field is
            // unchanged and _tRS is not called.
            if (!this.__v_canSet("code")) {
                return
            }
            val oldValue = this.__v_raw.code
            this.__v_raw.code = value
            _tRS(this.__v_raw, "code", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("name")) {
                return
            }
            val oldValue = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(this.__v_raw, "name", oldValue, value)
        }
    override var symbol: String
        get() {
            return _tRG(this.__v_raw, "symbol", this.__v_raw.symbol, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("symbol")) {
                return
            }
            val oldValue = this.__v_raw.symbol
            this.__v_raw.symbol = value
            _tRS(this.__v_raw, "symbol", oldValue, value)
        }
}
