/*
 * Wraps a DataViewport so that start and end reads go through _tRG with the readonly and shallow
 * flags. Writes store into the shared __v_raw object and then pass the old and new values to _tRS.
 * The superclass fields only get the raw values at construction; live state stays in __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DataViewportReactiveObject(
    override var __v_raw: DataViewport,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : DataViewport(__v_raw.start, __v_raw.end), IUTSReactive<DataViewport> {
    override var start: Number
        get() = _tRG(__v_raw, "start", __v_raw.start, __v_isReadonly, __v_isShallow)
        set(value) {
            // A write refused by __v_canSet is dropped silently, leaving the raw value unchanged.
            if (!__v_canSet("start")) {
                return
            }
            val oldValue = __v_raw.start
            __v_raw.start = value
            _tRS(__v_raw, "start", oldValue, value)
        }
    override var end: Number
        get() = _tRG(__v_raw, "end", __v_raw.end, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("end")) {
                return
            }
            val oldValue = __v_raw.end
            __v_raw.end = value
            _tRS(__v_raw, "end", oldValue, value)
        }
    /**
     * The clone keeps the same raw viewport, so writes through either wrapper reach one object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DataViewportReactiveObject {
        return DataViewportReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
