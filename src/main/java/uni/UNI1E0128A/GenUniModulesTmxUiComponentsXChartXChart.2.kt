package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class GenUniModulesTmxUiComponentsXChartXChart : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var width: String by `$props`
    open var height: String by `$props`
    open var options: ChartOptions? by `$props`
    open var preventScroll: Boolean by `$props`
    open var interactive: Boolean by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    open var setOptions: (options: ChartOptions) -> Unit
        get() {
            // setOptions and redraw live in $exposed so a parent can call them through a component
            // ref.
            return unref(this.`$exposed`["setOptions"]) as (options: ChartOptions) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "setOptions", value)
        }
    open var redraw: () -> Unit
        get() {
            return unref(this.`$exposed`["redraw"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "redraw", value)
        }
    open override fun `data`(): Map<String, Any?> {
        // The shared i18n object from xConfig becomes this component's reactive data.
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
}
private fun emits(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
    instance.emit(event, *args)
}
// Handles a tap on a chart element: toggles the tooltip for the tapped item,
// fills it with the values of the visible series and emits a "click" event.
private fun handleChartClick(
    this_setup: GenUniModulesTmxUiComponentsXChartXChart,
    clearTooltip: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
    activeIndex: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    activeKey: kotlin.jvm.internal.Ref.ObjectRef<String>,
    hideTooltip: kotlin.jvm.internal.Ref.BooleanRef,
    currentOptions: () -> ChartOptions,
    lastIndex: kotlin.jvm.internal.Ref.ObjectRef<Number>,
    toPixel: (options: ChartOptions, key: String, text: String) -> String,
    viewport: Ref<DataViewport>,
    showTooltipFromEvent: (show: Boolean, x: Number, y: Number, key: String, items: UTSArray<TooltipItem>) -> Unit,
    plotRectOf: (options: ChartOptions, canvas: ICanvas) -> PlotRect,
    canvas: Ref<ICanvas>,
    emit: (x: Number, rect: PlotRect, index: Number, key: String) -> Unit,
    clearSelection: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
    isSeriesHidden: (key: String) -> Boolean,
    chartTypes: UTSArray<String>,
    instance: ComponentInternalInstance,
    chartType: String, index: Number, pointX: Number, pointY: Number, key: String, defaultLabel: String, defaultColor: String
) {
    // A non-interactive chart ignores taps and leaves any tooltip as it is.
    if (!this_setup.interactive) {
        return
    }
    // An empty type or index -1 means the tap hit no element, which clears the tooltip.
    if (chartType == "" || numberEquals(index, -1) == true) {
        clearTooltip.element()
        return
    }
    // Tapping the item that is already active toggles the tooltip off; resetting activeIndex to -1
    // lets the next tap on that item open it again.
    if (numberEquals(index, activeIndex.element) && activeKey.element == chartType) {
        activeIndex.element = -1
        clearTooltip.element()
        return
    }
    activeIndex.element = index
    hideTooltip.element = false
    val options = currentOptions()
    val tooltip = options.tooltip
    // With the tooltip switched off, the tap still becomes active, but neither a tooltip nor a
    // "click" event follows.
    if (tooltip?.show == false) {
        return
    }
    activeKey.element = chartType
    lastIndex.element = index
    var items: UTSArray<TooltipItem> = UTSArray()
    // A pie tap, or a chart made only of pie series, shows a single item built from the default
    // label and color.
    if (options.series.every(fun(item): Boolean {
        return item.type == "pie"
    }
    ) || chartType == "pie") {
        val label = toPixel(options, key, defaultLabel)
        items.push(TooltipItem(defaultColor, key, label))
    } else if (chartType == "scatter") {
        val data: UTSArray<UTSJSONObject> = options.data
        val dataZoom = options.dataZoom
        // Zoom counts as enabled unless dataZoom.enabled is explicitly false, so a missing
        // dataZoom still slices, and index is then relative to the visible viewport slice.
        val zoomEnabled: Boolean = dataZoom?.enabled != false
        val sliced = if (zoomEnabled) sliceByViewport(options.data, viewport.value) else data
        if (index >= 0 && index < sliced.length) {
            val datum = sliced[index]
            run {
                var i: Number = 0
                while(i < options.series.length){
                    // Hidden series are tracked by position, as "series:2" for the third series.
                    if (isSeriesHidden("series:" + i.toString(10))) {
                        i = i.inc()
                        continue
                    }
                    val series = options.series[i]
                    if (series.type != "scatter") {
                        i = i.inc()
                        continue
                    }
                    val xField = series.xField ?: ""
                    val yField = series.yField ?: ""
                    // A scatter series without both an x and a y field has nothing to plot, so it
                    // adds no item.
                    if (xField == "" || yField == "") {
                        i = i.inc()
                        continue
                    }
                    val color = series.color ?: getChartColor(i)
                    // A missing or unreadable field reads as 0.
                    val datumX = getDatumNumber(datum, xField, 0)
                    val datumY = getDatumNumber(datum, yField, 0)
                    val label = toPixel(options, key, xField + ": " + datumX.toString(10) + ", " + yField + ": " + datumY.toString(10))
                    items.push(TooltipItem(color, yField, label))
                    i = i.inc()
                }
            }
        }
    } else if (chartType == "radar") {
        // Radar rows are matched by the first series' x field against the tapped key; only the
        // first matching row is used.
        var xField = ""
        if (options.series.length > 0) {
            xField = options.series[0].xField ?: ""
        }
        run {
            var i: Number = 0
            while(i < options.data.length){
                val datum = options.data[i]
                val label = getDatumString(datum, xField, "")
                if (label == key) {
                    run {
                        var s: Number = 0
                        while(s < options.series.length){
                            if (isSeriesHidden("series:" + s.toString(10))) {
                                s = s.inc()
                                continue
                            }
                            val series = options.series[s]
                            if (series.type != "radar") {
                                s = s.inc()
                                continue
                            }
                            val yField = series.yField ?: ""
                            if (yField == "") {
                                s = s.inc()
                                continue
                            }
                            val color = series.color ?: getChartColor(s)
                            val value = getDatumNumber(datum, yField, 0)
                            val tooltipLabel = toPixel(options, key, yField + ": " + value.toString(10))
                            items.push(TooltipItem(color, yField, tooltipLabel))
                            s = s.inc()
                        }
                    }
                    break
                }
                i = i.inc()
            }
        }
    } else {
        var data = options.data
        val dataZoom = options.dataZoom
        val zoomEnabled: Boolean = dataZoom?.enabled != false
        if (zoomEnabled) {
            data = sliceByViewport(options.data, viewport.value)
        }
        var datum: UTSJSONObject? = null
        if (index >= 0 && index < data.length) {
            datum = data[index]
        } else if (data.length > 0) {
            var xField = ""
            if (options.series.length > 0) {
                xField = options.series[0].xField ?: ""
            }
            run {
                var i: Number = 0
                while(i < data.length){
                    val value = getDatumString(data[i], xField, "")
                    if (value == key) {
                        datum = data[i]
                        break
                    }
                    i = i.inc()
                }
            }
        }
        if (datum != null) {
            run {
                var i: Number = 0
                while(i < options.series.length){
                    if (isSeriesHidden("series:" + i.toString(10))) {
                        i = i.inc()
                        continue
                    }
                    val series = options.series[i]
                    if (!(chartTypes.includes(series.type))) {
                        i = i.inc()
                        continue
                    }
                    val yField = series.yField ?: ""
                    if (yField == "") {
                        i = i.inc()
                        continue
                    }
                    val color = series.color ?: getChartColor(i)
                    val value = getDatumNumber(datum, yField, 0)
                    val label = toPixel(options, key, yField + ": " + value.toString(10))
                    items.push(TooltipItem(color, yField, label))
                    i = i.inc()
                }
            }
        }
    }
    // When no series produced an item, one default item keeps the tooltip from opening empty.
    if (numberEquals(items.length, 0)) {
        val label = toPixel(options, key, defaultLabel)
        items.push(TooltipItem(defaultColor, chartType, label))
    }
    showTooltipFromEvent(true, pointX, pointY, key, items)
    val rect = plotRectOf(options, canvas.value)
    // The "k" type skips this emit; every other type reports the tap position with index -1 and an
    // empty key.
    if (chartType != "k") {
        emit(pointX, rect, -1, "")
    }
    var clickedDatum: UTSJSONObject? = null
    if (key != "") {
        var xField = ""
        if (options.series.length > 0) {
            val firstSeries = options.series[0]
            xField = firstSeries.xField ?: firstSeries.colorField ?: ""
        }
        run {
            var i: Number = 0
            while(i < options.data.length){
                // A row without the x field falls back to its position as a string, so key "3"
                // matches row 3 when the first series names no x or color field.
                val value = getDatumString(options.data[i], xField, "" + i.toString(10))
                if (value == key) {
                    clickedDatum = options.data[i]
                    break
                }
                i = i.inc()
            }
        }
    }
    // The row is looked up by key first; the index is used against options.data only when no row's
    // key matched.
    if (clickedDatum == null && index >= 0 && index < options.data.length) {
        clickedDatum = options.data[index]
    }
    emits(instance, "click", ChartClickEvent(chartType, index, key, clickedDatum, options.data))
    // Selection is cleared only after the "click" event has been emitted.
    clearSelection.element()
}
