/*
 * Renders a small dark rounded badge showing the text PRO and re-emits a tap on it as a "click"
 * event with no arguments. The customStyle prop is normalized and applied as the badge's inline
 * style, alongside the pro-tag class rules built in the companion's styles0. The component's data
 * holds only the i18n object taken from xConfig.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenComponentsProTag : VueComponent {
    open var customStyle: String by `$props`;
    open var i18n: Tmui4xI18nTml by `$data`;
    constructor(__ins: ComponentInternalInstance) : super(__ins as GenericComponentInstance) {}
    override fun data(): Map<String, Any?> {
        // i18n is read from xConfig when data() runs and is cast to Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml);
    }
    companion object {
        /**
         * setup resolves the current instance and returns the render function; the local emit
         * forwards to the instance so the click handler can fire the declared event.
         */
        var setup: (__props: GenComponentsProTag) -> Any = fun(__props: GenComponentsProTag): Any {
            val __instance = getCurrentInstance()!!;
            val __ins = __instance;
            val _ctx = __instance.proxy as GenComponentsProTag;
            val _cache = __ins.renderCache;
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args);
            }
            return fun(): Any {
                // The onClick handler emits "click" with no payload, so listeners receive no event
                // object.
                return _cE("view", _uM("class" to "pro-tag", "style" to _nS(_ctx.customStyle), "onClick" to fun() {
                    emit("click");
                }), _uA(
                    _cE("text", _uM("class" to "pro-tag-text"), "PRO")
                ), 4);
            };
        }
        ;
        /**
         * Built once on first access by passing styles0 through _nCS.
         */
        val styles: Map<String, Map<String, Map<String, Any>>>? by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("pro-tag" to _pS(_uM("backgroundColor" to "#1e293b", "paddingTop" to 1, "paddingRight" to 5, "paddingBottom" to 1, "paddingLeft" to 5, "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "pro-tag-text" to _pS(_uM("fontSize" to 9, "lineHeight" to "12px", "fontWeight" to "700", "color" to "#fde68a", "letterSpacing" to 0)));
            }
        var inheritAttrs: Boolean = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * "click" is the only declared event, and its null value means its arguments are not
         * validated.
         */
        var emits: Map<String, Any?> = _uM("click" to null);
        /**
         * customStyle is also listed in propsNeedCastKeys below.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("customStyle" to _uM("type" to "String", "default" to "")));
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "customStyle"
        );
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
