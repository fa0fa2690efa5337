/*
 * Draws x-chart's canvas content and handles its pointer input. renderChart reads the resolved
 * options, cuts the rows to the zoom window and turns them into shapes. It also records what the
 * tooltip and touch code need later: the plot rectangle, the rendered rows, the x field, the axis
 * range and the candle, zoom and transposed flags. The touch handlers and showTooltipAtIndex share
 * this state through the Ref, BooleanRef and ObjectRef holders they are handed, so a tooltip can
 * show only after renderChart has run. Panning writes a new window into dataViewportRef and calls
 * the redraw it was given.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/** x-chart's series palette, used in order and repeated. */
private val CHART_PALETTE: UTSArray<String> = _uA("#3b82f6", "#10b981", "#f59e0b", "#ef4444", "#8b5cf6", "#06b6d4", "#ec4899", "#84cc16")

/**
 * Picks a palette entry by series or row index, wrapping around the eight colours; index 9 gives
 * the second entry, and -3 gives the fourth because the sign is dropped first.
 */
fun getChartColor(index: Number): String {
    return CHART_PALETTE[Math.abs(index) % CHART_PALETTE.length]
}

/** The field as a number: numbers as they are, numeric text parsed, anything else (or no field) the fallback. */
fun getDatumNumber(datum: UTSJSONObject, field: String, fallback: Number): Number {
    // An empty field name never matches, so the fallback is returned without a lookup.
    if (field == "") {
        return fallback
    }
    val value = datum[field]
    if (value is Number) {
        return value
    }
    // Text is parsed with parseFloat; a result of NaN gives the fallback. Booleans, objects and
    // missing fields also fall through to the fallback.
    if (value is String) {
        val parsed = parseFloat(value)
        return if (isNaN(parsed)) fallback else parsed
    }
    return fallback
}

/** The field as text: numbers printed as JavaScript does; a missing or empty field gives the fallback. */
fun getDatumString(datum: UTSJSONObject, field: String, fallback: String): String {
    if (field == "") {
        return fallback
    }
    val value = datum[field]
    // A missing or null field gives the fallback; any other non-number, such as a boolean, is
    // printed with toString.
    if (value == null) {
        return fallback
    }
    val text = if (value is Number) value.toString(10) else value.toString()
    // Text that prints as empty also counts as missing.
    return if (text == "") fallback else text
}

/** The rows inside the zoom window (start and end as fractions of all rows), at least one row when there are any. */
fun sliceByViewport(data: UTSArray<UTSJSONObject>, viewport: DataViewport): UTSArray<UTSJSONObject> {
    val count = data.length
    if (count <= 0) {
        return UTSArray()
    }
    // Both ends are clamped into 0..1 and scaled by the row count, start rounded down and end
    // rounded up. For example, 10 rows with a window of 0.25 to 0.3 give start 2 and end 3, so one
    // row.
    var start = Math.floor(Math.max(0, Math.min(1, viewport.start)) * count)
    var end = Math.ceil(Math.max(0, Math.min(1, viewport.end)) * count)
    // A start of 1 would give 10 of 10 rows; pulling it back to the last row keeps the slice
    // non-empty.
    if (start >= count) {
        start = count - 1
    }
    // A window of zero width (0.5 to 0.5 over 10 rows gives 5 and 5) is widened to one row.
    if (end <= start) {
        end = start + 1
    }
    return data.slice(start, end)
}

/**
 * Text width at the given size from the canvas context; 0 when there is no context yet.
 */
fun measureTextW(text: String, fontSize: Number, ctx: ICanvasContext?): Number {
    if (ctx == null) {
        return 0
    }
    return ctx.measureText(text, fontSize)
}

fun stopAnimationsForChart(canvas: ICanvas) {
    canvas.stopAnimations()
}

/** Map regions drawn by renderChart, with their box; map series are not drawn here, so none are hit. */
private val drawnMapRegions = UTSArray<UTSJSONObject>()

/**
 * Index of the first recorded region whose box holds the point, edges included, or -1 when none
 * does (as with the empty list).
 */
fun hitTestMap(x: Number, y: Number): Number {
    return drawnMapRegions.findIndex(fun(region: UTSJSONObject): Boolean {
        return x >= getDatumNumber(region, "left", 0) && x <= getDatumNumber(region, "right", 0) && y >= getDatumNumber(region, "top", 0) && y <= getDatumNumber(region, "bottom", 0)
    })
}

