/*
 * Holds a chart title's optional show flag and text; __v_create wraps this instance in
 * ChartTitleOptionsReactiveObject with the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartTitleOptions (
    open var show: Boolean? = null,
    open var text: String? = null
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartTitleOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
