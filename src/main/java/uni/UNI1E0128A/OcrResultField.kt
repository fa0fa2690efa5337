/*
 * Holds one result field's key, label and value, plus a checked flag that starts false; __v_create
 * returns a reactive wrapper bound to this same instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class OcrResultField (
    @JsonNotNull open var field: String,
    @JsonNotNull open var label: String,
    @JsonNotNull open var value: String,
    @JsonNotNull open var checked: Boolean = false,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return OcrResultFieldReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
