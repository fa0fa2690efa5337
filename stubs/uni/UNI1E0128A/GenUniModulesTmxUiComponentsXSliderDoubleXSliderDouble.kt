// Stand-in for the tmx-ui component x-slider-double (a third-party UI part the pages use): its two
// thumbs as slider nodes (#x-slider-double-0, #x-slider-double-1) showing their values, and with
// show-label the range as text. Moving a thumb (input on its node) puts it on the nearest step
// between min and max and emits the two values, low first, with update:modelValue.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.jsNumberToString

open class GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var modelValue: UTSArray<Number> by `$props`
    open var min: Number by `$props`
    open var max: Number by `$props`
    open var step: Number by `$props`
    open var showLabel: Boolean by `$props`

    companion object {
        /** The step between min and max nearest to a value. */
        private fun nearestTick(max: Double, min: Double, step: Double, value: Double): Double {
            val v = value.coerceIn(min, max)
            if (step <= 0) return v
            return (min + Math.round((v - min) / step) * step).coerceIn(min, max)
        }

        var setup: (__props: GenUniModulesTmxUiComponentsXSliderDoubleXSliderDouble) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val values = fun(): List<Double> {
                val v = __props.modelValue
                return listOf(v.getOrNull(0)?.toDouble() ?: __props.min.toDouble(), v.getOrNull(1)?.toDouble() ?: __props.max.toDouble())
            }
            val move = fun(index: Int, text: String) {
                val typed = text.trim().toDoubleOrNull() ?: return
                val now = values().toMutableList()
                now[index] = nearestTick(__props.max.toDouble(), __props.min.toDouble(), __props.step.toDouble(), typed)
                now.sort()
                val out = UTSArray<Number>(now.map { tmxNumber(it) })
                __ins.emit("update:modelValue", out)
            }
            return fun(): Any? {
                val v = values()
                return _cE("view", _uM("class" to tmxClass(__ins, "x-slider-double")), _uA(
                    _cE("slider", _uM("id" to "x-slider-double-0", "class" to "x-slider-double__thumb", "value" to tmxNumber(v[0]), "onInput" to fun(e: UniInputEvent) { move(0, e.detail.value) })),
                    _cE("slider", _uM("id" to "x-slider-double-1", "class" to "x-slider-double__thumb", "value" to tmxNumber(v[1]), "onInput" to fun(e: UniInputEvent) { move(1, e.detail.value) })),
                    if (__props.showLabel) _cE("text", _uM("class" to "x-slider-double__label"), jsNumberToString(tmxNumber(v[0])) + " - " + jsNumberToString(tmxNumber(v[1]))) else _cC("v-if", true)
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<Number> { return _uA(0, 100) }),
            "min" to _uM("type" to "Number", "default" to 0),
            "max" to _uM("type" to "Number", "default" to 100),
            "step" to _uM("type" to "Number", "default" to 1),
            "showLabel" to _uM("type" to "Boolean", "default" to false),
            "color" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
    }
}
