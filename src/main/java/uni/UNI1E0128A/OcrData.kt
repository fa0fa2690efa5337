/*
 * Holds the six string fields of one recognised image record.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OcrData(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var imageUrl: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var location: String,
    @JsonNotNull
    open var seat: String
) : UTSReactiveObject() {
    /**
     * Reactive creation wraps this instance itself, so the wrapper reads and writes these same
     * fields rather than separate ones.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OcrDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
