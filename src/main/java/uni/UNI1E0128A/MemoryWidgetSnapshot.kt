/*
 * Display data for a memory widget: a state, an optional record id, a title, subtitle text, a
 * cover URL and a launch target. It can produce a reactive wrapper of itself through __v_create.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MemoryWidgetSnapshot (
    @JsonNotNull
    open var state: String,
    open var recordId: String? = null,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var subtitleText: String,
    @JsonNotNull
    open var coverUrl: String,
    @JsonNotNull
    open var launchTarget: WidgetLaunchTarget
) : UTSReactiveObject() {
    /**
     * The wrapper is built over this very instance, so writes made through it land on this
     * object's fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MemoryWidgetSnapshotReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
