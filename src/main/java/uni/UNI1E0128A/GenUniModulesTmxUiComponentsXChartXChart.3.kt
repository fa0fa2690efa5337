package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getElementById
import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniResizeObserver
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

@Suppress("USELESS_CAST", "INAPPLICABLE_JVM_NAME")
open class GenUniModulesTmxUiComponentsXChartXChart : VueComponent {

    companion object {
        // Handles a tap on the canvas: toggles the selection of a map region or a data point.
        private fun handleCanvasClick(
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
            // Non-interactive charts drop taps before the skip flag is checked, so the flag stays
            // set until interaction is enabled.
            if (!chart.interactive) {
                return
            }
            // A pending skip flag swallows exactly one tap and is cleared here, so the following
            // tap is handled normally.
            if (skipNextEvent.element) {
                skipNextEvent.element = false
                return
            }
            ignoreEvent.element = false
            val options = getOptions()
            // Only the first series decides whether the chart is a map; a map chart always returns
            // from this branch, so point hit testing never runs for it.
            if (options.series.length > 0 && options.series[0].type == "map") {
                val hit = hitTestMap(event.x, event.y)
                if (hit >= 0) {
                    // Tapping the region that is already selected toggles it off; -1 marks
                    // "nothing selected".
                    if (numberEquals(hit, selectedIndex.element)) {
                        selectedIndex.element = -1
                        clearSelection.element()
                    } else {
                        selectedIndex.element = hit
                        selectedType.element = "map"
                        selectedItem.element = hit
                        val name = getMapFeatureName(hit)
                        val center = getMapFeatureCenter(hit)
                        // The tooltip is anchored at the region's center, not at the tap point,
                        // and carries one row whose label and value are both the region name.
                        emitSelect(true, center[0], center[1], name, _uA(
                            TooltipItem(
                                color = "#3b82f6",
                                label = name,
                                value = name
                            )
                        ))
                        // The click event fires only when a region becomes selected; deselecting
                        // or missing every region emits nothing here.
                        emits(instance, "click", ChartClickEvent(
                            type = "map",
                            index = hit,
                            name = name,
                            value = null,
                            data = options.data
                        ))
                        afterSelect.element()
                    }
                } else {
                    // A tap that hits no region clears any current selection.
                    clearSelection.element()
                }
                return
            }
            // Without a point hit test the tap goes straight to the empty-target check below.
            if (hasHitTest.element) {
                val index = hitTest(event.x, event.y)
                if (index >= 0) {
                    // Same toggle rule as for map regions: a second tap on the selected point
                    // deselects it.
                    if (numberEquals(index, selectedIndex.element)) {
                        selectedIndex.element = -1
                        clearSelection.element()
                    } else {
                        selectedIndex.element = index
                        selectPoint(index, event.x, event.y, true)
                        afterSelect.element()
                    }
                    // Returning only on a hit lets a miss fall through, so a missed point can
                    // still clear the selection below.
                    return
                }
            }
            // A miss clears the selection only when the event reports no targets; otherwise the
            // selection is kept.
            if (numberEquals(event.target.length, 0)) {
                clearSelection.element()
            }
        }

        private fun bindCanvas(
            bound: Ref<Boolean>,
            canvasRef: Ref<ICanvas>,
            chart: GenUniModulesTmxUiComponentsXChartXChart,
            onDown: (ICanvasEvent) -> Unit,
            onMove: (ICanvasEvent) -> Unit,
            onUp: (ICanvasEvent) -> Unit,
            onCancel: (ICanvasEvent) -> Unit,
            onClick: (ICanvasEvent) -> Unit,
            getOptions: (() -> ChartOptions),
            viewport: Ref<DataViewport?>,
            update: (() -> Unit),
            canvasId: String,
            resizeObserver: kotlin.jvm.internal.Ref.ObjectRef<UniResizeObserver?>,
            bodyRect: Ref<DOMRect?>
        ): Unit {
            // Marks the canvas as bound before listeners are attached.
            bound.value = true
            canvasRef.value.preventTouchDefault = chart.preventScroll
            // Lists the same five events that get listeners below.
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
            // Without dataZoom the viewport spans the full range, 0 to 1; a dataZoom of start 0.2,
            // end 0.6 shows the middle 40% of the data.
            viewport.value = DataViewport(options.dataZoom?.start ?: 0, options.dataZoom?.end ?: 1)
            // The first draw happens only after the viewport is set, since drawing reads it.
            update()
            // If the canvas element is not found, no resize observer is created and the chart is
            // not redrawn on later size changes.
            val el = getElementById(canvasId)
            if (el != null) {
                // A resize invalidates the cached body rect and redraws the chart.
                resizeObserver.element = UniResizeObserver(fun(_) {
                    // Clearing the rect makes the next draw measure the body again instead of
                    // using stale bounds.
                    bodyRect.value = null
                    update()
                })
                resizeObserver.element!!.observe(el)
            }
        }

        private fun renderChart(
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
                        if (isTrue(showLegend.value && legendItems.value.length > 1)) {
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
    }
}
