// Stand-in for the tmx-ui component x-picker-city (a third-party UI part the pages use): its
// default slot opens it; open, it shows its title and the options of the level reached (the list
// it is given, then the children of the option tapped) as tappable text. Tapping an option without
// children picks the path to it: update:modelValue (the ids), update:modelStr (the titles joined
// by "/") and confirm (the ids), and closes; cancel closes without picking.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXPickerCityXPickerCity(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var list: UTSArray<X_PICKER_X_ITEM> by `$props`
    open var title: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXPickerCityXPickerCity) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val opened = ref(false)
            // The options tapped so far, from the top level down.
            val path = ref(UTSArray<X_PICKER_X_ITEM>())
            val open = fun() {
                path.value = UTSArray()
                opened.value = true
            }
            val close = fun() {
                opened.value = false
                path.value = UTSArray()
            }
            val onTap = fun(item: X_PICKER_X_ITEM) {
                val picked = UTSArray(path.value + item)
                if ((item.children?.size ?: 0) > 0) {
                    path.value = picked
                    return
                }
                val ids = UTSArray(picked.map { it.id })
                __ins.emit("update:modelValue", ids)
                __ins.emit("update:modelStr", picked.joinToString("/") { it.title })
                __ins.emit("confirm", ids)
                close()
            }
            val onCancel = fun() {
                __ins.emit("cancel")
                close()
            }
            return fun(): Any? {
                val options = if (path.value.isEmpty()) __props.list else (path.value.last().children ?: UTSArray())
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to tmxClass(__ins, "x-picker-city"), "onClick" to open), _uA(tmxSlot(__ins, "default"))),
                    if (opened.value) {
                        _cE("view", _uM("class" to "x-picker-city__panel"), _uA(
                            _cE("text", _uM("class" to "x-picker-city__title"), __props.title),
                            if (path.value.isNotEmpty()) _cE("text", _uM("class" to "x-picker-city__path"), path.value.joinToString("/") { it.title }) else _cC("v-if", true),
                            _cE("view", _uM("class" to "x-picker-city__options"), UTSArray(options.map { item ->
                                _cE("text", _uM("class" to "x-picker-city__option", "onClick" to fun() { onTap(item) }), item.title)
                            })),
                            _cE("text", _uM("id" to "x-picker-city-cancel", "class" to "x-picker-city__cancel", "onClick" to onCancel), "取消")
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        var props: Map<String, Any?> = _uM(
            "modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<String> { return UTSArray() }),
            "modelStr" to _uM("type" to "String", "default" to ""),
            "list" to _uM("type" to "Array", "default" to fun(): UTSArray<X_PICKER_X_ITEM> { return UTSArray() }),
            "title" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "update:modelStr" to null, "confirm" to null, "cancel" to null)
    }
}
