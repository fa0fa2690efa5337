// Stand-in for the tmx-ui component x-image (a third-party UI part the pages use): an image node
// of its src.
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Map
import io.dcloud.uts._uM

open class GenUniModulesTmxUiComponentsXImageXImage(__ins: ComponentInternalInstance) : VueComponent(__ins) {
    open var src: String by `$props`

    companion object {
        var setup: (__props: GenUniModulesTmxUiComponentsXImageXImage) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                return _cE("image", _uM("class" to tmxClass(__ins, "x-image"), "src" to __props.src))
            }
        }
        /**
         * The width and height props are declared but never read in this stub, so the image node
         * gets no size from them, unlike tmx-ui, which sizes the image by them.
         */
        var props: Map<String, Any?> = _uM(
            "src" to _uM("type" to "String", "default" to ""),
            "width" to _uM("type" to "String", "default" to "100%"),
            "height" to _uM("type" to "String", "default" to "")
        )
        var emits: Map<String, Any?> = _uM()
    }
}
