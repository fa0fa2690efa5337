/*
 * Carries two optional flags for adding to a group; __v_create hands back a
 * GroupAddOptionsReactiveObject wrapping this instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class GroupAddOptions(
    open var preserveWorldTransform: Boolean? = null,
    open var autoRemoveFromStage: Boolean? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return GroupAddOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject
    }
}
