/*
 * Holds a text string and a type string as a reactive object, with both fields marked
 * @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class HistoryItem (
    @JsonNotNull
    open var text: String,
    @JsonNotNull
    open var type: String
) : UTSReactiveObject() {
    /**
     * Returns a HistoryItemReactiveObject that wraps this instance with the requested flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HistoryItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
