/*
 * Wraps a LogItem so that its fields are read and written through the uni-app reactivity layer.
 * Each getter reads the wrapped __v_raw object through _tRG, passing the readonly and shallow
 * flags. Each setter first asks __v_canSet, then writes __v_raw and reports the change through
 * _tRS. The values handed to the superclass constructor are not what callers see later, because
 * the overridden accessors go to __v_raw instead. __v_raw is therefore the single place where
 * values live, and it is shared by every wrapper made over it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LogItemReactiveObject : LogItem, IUTSReactive<LogItem> {
    override var __v_raw: LogItem;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The superclass needs constructor arguments, so the raw item's current values are passed
     * through. After this point the accessors below ignore them.
     */
    constructor(__v_raw: LogItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.level, __v_raw.message, __v_raw.details, __v_raw.timestamp) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The new wrapper points at the same __v_raw object with new flags, so writes through either
     * wrapper change the same data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LogItemReactiveObject {
        return LogItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        set(value) {
            // If __v_canSet refuses the field, the assignment is dropped without error. The raw
            // object stays unchanged and _tRS is not called.
            if (!__v_canSet("id")) {
                return;
            }
            // The old value is read before the write so _tRS receives both the previous value and
            // the new one.
            val oldValue_ = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue_, value)
        }
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
    override var level: String
        set(value) {
            if (!__v_canSet("level")) {
                return;
            }
            val oldValue_ = this.__v_raw.level
            this.__v_raw.level = value
            _tRS(this.__v_raw, "level", oldValue_, value)
        }
        get() {
            return _tRG(this.__v_raw, "level", this.__v_raw.level, this.__v_isReadonly, this.__v_isShallow)
        }
    override var message: String
        set(value) {
            if (!__v_canSet("message")) {
                return;
            }
            val oldValue_ = this.__v_raw.message
            this.__v_raw.message = value
            _tRS(this.__v_raw, "message", oldValue_, value)
        }
        get() {
            return _tRG(this.__v_raw, "message", this.__v_raw.message, this.__v_isReadonly, this.__v_isShallow)
        }
    /**
     * The field is nullable, so null is stored and reported like any other value.
     */
    override var details: String?
        set(value) {
            if (!__v_canSet("details")) {
                return;
            }
            val oldValue_ = this.__v_raw.details
            this.__v_raw.details = value
            _tRS(this.__v_raw, "details", oldValue_, value)
        }
        get() {
            return _tRG(this.__v_raw, "details", this.__v_raw.details, this.__v_isReadonly, this.__v_isShallow)
        }
    override var timestamp: Number
        set(value) {
            if (!__v_canSet("timestamp")) {
                return;
            }
            val oldValue_ = this.__v_raw.timestamp
            this.__v_raw.timestamp = value
            _tRS(this.__v_raw, "timestamp", oldValue_, value)
        }
        get() {
            return _tRG(this.__v_raw, "timestamp", this.__v_raw.timestamp, this.__v_isReadonly, this.__v_isShallow)
        }
}
