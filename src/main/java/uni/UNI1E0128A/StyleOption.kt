/*
 * Describes one selectable style by its name, background, two class names and QR content, all
 * required strings in a reactive record.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class StyleOption (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var bg: String,
    @JsonNotNull
    open var previewClass: String,
    @JsonNotNull
    open var thumbClass: String,
    @JsonNotNull
    open var qrContent: String
): UTSReactiveObject() {
    /**
     * Returns a StyleOptionReactiveObject wrapping this instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StyleOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
