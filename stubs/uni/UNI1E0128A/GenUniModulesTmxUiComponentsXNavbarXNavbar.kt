// Stand-in for the tmx-ui component x-navbar (a third-party UI part the pages use): a bar with the
// back button (going back a page) unless show-nav-back is false, the left slot, the title and the
// right slot.
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXNavbarXNavbar(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var title: String by `$props`
    open var showNavBack: Boolean by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXNavbarXNavbar) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val goBack = fun() {
                navigateBack(null)
            }
            return fun(): Any? {
                return _cE("view", _uM("class" to tmxClass(__ins, "x-navbar")), _uA(
                    _cE("view", _uM("class" to "x-navbar__left"), _uA(
                        if (__props.showNavBack) {
                            _cE("text", _uM("id" to "x-navbar-back", "class" to "x-icon", "onClick" to goBack), "arrow-left-line")
                        } else {
                            _cC("v-if", true)
                        },
                        tmxSlot(__ins, "left")
                    )),
                    if (__props.title != "") _cE("text", _uM("class" to "x-navbar__title"), __props.title) else _cC("v-if", true),
                    _cE("view", _uM("class" to "x-navbar__right"), _uA(tmxSlot(__ins, "right")))
                ))
            }
        }
        /**
         * The titleColor, titleFontSize and bgColor props are never read in this stub, so the
         * title's color and size and the bar's background stay unset, unlike tmx-ui, which applies
         * them; llWidth and lrWidth are also ignored.
         */
        var props: Map<String, Any?> = _uM(
            "title" to _uM("type" to "String", "default" to ""),
            "titleColor" to _uM("type" to "String", "default" to ""),
            "titleFontSize" to _uM("type" to "String", "default" to "16"),
            "bgColor" to _uM("type" to "String", "default" to ""),
            "showNavBack" to _uM("type" to "Boolean", "default" to true),
            "llWidth" to _uM("type" to "String", "default" to ""),
            "lrWidth" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM()
    }
}
