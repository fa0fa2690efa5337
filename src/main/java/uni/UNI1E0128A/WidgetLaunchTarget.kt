/*
 * Holds a launch target name and an optional record id, which defaults to null. __v_create wraps
 * this instance for reactive access.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class WidgetLaunchTarget (
    @JsonNotNull
    open var target: String,
    open var recordId: String? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return WidgetLaunchTargetReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
