/*
 * Proxies a DataState so that each read and write of its four fields passes through the reactive
 * hooks, while the data lives in __v_raw. Getters hand the raw value and the readonly and shallow
 * flags to _tRG. Setters first ask __v_canSet, then write the raw field and pass the old and new
 * values to _tRS. Wrappers made by __v_clone share one raw state and differ only in their flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DataStateReactiveObject : DataState, IUTSReactive<DataState> {
    override var __v_raw: DataState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The super arguments only satisfy the base constructor; every property is overridden, so
     * these copied values are never read through this wrapper.
     */
    constructor(__v_raw: DataState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(isSyncing = __v_raw.isSyncing, lastSyncAt = __v_raw.lastSyncAt, lastError = __v_raw.lastError, nextRetryAt = __v_raw.nextRetryAt) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DataStateReactiveObject {
        return DataStateReactiveObject(__v_raw = this.__v_raw, __v_isReadonly = __v_isReadonly, __v_isShallow = __v_isShallow, __v_skip = __v_skip)
    }
    override var isSyncing: Boolean
        get() {
            return _tRG(this.__v_raw, "isSyncing", this.__v_raw.isSyncing, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused assignment returns quietly: the raw field keeps its value and _tRS is not
            // called.
            if (!this.__v_canSet("isSyncing")) {
                return
            }
            val oldValue = this.__v_raw.isSyncing
            // The raw field is written before _tRS is called, so a read of __v_raw during that
            // call already sees the new value.
            this.__v_raw.isSyncing = value
            _tRS(this.__v_raw, "isSyncing", oldValue, value)
        }
    override var lastSyncAt: Number
        get() {
            return _tRG(this.__v_raw, "lastSyncAt", this.__v_raw.lastSyncAt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("lastSyncAt")) {
                return
            }
            val oldValue = this.__v_raw.lastSyncAt
            this.__v_raw.lastSyncAt = value
            _tRS(this.__v_raw, "lastSyncAt", oldValue, value)
        }
    override var lastError: String?
        get() {
            return _tRG(this.__v_raw, "lastError", this.__v_raw.lastError, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("lastError")) {
                return
            }
            val oldValue = this.__v_raw.lastError
            this.__v_raw.lastError = value
            _tRS(this.__v_raw, "lastError", oldValue, value)
        }
    override var nextRetryAt: Number
        get() {
            return _tRG(this.__v_raw, "nextRetryAt", this.__v_raw.nextRetryAt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("nextRetryAt")) {
                return
            }
            val oldValue = this.__v_raw.nextRetryAt
            this.__v_raw.nextRetryAt = value
            _tRS(this.__v_raw, "nextRetryAt", oldValue, value)
        }
}
