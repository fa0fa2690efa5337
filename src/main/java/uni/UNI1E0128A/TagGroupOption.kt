/*
 * Holds a tag group's id and name as two non-null fields, which @JsonNotNull marks as required. It
 * derives from UTSReactiveObject, and __v_create supplies the matching reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * A tag group offered in the tag editor.
 */
open class TagGroupOption (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String
) : UTSReactiveObject() {
    /**
     * Returns a TagGroupOptionReactiveObject over this instance, passing the three flags through
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TagGroupOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
