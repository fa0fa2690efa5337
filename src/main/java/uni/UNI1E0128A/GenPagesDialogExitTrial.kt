/*
 * Runs a dialog page that shows a centered popup and reports the user's choice to whoever opened
 * it, through global events named after a dialogKey passed in the load options. On load, setup
 * decodes the key, listens for "<key>:close" and makes the popup visible. The close icon, the
 * primary button and the skip link all call resolve, which sends "<key>:result" as a JSON string,
 * then "<key>:closed", then closes the page. A resolved flag and a closing flag make each of these
 * happen at most once, and unmounting without a choice still sends "<key>:closed". The constructor
 * separately rebroadcasts page lifecycle hooks as global events and records scroll and load state
 * in xProvitae.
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
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts._uO

/**
 * A page class whose render logic lives in the companion setup; the instance itself only holds
 * page-hook wiring and the i18n data field.
 */
open class GenPagesDialogExitTrial : Page {
    /**
     * Each hook is registered against __ins and forwards the lifecycle step as a global event, so
     * other code can react without holding a reference to this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // The scroll offset is stored before the page-stack check, so xProvitae.scrollTop is
            // updated even when no event can be emitted.
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            // With an empty page stack, length - 1 would be -1, so the event is skipped entirely.
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // Uses the route of the last entry in the page stack, so the emitted payload looks
            // like { top: 120, page: <that route> } for a scroll of 120.
            val route = currentPages[currentPages.length - 1].route
            `$emit`("onPageScroll", _uO(
                "top" to options.scrollTop,
                "page" to route
            ))
        }
        , __ins)
        onResize(fun(_options: OnResizeOptions) {
            // The payload is an empty function, so listeners get a no-op value rather than the
            // resize options.
            `$emit`("onResize", fun() {})
        }
        , __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Round-tripping through JSON turns the options into a plain UTSJSONObject, and a null
            // parse result is replaced by an empty object. The !! assumes stringify yields a
            // string.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }
        , __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }
        , __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // The flag is set after the event is emitted, so listeners running synchronously on
            // "onReady" still read pageReady as false.
            xProvitae.pageReady = true
        }
        , __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }
        , __ins)
    }
    /**
     * Reactive field backed by the component data map; its initial value comes from data() below.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // The value is read from xConfig.i18n when data() runs and is cast to Tmui4xI18nTml, which
        // throws if it holds another type.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDialogExitTrial) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDialogExitTrial
            val _cache = __ins.renderCache
            // Captured while setup runs so closePage can reach this page's proxy later from event
            // handlers.
            val currentInstance = getCurrentInstance()
            // An empty key means no caller is listening; emitResult and emitClosed then do
            // nothing, though the page still closes.
            val dialogKey = ref("")
            val visible = ref(false)
            // Plain locals rather than refs, since they only guard control flow and never drive
            // rendering. resolved ensures a single result, and closing ensures a single close
            // attempt.
            var resolved = false
            var closing = false
            // All log lines share one prefix; the payload argument is dropped when null, so logs
            // never print a trailing null.
            val log = fun(message: String, payload: Any?) {
                if (payload == null) {
                    console.log("[exit-trial-dialog]", message)
                } else {
                    console.log("[exit-trial-dialog]", message, payload)
                }
            }
            val themeClass = computed(fun(): String {
                // Only the exact value "dark" selects the dark class; any other value, including
                // an empty one, gives "theme-light".
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // Colors the close icon; it follows the same dark test as themeClass.
            val accentColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#9ca3af"
                }
            }
            )
            // Colors the three row icons, switching with the same dark test.
            val titleColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#9ec2ff"
                } else {
                    "#0a2463"
                }
            }
            )
            val decodeKey = fun(raw: String): String {
                // Reverses URI encoding, for example "a%2Fb" becomes "a/b". If decoding yields
                // null, the raw key is used unchanged.
                return decodeURIComponent(raw) ?: raw
            }
            // Builds { action } plus payload only when one is given, then sends it as a JSON
            // string. For key "k1" and action "claim", "k1:result" carries {"action":"claim"}.
            // Every caller in this file passes null, so payload is never present.
            val emitResult = fun(action: String, payload: UTSJSONObject?) {
                if (dialogKey.value == "") {
                    return
                }
                var detail = _uO(
                    "action" to action
                )
                if (payload != null) {
                    detail["payload"] = payload
                }
                `$emit`(dialogKey.value + ":result", JSON.stringify(detail))
            }
            // Signals the end of the dialog. Between resolve and onUnmounted, this runs at most
            // once per instance, because unmount only calls it when resolved is still false.
            val emitClosed = fun() {
                if (dialogKey.value == "") {
                    return
                }
                log("exit_trial_emit_closed", _uO(
                    "dialogKey" to dialogKey.value
                ))
                `$emit`(dialogKey.value + ":closed", "closed")
            }
            val closePage = fun() {
                // A second call, for example from a repeated tap, logs and returns without trying
                // another close or back navigation.
                if (closing) {
                    log("exit_trial_close_skip_already_closing", null)
                    return
                }
                closing = true
                log("exit_trial_close_page", _uO(
                    "dialogKey" to dialogKey.value
                ))
                // When this page's proxy is available, the dialog page is closed directly, and a
                // failed close falls back to navigateBack. The return prevents a second
                // navigateBack on the success path.
                if (currentInstance != null && currentInstance.proxy != null) {
                    // Fall back to a normal back navigation when the dialog page cannot be closed
                    closeDialogPage(CloseDialogPageOptions(page = currentInstance.proxy!!.`$page`, fail = fun(fail: CloseDialogPageFail) {
                        navigateBack(null)
                    }
                    ))
                    return
                }
                // Without an instance or proxy, a plain back navigation is the only way to leave
                // the page.
                navigateBack(null)
            }
            // The order matters to listeners: the result arrives before "closed", and both are
            // sent before the page starts closing.
            val resolve = fun(action: String, payload: UTSJSONObject?) {
                if (resolved) {
                    log("exit_trial_resolve_skip_already_resolved", _uO(
                        "action" to action
                    ))
                    return
                }
                // Set before any event is emitted, so a listener that triggers another resolve
                // synchronously hits the skip branch instead.
                resolved = true
                log("exit_trial_resolve", _uO(
                    "action" to action,
                    "payload" to payload
                ))
                emitResult(action, payload)
                emitClosed()
                closePage()
            }
            val onClose = fun() {
                resolve("close", null)
            }
            val onClaim = fun() {
                resolve("claim", null)
            }
            // The argument of the "<key>:close" event is ignored; any emit on that channel
            // dismisses the dialog with action "dismiss".
            val onDismiss = fun(key: String) {
                resolve("dismiss", null)
            }
            onLoad(fun(options: OnLoadOptions) {
                log("exit_trial_on_load_options", options)
                val rawKey = options.get("dialogKey")
                // A missing or empty key leaves dialogKey empty, so nothing is subscribed and no
                // events are sent, but the popup still opens.
                if (rawKey != null && rawKey != "") {
                    dialogKey.value = decodeKey(rawKey.toString())
                    // The same onDismiss reference is passed here and to $off on unmount, which is
                    // what lets the listener be removed.
                    `$on`(dialogKey.value + ":close", onDismiss)
                }
                // The popup starts hidden and is shown only after load, so it opens once the key
                // has been handled.
                visible.value = true
                log("exit_trial_visible", _uO(
                    "dialogKey" to dialogKey.value
                ))
            }
            )
            onUnmounted(fun() {
                log("exit_trial_unmounted", _uO(
                    "dialogKey" to dialogKey.value,
                    "resolved" to resolved
                ))
                // Unsubscribes only when a key was set, matching the conditional subscription in
                // onLoad.
                if (dialogKey.value != "") {
                    `$off`(dialogKey.value + ":close", onDismiss)
                }
                // Covers leaving the page without a choice: the caller still receives
                // "<key>:closed", but never a result.
                if (!resolved) {
                    emitClosed()
                }
            }
            )
            // The render function reads visible, themeClass, accentColor and titleColor, so
            // changes to them re-render the popup.
            return fun(): Any? {
                // Both components are resolved by tag and class on each render rather than through
                // the empty components map.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // The root view holds a single l-popup, centered, whose open state is two-way
                // bound to visible.
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        // The popup can hide itself through this binding, but that alone neither
                        // resolves the dialog nor closes the page.
                        visible.value = value
                    }
                    , "position" to "center", "radius" to 28, "safe-area-inset-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The close icon and the skip link call onClose, and the primary button
                        // calls onClaim. Its inner text also calls onClaim, with "stop" so a tap
                        // there does not bubble to the button; the resolved guard would skip a
                        // repeat anyway. Nothing in the view calls onDismiss, which runs only from
                        // the close event.
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("popup-container", themeClass.value))), _uA(
                                _cE("view", _uM("class" to "close-btn", "onClick" to onClose), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to accentColor.value), null, 8, _uA("color"))
                                )),
                                _cE("view", _uM("class" to "badge-wrapper"), _uA(
                                    _cE("view", _uM("class" to "badge-circle"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "gift-line", "font-size" to "30", "color" to "#D4AF37"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "title-section"), _uA(
                                    _cE("text", _uM("class" to "title-text"), "\u514d\u8d39\u4f53\u9a8c 7 \u5929 PRO"),
                                    _cE("text", _uM("class" to "subtitle-text"), "\u5168\u90e8\u9ad8\u7ea7\u529f\u80fd\u5373\u523b\u89e3\u9501\uff0c\u5148\u8bd5\u540e\u4e70\u96f6\u98ce\u9669")
                                )),
                                _cE("view", _uM("class" to "benefits-list"), _uA(
                                    _cE("view", _uM("class" to "benefit-row"), _uA(
                                        _cE("view", _uM("class" to "benefit-icon-box"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "scan-2-line", "font-size" to "16", "color" to titleColor.value), null, 8, _uA("color"))
                                        )),
                                        _cE("view", _uM("class" to "benefit-info"), _uA(
                                            _cE("text", _uM("class" to "benefit-name"), "AI \u62cd\u7167\u8bc6\u522b"),
                                            _cE("text", _uM("class" to "benefit-desc"), "\u667a\u80fd\u5f55\u5165\u7968\u6839\u4fe1\u606f")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-row"), _uA(
                                        _cE("view", _uM("class" to "benefit-icon-box"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "checkbox-circle-line", "font-size" to "16", "color" to titleColor.value), null, 8, _uA("color"))
                                        )),
                                        _cE("view", _uM("class" to "benefit-info"), _uA(
                                            _cE("text", _uM("class" to "benefit-name"), "\u6279\u91cf\u5bfc\u5165"),
                                            _cE("text", _uM("class" to "benefit-desc"), "\u4e00\u6b21\u6027\u5904\u7406\u591a\u5f20\u7968\u6839")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "benefit-row"), _uA(
                                        _cE("view", _uM("class" to "benefit-icon-box"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "16", "color" to titleColor.value), null, 8, _uA("color"))
                                        )),
                                        _cE("view", _uM("class" to "benefit-info"), _uA(
                                            _cE("text", _uM("class" to "benefit-name"), "\u65e5\u5386\u8ba2\u9605"),
                                            _cE("text", _uM("class" to "benefit-desc"), "\u6f14\u51fa\u65e5\u7a0b\u540c\u6b65\u5230\u624b\u673a")
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "action-section"), _uA(
                                    _cE("button", _uM("class" to "primary-btn", "hover-class" to "primary-btn-hover", "onClick" to onClaim), _uA(
                                        _cE("text", _uM("class" to "primary-btn-text", "onClick" to withModifiers(onClaim, _uA("stop"))), "\u514d\u8d39\u5f00\u542f 7 \u5929\u4f53\u9a8c")
                                    )),
                                    _cE("view", _uM("class" to "skip-link", "onClick" to onClose), _uA(
                                        _cE("text", _uM("class" to "skip-text"), "\u6682\u65f6\u4e0d\u7528")
                                    ))
                                )),
                                _cE("view", _uM("class" to "footer-note"), _uA(
                                    _cE("text", _uM("class" to "footer-text"), "\u8bd5\u7528\u65e0\u9700\u4ed8\u8d39\uff0c\u5230\u671f\u81ea\u52a8\u5931\u6548")
                                ))
                            ), 2)
                        )
                    }
                    ), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ))
            }
        }
    
        /**
         * Normalized once, on first access, from styles0, and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on every read. Under each class, the "" entry is the base
         * rule, and entries keyed ".theme-dark" or ".popup-container.theme-dark " override it when
         * the container carries the dark theme class. Many colors are taken from CSS custom
         * properties such as --text-main.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _uM("" to _uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundColor" to "#f9f7f2", "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 28, "borderBottomLeftRadius" to 28, "paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "position" to "relative"), ".theme-dark" to _uM("backgroundColor" to "var(--dialog-bg)")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 14, "right" to 14, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "badge-wrapper" to _pS(_uM("marginBottom" to 20)), "badge-circle" to _uM("" to _uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "#fff9e6", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d4af37", "borderRightColor" to "#d4af37", "borderBottomColor" to "#d4af37", "borderLeftColor" to "#d4af37", "display" to "flex", "alignItems" to "center", "justifyContent" to "center"), ".popup-container.theme-dark " to _uM("backgroundColor" to "rgba(212,175,55,0.1)", "borderTopColor" to "rgba(212,175,55,0.4)", "borderRightColor" to "rgba(212,175,55,0.4)", "borderBottomColor" to "rgba(212,175,55,0.4)", "borderLeftColor" to "rgba(212,175,55,0.4)")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 24)), "title-text" to _uM("" to _uM("fontSize" to 22, "fontWeight" to "700", "color" to "#0a2463", "marginBottom" to 8, "letterSpacing" to 0.5), ".popup-container.theme-dark " to _uM("color" to "var(--text-main)")), "subtitle-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "textAlign" to "center", "lineHeight" to "20px")), "benefits-list" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to "100%", "marginBottom" to 28)), "benefit-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0)), "benefit-icon-box" to _uM("" to _uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "rgba(10,36,99,0.05)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12), ".popup-container.theme-dark " to _uM("backgroundColor" to "var(--dialog-accent-bg)")), "benefit-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "benefit-name" to _pS(_uM("fontSize" to 14, "fontWeight" to "500", "color" to "var(--text-main)", "lineHeight" to "20px")), "benefit-desc" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "lineHeight" to "18px")), "action-section" to _pS(_uM("width" to "100%")), "primary-btn" to _pS(_uM("width" to "100%", "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "marginBottom" to 10)), "primary-btn-text" to _pS(_uM("width" to "100%", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "textAlign" to "center", "lineHeight" to "48px", "letterSpacing" to 0.5)), "primary-btn-hover" to _pS(_uM("opacity" to 0.92)), "skip-link" to _pS(_uM("width" to "100%", "height" to 36, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "skip-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "textAlign" to "center", "lineHeight" to "20px")), "footer-note" to _pS(_uM("marginTop" to 4)), "footer-text" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)", "textAlign" to "center", "lineHeight" to "16px", "opacity" to 0.7)))
            }
        /**
         * Component options: no props, emits, injections or registered components; x-icon and
         * l-popup are resolved in the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
