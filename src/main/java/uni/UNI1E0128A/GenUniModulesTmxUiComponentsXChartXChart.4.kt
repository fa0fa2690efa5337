package uni.UNI1E0128A

import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts.utsMapOf

/**
 * Vue component descriptor for the x-chart tag. It holds only static metadata; all runtime
 * behaviour comes from chartSetup.
 */
open class GenUniModulesTmxUiComponentsXChartXChart : VueComponent {


    companion object {
        /**
         * Passes the component instance and context straight through, so props and emitted events
         * are whatever chartSetup reads and sends.
         */
        var setup = fun(__props: GenUniModulesTmxUiComponentsXChartXChart, ctx: SetupContext): Any {
            return chartSetup(__props, ctx)
        }
        ;
        var name = "x-chart"
        ;
        /**
         * Built once on first access and then reused, since every read of styles0 builds a new
         * map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            styles0
        }
        // Static style table for the chart's header, legend, body, zoom bar and tooltip.
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The tooltip, zoom track and zoom thumb set pointerEvents to none so touches pass
                // through them to the chart body underneath.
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
        /**
         * Attributes not declared as props are not applied to the root element automatically.
         */
        var inheritAttrs = false
        ;
        /**
         * Every registration map below is empty, so this descriptor declares no injections,
         * events, props or child components.
         */
        var inject: Map<String, Map<String, Any>> = utsMapOf()
        ;
        var emits: Map<String, Any> = utsMapOf()
        ;
        var props: Map<String, Map<String, Any>> = utsMapOf()
        ;
        /**
         * Kept empty to match the empty props map, since there are no declared props to cast.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        ;
        var components: Map<String, CreateVueComponent> = utsMapOf()
    }
}
