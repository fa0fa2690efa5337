/*
 * Renders a centered placeholder with a lock icon, a title, a description and a tappable action
 * area, and reports a tap on that area to the parent as a "login" event without logging in itself.
 * The three texts come from string props with built-in defaults, while the icon color and action
 * background both follow the store's configured color through computed values. The companion setup
 * runs once per instance, builds those values and the click handler, and returns the render
 * function that reads them on every render.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsLoginRequiredState : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }

    /**
     * Read through the props store, so when the parent passes nothing this holds the default
     * declared in props below.
     */
    open var title: String by `$props`

    open var description: String by `$props`

    open var buttonText: String by `$props`

    /**
     * Seeded from xConfig.i18n when the instance is created; the render function here does not
     * read it.
     */
    open var i18n: Tmui4xI18nTml by `$data`

    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to xConfig.i18n as Tmui4xI18nTml
        )
    }

    companion object {
        /**
         * Runs once per instance; the closures created here capture that instance, so emit and the
         * computed values stay bound to it for the component's lifetime.
         */
        var setup: (__props: GenComponentsLoginRequiredState) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsLoginRequiredState
            val _cache = __ins.renderCache
            // Forwards component events to the parent through the current instance
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Both colors read the same store value, so the icon and the button always match and
            // change together when xStore.xConfig.color changes.
            val actionColor = computed { xStore.xConfig.color }
            val iconColor = computed { xStore.xConfig.color }
            // Emits "login" with no arguments; any navigation or authentication is left to the
            // listener.
            val handleLogin = fun() {
                emit("login")
            }
            // Called on each render; reading iconColor.value and actionColor.value inside it ties
            // the rendered tree to the store color.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                return _cE("view", _uM("class" to "login-required-state"), _uA(
                    _cE("view", _uM("class" to "state-icon-wrap"), _uA(
                        _cV(_component_x_icon, _uM("name" to "lock-2-line", "font-size" to "56", "color" to iconColor.value), null, 8, _uA("color"))
                    )),
                    _cE("text", _uM("class" to "state-title"), _tD(_ctx.title), 1),
                    _cE("text", _uM("class" to "state-desc"), _tD(_ctx.description), 1),
                    _cE("view", _uM("class" to "state-action", "style" to _nS(_uM("backgroundColor" to actionColor.value)), "onClick" to handleLogin), _uA(
                        _cE("text", _uM("class" to "state-action-text"), _tD(_ctx.buttonText), 1)
                    ), 4 /* STYLE */)
                ))
            }
        }
        /**
         * Built once on first access from the single table in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each access builds a new map; styles keeps the processed result. Sizes are
         * plain numbers, while lineHeight carries an explicit px string.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "login-required-state" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 64, "paddingRight" to 32, "paddingBottom" to 64, "paddingLeft" to 32)),
                    "state-icon-wrap" to _pS(_uM("width" to 120, "height" to 120, "borderTopLeftRadius" to 60, "borderTopRightRadius" to 60, "borderBottomRightRadius" to 60, "borderBottomLeftRadius" to 60, "backgroundColor" to "var(--fill-light, var(--input-bg, rgba(150, 150, 150, 0.1)))", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")),
                    "state-title" to _pS(_uM("marginTop" to 32, "fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)", "textAlign" to "center")),
                    "state-desc" to _pS(_uM("marginTop" to 16, "fontSize" to 15, "lineHeight" to "24px", "textAlign" to "center", "color" to "var(--text-sub)", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)),
                    "state-action" to _pS(_uM("marginTop" to 48, "minWidth" to 180, "paddingTop" to 16, "paddingRight" to 32, "paddingBottom" to 16, "paddingLeft" to 32, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "state-action-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#ffffff"))
                )
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * Declares "login" as the only event, matching the single emit call in setup.
         */
        var emits: Map<String, Any?> = _uM("login" to null)
        /**
         * Each of the three props is an optional String whose default is used when the parent
         * omits it.
         */
        var props = _nP(
            _uM("title" to _uM("type" to "String", "required" to false, "default" to "\u9700\u8981\u767b\u5f55"), "description" to _uM("type" to "String", "required" to false, "default" to "\u767b\u5f55\u8d26\u53f7\u540e\u5373\u53ef\u4f53\u9a8c\u5b8c\u6574\u529f\u80fd\u4e0e\u670d\u52a1"), "buttonText" to _uM("type" to "String", "required" to false, "default" to "\u524d\u5f80\u767b\u5f55"))
        )
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "title",
            "description",
            "buttonText"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
