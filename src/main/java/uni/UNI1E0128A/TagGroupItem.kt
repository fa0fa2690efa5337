/*
 * Describes a tag group entry with three required non-null strings: id, name and icon. __v_create
 * wraps this same instance in a TagGroupItemReactiveObject that carries the requested readonly,
 * shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "CONFLICTING_OVERLOADS", "INAPPLICABLE_JVM_NAME", "ABSTRACT_MEMBER_NOT_IMPLEMENTED")
open class TagGroupItem (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var icon: String,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TagGroupItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
