// Stand-in for the tmx-ui component x-button (a third-party UI part the pages use): shows its
// default slot (the label) and emits click when tapped.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXButtonXButton(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var block: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXButtonXButton) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onClick = fun(e: UniPointerEvent) {
                __ins.emit("click", e)
            }
            return fun(): Any? {
                return _cE("view", _uM("class" to tmxClass(__ins, "x-button", if (__props.block) "x-button--block" else ""), "onClick" to onClick), _uA(
                    tmxSlot(__ins, "default")
                ))
            }
        }
        /**
         * The color, textColor, size and round props are declared but never read in this stub, so
         * every button looks the same, unlike tmx-ui, where they set its colors, size and
         * rounding.
         */
        var props: Map<String, Any?> = _uM(
            "color" to _uM("type" to "String", "default" to ""),
            "textColor" to _uM("type" to "String", "default" to ""),
            "size" to _uM("type" to "String", "default" to "normal"),
            "round" to _uM("type" to "String", "default" to ""),
            "block" to _uM("type" to "Boolean", "default" to false)
        )
        var emits: Map<String, Any?> = _uM("click" to null)
    }
}
