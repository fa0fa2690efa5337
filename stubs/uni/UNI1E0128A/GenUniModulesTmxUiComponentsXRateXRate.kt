// Stand-in for the tmx-ui component x-rate (a third-party UI part the pages use): five stars (★
// full, ⯪ half, ☆ empty; ids x-rate-star-1..5) and the score as text, then the default slot given
// the score. Unless readonly, tapping star N sets the score to N (with half, tapping the star
// that already holds the score N takes it to N - 0.5) and emits update:modelValue and change.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXRateXRate(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var modelValue: Number by `$props`
    open var half: Boolean by `$props`
    open var readonly: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXRateXRate) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val pick = fun(star: Int) {
                val current = __props.modelValue.toDouble()
                val score = if (__props.half && current == star.toDouble()) star - 0.5 else star.toDouble()
                __ins.emit("update:modelValue", tmxNumber(score))
                __ins.emit("change", tmxNumber(score))
            }
            return fun(): Any? {
                val score = __props.modelValue.toDouble()
                val stars = UTSArray<Any?>()
                for (star in 1..5) {
                    val mark = if (score >= star) "★" else if (score >= star - 0.5) "⯪" else "☆"
                    stars.add(_cE("text", _uM("id" to "x-rate-star-$star", "class" to "x-rate__star", "onClick" to if (__props.readonly) null else fun() { pick(star) }), mark))
                }
                return _cE("view", _uM("class" to tmxClass(__ins, "x-rate")), _uA(
                    _cE("view", _uM("class" to "x-rate__stars"), stars),
                    _cE("text", _uM("class" to "x-rate__value"), io.dcloud.uts.jsNumberToString(tmxNumber(score))),
                    tmxSlot(__ins, "default", GenUniModulesTmxUiComponentsXRateXRateSlotDataDefault(score = tmxNumber(score)))
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "modelValue" to _uM("type" to "Number", "default" to 0),
            "half" to _uM("type" to "Boolean", "default" to false),
            "readonly" to _uM("type" to "Boolean", "default" to false),
            "size" to _uM("type" to "String", "default" to "20"),
            "space" to _uM("type" to "String", "default" to "4"),
            "color" to _uM("type" to "String", "default" to ""),
            "unColor" to _uM("type" to "String", "default" to ""),
            "darkUnColor" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
    }
}
