/*
 * A debug menu page that lists three buttons, each opening a separate debug route. The constructor
 * registers lifecycle hooks that write scroll offset, load options and ready state into the shared
 * xProvitae object and re-emit each event on the global uni event bus. data() exposes the i18n
 * object from xConfig. setup builds a theme class from the store's dark setting and returns the
 * render function. Styles are built once, on first access, from getStyles0.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getWindowInfo as uni_getWindowInfo
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

open class GenPagesDebugIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        val instance = __ins as GenericComponentInstance
        // Forward page lifecycle events through the global event bus
        onPageScroll(fun(options: OnPageScrollOptions){
    // The offset is saved before the empty-stack check, so xProvitae.scrollTop is updated even
    // when no event is emitted.
    xProvitae.scrollTop = options.scrollTop
    val pages = getCurrentPages()
    // With an empty page stack the index below would be -1, so the handler returns without
    // emitting.
    if (numberEquals(pages.length, 0)) {
        return
    }
    // The last entry of getCurrentPages is the top page; its route is sent with the offset so
    // listeners can tell which page scrolled.
    val page = pages[(pages.length - 1)]
    val pageRoute = page.route
    uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pageRoute));
}, instance);
onResize(fun(options: OnResizeOptions){
    // The payload is an empty function, so listeners receive no size information.
    uni__emit("onResize", fun(){});
}, instance);
onLoad(fun(options: OnLoadOptions){
    // The stringify/parse round trip stores a plain-object copy of the load options; a null parse
    // result falls back to an empty object, and the `!!` throws if stringify returns null.
    xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO();
    uni__emit("onLoad", fun(){});
}, instance);
onPageHide(fun(){
    uni__emit("onHide", fun(){});
}, instance);
onReady(fun(){
    uni__emit("onReady", fun(){});
    // The flag is set only after the onReady event has been emitted.
    xProvitae.pageReady = true;
}, instance);
onPageShow(fun(){
    uni__emit("onShow", fun(){});
}, instance);
    }
    /**
     * Backed by the `$data` map, so it reads the value that data() stores under the key "i18n".
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun `data`(): Map<String, Any?> {
        // The unchecked cast throws if xConfig.i18n holds any other type.
        val i18n = xConfig.i18n as Tmui4xI18nTml;
        return _uM("i18n" to i18n);
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenPagesDebugIndex) -> Any? = fun(__props: GenPagesDebugIndex): Any? {
    val __ins = getCurrentInstance()!!;
    val _ctx = __ins.proxy as GenPagesDebugIndex;
    val _cache = __ins.renderCache;
    // Recomputed when xStore.xConfig.dark changes: exactly "dark" gives "theme-dark", and every
    // other value, including empty, gives "theme-light".
    val platform = computed(fun(): String {
        return if (xStore.xConfig.dark == "dark") {
            "theme-dark";
        } else {
            "theme-light";
        }
    }
    );
    // Holds 0 until onMounted reads the window info.
    val statusBarHeight = ref<Number>(0);
    onMounted(fun(){
        val windowInfo = uni_getWindowInfo();
        statusBarHeight.value = windowInfo.statusBarHeight;
    }
    );
    // Opens the given route with navigateTo, passing only the url.
    val toPage = fun(page: String){
        uni_navigateTo(NavigateToOptions(
            url = page
        ));
    }
    ;
    return fun(): Any? {
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
        // The root class list joins "page-container" with the current theme class, so switching
        // the dark setting re-renders the root with a different class.
        return _cE("view", _uM("class" to _nC(_uA(
            "page-container",
            platform.value
        ))), _uA(
            _cE("scroll-view", _uM("class" to "content"), _uA(
                _cE("view", _uM("class" to "debug-list"), _uA(
                    _cE("button", _uM(
                        "class" to "debug-item",
                        "onClick" to fun(){
                            // The trailing 8 with ["onClick"] marks onClick as the only dynamic
                            // prop on each button, and the 2 on the root marks its class as
                            // dynamic. The other two buttons repeat this pattern for their own
                            // routes.
                            toPage("/pages/debug/test-file-utils");
                        }
                    ), _uA(
                        _cE("text", _uM("class" to "debug-text"), "File Utils Test"),
                        _cV(_component_x_icon, _uM(
                            "name" to "arrow-right-s-line",
                            "size" to "20",
                            "color" to "#64748b"
                        ))
                    ), 8, _uA(
                        "onClick"
                    )),
                    _cE("button", _uM(
                        "class" to "debug-item",
                        "onClick" to fun(){
                            toPage("/pages/debug/debug");
                        }
                    ), _uA(
                        _cE("text", _uM("class" to "debug-text"), "Debug Logs"),
                        _cV(_component_x_icon, _uM(
                            "name" to "arrow-right-s-line",
                            "size" to "20",
                            "color" to "#64748b"
                        ))
                    ), 8, _uA(
                        "onClick"
                    )),
                    _cE("button", _uM(
                        "class" to "debug-item",
                        "onClick" to fun(){
                            toPage("/pages/debug/db-demo");
                        }
                    ), _uA(
                        _cE("text", _uM("class" to "debug-text"), "DB Demo"),
                        _cV(_component_x_icon, _uM(
                            "name" to "arrow-right-s-line",
                            "size" to "20",
                            "color" to "#64748b"
                        ))
                    ), 8, _uA(
                        "onClick"
                    ))
                ))
            ))
        ), 2);
    }
    ;
}
;
        /**
         * Component options read by the framework; this page declares no props, emits, injections
         * or local components.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props: Map<String, Map<String, Any?>> = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>();
        var components: Map<String, CreateVueComponent> = _uM();
        /**
         * Computed on first access; _nCS normalizes the list of style maps from getStyles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                getStyles0()
            ))
        }
        
        /**
         * Each border and padding side is written out separately. Colours are CSS variables such
         * as --card-bg, so their values come from outside this file.
         */
        fun getStyles0(): Map<String, Map<String, Map<String, Any>>> {
            return _uM(
                "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)", "height" to "100%")),
                "content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 24, "paddingRight" to 16, "paddingBottom" to 24, "paddingLeft" to 16)),
                "debug-list" to _pS(_uM("flexDirection" to "column")),
                "debug-item" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 16, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")),
                "debug-text" to _pS(_uM("fontSize" to 16, "color" to "var(--text-main)", "fontWeight" to "normal"))
            )
        }
    }
}
