/*
 * Renders one tag as a tappable chip showing tag.name. The active prop adds the is-active and
 * is-active-text classes, which give the chip a blue background and white text.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * One tag on the tag page: its name in a chip, highlighted while active. A tap emits "click" with no
 * arguments; the page knows which tag it bound.
 */
open class GenPagesTagComponentsTagChip : VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    /**
     * A required Object prop; only its name is read.
     */
    open var tag: TagItem__1 by `$props`
    /**
     * An optional Boolean prop. It switches the highlight classes on the chip and on its text
     * together.
     */
    open var active: Boolean by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesTagComponentsTagChip): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTagComponentsTagChip
            // Emits "click" with no payload. The parent listener decides which tag was tapped.
            val onClick = fun() {
                __ins.emit("click")
            }
            return fun(): Any {
                // The object entry is-active is kept only while active is true. The text node is
                // flagged for both text and class changes.
                return _cE("view", _uM("class" to _nC(_uA(
                    "tag-chip",
                    _uM("is-active" to _ctx.active)
                )), "onClick" to onClick), _uA(
                    _cE("text", _uM("class" to _nC(_uA(
                        "tag-chip-text",
                        _uM("is-active-text" to _ctx.active)
                    ))), _tD(_ctx.tag.name), 3 /* TEXT, CLASS */)
                ), 2 /* CLASS */)
            }
        }
        var props = _nP(_uM("tag" to _uM("type" to "Object", "required" to true), "active" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys = _uA("active")
        var emits: Map<String, Any?> = _uM("click" to null)
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("tag-chip" to _pS(_uM("height" to 36, "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "var(--input-bg)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginRight" to 8, "marginBottom" to 8)), "is-active" to _pS(_uM("backgroundColor" to "#2b6cee")), "tag-chip-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-main)")), "is-active-text" to _pS(_uM("color" to "#ffffff")))
            }
    }
}