fun getMapFeatureName(index: Number): String {
    return getDatumString(drawnMapRegions[index], "name", "")
}

/**
 * The region's centre as [x, y], the midpoint of its box.
 */
fun getMapFeatureCenter(index: Number): UTSArray<Number> {
    val region = drawnMapRegions[index]
    return _uA((getDatumNumber(region, "left", 0) + getDatumNumber(region, "right", 0)) / 2, (getDatumNumber(region, "top", 0) + getDatumNumber(region, "bottom", 0)) / 2)
}

/** A pointer goes down: a candle chart shows the candle under it and keeps the pointer on it. */
fun handleTouchStart(resolvedOptions: () -> ChartOptions, isCandle: BooleanRef, pointerLocked: BooleanRef, clearCrosshairsRef: ObjectRef<() -> Unit>, clearHoverRef: ObjectRef<() -> Unit>, canvasRef: Ref<ICanvas>, showCandleTooltip: (x: Number, y: Number) -> Boolean, zoomRevision: Ref<Number>, activeEventRef: Ref<Any?>, dataViewportRef: Ref<DataViewport>, chart: GenUniModulesTmxUiComponentsXChartXChart, zoomActive: BooleanRef, touchActive: BooleanRef, touchNeedsRedraw: BooleanRef, event: ICanvasEvent) {
    // Stored even when the chart is not interactive; handleTouchMove reads it as the previous
    // point when panning.
    activeEventRef.value = event
    // touchActive lets handleTouchMove act; touchNeedsRedraw starts each gesture false.
    touchActive.element = true
    touchNeedsRedraw.element = false
    if (!chart.interactive) {
        return
    }
    if (isCandle.element) {
        // True only when showCandleTooltip reports a candle under the pointer; from then on each
        // move just moves that candle's tooltip.
        pointerLocked.element = showCandleTooltip(event.x, event.y)
    }
}

/**
 * A pointer moves: a held candle follows it; with zoom on, the window pans with it (reporting
 * reachEdge at either end); otherwise the tooltip moves to the row under it. Redraws at most once a
 * frame (16 ms).
 */
fun handleTouchMove(touchActive: BooleanRef, touchNeedsRedraw: BooleanRef, indexAt: (x: Number, y: Number) -> Number, hoverIndex: ObjectRef<Number>, showTooltipAt: (index: Number, x: Number, y: Number, silent: Boolean) -> Boolean, resolvedOptions: () -> ChartOptions, isCandle: BooleanRef, pointerLocked: BooleanRef, activeEventRef: Ref<Any?>, clearHoverRef: ObjectRef<() -> Unit>, plotRectOf: (options: ChartOptions, canvas: ICanvas) -> PlotRect, canvasRef: Ref<ICanvas>, zoomRevision: Ref<Number>, dataViewportRef: Ref<DataViewport>, pendingFlag: BooleanRef, showCandleTooltip: (x: Number, y: Number) -> Boolean, panning: BooleanRef, pinching: BooleanRef, zoomActive: BooleanRef, chart: GenUniModulesTmxUiComponentsXChartXChart, hoverActive: BooleanRef, redraw: ObjectRef<() -> Unit>, instance: ComponentInternalInstance, event: ICanvasEvent) {
    if (!touchActive.element || !chart.interactive) {
        return
    }
    if (isCandle.element && pointerLocked.element) {
        showCandleTooltip(event.x, event.y)
        return
    }
    if (zoomActive.element) {
        // The previous pointer position; replaced with this event before any early return, so each
        // move is measured from the one before.
        val last = activeEventRef.value as ICanvasEvent?
        activeEventRef.value = event
        if (last == null) {
            return
        }
        val rect = plotRectOf(resolvedOptions(), canvasRef.value)
        val viewport = dataViewportRef.value
        val span = viewport.end - viewport.start
        // Pointer travel is turned into a share of the plot width and then of the window span, and
        // dragging right moves the window back. For example, a window of 0.2 to 0.5 on a 300-wide
        // plot dragged 30 right gives 0.2 - 30/300 × 0.3 = 0.17. The Math.max(1, …) keeps a
        // zero-width plot from dividing by zero.
        var start = viewport.start - (event.x - last.x) / Math.max(1, rect.right - rect.left) * span
        // Clamping the start keeps the whole window inside 0..1 with its span unchanged.
        if (start < 0) {
            start = 0
        }
        if (start + span > 1) {
            start = 1 - span
        }
        // A drag held against an edge leaves start unchanged and stops here, so reachEdge is
        // emitted only on the move that reaches the edge, not on every later one.
        if (numberEquals(start, viewport.start)) {
            return
        }
        dataViewportRef.value = DataViewport(start, start + span)
        panning.element = true
        zoomRevision.value = zoomRevision.value + 1
        touchNeedsRedraw.element = true
        if (start <= 0 || start + span >= 1) {
            // Carries which edge, the new window bounds and the length of the full data, not of
            // the slice.
            instance.emit("reachEdge", ChartEdgeEvent(if (start <= 0) "start" else "end", start, start + span, resolvedOptions().data.length))
        }
        // Throttles redraws: only the first move schedules a 16 ms timer, and the moves in between
        // only update the viewport, so the timer draws the latest window.
        if (!pendingFlag.element) {
            pendingFlag.element = true
            setTimeout(fun() {
                pendingFlag.element = false
                redraw.element()
            }, 16)
        }
        return
    }
    val index = indexAt(event.x, event.y)
    // The tooltip moves only when the pointer enters a different row; a position outside every row
    // (index below 0) leaves the current tooltip as it is.
    if (index >= 0 && !numberEquals(index, hoverIndex.element)) {
        hoverActive.element = showTooltipAt(index, event.x, event.y, false)
        touchNeedsRedraw.element = true
    }
}

