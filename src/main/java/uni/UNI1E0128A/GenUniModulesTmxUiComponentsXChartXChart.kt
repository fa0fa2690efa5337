/*
 * Implements a chart component that draws series onto an ICanvas and renders a header (title and
 * legend), the canvas, a data-zoom bar and a fixed-position tooltip around it. The setup function
 * keeps its state in reactive refs, which drive the template, and in plain Kotlin ref holders,
 * which the drawing and event handlers share by reference. Full redraws go through redraw.element,
 * which hands that state to renderChart. New options, from the options prop or the exposed
 * setOptions, reset the viewport, hidden series and hover state, then schedule a debounced resize
 * and redraw. Canvas pointer events reach the tap and series-hover handlers through listeners
 * installed once the canvas has finished its async init, and those handlers update tooltipRef and
 * the crosshair shapes and emit "click" events.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.times
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.replace
import io.dcloud.uts.substring

import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Each prop is delegated to `$props`. The setOptions and redraw properties read and write the
 * functions that setup registers through __expose, so a parent holding this component can drive it
 * directly.
 */
open class GenUniModulesTmxUiComponentsXChartXChart : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var width: String by `$props`
    open var height: String by `$props`
    /**
     * When this is null and setOptions has never been called, resolvedOptions falls back to a
     * built-in six-point line chart.
     */
    open var options: ChartOptions? by `$props`
    /**
     * Copied onto the canvas as preventTouchDefault when the canvas becomes ready; a later change
     * to the prop is not copied again by the code shown.
     */
    open var preventScroll: Boolean by `$props`
    /**
     * When false, handleSeriesHover, handleTap and showHoverTooltip all return at once, so taps
     * and hovers neither change the tooltip nor emit "click".
     */
    open var interactive: Boolean by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Resolves through unref to the function stored under "setOptions" in `$exposed` and casts it
     * back to its function type; the setter replaces that entry.
     */
    open var setOptions: (options: ChartOptions) -> Unit
        get() {
            return unref(this.`$exposed`["setOptions"]) as (options: ChartOptions) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "setOptions", value)
        }
    /**
     * Resolves to the exposed "redraw" entry, which is the renderChart wrapper that redraw.element
     * held at the moment __expose ran.
     */
    open var redraw: () -> Unit
        get() {
            return unref(this.`$exposed`["redraw"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "redraw", value)
        }
    /**
     * The only data field is i18n, taken from xConfig and cast to Tmui4xI18nTml.
     */
    open override fun `data`(): Map<String, Any?> {
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
    companion object {
        /**
         * Builds all per-instance state, wires the canvas, watch and lifecycle hooks, exposes
         * setOptions and redraw, and returns a render function that calls renderTemplate on every
         * render with the same refs and callbacks.
         */
        var setup: (__props: GenUniModulesTmxUiComponentsXChartXChart, __ins: SetupContext) -> Any = fun(__props: GenUniModulesTmxUiComponentsXChartXChart, __ins: SetupContext): Any {
            // Taken from the SetupContext before the next line shadows __ins; this is the only use
            // of the context.
            val `__expose` = __ins.expose
            // From here on __ins is the component's internal instance, which the handlers receive
            // so that they can emit events through it.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesTmxUiComponentsXChartXChart
            val _cache = __ins.renderCache
            // Bound to the chart body view through "ref" in the template; showTooltip measures it
            // with getBoundingClientRectAsync.
            val elementRef = ref<UniElement?>(null)
            // Cached page rect of the chart body, used to turn canvas coordinates into the fixed
            // tooltip position. It is null until the first measurement and again after every
            // observed resize, and the tooltip view is rendered only while it is non-null.
            val rectRef = ref<DOMRect?>(null)
            // Series types whose values go into the default line, bar and area branch of
            // handleSeriesHover, and which the drawing and tooltip helpers also receive.
            val seriesTypes = _uA(
                "line",
                "bar",
                "area"
            )
            // The canvas id and the ICanvas id share this value, so getElementById and the
            // template's canvas element refer to the same node; substring(4) drops the leading
            // "0." and the first two hex digits of the random fraction.
            val chartId = "xChart-" + Math.random().toString(16).substring(4)
            val `instance` = getCurrentInstance()
            // A single ICanvas per component instance, created during setup but usable only after
            // init() resolves in initCanvas.
            val canvasRef = ref(ICanvas(ICanvasOptional(`instance`?.proxy, chartId)))
            // Set to true by handleCanvasReady; until then the debounced resize callback returns
            // without drawing.
            val isReady = ref(false)
            // Options passed through the exposed setOptions. Once set, it takes precedence over
            // the options prop for the rest of the component's life, because resolvedOptions
            // checks it first and nothing resets it to null.
            val optionsRef = ref<ChartOptions?>(null)
            // Every series shape added through addShapesToCanvas is recorded here, so that
            // clearShapes can remove exactly those shapes from the canvas before the next draw.
            val shapesRef = ref(UTSArray<Shape>())
            // Legend entries rebuilt by buildLegend on each draw; the template renders one item
            // per entry.
            val legendItemsRef = ref(UTSArray<LegendItem>())
            // Keys of legend entries the user has switched off, such as "series:1" or "pie:"
            // followed by a slice name; isHidden checks membership here.
            val hiddenSeriesRef = ref(UTSArray<String>())
            // Starts hidden with no items; showTooltip replaces the whole state object when it
            // shows or hides the tooltip.
            val tooltipRef = ref(TooltipState(false, 0, 0, "", UTSArray<TooltipItem>()))
            // Crosshair lines and axis labels are tracked apart from the series shapes, so that
            // clearCrosshairsRef can remove them without redrawing the series.
            val crosshairShapesRef = ref(UTSArray<Shape>())
            // The plain ref holders below are not reactive: changing them never re-renders the
            // template. They exist so that closures and the companion handlers can read and write
            // the same value by reference.
            val hoverKey = ObjectRef<String>()
            hoverKey.element = ""
            // -1 means no hovered index; showHoverTooltip uses this together with hoverKey to skip
            // repeated hovers on the same point.
            val hoverIndex = ObjectRef<Number>()
            hoverIndex.element = -1
            // Visible data window as fractions of the data, where 0 to 1 is everything; reset from
            // options.dataZoom start and end on every option change and when the canvas becomes
            // ready.
            val dataViewportRef = ref(DataViewport(0, 1))
            // Passed to the touch handlers and to renderChart's caller chain; nothing in this
            // setup reads it directly.
            val zoomRevision = ref<Number>(0)
            // Set to null on touch end and cancel; the touch start and move handlers receive it.
            val activeEventRef = ref<Any?>(null)
            // Handle of the pending debounced resize; scheduleResize and unmount both clear it.
            val resizeTimer = ObjectRef<Number>()
            resizeTimer.element = 0
            // Passed only to handleTouchMove.
            val pendingFlag = BooleanRef()
            // set whenever new options arrive so the next draw animates
            val animateNext = BooleanRef()
            animateNext.element = true
            // Resolved active style that drawCrosshair prefers over options.activeStyle for the
            // crosshair color and width.
            val activeStyle = ObjectRef<ResolvedActiveStyle?>()
            val panning = BooleanRef()
            val pinching = BooleanRef()
            // Data rows of the last drawn chart; indexAt and showCandleTooltip return early when
            // it is empty and use its length to size each category slot.
            val hoverRaw = ObjectRef<UTSArray<UTSJSONObject>>()
            hoverRaw.element = UTSArray()
            // Plot rectangle of the last draw; null until the first draw, and while null indexAt
            // returns -1 and showCandleTooltip returns false.
            val plotRectHolder = ObjectRef<PlotRect?>()
            val renderedXField = ObjectRef<String>()
            renderedXField.element = ""
            val zoomActive = BooleanRef()
            // When true, indexAt maps the pointer's y along the top to bottom span instead of x
            // along the left to right span.
            val transposed = BooleanRef()
            // touchActive and touchNeedsRedraw let onTouchEnd redraw only when the touch handlers
            // marked the gesture as needing it.
            val touchActive = BooleanRef()
            val touchNeedsRedraw = BooleanRef()
            val hoverActive = BooleanRef()
            // Selected index for taps; -1 means no tap selection, and onTouchCancel clears hover
            // state only in that case.
            val lastKeyIndex = ObjectRef<Number>()
            lastKeyIndex.element = -1
            // axisMin and axisMax are the value range of the y axis, used to map a pixel y to a
            // value and back for candle charts; 0 to 1 until a draw sets them.
            val axisMin = ObjectRef<Number>()
            axisMin.element = 0
            val axisMax = ObjectRef<Number>()
            axisMax.element = 1
            // True while the drawn chart is a candle chart; this enables the candle tooltip and
            // the horizontal crosshair.
            val isCandle = BooleanRef()
            val pointerLocked = BooleanRef()
            // Pointer x of the last candle tooltip, recorded by showCandleTooltip.
            val lastCandleX = ObjectRef<Number>()
            lastCandleX.element = 0
            // width and height props are normalised by checkIsCssUnit using xConfig.unit before
            // they are used as the canvas style.
            val widthComputed = computed(fun(): String {
                return checkIsCssUnit(__props.width, xConfig.unit)
            }
            )
            val heightComputed = computed(fun(): String {
                return checkIsCssUnit(__props.height, xConfig.unit)
            }
            )
            // Dark mode comes from xConfig.dark, not from the options, and picks the title, legend
            // and crosshair colors below.
            val darkComputed = computed(fun(): Boolean {
                return xConfig.dark == "dark"
            }
            )
            val textColorComputed = computed(fun(): String {
                return if (darkComputed.value) {
                    "#e2e8f0"
                } else {
                    "#111827"
                }
            }
            )
            val mutedColorComputed = computed(fun(): String {
                return if (darkComputed.value) {
                    "#a0aec0"
                } else {
                    "#4b5563"
                }
            }
            )
            // Returns, in order, optionsRef, then the options prop, then a built-in sample. The
            // sample is built afresh on each call, so it is never shared between calls or mutated
            // across them.
            val resolvedOptions = fun(): ChartOptions {
                val current = optionsRef.value ?: __props.options
                if (current != null) {
                    return current
                }
                return ChartOptions(_uA(
                    _uO(
                        "month" to "01",
                        "value" to 23
                    ),
                    _uO(
                        "month" to "02",
                        "value" to 35
                    ),
                    _uO(
                        "month" to "03",
                        "value" to 18
                    ),
                    _uO(
                        "month" to "04",
                        "value" to 42
                    ),
                    _uO(
                        "month" to "05",
                        "value" to 31
                    ),
                    _uO(
                        "month" to "06",
                        "value" to 27
                    )
                ), _uA(
                    ChartSeriesOptions("line", "month", "value")
                ))
            }
            // A dataZoom block with enabled left null counts as enabled; only an explicit false
            // turns the zoom bar off.
            val dataZoomEnabled = computed(fun(): Boolean {
                val options = resolvedOptions()
                return options.dataZoom != null
                    && options.dataZoom!!.enabled != false
            }
            )
            // Thumb offset as a percentage of the track, for example start 0.2 gives "20%".
            val zoomStartText = computed(fun(): String {
                return (dataViewportRef.value.start * 100).toString(10) + "%"
            }
            )
            // Thumb width as a percentage with an 8% floor so the thumb stays visible: start 0.2
            // and end 0.5 give "30%", while start 0.1 and end 0.15 give 5 and are raised to "8%".
            val zoomSpanText = computed(fun(): String {
                val percent = Math.max(8, (dataViewportRef.value.end - dataViewportRef.value.start) * 100)
                return percent.toString(10) + "%"
            }
            )
            // The title shows only when title.show is exactly true; a missing or null show hides
            // it.
            val titleComputed = computed(fun(): String {
                val options = resolvedOptions()
                if (options.title == null
                    || options.title!!.show != true
                ) {
                    return ""
                }
                return options.title!!.text ?: ""
            }
            )
            // The legend defaults to visible when legend or legend.show is absent.
            val legendVisible = computed(fun(): Boolean {
                return resolvedOptions().legend?.show ?: true
            }
            )
            // && binds tighter than ||, so the header shows when there is a title, or when the
            // legend is visible and has at least one entry.
            val headerVisible = computed(fun(): Boolean {
                return titleComputed.value != "" || legendVisible.value && legendItemsRef.value.length > 0
            }
            )
            val isHidden = fun(key: String): Boolean {
                return hiddenSeriesRef.value.includes(key)
            }
            // redraw, clearCrosshairsRef and clearHoverRef start as no-ops and are replaced
            // further down; closures created before the replacement read .element at call time, so
            // they still reach the real functions.
            val redraw = ObjectRef<() -> Unit>()
            redraw.element = fun() {}
            val clearCrosshairsRef = ObjectRef<() -> Unit>()
            clearCrosshairsRef.element = fun() {}
            val clearHoverRef = ObjectRef<() -> Unit>()
            clearHoverRef.element = fun() {}
            // Derives the plot rectangle inside the canvas box from the padding options, with
            // defaults that leave room for axis names.
            val plotRectOf = fun(options: ChartOptions, canvasRef: ICanvas): PlotRect {
                val padding = options.padding
                val crop = options.coord
                val area = crop?.transposed ?: false
                val point = options.xAxis
                val size = (point?.axisName ?: "") != ""
                val fore = options.yAxis
                val btn = (fore?.axisName ?: "") != ""
                // With transposed coordinates the axes swap sides, so the x axis name decides the
                // top gap and the y axis name decides the bottom gap; without transposition it is
                // the other way round.
                val fourth = if (area) size else btn
                val bottomBar = if (area) btn else size
                val menu = if (fourth) {
                    40
                } else {
                    24
                }
                // Explicit padding values win. Without padding, no axis names and a 300 by 280
                // box, the results are left 36, top 24, bottom = max(37, 300 - 16) = 284 and right
                // = max(25, 280 - 28) = 252.
                val sub = padding?.bottom ?: if (bottomBar) {
                    38
                } else {
                    28
                }
                val popupLeft = padding?.left ?: 36
                val top = padding?.top ?: menu
                // The Math.max calls keep at least 1 pixel between the opposite edges even when
                // the canvas box is smaller than the padding.
                val bottom = Math.max(popupLeft + 1, canvasRef.boxWidth - (padding?.right ?: 16))
                val right = Math.max((padding?.top ?: menu) + 1, canvasRef.boxHeight - sub)
                return PlotRect(popupLeft, top, bottom, right)
            }
            // Removes from the canvas only the shapes this component recorded, then starts a fresh
            // list, leaving crosshair shapes alone.
            val clearShapes = fun() {
                var index: Number = 0
                while (index < shapesRef.value.length) {
                    canvasRef.value.removeShape(shapesRef.value[index])
                    index++
                }
                shapesRef.value = UTSArray()
            }
            // Adds each shape to the canvas and records it in shapesRef, in the same order, so
            // that clearShapes can undo the addition later.
            val addShapesToCanvas = fun(data: UTSArray<Shape>) {
                var index: Number = 0
                while (index < data.length) {
                    canvasRef.value.addShape(data[index])
                    shapesRef.value.push(data[index])
                    index++
                }
            }
            // Rebuilds the legend entries from the options and the data, then drops hidden keys
            // that no longer match an entry.
            val buildLegend = fun(options: ChartOptions, data: UTSArray<UTSJSONObject>) {
                val fonts = UTSArray<LegendItem>()
                // With no series the legend is emptied and hiddenSeriesRef is left untouched.
                if (numberEquals(options.series.length, 0)) {
                    legendItemsRef.value = fonts
                    return
                }
                // Only the first series decides whether the legend lists pie slices or series.
                val cropTop = options.series[0]
                if (cropTop.type == "pie") {
                    // Pie values come from angleField, or yField when angleField is empty; slice
                    // names come from colorField, or xField when colorField is empty.
                    val nearTop = if ((cropTop.angleField ?: "") == "") {
                        cropTop.yField ?: ""
                    } else {
                        cropTop.angleField ?: ""
                    }
                    val nearBottom = if ((cropTop.colorField ?: "") == "") {
                        cropTop.xField ?: ""
                    } else {
                        cropTop.colorField ?: ""
                    }
                    var index: Number = 0
                    while (index < data.length) {
                        // A row without the name field falls back to its index as a string, so row
                        // 3 becomes "3".
                        val family = getDatumString(data[index], nearBottom, "" + index.toString(10))
                        val value = getDatumNumber(data[index], nearTop, 0)
                        // Slices whose value is zero or negative get no legend entry. Rows with
                        // the same name produce the same "pie:" key and so share one hidden state.
                        if (value > 0) {
                            fonts.push(LegendItem("pie:" + family, "pie", family, getChartColor(index)))
                        }
                        index++
                    }
                } else {
                    // For other charts each series gets one entry keyed by its position, for
                    // example "series:2", and colored by its own color or the palette color for
                    // that index.
                    var index: Number = 0
                    while (index < options.series.length) {
                        val crop = options.series[index]
                        // Plain series, and indicator series without an indicator block, are
                        // labeled by yField, or by type and 1-based position when yField is empty,
                        // for example "bar-2".
                        if (crop.type != "indicator"
                            || crop.indicator == null
                        ) {
                            val fore = crop.color ?: getChartColor(index)
                            val exp = if ((crop.yField ?: "") == "") {
                                crop.type + "-" + (index + 1).toString(10)
                            } else {
                                crop.yField ?: ""
                            }
                            fonts.push(LegendItem("series:" + index.toString(10), "series", exp, fore))
                        } else {
                            // Indicator labels use a default period of 20. A "boll" kind with no k
                            // gives "BOLL(20,2)", an "env" kind with deviation 0.05 gives
                            // "ENV(20,5%)", and any other kind is shown by its name.
                            val item = crop.indicator!!
                            val period = item.period ?: 20
                            val face = if (item.kind == "ma") {
                                "MA" + period.toString(10)
                            } else {
                                if (item.kind == "ema") {
                                    "EMA" + period.toString(10)
                                } else {
                                    if (item.kind == "boll") {
                                        "BOLL(" + period.toString(10) + "," + (item.k ?: 2).toString(10) + ")"
                                    } else {
                                        if (item.kind == "env") {
                                            "ENV(" + period.toString(10) + "," + Math.round((item.deviation ?: 0.05) * 100).toString(10) + "%)"
                                        } else {
                                            item.kind
                                        }
                                    }
                                }
                            }
                            // The first configured indicator color wins; without one it falls back
                            // to the series color, then to the palette color.
                            val spread = item.colors ?: UTSArray<String>()
                            val fore = if (spread.length > 0) {
                                spread[0]
                            } else {
                                crop.color ?: getChartColor(index)
                            }
                            fonts.push(LegendItem("series:" + index.toString(10), "series", face, fore))
                        }
                        index++
                    }
                }
                // Keys that disappeared from the new legend are pruned from hiddenSeriesRef, so a
                // removed series cannot stay hidden when a series of the same key returns later.
                legendItemsRef.value = fonts
                val names = fonts.map(fun(forEach: LegendItem): String {
                    return forEach.key
                }
                )
                hiddenSeriesRef.value = hiddenSeriesRef.value.filter(fun(top: String): Boolean {
                    return names.includes(top)
                }
                )
            }
            val resizeObserver = ObjectRef<UniResizeObserver?>()
            val timer = ObjectRef<Number>()
            timer.element = 0
            // Debounces resize and redraw to 200 ms: each call cancels the pending timer, so a
            // burst of calls draws once, 200 ms after the last one.
            val scheduleResize = fun() {
                clearTimeout(resizeTimer.element)
                clearTimeout(timer.element)
                resizeTimer.element = setTimeout(fun() {
                    // Does nothing before the canvas is ready or while it has no context; the
                    // request is dropped, not retried.
                    if (!isReady.value) {
                        return
                    }
                    val gutter = canvasRef.value.ctx
                    if (gutter == null) {
                        return
                    }
                    gutter.canvas
                    // Resizing comes before redraw, so the redraw sees the new box size through
                    // plotRectOf.
                    canvasRef.value.resize()
                    redraw.element()
                }
                    , 200)
            }
            // Without a tooltip formatter the value is returned as is; otherwise the formatter's
            // "{title}" and "{value}" placeholders are filled in.
            val formatTooltip = fun(options: ChartOptions, t: String, value: String): String {
                val style = options.tooltip
                val options = style?.formatter ?: ""
                if (options == "") {
                    return value
                }
                return options.replace("{title}", t).replace("{value}", value)
            }
            // Places the tooltip in canvas coordinates, offsets it by the cached page rect of the
            // body, and measures that rect asynchronously when it is not yet known.
            val showTooltip = fun(visible: Boolean, left: Number, top: Number, title: String, items: UTSArray<TooltipItem>) {
                if (!visible) {
                    tooltipRef.value = TooltipState(false, 0, 0, "", UTSArray<TooltipItem>())
                    return
                }
                val currentSlot = rectRef.value?.y ?: 0
                val cropBottom = rectRef.value?.x ?: 0
                // The canvas box is treated as at least 100 by 80 so that the clamping below has
                // room to work.
                val card = Math.max(100, canvasRef.value.boxWidth)
                val effect = Math.max(80, canvasRef.value.boxHeight)
                val maxContent: Number = 140
                // Estimated tooltip height: 24 plus 20 per row, so two rows give 64.
                val brief = (24 as Number) + items.length * 20
                // keep the tooltip inside the canvas, on the side away from the pointer
                val highlight = if (left < card / 2) {
                    // On a 300-wide canvas, left 50 lies in the left half and gives min(154, 58) =
                    // 58, while left 250 gives max(6, 102) = 102.
                    Math.min(card - maxContent - 6, left + 8)
                } else {
                    Math.max(6, left - maxContent - 8)
                }
                // Centers the tooltip vertically on the pointer and clamps it between 6 and the
                // box height minus the tooltip height and 6: top 100 with two rows on a 280-high
                // box gives max(6, min(210, 68)) = 68.
                val desc = Math.max(6, Math.min(effect - brief - 6, top - brief / 2))
                tooltipRef.value = TooltipState(true, highlight + cropBottom, desc + currentSlot, title, items)
                // A cached rect with a non-zero y is trusted and reused. A missing rect, or one
                // with y equal to 0, is measured again.
                if (rectRef.value != null) {
                    val side = rectRef.value?.y ?: 0
                    if (!numberEquals(side, 0)) {
                        return
                    }
                }
                val endX = elementRef.value
                if (endX != null) {
                    val glassId = endX.getBoundingClientRectAsync()
                    if (glassId != null) {
                        // The measured offset is added to the state already set, because the
                        // position above was computed with a zero offset whenever the rect was
                        // missing.
                        glassId.then(fun(result: DOMRect) {
                            rectRef.value = result
                            val currentColor = rectRef.value?.y ?: 0
                            val currentPath = rectRef.value?.x ?: 0
                            tooltipRef.value.left = tooltipRef.value.left + currentPath
                            tooltipRef.value.top = tooltipRef.value.top + currentColor
                        }
                        )
                    }
                }
            }
            // Hides the tooltip, forgets the hovered key and index, and removes the crosshairs. It
            // does not redraw the series, so callers follow it with redraw.element when needed.
            val placement = fun() {
                showTooltip(false, 0, 0, "", UTSArray<TooltipItem>())
                hoverKey.element = ""
                hoverIndex.element = -1
                clearCrosshairsRef.element()
            }
            // Defined after placement, which still reaches this version because it calls through
            // the holder.
            clearCrosshairsRef.element = fun() {
                var index: Number = 0
                while (index < crosshairShapesRef.value.length) {
                    canvasRef.value.removeShape(crosshairShapesRef.value[index])
                    index++
                }
                crosshairShapesRef.value = UTSArray()
            }
            // Short axis label: an absolute value of at least 10^8 is divided by 10^8 with two
            // decimals and the 亿 suffix, at least 10^4 is divided by 10^4 with the 万 suffix, at
            // least 100 is rounded to a whole number, and anything smaller keeps two decimals. For
            // example 25000 gives "2.50万", 150.4 gives "150" and 3.14159 gives "3.14".
            val formatAxisValue = fun(value: Number): String {
                var index: Number = Math.abs(value)
                // The magnitude picks the unit, while the division keeps the sign, so -25000 gives
                // "-2.50万".
                if (index >= 100000000) {
                    return (value / 100000000).toFixed(2) + "亿"
                } else {
                    if (index >= 10000) {
                        return (value / 10000).toFixed(2) + "万"
                    } else {
                        if (index >= 100) {
                            return "" + Math.round(value).toString(10)
                        }
                        return "" + value.toFixed(2)
                    }
                }
            }
            // Replaces any previous crosshair with a vertical line at x across the plot rectangle.
            // For candle charts with y of 0 or more, it also adds a horizontal line and value
            // labels on both axes.
            val drawCrosshair = fun(x: Number, rect: PlotRect, y: Number, label: String) {
                clearCrosshairsRef.element()
                val options = resolvedOptions()
                // Crosshairs appear only when tooltip.showCrosshairs is exactly true; earlier
                // crosshairs are already cleared either way.
                if (options.tooltip?.showCrosshairs != true) {
                    return
                }
                val style = activeStyle.element
                val horizontal = isCandle.element && y >= 0
                // Color precedence: tooltip.crosshairsColor, then activeStyle.crosshairColor from
                // the options, then the theme primary for candle charts, then the resolved active
                // style, and finally a translucent white or black depending on dark mode.
                var lineColor = options.tooltip?.crosshairsColor ?: options.activeStyle?.crosshairColor ?: ""
                if (lineColor == "") {
                    lineColor = if (horizontal) {
                        getThemePrimary()
                    } else if (style != null) {
                        style.crosshairColor
                    } else {
                        if (darkComputed.value) "rgba(255,255,255,0.25)" else "rgba(0,0,0,0.15)"
                    }
                }
                // The resolved active style's width overrides the width in options.activeStyle,
                // and the default is 1.
                val lineWidth: Number = if (style != null) {
                    style.crosshairWidth
                } else {
                    options.activeStyle?.crosshairWidth ?: 1
                }
                val vertical = ILine(IShapeOptional(stroke = lineColor, lineWidth = lineWidth, p1 = IShapeVector2d(x, rect.top), p2 = IShapeVector2d(x, rect.bottom)), canvasRef.value)
                canvasRef.value.addShape(vertical)
                crosshairShapesRef.value.push(vertical)
                // A negative y, as passed by handleSeriesHover, means vertical line only.
                if (isCandle.element && y >= 0) {
                    val across = ILine(IShapeOptional(stroke = lineColor, lineWidth = lineWidth, p1 = IShapeVector2d(rect.left, y), p2 = IShapeVector2d(rect.right, y)), canvasRef.value)
                    canvasRef.value.addShape(across)
                    crosshairShapesRef.value.push(across)
                    // The non-null assertion holds because this point is reached only after
                    // showCrosshairs was true, which requires a tooltip block.
                    val tooltipOptions = options.tooltip!!
                    val labelBg = tooltipOptions.axisLabelBgColor ?: getThemePrimary()
                    val labelColor = tooltipOptions.axisLabelTextColor ?: "#ffffff"
                    val labelFontSize = tooltipOptions.axisLabelFontSize ?: 11
                    val padX: Number = 6
                    val padY: Number = 3
                    // Label height is the font size plus 3 pixels above and below, so the default
                    // 11 gives 17.
                    val labelH = labelFontSize + padY * 2
                    // x-axis label under the vertical line
                    if (label != "") {
                        val labelW = measureTextW(label, labelFontSize, canvasRef.value.ctx) + padX * 2
                        // The label is centered on x and may overhang the plot edges by at most
                        // half its width on either side.
                        var labelX = x - labelW / 2
                        if (labelX < rect.left - labelW / 2) {
                            labelX = rect.left - labelW / 2
                        }
                        val boxX = if (labelX + labelW > rect.right + labelW / 2) {
                            rect.right + labelW / 2 - labelW
                        } else {
                            labelX
                        }
                        // The category label sits just below the plot's bottom edge.
                        val boxY = rect.bottom + 1
                        val labelBox = IRect(IShapeOptional(x = boxX, y = boxY, width = labelW, height = labelH, fill = labelBg, radius = 3), canvasRef.value)
                        val textY = boxY + (labelH - labelFontSize) / 2
                        val labelText = IText(IShapeOptional(x = boxX, y = boxY, width = labelW, height = labelH, fill = labelColor, text = label, fontSize = labelFontSize, textAlign = "center", textBaseline = "top", lineHeight = 1), canvasRef.value)
                        canvasRef.value.addShape(labelBox)
                        canvasRef.value.addShape(labelText)
                        crosshairShapesRef.value.push(labelBox)
                        crosshairShapesRef.value.push(labelText)
                    }
                    // y-axis value label left of the plot area
                    val ratio = (rect.bottom - y) / Math.max(1, rect.bottom - rect.top)
                    val axisValue = axisMin.element + (axisMax.element - axisMin.element) * ratio
                    val valueText = formatAxisValue(axisValue)
                    val valueW = measureTextW(valueText, labelFontSize, canvasRef.value.ctx) + padX * 2
                    // The value label is right-aligned against the plot's left edge and pinned at
                    // x 0 when it is wider than the left margin.
                    val valueLeft = rect.left - valueW - 1
                    val valueX: Number = if (valueLeft < 0) 0 else valueLeft
                    // The label is centered on y and then clamped so that it stays between the
                    // plot's top and bottom.
                    var valueY = y - labelH / 2
                    if (valueY < rect.top) {
                        valueY = rect.top
                    }
                    val boxTop = if (valueY + labelH > rect.bottom) {
                        rect.bottom - labelH
                    } else {
                        valueY
                    }
                    val valueBox = IRect(IShapeOptional(x = valueX, y = boxTop, width = valueW, height = labelH, fill = labelBg, radius = 3), canvasRef.value)
                    val valueTextY = boxTop + (labelH - labelFontSize) / 2
                    val valueLabel = IText(IShapeOptional(x = valueX, y = boxTop, width = valueW, height = labelH, fill = labelColor, text = valueText, fontSize = labelFontSize, textAlign = "center", textBaseline = "top", lineHeight = 1), canvasRef.value)
                    canvasRef.value.addShape(valueBox)
                    canvasRef.value.addShape(valueLabel)
                    crosshairShapesRef.value.push(valueBox)
                    crosshairShapesRef.value.push(valueLabel)
                }
            }
            // Shows the tooltip and crosshair for the candle under pointer x. Returns false,
            // changing nothing, unless this is a candle chart with a drawn plot rectangle and
            // data.
            val showCandleTooltip = fun(x: Number, y: Number): Boolean {
                if (!isCandle.element) {
                    return false
                }
                if (plotRectHolder.element == null) {
                    return false
                }
                val options = resolvedOptions()
                val rect = plotRectHolder.element!!
                val data = hoverRaw.element
                if (numberEquals(data.length, 0)) {
                    return false
                }
                val color = getThemePrimary()
                // The title field comes from the first series of type "k"; without one, titles
                // fall back to the row index.
                var xField = ""
                var seriesIndex: Number = 0
                while (seriesIndex < options.series.length) {
                    if (options.series[seriesIndex].type == "k") {
                        xField = options.series[seriesIndex].xField ?: ""
                        break
                    }
                    seriesIndex++
                }
                // Each candle gets an equal slot. With left 36, right 284 and 10 rows the step is
                // 24.8, so x 100 gives floor(64 / 24.8) = 2 and a center of 36 + 49.6 + 12.4 = 98.
                val step = (rect.right - rect.left) / data.length
                // The 0.001 floor keeps the division defined when the plot has no width, and the
                // clamps keep the index inside the data.
                var index = Math.floor((x - rect.left) / Math.max(0.001, step))
                if (index < 0) {
                    index = 0
                }
                if (index >= data.length) {
                    index = data.length - 1
                }
                val centerX = rect.left + index * step + step / 2
                val datum = data[index]
                val title = getDatumString(datum, xField, "" + index.toString(10))
                // Open, close, high and low are read from the "start", "end", "max" and "min"
                // fields, with 0 when a field is missing.
                val open = getDatumNumber(datum, "start", 0)
                val close = getDatumNumber(datum, "end", 0)
                val high = getDatumNumber(datum, "max", 0)
                val low = getDatumNumber(datum, "min", 0)
                val range = axisMax.element - axisMin.element
                val plotHeight = rect.bottom - rect.top
                // The tooltip and crosshair are anchored at the close price's pixel y; a flat axis
                // range anchors them at mid-height instead.
                val closeY = if (range > 0) {
                    rect.bottom - (close - axisMin.element) / range * plotHeight
                } else {
                    rect.top + plotHeight / 2
                }
                val items = _uA(
                    TooltipItem(color, "\u5f00", "" + open.toString(10)),
                    TooltipItem(color, "\u6536", "" + close.toString(10)),
                    TooltipItem(color, "\u9ad8", "" + high.toString(10)),
                    TooltipItem(color, "\u4f4e", "" + low.toString(10))
                )
                lastCandleX.element = x
                showTooltip(true, centerX, closeY, title, items)
                drawCrosshair(centerX, rect, closeY, title)
                // Renders the canvas directly instead of calling redraw, so the series are not
                // rebuilt for each pointer move.
                canvasRef.value.render()
                return true
            }
            // True while a throttled redraw is pending.
            val redrawPending = BooleanRef()
            // Shows a one-row tooltip for a hovered point and schedules a throttled redraw.
            val showHoverTooltip = fun(key: String, index: Number, x: Number, y: Number, title: String, value: String, color: String) {
                if (!__props.interactive) {
                    return
                }
                // Hovering the same key and index again is a no-op, so moving inside one point
                // neither rebuilds the tooltip nor redraws.
                if (numberEquals(hoverIndex.element, index) && hoverKey.element == key) {
                    return
                }
                hoverActive.element = true
                hoverKey.element = key
                hoverIndex.element = index
                val text = formatTooltip(resolvedOptions(), title, value)
                val items = _uA(TooltipItem(color, title, text))
                showTooltip(true, x, y, title, items)
                // redraw at most once per 50 ms while hovering
                if (!redrawPending.element) {
                    // Five hovers within 50 ms set one timer and cause one redraw, drawn with the
                    // state of the last hover.
                    redrawPending.element = true
                    setTimeout(fun() {
                        redrawPending.element = false
                        redraw.element()
                    }
                        , 50)
                }
            }
            // Passes the setup state to handleSeriesHover in the order it expects. The positions
            // matter: there emit is drawCrosshair, clearSelection is redraw, toPixel is
            // formatTooltip and lastIndex is hoverIndex.
            val onSeriesHover = fun(key: String, index: Number, x: Number, y: Number, title: String, value: String, color: String) {
                handleSeriesHover(__props, clearHoverRef, lastKeyIndex, hoverKey, hoverActive, resolvedOptions, hoverIndex, formatTooltip, dataViewportRef, showTooltip, plotRectOf, canvasRef, drawCrosshair, redraw, isHidden, seriesTypes, __ins, key, index, x, y, title, value, color)
            }
            // Replaces the no-op. From here on every redraw hands the whole shared state and the
            // hover callbacks to renderChart.
            redraw.element = fun() {
                renderChart(isReady, canvasRef, resolvedOptions, clearShapes, plotRectOf, dataViewportRef, buildLegend, hoverRaw, plotRectHolder, renderedXField, zoomActive, transposed, addShapesToCanvas, isCandle, axisMin, axisMax, hoverKey, hoverIndex, onSeriesHover, darkComputed, activeStyle, animateNext, shapesRef, pointerLocked, showCandleTooltip, lastCandleX, isHidden, seriesTypes, showHoverTooltip)
            }
            // Always forgets the tap selection, but clears the tooltip and redraws only when a
            // tooltip is showing or a hover index is set, which avoids redrawing on every idle
            // call.
            val clearHover = fun() {
                lastKeyIndex.element = -1
                if (tooltipRef.value.show || !numberEquals(hoverIndex.element, -1)) {
                    placement()
                    redraw.element()
                }
            }
            clearHoverRef.element = clearHover
            // Toggles the entry's key in hiddenSeriesRef, then clears hover state and redraws so
            // the change is drawn at once.
            val toggleLegend = fun(item: LegendItem) {
                val index = hiddenSeriesRef.value.indexOf(item.key)
                if (index == -1) {
                    hiddenSeriesRef.value.push(item.key)
                } else {
                    hiddenSeriesRef.value.splice(index, 1)
                }
                placement()
                redraw.element()
            }
            // Maps a pointer position to a data index by splitting the plot span into equal slots;
            // returns -1 before the first draw, with no data, or when the span is empty.
            val indexAt = fun(x: Number, y: Number): Number {
                if (numberEquals(hoverRaw.element.length, 0) || plotRectHolder.element == null) {
                    return -1
                }
                val count = hoverRaw.element.length
                var start = plotRectHolder.element!!.left
                var end = plotRectHolder.element!!.right
                var position = x
                if (transposed.element) {
                    start = plotRectHolder.element!!.top
                    end = plotRectHolder.element!!.bottom
                    position = y
                }
                // With left 36, right 284 and 8 rows the step is 31, so x 200 gives floor(164 /
                // 31) = 5; points before the start give 0 and points past the end give the last
                // index.
                val step = (end - start) / count
                if (step <= 0) {
                    return -1
                }
                val index = Math.floor((position - start) / step)
                if (index < 0) {
                    return 0
                }
                if (index >= count) {
                    return count - 1
                }
                return index
            }
            // Thin adapter that passes the shared state, in order, to showTooltipAtIndex.
            val showTooltipAt = fun(index: Number, x: Number, y: Number, silent: Boolean): Boolean {
                return showTooltipAtIndex(plotRectHolder, hoverRaw, renderedXField, resolvedOptions, hoverKey, hoverIndex, transposed, showTooltip, shapesRef, drawCrosshair, canvasRef, seriesTypes, isHidden, formatTooltip, __ins, index, x, y, silent)
            }
            val onTouchStart = fun(event: ICanvasEvent) {
                handleTouchStart(resolvedOptions, isCandle, pointerLocked, clearCrosshairsRef, clearHoverRef, canvasRef, showCandleTooltip, zoomRevision, activeEventRef, dataViewportRef, __props, zoomActive, touchActive, touchNeedsRedraw, event)
            }
            val onTouchMove = fun(event: ICanvasEvent) {
                handleTouchMove(touchActive, touchNeedsRedraw, indexAt, hoverIndex, showTooltipAt, resolvedOptions, isCandle, pointerLocked, activeEventRef, clearHoverRef, plotRectOf, canvasRef, zoomRevision, dataViewportRef, pendingFlag, showCandleTooltip, panning, pinching, zoomActive, __props, hoverActive, redraw, __ins, event)
            }
            // Ends the active gesture and redraws only when the touch handlers flagged it. The
            // flag itself is left set, so the next handleTap consumes it and skips that tap.
            val onTouchEnd = fun(event: ICanvasEvent) {
                activeEventRef.value = null
                if (touchActive.element) {
                    touchActive.element = false
                    if (touchNeedsRedraw.element) {
                        redraw.element()
                    }
                }
            }
            // Unlike touch end, cancel clears the redraw flag without redrawing.
            val onTouchCancel = fun(event: ICanvasEvent) {
                activeEventRef.value = null
                if (touchActive.element) {
                    touchActive.element = false
                    touchNeedsRedraw.element = false
                }
                if (hoverActive.element) {
                    hoverActive.element = false
                    // A tooltip pinned by a tap, where lastKeyIndex is not -1, survives a cancel;
                    // only hover-driven state is cleared.
                    if (numberEquals(lastKeyIndex.element, -1)) {
                        placement()
                        redraw.element()
                    }
                }
            }
            // Passes the setup state to handleTap, where the positions rename it: touchNeedsRedraw
            // becomes skipNextEvent, zoomActive becomes hasHitTest, indexAt becomes hitTest and
            // showTooltipAt becomes selectPoint.
            val onTap = fun(event: ICanvasEvent) {
                handleTap(__props, touchNeedsRedraw, hoverActive, resolvedOptions, lastKeyIndex, clearHoverRef, hoverKey, hoverIndex, showTooltip, redraw, zoomActive, indexAt, showTooltipAt, __ins, event)
            }
            // The template sends every click, touch and mouse event of the canvas element here,
            // and the ICanvas turns them into its own down, move, up, cancel and click events.
            val bindCanvasEvent = fun(event: Any) {
                canvasRef.value.bindEvent(event)
            }
            // Listeners, the ready flag and the first draw are set up only after the async init
            // succeeds; on failure the error is logged and the chart stays not ready.
            val initCanvas = fun() {
                canvasRef.value.init().then(fun() {
                    handleCanvasReady(isReady, canvasRef, __props, onTouchStart, onTouchMove, onTouchEnd, onTouchCancel, onTap, resolvedOptions, dataViewportRef, scheduleResize, chartId, resizeObserver, rectRef)
                }
                ).`catch`(fun(err: Any?) {
                    console.error("chart.value.init error:", err)
                }
                )
            }
            // Reacts to replacement of the options prop. The work matches the exposed setOptions,
            // except that optionsRef is left as it is, so a value passed earlier through
            // setOptions keeps priority.
            watch(fun(): ChartOptions? {
                return __props.options
            }
                , fun() {
                    val options = resolvedOptions()
                    // Missing dataZoom bounds reset the window to the full data, 0 to 1.
                    dataViewportRef.value = DataViewport(options.dataZoom?.start ?: 0, options.dataZoom?.end ?: 1)
                    hiddenSeriesRef.value = UTSArray()
                    placement()
                    // Running animations are stopped before new options take effect, and
                    // animateNext makes the next draw animate in.
                    stopAnimationsForChart(canvasRef.value)
                    animateNext.element = true
                    // The redraw is deferred through the 200 ms debounce, so several option
                    // changes in a row draw once.
                    scheduleResize()
                }
            )
            onMounted(fun() {
                initCanvas()
            }
            )
            // Teardown: pending timers first, then animations, then the observer, so no callback
            // can schedule work on the canvas after destroy.
            onBeforeUnmount(fun() {
                clearTimeout(resizeTimer.element)
                clearTimeout(timer.element)
                stopAnimationsForChart(canvasRef.value)
                if (resizeObserver.element != null) {
                    resizeObserver.element!!.disconnect()
                    resizeObserver.element = null
                }
                canvasRef.value.destroy()
            }
            )
            // Exposes setOptions and redraw to parents. redraw is the function held at this
            // moment, which is already the renderChart wrapper.
            __expose(_uM(
                "setOptions" to fun(options: ChartOptions) {
                    // Stored first, so resolvedOptions and everything after it see the new
                    // options.
                    optionsRef.value = options
                    dataViewportRef.value = DataViewport(options.dataZoom?.start ?: 0, options.dataZoom?.end ?: 1)
                    hiddenSeriesRef.value = UTSArray()
                    placement()
                    stopAnimationsForChart(canvasRef.value)
                    animateNext.element = true
                    scheduleResize()
                },
                "redraw" to redraw.element
            ))
            // The render function reads the computed values and refs on each render, so changes to
            // them re-render the header, zoom bar and tooltip.
            return fun(): Any? {
                return renderTemplate(headerVisible, titleComputed, textColorComputed, legendVisible, legendItemsRef, elementRef, widthComputed, heightComputed, chartId, bindCanvasEvent, dataZoomEnabled, zoomStartText, zoomSpanText, tooltipRef, rectRef, isHidden, mutedColorComputed, toggleLegend)
            }
        }
        /**
         * Forwards an event name and its arguments to the component instance's emit.
         */
        private fun emits(instance: ComponentInternalInstance, event: String, vararg args: Any?) {
            instance.emit(event, *args)
        }
        // The entry points of the captured-state lambda classes Lambda15 and Lambda27: their state
        // and arguments arrive untyped and go on, cast back, to handleSeriesHover and handleTap.
        @Suppress("UNCHECKED_CAST")
        fun lambda15Handler(chart: GenUniModulesTmxUiComponentsXChartXChart, clearTooltip: kotlin.jvm.internal.Ref.ObjectRef<Any?>, activeIndex: kotlin.jvm.internal.Ref.ObjectRef<Any?>, activeKey: kotlin.jvm.internal.Ref.ObjectRef<Any?>, hideTooltip: kotlin.jvm.internal.Ref.BooleanRef, currentOptions: kotlin.jvm.functions.Function0<Any?>, lastIndex: kotlin.jvm.internal.Ref.ObjectRef<Any?>, toPixel: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, viewport: Ref<Any?>, showTooltipFromEvent: kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?>, plotRectOf: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, canvas: Ref<Any?>, emit: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>, clearSelection: kotlin.jvm.internal.Ref.ObjectRef<Any?>, isSeriesHidden: kotlin.jvm.functions.Function1<Any?, Any?>, chartTypes: UTSArray<Number>, instance: ComponentInternalInstance, chartType: String?, index: Number?, pointX: Number?, pointY: Number?, key: String?, defaultLabel: String?, defaultColor: String?): Any? {
            // Each untyped argument is cast back to the parameter type of handleSeriesHover, and
            // the nullable scalar arguments are asserted non-null.
            return handleSeriesHover(chart, clearTooltip as kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>, activeIndex as kotlin.jvm.internal.Ref.ObjectRef<Number>, activeKey as kotlin.jvm.internal.Ref.ObjectRef<String>, hideTooltip, currentOptions as () -> ChartOptions, lastIndex as kotlin.jvm.internal.Ref.ObjectRef<Number>, toPixel as (ChartOptions, String, String) -> String, viewport as Ref<DataViewport>, showTooltipFromEvent as (Boolean, Number, Number, String, UTSArray<TooltipItem>) -> Unit, plotRectOf as (ChartOptions, ICanvas) -> PlotRect, canvas as Ref<ICanvas>, emit as (Number, PlotRect, Number, String) -> Unit, clearSelection as kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>, isSeriesHidden as (String) -> Boolean, chartTypes as UTSArray<String>, instance, chartType!!, index!!, pointX!!, pointY!!, key!!, defaultLabel!!, defaultColor!!)
        }
        /**
         * Same pattern for handleTap: the functions and holders are cast back to their typed forms
         * and the event is asserted non-null.
         */
        @Suppress("UNCHECKED_CAST")
        fun lambda27Handler(chart: GenUniModulesTmxUiComponentsXChartXChart, skipNextEvent: kotlin.jvm.internal.Ref.BooleanRef, ignoreEvent: kotlin.jvm.internal.Ref.BooleanRef, getOptions: kotlin.jvm.functions.Function0<Any?>, selectedIndex: kotlin.jvm.internal.Ref.ObjectRef<Any?>, clearSelection: kotlin.jvm.internal.Ref.ObjectRef<Any?>, selectedType: kotlin.jvm.internal.Ref.ObjectRef<Any?>, selectedItem: kotlin.jvm.internal.Ref.ObjectRef<Any?>, emitSelect: kotlin.jvm.functions.Function5<Any?, Any?, Any?, Any?, Any?, Any?>, afterSelect: kotlin.jvm.internal.Ref.ObjectRef<Any?>, hasHitTest: kotlin.jvm.internal.Ref.BooleanRef, hitTest: kotlin.jvm.functions.Function2<Any?, Any?, Any?>, selectPoint: kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>, instance: ComponentInternalInstance, event: ICanvasEvent?): Any? {
            return handleTap(chart, skipNextEvent, ignoreEvent, getOptions as () -> ChartOptions, selectedIndex as kotlin.jvm.internal.Ref.ObjectRef<Number>, clearSelection as kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>, selectedType as kotlin.jvm.internal.Ref.ObjectRef<String>, selectedItem as kotlin.jvm.internal.Ref.ObjectRef<Number>, emitSelect as (Boolean, Number, Number, String, UTSArray<TooltipItem>) -> Unit, afterSelect as kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>, hasHitTest, hitTest as (Number, Number) -> Number, selectPoint as (Number, Number, Number, Boolean) -> Boolean, instance, event!!)
        }
        // Handles a tap on a chart element: toggles the tooltip for the tapped item,
        // fills it with the values of the visible series and emits a "click" event.
        private fun handleSeriesHover(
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
            // Non-interactive charts ignore hovers entirely, without touching tooltip state.
            if (!this_setup.interactive) {
                return
            }
            // An empty chart type or index -1 means nothing was hit, so the tooltip is cleared.
            if (chartType == "" || numberEquals(index, -1) == true) {
                clearTooltip.element()
                return
            }
            // Hitting the active item again toggles it off: the index is reset to -1 and the
            // tooltip is cleared.
            if (numberEquals(index, activeIndex.element) && activeKey.element == chartType) {
                activeIndex.element = -1
                clearTooltip.element()
                return
            }
            // The index is recorded and hideTooltip reset before the tooltip.show check, while
            // activeKey is recorded only after it; with tooltips disabled the function returns
            // here without showing or emitting anything.
            activeIndex.element = index
            hideTooltip.element = false
            val options = currentOptions()
            val tooltip = options.tooltip
            if (tooltip?.show == false) {
                return
            }
            activeKey.element = chartType
            lastIndex.element = index
            var items: UTSArray<TooltipItem> = UTSArray()
            // Pie charts show a single row with the formatted default label, colored with the
            // passed color.
            if (options.series.every(fun(item): Boolean {
                return item.type == "pie"
            }
            ) || chartType == "pie") {
                val label = toPixel(options, key, defaultLabel)
                items.push(TooltipItem(defaultColor, key, label))
            } else if (chartType == "scatter") {
                val data: UTSArray<UTSJSONObject> = options.data
                val dataZoom = options.dataZoom
                val zoomEnabled: Boolean = dataZoom?.enabled != false
                // Scatter rows are looked up in the viewport slice, since index counts within the
                // visible window, and each visible scatter series with both fields set adds an "x:
                // …, y: …" row.
                val sliced = if (zoomEnabled) sliceByViewport(options.data, viewport.value) else data
                // An index outside the slice leaves items empty, and the fallback row below is
                // used.
                if (index >= 0 && index < sliced.length) {
                    val datum = sliced[index]
                    run {
                        var i: Number = 0
                        while(i < options.series.length){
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
                            if (xField == "" || yField == "") {
                                i = i.inc()
                                continue
                            }
                            val color = series.color ?: getChartColor(i)
                            val datumX = getDatumNumber(datum, xField, 0)
                            val datumY = getDatumNumber(datum, yField, 0)
                            val label = toPixel(options, key, xField + ": " + datumX.toString(10) + ", " + yField + ": " + datumY.toString(10))
                            items.push(TooltipItem(color, yField, label))
                            i = i.inc()
                        }
                    }
                }
            } else if (chartType == "radar") {
                // Radar rows are matched by key against the first series' xField over all data.
                // Only the first matching row is used, and each visible radar series with a yField
                // adds one row.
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
                // Without a dataZoom block zoomEnabled is still true, so the data is sliced by the
                // current viewport.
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
                            // Only series whose type is in chartTypes, which is line, bar and area
                            // from setup, contribute rows here.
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
            // When no branch produced a row, a single row built from the default label is shown,
            // so the tooltip is never empty.
            if (numberEquals(items.length, 0)) {
                val label = toPixel(options, key, defaultLabel)
                items.push(TooltipItem(defaultColor, chartType, label))
            }
            showTooltipFromEvent(true, pointX, pointY, key, items)
            val rect = plotRectOf(options, canvas.value)
            // In setup emit is drawCrosshair, called with y -1 so that only the vertical line is
            // drawn; candle charts skip it.
            if (chartType != "k") {
                emit(pointX, rect, -1, "")
            }
            var clickedDatum: UTSJSONObject? = null
            // The clicked record is searched in the full data by the first series' xField, falling
            // back to colorField. Rows without the field compare as their index string, so a key
            // of "2" can match row 2.
            if (key != "") {
                var xField = ""
                if (options.series.length > 0) {
                    val firstSeries = options.series[0]
                    xField = firstSeries.xField ?: firstSeries.colorField ?: ""
                }
                run {
                    var i: Number = 0
                    while(i < options.data.length){
                        val value = getDatumString(options.data[i], xField, "" + i.toString(10))
                        if (value == key) {
                            clickedDatum = options.data[i]
                            break
                        }
                        i = i.inc()
                    }
                }
            }
            // With no match by key, the index is tried directly against options.data.
            if (clickedDatum == null && index >= 0 && index < options.data.length) {
                clickedDatum = options.data[index]
            }
            // Every tap that reaches this point emits "click" with the series type, index, key,
            // record and full data, and then clearSelection (redraw in setup) runs.
            emits(instance, "click", ChartClickEvent(chartType, index, key, clickedDatum, options.data))
            clearSelection.element()
        }
        // Handles a tap on the canvas: toggles the selection of a map region or a data point.
        private fun handleTap(
            chart: GenUniModulesTmxUiComponentsXChartXChart,
            skipNextEvent: kotlin.jvm.internal.Ref.BooleanRef,
            ignoreEvent: kotlin.jvm.internal.Ref.BooleanRef,
            getOptions: (() -> ChartOptions),
            selectedIndex: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            clearSelection: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
            selectedType: kotlin.jvm.internal.Ref.ObjectRef<String>,
            selectedItem: kotlin.jvm.internal.Ref.ObjectRef<Number>,
            emitSelect: ((active: Boolean, x: Number, y: Number, title: String, items: UTSArray<TooltipItem>) -> Unit),
            afterSelect: kotlin.jvm.internal.Ref.ObjectRef<() -> Unit>,
            hasHitTest: kotlin.jvm.internal.Ref.BooleanRef,
            hitTest: ((x: Number, y: Number) -> Number),
            selectPoint: ((index: Number, x: Number, y: Number, toggle: Boolean) -> Boolean),
            instance: ComponentInternalInstance,
            event: ICanvasEvent
        ): Unit {
            // Non-interactive charts ignore taps entirely.
            if (!chart.interactive) {
                return
            }
            // A set skipNextEvent swallows exactly one tap and is cleared by it.
            if (skipNextEvent.element) {
                skipNextEvent.element = false
                return
            }
            ignoreEvent.element = false
            val options = getOptions()
            // Map charts are hit-tested by region. A non-negative result is treated as a feature
            // index, and tapping the selected feature again deselects it.
            if (options.series.length > 0 && options.series[0].type == "map") {
                val hit = hitTestMap(event.x, event.y)
                if (hit >= 0) {
                    if (numberEquals(hit, selectedIndex.element)) {
                        selectedIndex.element = -1
                        clearSelection.element()
                    } else {
                        selectedIndex.element = hit
                        selectedType.element = "map"
                        selectedItem.element = hit
                        val name = getMapFeatureName(hit)
                        val center = getMapFeatureCenter(hit)
                        // The tooltip is anchored at the feature's center, shows its name, and a
                        // "click" is emitted with no record.
                        emitSelect(true, center[0], center[1], name, _uA(
                            TooltipItem(
                                color = "#3b82f6",
                                label = name,
                                value = name
                            )
                        ))
                        emits(instance, "click", ChartClickEvent(
                            seriesType = "map",
                            dataIndex = hit,
                            title = name,
                            record = null,
                            data = options.data
                        ))
                        afterSelect.element()
                    }
                } else {
                    // A tap that hits no region clears the selection.
                    clearSelection.element()
                }
                return
            }
            // Point hit-testing runs only while hasHitTest is set. A non-negative index toggles
            // the selection: a repeat tap clears it, a new index is selected and shown, with true
            // as the last argument to selectPoint.
            if (hasHitTest.element) {
                val index = hitTest(event.x, event.y)
                if (index >= 0) {
                    if (numberEquals(index, selectedIndex.element)) {
                        selectedIndex.element = -1
                        clearSelection.element()
                    } else {
                        selectedIndex.element = index
                        selectPoint(index, event.x, event.y, true)
                        afterSelect.element()
                    }
                    return
                }
            }
            // A tap with an empty target list clears the selection; taps on shapes that reach this
            // point leave it unchanged.
            if (numberEquals(event.target.length, 0)) {
                clearSelection.element()
            }
        }

        /**
         * Runs once after canvas init: it marks the chart ready, installs the canvas listeners,
         * sets the viewport, triggers the first draw and starts observing the canvas element's
         * size.
         */
        private fun handleCanvasReady(
            bound: Ref<Boolean>,
            canvasRef: Ref<ICanvas>,
            chart: GenUniModulesTmxUiComponentsXChartXChart,
            onDown: (ICanvasEvent) -> Unit,
            onMove: (ICanvasEvent) -> Unit,
            onUp: (ICanvasEvent) -> Unit,
            onCancel: (ICanvasEvent) -> Unit,
            onClick: (ICanvasEvent) -> Unit,
            getOptions: (() -> ChartOptions),
            viewport: Ref<DataViewport>,
            update: (() -> Unit),
            canvasId: String,
            resizeObserver: kotlin.jvm.internal.Ref.ObjectRef<UniResizeObserver?>,
            bodyRect: Ref<DOMRect?>
        ): Unit {
            // Set before update runs, because the debounced resize callback returns early while
            // not ready.
            bound.value = true
            canvasRef.value.preventTouchDefault = chart.preventScroll
            // Hit checking against shapes is turned on for all five event kinds that get listeners
            // below.
            canvasRef.value.checkPointInHitEvents = _uA(
                "down",
                "move",
                "up",
                "cancel",
                "click"
            )
            canvasRef.value.addEventListener("down", onDown)
            canvasRef.value.addEventListener("move", onMove)
            canvasRef.value.addEventListener("up", onUp)
            canvasRef.value.addEventListener("cancel", onCancel)
            canvasRef.value.addEventListener("click", onClick)
            val options = getOptions()
            // The viewport is reset here as well, so options that arrived before init are
            // respected on the first draw.
            viewport.value = DataViewport(options.dataZoom?.start ?: 0, options.dataZoom?.end ?: 1)
            // In setup update is scheduleResize, so the first draw happens 200 ms later rather
            // than immediately.
            update()
            // If no element carries the canvas id, no resize observer is created and the chart
            // does not follow size changes.
            val el = getElementById(canvasId)
            if (el != null) {
                // A resize invalidates the cached body rect and redraws the chart.
                resizeObserver.element = UniResizeObserver(fun(_) {
                    bodyRect.value = null
                    update()
                })
                resizeObserver.element!!.observe(el)
            }
        }

        /**
         * Builds the component tree: an optional header, then the chart body with the canvas, the
         * optional zoom track and the tooltip. The caller must pass the arguments in this exact
         * order.
         */
        private fun renderTemplate(
            hasHeader: ComputedRef<Boolean>,
            title: ComputedRef<String>,
            titleColor: ComputedRef<String>,
            showLegend: ComputedRef<Boolean>,
            legendItems: Ref<UTSArray<LegendItem>>,
            chartBodyRef: Ref<UniElement?>,
            canvasWidth: ComputedRef<String>,
            canvasHeight: ComputedRef<String>,
            canvasId: String,
            onCanvasEvent: Function1<Any, Unit>,
            showZoom: ComputedRef<Boolean>,
            zoomLeft: ComputedRef<String>,
            zoomWidth: ComputedRef<String>,
            tooltip: Ref<TooltipState>,
            bodyRect: Ref<DOMRect?>,
            isLegendItemHidden: ((key: String) -> Boolean),
            legendTextColor: ComputedRef<String>,
            onLegendClick: ((item: LegendItem) -> Unit)
        ): Any {
            return _cE("view", _uM("class" to "x-chart"), _uA(
                if (isTrue(hasHeader.value)) {
                    _cE("view", _uM("key" to 0, "class" to "x-chart-header"), _uA(
                        if (title.value != "") {
                            _cE("text", _uM("key" to 0, "class" to "x-chart-title", "style" to _nS(
                                _uM("color" to titleColor.value)
                            )), _tD(title.value), 5)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(showLegend.value && legendItems.value.length > 0)) {
                            _cE("view", _uM("key" to 1, "class" to "x-chart-legend"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(legendItems.value, fun(item, index, _, _): Any {
                                    return _cE("view", _uM("class" to _nC(_uA(
                                        "x-chart-legend-item",
                                        _uM("x-chart-legend-item--off" to isLegendItemHidden(item.key))
                                    )), "key" to index, "onClick" to fun(){
                                        onLegendClick(item)
                                    }), _uA(
                                        _cE("view", _uM("class" to "x-chart-legend-dot", "style" to _nS(
                                            _uM("backgroundColor" to item.color)
                                        )), null, 4),
                                        _cE("text", _uM("class" to "x-chart-legend-text", "style" to _nS(
                                            _uM("color" to legendTextColor.value)
                                        )), _tD(item.label), 5)
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                }), 128)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                } else {
                    _cC("v-if", true)
                },
                _cE("view", _uM("class" to "x-chart-body", "ref_key" to "chartBodyRef", "ref" to chartBodyRef), _uA(
                    _cE("canvas", _uM("style" to _nS(_uM("width" to canvasWidth.value, "height" to canvasHeight.value)), "id" to canvasId, "onClick" to onCanvasEvent, "onTouchstart" to onCanvasEvent, "onTouchmove" to onCanvasEvent, "onTouchend" to onCanvasEvent, "onTouchcancel" to onCanvasEvent, "onMousedown" to onCanvasEvent, "onMousemove" to onCanvasEvent, "onMouseup" to onCanvasEvent), null, 36),
                    if (isTrue(showZoom.value)) {
                        _cE("view", _uM("key" to 0, "class" to "x-chart-zoom-track"), _uA(
                            _cE("view", _uM("class" to "x-chart-zoom-thumb", "style" to _nS(
                                _uM("left" to zoomLeft.value, "width" to zoomWidth.value)
                            )), null, 4)
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    if (isTrue(tooltip.value.show && bodyRect.value != null)) {
                        _cE("view", _uM("key" to 1, "class" to "x-chart-tooltip", "style" to _nS(
                            _uM("left" to (tooltip.value.left + "px"), "top" to (tooltip.value.top + "px"))
                        )), _uA(
                            _cE("text", _uM("class" to "x-chart-tooltip-title"), _tD(tooltip.value.title), 1),
                            _cE(Fragment, null, RenderHelpers.renderList(tooltip.value.items, fun(item, index, _, _): Any {
                                return _cE("view", _uM("class" to "x-chart-tooltip-row", "key" to index), _uA(
                                    _cE("view", _uM("class" to "x-chart-tooltip-dot", "style" to _nS(
                                        _uM("backgroundColor" to item.color)
                                    )), null, 4),
                                    _cE("text", _uM("class" to "x-chart-tooltip-value"), _tD(item.value), 1)
                                ))
                            }), 128)
                        ), 4)
                    } else {
                        _cC("v-if", true)
                    }
                ), 512)
            ))
        }
        /**
         * Normalised once on first access; styles0 builds a new map on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        // Static style table for the chart's header, legend, body, zoom bar and tooltip.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "x-chart" to _pS(_uM("display" to "flex", "flexDirection" to "column", "overflow" to "hidden")),
                    "x-chart-header" to _pS(_uM("paddingTop" to 8, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8)),
                    "x-chart-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "bold", "textAlign" to "center")),
                    "x-chart-legend" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 10, "justifyContent" to "center")),
                    "x-chart-legend-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 12, "marginBottom" to 6)),
                    "x-chart-legend-item--off" to _pS(_uM("opacity" to 0.35)),
                    "x-chart-legend-dot" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginRight" to 4)),
                    "x-chart-legend-text" to _pS(_uM("fontSize" to 12, "color" to "#4b5563")),
                    "x-chart-body" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "position" to "relative", "overflow" to "hidden")),
                    "x-chart-zoom-track" to _pS(_uM("position" to "absolute", "left" to 36, "right" to 16, "bottom" to 2, "height" to 3, "backgroundColor" to "rgba(0,0,0,0.06)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "pointerEvents" to "none")),
                    "x-chart-zoom-thumb" to _pS(_uM("position" to "absolute", "top" to 0, "height" to 3, "backgroundColor" to "rgba(0,0,0,0.2)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)),
                    "x-chart-tooltip" to _pS(_uM("position" to "fixed", "minWidth" to 100, "maxWidth" to 200, "backgroundColor" to "rgba(0,0,0,0.75)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(0,0,0,0.5)", "borderRightColor" to "rgba(0,0,0,0.5)", "borderBottomColor" to "rgba(0,0,0,0.5)", "borderLeftColor" to "rgba(0,0,0,0.5)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 12, "paddingRight" to 16, "paddingBottom" to 12, "paddingLeft" to 16, "pointerEvents" to "none")),
                    "x-chart-tooltip-title" to _pS(_uM("color" to "#f9fafb", "fontSize" to 12, "fontWeight" to "bold")),
                    "x-chart-tooltip-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 4)),
                    "x-chart-tooltip-dot" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginRight" to 6)),
                    "x-chart-tooltip-value" to _pS(_uM("color" to "#e5e7eb", "fontSize" to 12, "whiteSpace" to "break-spaces", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%"))
                )
            }
        var name = "xChart"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declared events; "click" carries a ChartClickEvent.
         */
        var emits: Map<String, Any?> = _uM("click" to null, "reachEdge" to null)
        /**
         * Every prop except options is required, and each still has a default: a 100% by 280px
         * canvas, no scroll prevention, interactivity on.
         */
        var props = _nP(_uM(
            "width" to _uM(
                "type" to "String",
                "required" to true,
                "default" to "100%"
            ),
            "height" to _uM(
                "type" to "String",
                "required" to true,
                "default" to "280px"
            ),
            "options" to _uM(
                "type" to "Object",
                "required" to false,
                "default" to null
            ),
            "preventScroll" to _uM(
                "type" to "Boolean",
                "required" to true,
                "default" to false
            ),
            "interactive" to _uM(
                "type" to "Boolean",
                "required" to true,
                "default" to true
            )
        ))
        /**
         * Names all five props, so each is cast to its declared type when read.
         */
        var propsNeedCastKeys = _uA(
            "width",
            "height",
            "options",
            "preventScroll",
            "interactive"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
