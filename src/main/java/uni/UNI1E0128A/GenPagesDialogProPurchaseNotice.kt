/*
 * Shows a payment notice in a bottom popup as a dialog page, reports which button the user picked
 * through global events named after a dialogKey, and then closes itself. The constructor registers
 * page lifecycle hooks that rebroadcast each lifecycle step as a global event and keep the shared
 * xProvitae state (scroll offset, load options, ready flag) up to date. The companion setup reads
 * dialogKey in its own onLoad, listens for "<key>:close" and only then opens the popup. Every
 * button, the popup's own dismissal and an external close all route through finish, which runs
 * once: it emits "<key>:result", then "<key>:closed", then closes the page. On unmount the
 * listener is removed, and ":closed" is emitted if finish never ran.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize

open class GenPagesDialogProPurchaseNotice : io.dcloud.uniapp.framework.Page {
    constructor(instance: ComponentInternalInstance, renderer: String) : super(instance, renderer) {
        // The scroll offset is written to xProvitae before the empty-stack check, so it is
        // recorded even when no page can be found to tag the event.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // Without this guard an empty page stack would make the next line read index -1.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of the stack is the topmost page, and its route goes into the event
            // so listeners can tell which page scrolled.
            val p = pages[pages.length - 1]
            val path = p.route
            `$emit`("onPageScroll", _uO("top" to options.scrollTop, "page" to path))
        }, instance as GenericComponentInstance)
        onResize(fun(options: OnResizeOptions) {
            // The resize, load, hide, ready and show events carry an empty function as their
            // payload, so listeners get the signal and no data.
            `$emit`("onResize", fun() {})
        }, instance)
        onLoad(fun(opt: OnLoadOptions) {
            // The options make a round trip through a JSON string to become a UTSJSONObject. If
            // parsing gives null, an empty object is stored, so onLoadOpts is not left null. The
            // !! throws if stringify returns null.
            val opt2 = JSON.stringify(opt)!!
            xProvitae.onLoadOpts = JSON.parseObject(opt2) ?: _uO()
            `$emit`("onLoad", fun() {})
        }, instance)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, instance)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // pageReady is set only after the ready event has been emitted.
            xProvitae.pageReady = true
        }, instance)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, instance)
    }
    /**
     * The i18n field is backed by $data, and data() seeds it from xConfig.i18n. The cast throws if
     * that value is of another type.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Runs once per page instance. It builds the reactive state and the closures that share
         * it, and returns the render function.
         */
        var setup: (GenPagesDialogProPurchaseNotice) -> Any? = fun(props: GenPagesDialogProPurchaseNotice): Any? {
            val __temp = getCurrentInstance()!!
            val __ins = __temp
            val ctx = __ins.proxy as GenPagesDialogProPurchaseNotice
            val __ins_renderCache = __ins.renderCache
            // The instance is captured here, during setup, so closePage can reach this page later
            // from click handlers and event callbacks.
            val pageInstance = getCurrentInstance()
            val dialogKey = ref("")
            // Opened only in onLoad, after the key is handled. When the popup writes false back
            // through its model binding, that is handled like the close button.
            val visible = ref(false)
            // These are plain flags, not refs: nothing rendered depends on them, so changing them
            // triggers no re-render. Each one is only ever switched from false to true.
            var resultSent = false
            var pageClosing = false
            // Each computed class or colour reads xStore.xConfig.dark. Only the exact string
            // "dark" selects the dark value; any other value, null included, gives the light one.
            val popupClass: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark popup-container-dark" else "theme-light"
            }
            )
            val iconCircleClass: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "icon-circle-dark" else ""
            }
            )
            val titleClass: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "title-text-dark" else ""
            }
            )
            val closeIconColor: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#b1b1bd" else "#94a3b8"
            }
            )
            val accentColor: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#6d9dff" else "#0b50da"
            }
            )
            val popupBgColor: ComputedRef<String> = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#1C1C1E" else "#f9f7f2"
            }
            )
            // With no key (empty string), nothing is emitted. Otherwise the event name is the key
            // followed by ":closed".
            fun emitClosed() {
                if (dialogKey.value != "") {
                    `$emit`(dialogKey.value + ":closed", "closed")
                }
            }
            // For example, action "confirm" with a null payload emits "<key>:result" carrying the
            // string {"action":"confirm"}. A payload is added under "payload" only when non-null.
            // The result goes out as a JSON string, so listeners must parse it.
            fun emitResult(action: String, payload: UTSJSONObject?) {
                if (dialogKey.value != "") {
                    val result = _uO("action" to action)
                    if (payload != null) {
                        result["payload"] = payload
                    }
                    `$emit`(dialogKey.value + ":result", JSON.stringify(result))
                }
            }
            // The pageClosing guard makes repeated calls do nothing. The method tries
            // closeDialogPage on this page and falls back to navigateBack both when no proxy
            // exists and when the close reports failure. The flag is set before either call, so a
            // failed attempt still blocks later ones.
            fun closePage() {
                if (pageClosing) {
                    return
                }
                pageClosing = true
                if (pageInstance == null || pageInstance.proxy == null) {
                    navigateBack(null)
                    return
                }
                val proxy = pageInstance.proxy!!
                closeDialogPage(
                    CloseDialogPageOptions(proxy.`$page`, fail = fun(fail: CloseDialogPageFail){
                        navigateBack(null)
                    })
                )
            }
            // resultSent is set before anything is emitted. Any re-entry, such as the popup
            // reporting false while the page closes or a ":close" sent by a result listener,
            // therefore returns at once. For example, tapping confirm emits result "confirm", then
            // ":closed", then closes the page; a later popup dismissal reaches here and stops.
            fun finish(action: String, payload: UTSJSONObject?) {
                if (resultSent) {
                    return
                }
                resultSent = true
                emitResult(action, payload)
                emitClosed()
                closePage()
            }
            val closeClicked = fun() {
                finish("close", null)
            }
            val confirmClicked = fun() {
                finish("confirm", null)
            }
            val contactClicked = fun() {
                finish("contact", null)
            }
            // The string argument is ignored. A ":close" sent by another page counts as the close
            // button, so it yields result "close" unless a result has already gone out.
            val onExternalClose = fun(_: String) {
                closeClicked()
            }
            // The key arrives URL-encoded in the load options. If decodeURIComponent returns null,
            // the raw key is used unchanged.
            val decodeKey = fun(key: String): String {
                return decodeURIComponent(key) ?: key
            }
            // This hook runs in addition to the one registered in the constructor. A missing or
            // empty key leaves dialogKey as "", so no listener is added and every emit is skipped,
            // yet the popup still opens.
            onLoad(fun(opt: OnLoadOptions) {
                val key = opt["dialogKey"]
                if (key != null && key != "") {
                    dialogKey.value = decodeKey(key.toString())
                    `$on`(dialogKey.value + ":close", onExternalClose)
                }
                // The popup becomes visible only after the ":close" listener exists, so an
                // external close cannot arrive while it is open and go unheard.
                visible.value = true
            })
            // $off receives the same function reference that was registered in onLoad. If the page
            // goes away without finish, for example through the system back action, the caller
            // gets ":closed" but no ":result".
            onUnmounted(fun(){
                if (dialogKey.value != "") {
                    `$off`(dialogKey.value + ":close", onExternalClose)
                }
                if (!resultSent) {
                    emitClosed()
                }
            })
            // Resolves the icon and popup components and builds the tree. It reruns whenever a ref
            // or computed it reads changes.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        visible.value = `$event`
                        if (!`$event`) {
                            closeClicked()
                        }
                    }
                    , "position" to "bottom", "safe-area-inset-bottom" to true, "bg-color" to popupBgColor.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The slot holds the close button, the icon, the title and message texts,
                        // the confirm button and the contact link. Each clickable part calls
                        // finish with its own action name. The shield icon keeps a fixed colour in
                        // both themes, while the close icon and contact arrow follow the theme.
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                "popup-container",
                                popupClass.value
                            ))), _uA(
                                _cE("view", _uM("class" to "close-btn", "onClick" to closeClicked), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to closeIconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                )),
                                _cE("view", _uM("class" to "icon-wrapper"), _uA(
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "icon-circle",
                                        iconCircleClass.value
                                    ))), _uA(
                                        _cV(_component_x_icon, _uM("name" to "shield-check-line", "font-size" to "32", "color" to "#0b50da"))
                                    ), 2)
                                )),
                                _cE("view", _uM("class" to "title-section"), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "title-text",
                                        titleClass.value
                                    ))), "安全支付提示", 2),
                                    _cE("text", _uM("class" to "subtitle-text"), "当前支付由爱发电平台提供，可能需要你填写手机号/邮箱登录爱发电，支付完成后会员会自动到账，请放心支付，如果有什么问题，请联系作者。")
                                )),
                                _cE("view", _uM("class" to "action-section"), _uA(
                                    _cE("view", _uM("class" to "primary-btn", "hover-class" to "primary-btn-hover", "onClick" to confirmClicked), _uA(
                                        _cE("text", _uM("class" to "primary-btn-text"), "我知道了，放心支付"),
                                        _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "16", "color" to "#ffffff"))
                                    )),
                                    _cE("view", _uM("class" to "contact-link", "onClick" to contactClicked), _uA(
                                        _cE("text", _uM("class" to "contact-text"), "有困惑？联系作者微信沟通/开通"),
                                        _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "14", "color" to accentColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    ))
                                ))
                            ), 2)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "bg-color"
                    ))
                ))
            }
        }
        ;
        /**
         * The lazy delegate merges styles0 once, on first access. styles0 itself is a getter that
         * builds a new map on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The dark variants (popup-container-dark, icon-circle-dark, title-text-dark)
                // override only colours, mostly through CSS variables. They are added beside their
                // base classes by the computed values in setup. The popup's own bg-color is set
                // separately from popupBgColor.
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to "100%", "backgroundColor" to "#f9f7f2", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to 36, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "position" to "relative")), "popup-container-dark" to _pS(_uM("backgroundColor" to "var(--dialog-bg)")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 14, "right" to 14, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "icon-wrapper" to _pS(_uM("marginBottom" to 20)), "icon-circle" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "#eef5ff", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(11,80,218,0.22)", "borderRightColor" to "rgba(11,80,218,0.22)", "borderBottomColor" to "rgba(11,80,218,0.22)", "borderLeftColor" to "rgba(11,80,218,0.22)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "icon-circle-dark" to _pS(_uM("backgroundColor" to "var(--dialog-accent-bg)", "borderTopColor" to "rgba(158,194,255,0.28)", "borderRightColor" to "rgba(158,194,255,0.28)", "borderBottomColor" to "rgba(158,194,255,0.28)", "borderLeftColor" to "rgba(158,194,255,0.28)")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 20)), "title-text" to _pS(_uM("fontSize" to 21, "fontWeight" to "700", "color" to "#0a2463", "marginBottom" to 12, "textAlign" to "center")), "title-text-dark" to _pS(_uM("color" to "var(--text-main)")), "subtitle-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "textAlign" to "center", "lineHeight" to "22px", "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8)), "action-section" to _pS(_uM("width" to "100%", "marginTop" to 8)), "primary-btn" to _pS(_uM("width" to "100%", "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "marginBottom" to 16)), "primary-btn-text" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "marginRight" to 6)), "primary-btn-hover" to _pS(_uM("opacity" to 0.92)), "contact-link" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0, "marginBottom" to 8)), "contact-text" to _pS(_uM("fontSize" to 13, "color" to "var(--primary-color)", "marginRight" to 4, "fontWeight" to "600")))
            }
        /**
         * The page declares no props; its only input is dialogKey from the load options.
         */
        var props = _nP(_uM()
        
        )
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
