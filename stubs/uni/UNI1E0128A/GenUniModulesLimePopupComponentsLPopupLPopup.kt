// Stand-in for the lime-popup component l-popup (a third-party UI part the pages use): while
// modelValue is true it shows its default slot (over an overlay that closes it when allowed);
// closing emits update:modelValue false and close.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesLimePopupComponentsLPopupLPopup(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var modelValue: Boolean by `$props`
    open var position: String by `$props`
    open var closeOnClickOverlay: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesLimePopupComponentsLPopupLPopup) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val close = fun() {
                __ins.emit("update:modelValue", false)
                __ins.emit("close")
            }
            val onOverlay = fun() {
                __ins.emit("clickOverlay")
                if (__props.closeOnClickOverlay) close()
            }
            return fun(): Any? {
                if (!__props.modelValue) return _cC("v-if", true)
                return _cE("view", _uM("class" to "l-popup l-popup--" + __props.position), _uA(
                    _cE("view", _uM("class" to "l-popup__overlay", "onClick" to onOverlay)),
                    _cE("view", _uM("class" to "l-popup__content"), _uA(renderSlot(__ins.slots, "default")))
                ))
            }
        }
        /**
         * The radius, safeAreaInsetBottom and bgColor props are accepted but never read in this
         * stub, so the popup has no corner radius, bottom safe-area padding or background color,
         * unlike lime-popup, which applies all three.
         */
        var props: Map<String, Any?> = _uM(
            "modelValue" to _uM("type" to "Boolean", "default" to false),
            "position" to _uM("type" to "String", "default" to "center"),
            "radius" to _uM("type" to "Any", "default" to null),
            "safeAreaInsetBottom" to _uM("type" to "Boolean", "default" to true),
            "closeOnClickOverlay" to _uM("type" to "Boolean", "default" to true),
            "bgColor" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "close" to null, "clickOverlay" to null)
    }
}
