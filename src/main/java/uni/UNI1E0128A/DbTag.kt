/*
 * Holds a tag record whose id, name, createdAt and updatedAt must be supplied, while groupId,
 * deletedAt and version default to null; __v_create wraps this same instance in a
 * DbTagReactiveObject with the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class DbTag (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    open var groupId: String? = null,
    @JsonNotNull
    open var createdAt: Number,
    @JsonNotNull
    open var updatedAt: Number,
    open var deletedAt: Number? = null,
    open var version: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DbTagReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