/**
 * The tooltip of one row of the rendered data: a line per visible line/bar/area series, at the
 * row's centre, with the crosshair. False (nothing shown) outside the rows, with the tooltip off or
 * with nothing to list. silent leaves the canvas render to the caller.
 */
fun showTooltipAtIndex(plotRectHolder: ObjectRef<PlotRect?>, hoverRaw: ObjectRef<UTSArray<UTSJSONObject>>, renderedXField: ObjectRef<String>, resolvedOptions: () -> ChartOptions, hoverKey: ObjectRef<String>, hoverIndex: ObjectRef<Number>, transposed: BooleanRef, showTooltip: (visible: Boolean, left: Number, top: Number, title: String, items: UTSArray<TooltipItem>) -> Unit, shapesRef: Ref<UTSArray<Shape>>, drawCrosshair: (x: Number, rect: PlotRect, y: Number, label: String) -> Unit, canvasRef: Ref<ICanvas>, seriesTypes: UTSArray<String>, isHidden: (key: String) -> Boolean, formatTooltip: (options: ChartOptions, t: String, value: String) -> String, instance: ComponentInternalInstance, index: Number, x: Number, y: Number, silent: Boolean): Boolean {
    // Before renderChart has stored a plot rectangle there is nothing to place the tooltip in.
    val rect = plotRectHolder.element ?: return false
    // The rendered rows, so with zoom on the index counts within the window and not within the
    // full data.
    val data = hoverRaw.element
    if (index < 0 || index >= data.length) {
        return false
    }
    val options = resolvedOptions()
    // Only an explicit show of false turns the tooltip off; no tooltip options at all still shows
    // it.
    if (options.tooltip?.show == false) {
        return false
    }
    val datum = data[index]
    val title = getDatumString(datum, renderedXField.element, "" + index.toString(10))
    val items = UTSArray<TooltipItem>()
    var s: Number = 0
    while (s < options.series.length) {
        val series = options.series[s]
        val yField = series.yField ?: ""
        // Uses the same "series:" key that renderChart checks, so a hidden series is left out of
        // both the drawing and the tooltip.
        if (!isHidden("series:" + s.toString(10)) && seriesTypes.includes(series.type) && yField != "") {
            val value = getDatumNumber(datum, yField, 0)
            // The row label is the series' y field; the value text is built as "field: value" and
            // then passed through formatTooltip with the title.
            items.push(TooltipItem(series.color ?: getChartColor(s), yField, formatTooltip(options, title, yField + ": " + value.toString(10))))
        }
        s++
    }
    // When no series is listed, the hover state is left untouched.
    if (items.length <= 0) {
        return false
    }
    hoverKey.element = "series"
    hoverIndex.element = index
    // Rows split the plot evenly along x, or along y when transposed. For example, left 40, right
    // 340 and 10 rows give step 30, so row 2 centres at 40 + 60 + 15 = 115; the other coordinate
    // follows the pointer.
    val start = if (transposed.element) rect.top else rect.left
    val end = if (transposed.element) rect.bottom else rect.right
    val step = (end - start) / data.length
    val center = start + step * index + step / 2
    showTooltip(true, if (transposed.element) x else center, if (transposed.element) center else y, title, items)
    // The crosshair is drawn at the row centre; passing -1 as y leaves out a horizontal line
    // position.
    drawCrosshair(if (transposed.element) x else center, rect, -1, title)
    if (!silent) {
        canvasRef.value.render()
    }
    return true
}

