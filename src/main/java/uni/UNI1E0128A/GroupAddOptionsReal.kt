/*
 * Non-null form of the group-add flags, both defaulting to false; __v_create hands back a
 * GroupAddOptionsRealReactiveObject wrapping this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class GroupAddOptionsReal(
    @JsonNotNull
    open var preserveWorldTransform: Boolean = false,
    @JsonNotNull
    open var autoRemoveFromStage: Boolean = false
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return GroupAddOptionsRealReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
