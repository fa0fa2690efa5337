/*
 * Wraps a PhotoItem in a proxy for the uni-app reactive runtime and implements IUTSReactive over
 * the eight PhotoItem properties. Each getter passes the raw object, the property name, the raw
 * value and the readonly and shallow flags to _tRG, and returns what _tRG returns. Each setter
 * first asks __v_canSet. It then writes the new value onto the raw object and hands the name, the
 * old value and the new value to _tRS. Every read and write goes to __v_raw, so the proxy keeps no
 * property values of its own. __v_clone makes another proxy over the same raw item with different
 * flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor copies the raw item's values, but the accessors below never use those
 * copies; they read and write __v_raw instead.
 */
class PhotoItemReactiveObject(__v_raw: PhotoItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : PhotoItem(__v_raw.id, __v_raw.url, __v_raw.date, __v_raw.recognizedTitle, __v_raw.recognizedPrice, __v_raw.ocrText, __v_raw.latitude, __v_raw.longitude), IUTSReactive<PhotoItem> {
    /**
     * Clones share this same object, so a write made through one proxy shows up on the raw item
     * and through any clone of it.
     */
    override var __v_raw: PhotoItem = __v_raw
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    override var __v_skip: Boolean = __v_skip
    /**
     * Passes the current __v_raw reference, not a copy, so only the three flags differ from this
     * proxy.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): PhotoItemReactiveObject {
        return PhotoItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet rejects the name, the setter returns before touching __v_raw or
            // calling _tRS, and the write is silently dropped.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is read before the assignment so that _tRS receives both the previous
            // and the new value; every setter below repeats this order.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var url: String
        get() {
            return _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("url")) {
                return
            }
            val oldValue = __v_raw.url
            __v_raw.url = value
            _tRS(__v_raw, "url", oldValue, value)
        }
    override var date: String
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) {
                return
            }
            val oldValue = __v_raw.date
            __v_raw.date = value
            _tRS(__v_raw, "date", oldValue, value)
        }
    override var recognizedTitle: String
        get() {
            return _tRG(__v_raw, "recognizedTitle", __v_raw.recognizedTitle, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("recognizedTitle")) {
                return
            }
            val oldValue = __v_raw.recognizedTitle
            __v_raw.recognizedTitle = value
            _tRS(__v_raw, "recognizedTitle", oldValue, value)
        }
    override var recognizedPrice: Number?
        get() {
            return _tRG(__v_raw, "recognizedPrice", __v_raw.recognizedPrice, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("recognizedPrice")) {
                return
            }
            val oldValue = __v_raw.recognizedPrice
            __v_raw.recognizedPrice = value
            _tRS(__v_raw, "recognizedPrice", oldValue, value)
        }
    override var ocrText: String?
        get() {
            return _tRG(__v_raw, "ocrText", __v_raw.ocrText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ocrText")) {
                return
            }
            val oldValue = __v_raw.ocrText
            __v_raw.ocrText = value
            _tRS(__v_raw, "ocrText", oldValue, value)
        }
    override var latitude: Number?
        get() {
            return _tRG(__v_raw, "latitude", __v_raw.latitude, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("latitude")) {
                return
            }
            val oldValue = __v_raw.latitude
            __v_raw.latitude = value
            _tRS(__v_raw, "latitude", oldValue, value)
        }
    override var longitude: Number?
        get() {
            return _tRG(__v_raw, "longitude", __v_raw.longitude, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("longitude")) {
                return
            }
            val oldValue = __v_raw.longitude
            __v_raw.longitude = value
            _tRS(__v_raw, "longitude", oldValue, value)
        }
}
