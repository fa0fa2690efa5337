/*
 * Holds optional tooltip settings as a reactive object: a formatter string, a crosshair toggle and
 * colour, and axis label colours and font size. __v_create wraps this instance in
 * ChartTooltipOptionsReactiveObject with the given flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartTooltipOptions (
    open var show: Boolean? = null,
    open var formatter: String? = null,
    open var showCrosshairs: Boolean? = null,
    open var crosshairsColor: String? = null,
    open var axisLabelBgColor: String? = null,
    open var axisLabelTextColor: String? = null,
    open var axisLabelFontSize: Number? = null
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartTooltipOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
