// Stand-in for the tmx-ui component x-drawer (a third-party UI part the pages use): while show is
// true it shows its title, its default slot and, with show-footer, its cancel and confirm buttons;
// each button emits its event and closes the drawer (update:show false, close), as does the
// overlay.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXDrawerXDrawer(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var show: Boolean by `$props`
    open var position: String by `$props`
    open var title: String by `$props`
    open var showFooter: Boolean by `$props`
    open var showCancel: Boolean by `$props`
    open var cancelText: String by `$props`
    open var confirmText: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXDrawerXDrawer) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val close = fun() {
                __ins.emit("update:show", false)
                __ins.emit("close")
            }
            val onConfirm = fun() {
                __ins.emit("confirm")
                close()
            }
            val onCancel = fun() {
                __ins.emit("cancel")
                close()
            }
            return fun(): Any? {
                if (!__props.show) return _cC("v-if", true)
                return _cE("view", _uM("class" to tmxClass(__ins, "x-drawer", "x-drawer--" + __props.position)), _uA(
                    _cE("view", _uM("class" to "x-drawer__overlay", "onClick" to close)),
                    _cE("view", _uM("class" to "x-drawer__content"), _uA(
                        if (__props.title != "") _cE("text", _uM("class" to "x-drawer__title"), __props.title) else _cC("v-if", true),
                        tmxSlot(__ins, "default"),
                        if (__props.showFooter) {
                            _cE("view", _uM("class" to "x-drawer__footer"), _uA(
                                if (__props.showCancel) _cE("text", _uM("id" to "x-drawer-cancel", "class" to "x-drawer__cancel", "onClick" to onCancel), __props.cancelText) else _cC("v-if", true),
                                _cE("text", _uM("id" to "x-drawer-confirm", "class" to "x-drawer__confirm", "onClick" to onConfirm), __props.confirmText)
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
        }
        /**
         * The size prop is declared but never read in this stub, so the drawer's extent is not
         * set, unlike tmx-ui, where it sizes the panel.
         */
        var props: Map<String, Any?> = _uM(
            "show" to _uM("type" to "Boolean", "default" to false),
            "position" to _uM("type" to "String", "default" to "right"),
            "size" to _uM("type" to "String", "default" to ""),
            "title" to _uM("type" to "String", "default" to ""),
            "showFooter" to _uM("type" to "Boolean", "default" to false),
            "showCancel" to _uM("type" to "Boolean", "default" to true),
            "cancelText" to _uM("type" to "String", "default" to "取消"),
            "confirmText" to _uM("type" to "String", "default" to "确定")
        )
        var emits: Map<String, Any?> = _uM("update:show" to null, "confirm" to null, "cancel" to null, "close" to null)
    }
}
