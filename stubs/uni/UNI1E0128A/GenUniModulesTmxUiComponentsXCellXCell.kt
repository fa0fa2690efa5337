// Stand-in for the tmx-ui component x-cell (a third-party UI part the pages use): a row with its
// icon, its title (or the default slot), its description and its label (or the label slot, given
// the label); a tap emits click.
package uni.UNI1E0128A

import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXCellXCell(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var icon: String by `$props`
    open var iconColor: String by `$props`
    open var title: String by `$props`
    open var desc: String by `$props`
    open var label: String by `$props`
    open var showBottomBorder: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXCellXCell) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val onClick = fun(e: UniPointerEvent) {
                __ins.emit("click", e)
            }
            return fun(): Any? {
                return _cE("view", _uM("class" to tmxClass(__ins, "x-cell", if (__props.showBottomBorder) "x-cell--border" else ""), "onClick" to onClick), _uA(
                    if (__props.icon != "") _cV(GenUniModulesTmxUiComponentsXIconXIconClass, _uM("name" to __props.icon, "color" to __props.iconColor)) else _cC("v-if", true),
                    _cE("view", _uM("class" to "x-cell__body"), _uA(
                        tmxSlot(__ins, "default", null, fun(): Any? {
                            return _cE("text", _uM("class" to "x-cell__title"), __props.title)
                        }),
                        if (__props.desc != "") _cE("text", _uM("class" to "x-cell__desc"), __props.desc) else _cC("v-if", true)
                    )),
                    tmxSlot(__ins, "label", GenUniModulesTmxUiComponentsXCellXCellSlotDataLabel(label = __props.label), fun(): Any? {
                        return if (__props.label != "") _cE("text", _uM("class" to "x-cell__label"), __props.label) else _cC("v-if", true)
                    })
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "icon" to _uM("type" to "String", "default" to ""),
            "iconColor" to _uM("type" to "String", "default" to ""),
            "title" to _uM("type" to "String", "default" to ""),
            "desc" to _uM("type" to "String", "default" to ""),
            "label" to _uM("type" to "String", "default" to ""),
            "card" to _uM("type" to "Boolean", "default" to true),
            "showBottomBorder" to _uM("type" to "Boolean", "default" to true)
        )
        var emits: Map<String, Any?> = _uM("click" to null)
    }
}
