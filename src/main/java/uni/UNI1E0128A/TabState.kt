/*
 * Holds one non-null flag, init, which is false by default. __v_create wraps this instance in a
 * TabStateReactiveObject with the requested flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS", "INAPPLICABLE_JVM_NAME", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
open class TabState (
    @JsonNotNull
    open var init: Boolean = false,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TabStateReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