/** Round upper bound of an axis: 1, 2, 2.5 or 5 times a power of ten, at least max. */
private fun niceCeil(max: Number): Number {
    // A maximum of 0 or below still yields an axis of height 1.
    if (max <= 0) {
        return 1
    }
    // Takes the power of ten at or below max, then the first of 1, 2, 2.5, 5 or 10 times it that
    // reaches max. For example, 37 gives power 10 and 50; 0.3 gives power 0.1 and 0.5; 100 gives
    // exactly 100.
    val power = Math.pow(10, Math.floor(Math.log10(max)))
    val steps = _uA<Number>(1, 2, 2.5, 5, 10)
    for (step in steps) {
        if (step * power >= max) {
            return step * power
        }
    }
    return 10 * power
}

/**
 * Draws the chart on the canvas: the rows inside the zoom window, the legend, the value axis
 * (0 or the lowest value up to a round maximum, five ticks) with its grid and labels, a label per
 * row, and per visible series its bars (side by side), or its line (an area adds its baseline
 * edges); a pie draws one labelled slice per positive row with its share. Candle rows count their
 * start/end/max/min into the axis and draw one bar from start to end.
 */
fun renderChart(isReady: Ref<Boolean>, canvasRef: Ref<ICanvas>, resolvedOptions: () -> ChartOptions, clearShapes: () -> Unit, plotRectOf: (options: ChartOptions, canvas: ICanvas) -> PlotRect, dataViewportRef: Ref<DataViewport>, buildLegend: (options: ChartOptions, data: UTSArray<UTSJSONObject>) -> Unit, hoverRaw: ObjectRef<UTSArray<UTSJSONObject>>, plotRectHolder: ObjectRef<PlotRect?>, renderedXField: ObjectRef<String>, zoomActive: BooleanRef, transposed: BooleanRef, addShapesToCanvas: (data: UTSArray<Shape>) -> Unit, isCandle: BooleanRef, axisMin: ObjectRef<Number>, axisMax: ObjectRef<Number>, hoverKey: ObjectRef<String>, hoverIndex: ObjectRef<Number>, onSeriesHover: (key: String, index: Number, x: Number, y: Number, title: String, value: String, color: String) -> Unit, darkComputed: ComputedRef<Boolean>, activeStyle: ObjectRef<ResolvedActiveStyle?>, animateNext: BooleanRef, shapesRef: Ref<UTSArray<Shape>>, pointerLocked: BooleanRef, showCandleTooltip: (x: Number, y: Number) -> Boolean, lastCandleX: ObjectRef<Number>, isHidden: (key: String) -> Boolean, seriesTypes: UTSArray<String>, showHoverTooltip: (key: String, index: Number, x: Number, y: Number, title: String, value: String, color: String) -> Unit) {
    if (!isReady.value) {
        return
    }
    val canvas = canvasRef.value
    val options = resolvedOptions()
    clearShapes()
    // Zoom is on whenever dataZoom options exist, unless enabled is explicitly false.
    zoomActive.element = options.dataZoom != null && options.dataZoom!!.enabled != false
    val data = if (zoomActive.element) sliceByViewport(options.data, dataViewportRef.value) else options.data
    buildLegend(options, data)
    // Stored for the tooltip, which places rows along y when this is set.
    transposed.element = options.coord?.transposed ?: false
    // Any single "k" series marks the chart as a candle chart for the touch handlers.
    isCandle.element = options.series.some(fun(item: ChartSeriesOptions): Boolean {
        return item.type == "k"
    })
    val dark = darkComputed.value
    val style = options.activeStyle
    activeStyle.element = ResolvedActiveStyle(style?.pointColor ?: getThemePrimary(), style?.pointBorderWidth ?: 2, style?.pointScale ?: 1.4, style?.backdrop ?: (if (dark) "rgba(255,255,255,0.08)" else "rgba(0,0,0,0.04)"), style?.borderColor ?: "#ffffff", style?.borderWidth ?: 2, style?.pieScale ?: 1.06, style?.crosshairWidth ?: 1, style?.crosshairColor ?: (if (dark) "rgba(255,255,255,0.25)" else "rgba(0,0,0,0.15)"), if (dark) "#e2e8f0" else "#111827", if (dark) "#a0aec0" else "#4b5563")
    val rect = plotRectOf(options, canvas)
    // These four writes are the state that showTooltipAtIndex later reads; the x field always
    // comes from the first series.
    plotRectHolder.element = rect
    hoverRaw.element = data
    val xField = if (options.series.length > 0) options.series[0].xField ?: "" else ""
    renderedXField.element = xField
    val labelColor = options.xAxis?.labelColor ?: (if (dark) "#a0aec0" else "#4b5563")
    val labelSize = options.xAxis?.labelSize ?: 10
    val shapes = UTSArray<Shape>()
    // A pie is drawn only when the first series is a pie, and then that series is the only one
    // drawn.
    if (options.series.length > 0 && options.series[0].type == "pie") {
        val series = options.series[0]
        val valueField = if ((series.angleField ?: "") != "") series.angleField!! else series.yField ?: ""
        val nameField = if ((series.colorField ?: "") != "") series.colorField!! else xField
        var total: Number = 0
        for (datum in data) {
            // Negative values add nothing to the total; only rows above zero get a line, so total
            // is positive whenever a share is computed.
            total = total + Math.max(0, getDatumNumber(datum, valueField, 0))
        }
        var index: Number = 0
        var top = rect.top
        while (index < data.length) {
            val name = getDatumString(data[index], nameField, "" + index.toString(10))
            val value = getDatumNumber(data[index], valueField, 0)
            if (value > 0 && !isHidden("pie:" + name)) {
                // Share in whole percent; values 30 and 10 give 75% and 25%. Each label line is
                // labelSize + 6 below the one before and is coloured by its row index.
                val share = Math.round(value / total * 100)
                shapes.push(IText(IShapeOptional(x = rect.left, y = top, fill = getChartColor(index), text = name + " " + share.toString(10) + "%", fontSize = labelSize), canvas))
                top = top + labelSize + 6
            }
            index++
        }
        addShapesToCanvas(shapes)
        // Cleared after every draw so that only the next draw may animate.
        animateNext.element = false
        canvas.render()
        return
    }
    // value range over the visible series
    var minValue: Number = 0
    var maxValue: Number = 0
    var drawn = UTSArray<Number>()
    var s: Number = 0
    while (s < options.series.length) {
        val series = options.series[s]
        // A series is drawn when it is not hidden and is either of a type in seriesTypes or a
        // candle; its rows widen the value range.
        if (!isHidden("series:" + s.toString(10)) && (seriesTypes.includes(series.type) || series.type == "k")) {
            drawn.push(s)
            for (datum in data) {
                // A candle row counts its start, end, max and min fields into the range; other
                // series count their y field.
                val values = if (series.type == "k") _uA(getDatumNumber(datum, "start", 0), getDatumNumber(datum, "end", 0), getDatumNumber(datum, "max", 0), getDatumNumber(datum, "min", 0)) else _uA(getDatumNumber(datum, series.yField ?: "", 0))
                for (v in values) {
                    minValue = Math.min(minValue, v)
                    maxValue = Math.max(maxValue, v)
                }
            }
        }
        s++
    }
    // Because min and max start at 0, the axis always includes zero. A negative minimum rounds
    // outward, so -7 gives low -10, and an all-zero chart gives high 1.
    val low: Number = if (minValue < 0) 0 - niceCeil(0 - minValue) else 0
    val high = niceCeil(maxValue)
    axisMin.element = low
    axisMax.element = high
    val plotWidth = rect.right - rect.left
    val plotHeight = rect.bottom - rect.top
    val toY = fun(value: Number): Number {
        // Maps a value onto the plot height from the bottom edge. For example, with range 0 to 50,
        // height 200 and bottom 220, the value 25 lands at 120.
        return rect.bottom - (value - low) / Math.max(high - low, 1e-9) * plotHeight
    }
    val gridColor = options.yAxis?.gridColor ?: (if (dark) "rgba(255,255,255,0.08)" else "rgba(0,0,0,0.06)")
    // Draws ticks + 1 grid lines, both ends included, so range 0 to 50 with 5 ticks gives lines at
    // 0, 10, 20, 30, 40 and 50, labelled to two decimals.
    val ticks: Number = options.yAxis?.tickCount ?: 5
    var t: Number = 0
    while (t <= ticks) {
        val value = low + (high - low) * t / ticks
        val y = toY(value)
        shapes.push(ILine(IShapeOptional(stroke = gridColor, lineWidth = 1, p1 = IShapeVector2d(rect.left, y), p2 = IShapeVector2d(rect.right, y)), canvas))
        shapes.push(IText(IShapeOptional(x = 0, y = y - labelSize / 2, width = rect.left - 4, fill = labelColor, text = "" + (Math.round(value * 100) / 100).toString(10), fontSize = labelSize, textAlign = "right"), canvas))
        t++
    }
    val count = data.length
    // With no rows, step is the whole width and neither the label loop nor the series loops run.
    val step = if (count > 0) plotWidth / count else plotWidth
    var i: Number = 0
    while (i < count) {
        shapes.push(IText(IShapeOptional(x = rect.left + step * i, y = rect.bottom + 4, width = step, fill = labelColor, text = getDatumString(data[i], xField, "" + i.toString(10)), fontSize = labelSize, textAlign = "center"), canvas))
        i++
    }
    // Bar and candle series share each row's slot side by side, in drawing order.
    val bars = drawn.filter(fun(index: Number): Boolean {
        return options.series[index].type == "bar" || options.series[index].type == "k"
    })
    for (index in drawn) {
        val series = options.series[index]
        val color = series.color ?: getChartColor(index)
        val yField = series.yField ?: ""
        if (series.type == "bar" || series.type == "k") {
            // The slot is a share of the row width (0.6 by default), split evenly among the bar
            // series and centred. For example, step 30 with two bar series gives slot 18, width 9,
            // and an offset of 6 for the first and 15 for the second.
            val slot = step * (series.barWidthRatio ?: 0.6)
            val width = slot / Math.max(1, bars.length)
            val offset = (step - slot) / 2 + width * bars.indexOf(index)
            var row: Number = 0
            while (row < count) {
                val from = if (series.type == "k") getDatumNumber(data[row], "start", 0) else 0
                val to = if (series.type == "k") getDatumNumber(data[row], "end", 0) else getDatumNumber(data[row], yField, 0)
                // Taking the smaller y keeps the height positive for negative bars and for candles
                // whose end is below their start.
                val top = Math.min(toY(from), toY(to))
                shapes.push(IRect(IShapeOptional(x = rect.left + step * row + offset, y = top, width = width, height = Math.abs(toY(to) - toY(from)), fill = color, radius = series.barRadius ?: 0), canvas))
                row++
            }
        } else {
            // Segments join the centres of neighbouring rows, so a single row draws no line.
            var row: Number = 1
            while (row < count) {
                val p1 = IShapeVector2d(rect.left + step * (row - 1) + step / 2, toY(getDatumNumber(data[row - 1], yField, 0)))
                val p2 = IShapeVector2d(rect.left + step * row + step / 2, toY(getDatumNumber(data[row], yField, 0)))
                shapes.push(ILine(IShapeOptional(stroke = color, lineWidth = series.lineWidth ?: 2, p1 = p1, p2 = p2), canvas))
                row++
            }
            // An area adds one line at value 0 from the first row's centre to the last.
            if (series.type == "area" && count > 0) {
                shapes.push(ILine(IShapeOptional(stroke = color, lineWidth = 1, p1 = IShapeVector2d(rect.left + step / 2, toY(0)), p2 = IShapeVector2d(rect.left + step * (count - 1) + step / 2, toY(0))), canvas))
            }
        }
    }
    // All shapes are added in one batch and drawn with a single render.
    addShapesToCanvas(shapes)
    animateNext.element = false
    canvas.render()
}
