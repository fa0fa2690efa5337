// Stand-in for the tmx-ui component x-icon (a third-party UI part the pages use): shows the icon's
// name as text; a tap emits click when the caller listens to it.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXIconXIcon(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var name: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXIconXIcon) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onClick = fun(e: UniPointerEvent) {
                __ins.emit("click", e)
            }
            return fun(): Any? {
                return _cE("text", _uM("class" to tmxClass(__ins, "x-icon"), "onClick" to if (tmxListens(__ins, "click")) onClick else null), __props.name)
            }
        }
        var props: Map<String, Any?> = _uM(
            "name" to _uM("type" to "String", "default" to ""),
            "color" to _uM("type" to "String", "default" to ""),
            "darkColor" to _uM("type" to "String", "default" to ""),
            "fontSize" to _uM("type" to "String", "default" to "16"),
            "size" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("click" to null)
    }
}
