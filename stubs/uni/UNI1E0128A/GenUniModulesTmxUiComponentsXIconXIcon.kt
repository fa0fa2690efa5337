// Stand-in for the tmx-ui component x-icon (a third-party UI part the pages use): an icon of the
// remixicon font, shown as a text node of class "x-icon" with the icon's name; a tap emits click.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXIconXIcon(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var name: String by `$props`
    open var color: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXIconXIcon) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onClick = fun() {
                __ins.emit("click")
            }
            return fun(): Any? {
                return _cE("text", _uM("class" to "x-icon", "data-icon" to __props.name, "onClick" to onClick))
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
