/*
 * Reactive photo record: id, url, date and recognizedTitle are required, while price, OCR text and
 * coordinates default to null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class PhotoItem (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var url: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var recognizedTitle: String,
    open var recognizedPrice: Number? = null,
    open var ocrText: String? = null,
    open var latitude: Number? = null,
    open var longitude: Number? = null
) : UTSReactiveObject() {
    /**
     * Wraps this instance in a PhotoItemReactiveObject, passing the readonly, shallow and skip
     * flags straight through.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return PhotoItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
