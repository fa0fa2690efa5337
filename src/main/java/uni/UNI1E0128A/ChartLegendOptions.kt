/*
 * Holds the legend's nullable show flag, and __v_create wraps this object in a
 * ChartLegendOptionsReactiveObject that carries the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartLegendOptions(
    open var show: Boolean? = null,
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartLegendOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
