package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * A tag as the tag page lists it; groupId is null for an ungrouped tag.
 */
open class TagItem__1 (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    open var groupId: String?,
    @JsonNotNull
    open var isActive: Boolean
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TagItem__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
