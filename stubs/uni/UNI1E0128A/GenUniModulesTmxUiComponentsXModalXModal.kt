// Stand-in for the tmx-ui component x-modal (a third-party UI part the pages use): while show is
// true it shows its title, its default slot and its buttons; confirm and cancel emit their events
// and close it (update:show false, close), as does the overlay where overlay-click allows.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXModalXModal(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var show: Boolean by `$props`
    open var title: String by `$props`
    open var confirmText: String by `$props`
    open var cancelText: String by `$props`
    open var showCancel: Boolean by `$props`
    open var showClose: Boolean by `$props`
    open var overlayClick: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXModalXModal) -> Any? = fun(__props): Any? {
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
            val onOverlay = fun() {
                if (__props.overlayClick) close()
            }
            return fun(): Any? {
                if (!__props.show) return _cC("v-if", true)
                return _cE("view", _uM("class" to tmxClass(__ins, "x-modal")), _uA(
                    _cE("view", _uM("class" to "x-modal__overlay", "onClick" to onOverlay)),
                    _cE("view", _uM("class" to "x-modal__content"), _uA(
                        if (__props.title != "") _cE("text", _uM("class" to "x-modal__title"), __props.title) else _cC("v-if", true),
                        if (__props.showClose) _cE("text", _uM("id" to "x-modal-close", "class" to "x-icon", "onClick" to close), "close-line") else _cC("v-if", true),
                        tmxSlot(__ins, "default"),
                        _cE("view", _uM("class" to "x-modal__footer"), _uA(
                            if (__props.showCancel) _cE("text", _uM("id" to "x-modal-cancel", "class" to "x-modal__cancel", "onClick" to onCancel), __props.cancelText) else _cC("v-if", true),
                            _cE("text", _uM("id" to "x-modal-confirm", "class" to "x-modal__confirm", "onClick" to onConfirm), __props.confirmText)
                        ))
                    ))
                ))
            }
        }
        /**
         * The height prop is declared but never read in this stub, so the content's height is not
         * set, unlike tmx-ui, which uses it for the modal body.
         */
        var props: Map<String, Any?> = _uM(
            "show" to _uM("type" to "Boolean", "default" to false),
            "title" to _uM("type" to "String", "default" to ""),
            "confirmText" to _uM("type" to "String", "default" to "确定"),
            "cancelText" to _uM("type" to "String", "default" to "取消"),
            "showCancel" to _uM("type" to "Boolean", "default" to true),
            "showClose" to _uM("type" to "Boolean", "default" to true),
            "overlayClick" to _uM("type" to "Boolean", "default" to true),
            "height" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:show" to null, "confirm" to null, "cancel" to null, "close" to null)
    }
}
