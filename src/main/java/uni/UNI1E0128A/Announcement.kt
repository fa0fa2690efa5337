/*
 * Holds one announcement (id, title, action, content and an enabled flag that defaults to false)
 * and can produce a reactive wrapper of itself.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Announcement(
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var action: String,
    @JsonNotNull
    open var content: String,
    @JsonNotNull
    open var enabled: Boolean = false,
): UTSReactiveObject() {
    /**
     * The wrapper is built around this very instance, so writes made through it change this
     * object.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnnouncementReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
