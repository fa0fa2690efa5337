/*
 * Wraps a DataZoomOptions object so that its four properties are read and written through the
 * uni-app reactive helpers. Each getter passes the raw object, the property key, the raw value and
 * the readonly and shallow flags to _tRG, then casts the result. Each setter first asks
 * __v_canSet, then writes the raw object and hands the old and new values to _tRS. All state lives
 * in __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DataZoomOptionsReactiveObject : DataZoomOptions, IUTSReactive<DataZoomOptions> {
    /**
     * The wrapped object; every accessor below reads from and writes to it, not to fields
     * inherited from DataZoomOptions.
     */
    override var __v_raw: DataZoomOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The parameters shadow the flag properties, so the copy wraps the same __v_raw with the flags
     * passed in, not with this wrapper's flags.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DataZoomOptionsReactiveObject {
        return DataZoomOptionsReactiveObject(
            __v_raw,
            __v_isReadonly,
            __v_isShallow,
            __v_skip
        )
    }
    override var enabled: Boolean?
        get() {
            return _tRG(__v_raw, "enabled", __v_raw.enabled, __v_isReadonly, __v_isShallow) as Boolean?
        }
        set(value) {
            // A false answer drops the write silently: the raw value stays and _tRS is not called.
            // The same guard opens each setter.
            if (__v_canSet("enabled") == false) {
                return
            }
            // The old value is captured before the write so that _tRS receives both values.
            val oldValue = __v_raw.enabled
            __v_raw.enabled = value
            _tRS(__v_raw, "enabled", oldValue, value)
        }
    override var start: Number?
        get() {
            return _tRG(__v_raw, "start", __v_raw.start, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (__v_canSet("start") == false) {
                return
            }
            val oldValue = __v_raw.start
            __v_raw.start = value
            _tRS(__v_raw, "start", oldValue, value)
        }
    override var end: Number?
        get() {
            return _tRG(__v_raw, "end", __v_raw.end, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (__v_canSet("end") == false) {
                return
            }
            val oldValue = __v_raw.end
            __v_raw.end = value
            _tRS(__v_raw, "end", oldValue, value)
        }
    override var minSpan: Number?
        get() {
            return _tRG(__v_raw, "minSpan", __v_raw.minSpan, __v_isReadonly, __v_isShallow) as Number?
        }
        set(value) {
            if (__v_canSet("minSpan") == false) {
                return
            }
            val oldValue = __v_raw.minSpan
            __v_raw.minSpan = value
            _tRS(__v_raw, "minSpan", oldValue, value)
        }
    /**
     * super receives the raw values once, at construction; after that, reads and writes go through
     * the overridden accessors.
     */
    constructor(__v_raw: DataZoomOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(enabled = __v_raw.enabled, start = __v_raw.start, end = __v_raw.end, minSpan = __v_raw.minSpan) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
