/*
 * Gathers a chart's settings. The data rows and series are non-null and marked @JsonNotNull, while
 * each other section is optional and defaults to null. __v_create passes this same instance, with
 * the given flags, to a new ChartOptionsReactiveObject.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class ChartOptions(
    @JsonNotNull
    open var data: UTSArray<UTSJSONObject>,
    @JsonNotNull
    open var series: UTSArray<ChartSeriesOptions>,
    open var padding: ChartPadding? = null,
    open var coord: ChartCoordOptions? = null,
    open var xAxis: ChartAxisOptions? = null,
    open var yAxis: ChartAxisOptions? = null,
    open var dataZoom: DataZoomOptions? = null,
    open var title: ChartTitleOptions? = null,
    open var legend: ChartLegendOptions? = null,
    open var tooltip: ChartTooltipOptions? = null,
    open var activeStyle: ChartActiveStyle? = null,
    open var animation: ChartAnimationOptions? = null,
    open var indicatorPanels: UTSArray<IndicatorPanelOptions>? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
