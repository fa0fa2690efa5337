/*
 * Renders a small pill-shaped tag: a flex view wrapping one fixed text label, with extra root
 * styling supplied by the caller through the customStyle prop. The companion's setup takes the
 * current instance's proxy and returns a render closure that reads customStyle on every render.
 * Class styles come from styles0, normalized once through a lazy delegate. customStyle reads and
 * writes the $props map, while i18n lives in $data, seeded from getXConfig() when data() runs.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsLimitedFreeTag : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    override fun data(): Map<String, Any?> {
        // The cast to Tmui4xI18nTml happens here, once per instance, so i18n holds whatever the
        // config held at data() time.
        return _uM("i18n" to (getXConfig().i18n as Tmui4xI18nTml))
    }
    /**
     * customStyle passes straight through to the $props map; its String cast depends on the prop
     * being declared with a String default in props below.
     */
    private val customStyleDelegate: Map<String, Any?> = `$props`
    var customStyle: String
        get() {
            return customStyleDelegate["customStyle"] as String
        }
        set(value) {
            customStyleDelegate["customStyle"] = value
        }
    private val i18nDelegate: Map<String, Any?> = `$data`
    var i18n: Tmui4xI18nTml
        get() {
            return i18nDelegate["i18n"] as Tmui4xI18nTml
        }
        set(value) {
            i18nDelegate["i18n"] = value
        }
    companion object {
        var setup: (GenComponentsLimitedFreeTag) -> Any? = fun(__props: GenComponentsLimitedFreeTag): Any? {
            // setup must run while a component instance is active, since the !! throws when
            // getCurrentInstance() returns null.
            var __ins = getCurrentInstance()!!
            var __renderer = __ins.proxy as GenComponentsLimitedFreeTag
            var __render = __ins.renderCache
            return fun(): Any? {
                // customStyle is read inside the returned closure rather than in setup, so each
                // re-render picks up the current prop value.
                return _cE("view", _uM("class" to "limited-free-tag", "style" to _nS(__renderer.customStyle)), _uA(
                    _cE("text", _uM("class" to "limited-free-tag-text"), "限免")
                ), 4)
            }
        }
        /**
         * The lazy delegate makes _nCS run only on the first read of styles and reuses that result
         * afterwards.
         */
        private val stylesDelegate: kotlin.Lazy<Map<String, Map<String, Map<String, Any?>>>> = lazy {
            _nCS(_uA<Map<String, Map<String, Map<String, Any?>>>>(
                styles0
            ))
        }
        val styles: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return stylesDelegate.value
            }
        /**
         * This getter builds a new map on each call; in this class it is read only through the
         * lazy delegate above.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("limited-free-tag" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 1, "paddingRight" to 5, "paddingBottom" to 1, "paddingLeft" to 5, "borderTopLeftRadius" to 7, "borderTopRightRadius" to 7, "borderBottomRightRadius" to 7, "borderBottomLeftRadius" to 7, "backgroundColor" to "rgba(16,185,129,0.12)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(16,185,129,0.24)", "borderRightColor" to "rgba(16,185,129,0.24)", "borderBottomColor" to "rgba(16,185,129,0.24)", "borderLeftColor" to "rgba(16,185,129,0.24)")), "limited-free-tag-text" to _pS(_uM("fontSize" to 9, "lineHeight" to "12px", "fontWeight" to "700", "color" to "#059669")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The declaration is wrapped with _nP, and customStyle falls back to its default when the
         * parent omits it.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("customStyle" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "customStyle"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
