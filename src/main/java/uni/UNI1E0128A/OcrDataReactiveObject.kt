/*
 * Mirrors OcrCandidateReactiveObject for OcrData: each of the six string properties reads through
 * _tRG and writes through _tRS against the raw OcrData in __v_raw. Writes are guarded by
 * __v_canSet; a refused write returns without touching the raw object or calling _tRS. The wrapper
 * and the object it came from share state, because OcrData.__v_create passes itself as the raw
 * value.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor receives the raw field values, but every overridden accessor below
 * reads and writes __v_raw, so those inherited values are not what callers see.
 */
class OcrDataReactiveObject(__v_raw: OcrData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) :
    OcrData(id = __v_raw.id, imageUrl = __v_raw.imageUrl, title = __v_raw.title, date = __v_raw.date, location = __v_raw.location, seat = __v_raw.seat), IUTSReactive<OcrData> {
    override var __v_raw: OcrData = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Reuses the same raw object, so a readonly clone of a writable wrapper still reflects that
     * wrapper's later writes.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): OcrDataReactiveObject {
        return OcrDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // Capturing the old value first lets _tRS receive both values; setting id from "a" to
            // "b" passes "a" as old and "b" as new.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var imageUrl: String
        get() = _tRG(__v_raw, "imageUrl", __v_raw.imageUrl, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("imageUrl")) {
                return
            }
            val oldValue = __v_raw.imageUrl
            __v_raw.imageUrl = value
            _tRS(__v_raw, "imageUrl", oldValue, value)
        }
    override var title: String
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    override var date: String
        get() = _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("date")) {
                return
            }
            val oldValue = __v_raw.date
            __v_raw.date = value
            _tRS(__v_raw, "date", oldValue, value)
        }
    override var location: String
        get() = _tRG(__v_raw, "location", __v_raw.location, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("location")) {
                return
            }
            val oldValue = __v_raw.location
            __v_raw.location = value
            _tRS(__v_raw, "location", oldValue, value)
        }
    override var seat: String
        get() = _tRG(__v_raw, "seat", __v_raw.seat, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("seat")) {
                return
            }
            val oldValue = __v_raw.seat
            __v_raw.seat = value
            _tRS(__v_raw, "seat", oldValue, value)
        }
}
