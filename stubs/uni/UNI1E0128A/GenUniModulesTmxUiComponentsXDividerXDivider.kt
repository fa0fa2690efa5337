// Stand-in for the tmx-ui component x-divider (a third-party UI part the pages use): a plain
// horizontal or vertical rule.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXDividerXDivider(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var direction: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXDividerXDivider) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                return _cE("view", _uM("class" to tmxClass(__ins, "x-divider", "x-divider--" + __props.direction)))
            }
        }
        var props: Map<String, Any?> = _uM(
            "direction" to _uM("type" to "String", "default" to "horizontal"),
            "height" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM()
    }
}
