/*
 * Shows a centered popup page warning that a PRO membership is about to expire or has expired, and
 * reports the user's choice to whoever opened it. The opener passes `dialogKey`, `expireDate` and
 * `isExpired` as load options; `onLoad` stores them in refs, registers a `<dialogKey>:close`
 * listener and only then makes the popup visible. Every button ends in `resolve`, which runs once:
 * it emits a `<dialogKey>:result` JSON string, then `<dialogKey>:closed`, then closes the dialog
 * page. If the page unmounts without a choice, only `closed` is emitted. The constructor
 * separately relays page lifecycle events to global events and records scroll and ready state in
 * `xProvitae`.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

/**
 * The constructor's hooks only forward lifecycle events and update `xProvitae`. The dialog's own
 * logic lives in the companion's `setup`.
 */
open class GenPagesDialogVipRenew : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        val __with_script_ins = __ins as GenericComponentInstance
        onPageScroll(fun(event: OnPageScrollOptions){
            xProvitae.scrollTop = event.scrollTop
            val pages = getCurrentPages()
            // Guards the `pages.length - 1` index below, which would be -1 on an empty page stack.
            if (!numberEquals(pages.length, 0)) {
                `$emit`("onPageScroll", _uO("top" to event.scrollTop, "page" to pages[pages.length - 1].route))
            }
        }
        , __with_script_ins)
        onResize(fun(_){
            // Emits an empty function rather than resize data, so listeners are told that a resize
            // happened but get no sizes. The same holds for the onLoad, onHide, onReady and onShow
            // events below.
            `$emit`("onResize", fun(){})
        }
        , __with_script_ins)
        onLoad(fun(options){
            // Round-trips the options through stringify and parse to get a `UTSJSONObject`, and
            // uses an empty object when parsing yields null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)) ?: _uO()
            `$emit`("onLoad", fun(){})
        }
        , __with_script_ins)
        onPageHide(fun(){
            `$emit`("onHide", fun(){})
        }
        , __with_script_ins)
        onReady(fun(){
            `$emit`("onReady", fun(){})
            // `pageReady` is set after the emit, so `onReady` listeners still see its earlier
            // value.
            xProvitae.pageReady = true
        }
        , __with_script_ins)
        onPageShow(fun(){
            `$emit`("onShow", fun(){})
        }
        , __with_script_ins)
    }
    /**
     * Backed by the reactive data map below, and filled from `xConfig.i18n` when the instance is
     * created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM<String, Any?>("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds the dialog's state, computed texts and actions, registers `onLoad` and
         * `onUnmounted`, and returns the render function. The returned closure re-reads the refs
         * on each render.
         */
        var setup: (__props: GenPagesDialogVipRenew) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __renderer = __ins.proxy as GenPagesDialogVipRenew
            val __ctx = __ins.renderCache
            __props
            // Captured during setup so that `closePage` can use this page's proxy later from a
            // click handler, where no current instance would be available.
            val pageInstance = getCurrentInstance()
            // An empty key means the opener gave none. Then no close listener is registered, and
            // `emitResult` and `emitClosed` send nothing.
            val dialogKey = ref("")
            val expireDate = ref("")
            val isExpired = ref(false)
            val visible = ref(false)
            // These are plain variables, not refs, because they only gate logic and never affect
            // rendering. `resolved` blocks a second result, and `closing` blocks a second close
            // request.
            var resolved = false
            var closing = false
            // Prefixes every log line with a fixed tag, and leaves out the payload argument when
            // it is null.
            val log = fun(message: String, payload: Any?): Unit {
                if (payload == null) {
                    console.log("[membership-dialog]", message)
                } else {
                    console.log("[membership-dialog]", message, payload)
                }
            }
            // Recomputes when `xStore.xConfig.dark` changes. Only the exact value "dark" selects
            // the dark class and dark colors; any other value gives the light ones.
            val theme = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            }
            )
            val mutedColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#b1b1bd" else "#9ca3af"
            }
            )
            val accentColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#9ec2ff" else "#0a2463"
            }
            )
            // Depends only on `isExpired`, so the icon color follows the expired state and ignores
            // the theme.
            val iconColor = computed<String>(fun(): String {
                return if (isExpired.value) "#ef4444" else "#f59e0b"
            }
            )
            // Same computed object under another name. It is the one used for the container class
            // in the render function.
            val themeClass = theme
            val titleText = computed<String>(fun(): String {
                return if (isExpired.value) "PRO 会员已到期" else "PRO 会员即将到期"
            }
            )
            // With no date, a generic sentence is chosen by `isExpired`. With a date such as "X",
            // it is embedded in the sentence, in the past or future form depending on `isExpired`.
            val expireText = computed<String>(fun(): String {
                if (expireDate.value == "") {
                    return if (isExpired.value) "您的 PRO 会员已到期" else "您的 PRO 会员即将到期"
                }
                return if (isExpired.value) "您的会员已于 " + expireDate.value + " 到期" else "您的会员将于 " + expireDate.value + " 到期"
            }
            )
            val benefitsTitle = computed<String>(fun(): String {
                return if (isExpired.value) "续费后可恢复以下权益：" else "续费后可继续享受以下权益："
            }
            )
            val confirmText = computed<String>(fun(): String {
                // Label of the secondary link. Both of its wordings still resolve with "later".
                return if (isExpired.value) "知道了" else "稍后提醒"
            }
            )
            // The payload is the literal string "closed". Listeners tell dialogs apart only by the
            // key prefix of the event name.
            fun emitClosed() {
                if (dialogKey.value != "") {
                    log("vip_renew_emit_closed", _uO("dialogKey" to dialogKey.value))
                    `$emit`(dialogKey.value + ":closed", "closed")
                }
            }
            // Sends a JSON string, not an object. With key "k1" and action "renew", it emits
            // "k1:result" carrying {"action":"renew"}. Every caller in this page passes a null
            // payload, so only `action` is ever sent.
            fun emitResult(action: String, payload: UTSJSONObject?) {
                if (dialogKey.value != "") {
                    val data = _uO("action" to action)
                    if (payload != null) {
                        data["payload"] = payload
                    }
                    `$emit`(dialogKey.value + ":result", JSON.stringify(data))
                }
            }
            // Tries `closeDialogPage` on this page's own `$page` and falls back to `navigateBack`
            // if that fails. Without a captured instance or proxy it goes straight to
            // `navigateBack`.
            fun closePage() {
                if (closing) {
                    log("vip_renew_close_skip_already_closing", null)
                    return
                }
                // Set before the close call, so a repeated call while the close is in progress
                // does nothing.
                closing = true
                log("vip_renew_close_page", _uO("dialogKey" to dialogKey.value))
                if (pageInstance != null && pageInstance.proxy != null) {
                    closeDialogPage(CloseDialogPageOptions(pageInstance.proxy!!.`$page`, fail = fun(_){
                        navigateBack(null)
                    }
                    ))
                } else {
                    navigateBack(null)
                }
            }
            // The single exit point for all actions. The order is result, then closed, then close.
            // A second call, for example a double tap or an external close arriving after a button
            // press, is logged and ignored.
            fun resolve(action: String, payload: UTSJSONObject?) {
                if (resolved) {
                    log("vip_renew_resolve_skip_already_resolved", _uO("action" to action))
                    return
                }
                // Set before emitting, so a listener that reacts by triggering `<dialogKey>:close`
                // re-enters `resolve` and is ignored.
                resolved = true
                log("vip_renew_resolve", _uO("action" to action, "payload" to payload, "expireDate" to expireDate.value, "isExpired" to isExpired.value))
                emitResult(action, payload)
                emitClosed()
                closePage()
            }
            // Bound to the top-right close button. Closing with the X therefore reports "later",
            // not "dismiss".
            fun laterAction() {
                resolve("later", null)
            }
            fun renewAction() {
                resolve("renew", null)
            }
            // A separate handler that reports the same "later" action as the X button.
            fun laterLinkAction() {
                resolve("later", null)
            }
            // Reached only through the `<dialogKey>:close` event registered in `onLoad`. This is
            // the only path that reports "dismiss".
            fun dismissAction(event: String) {
                resolve("dismiss", null)
            }
            fun decodeParam(value: String): String {
                // Returns the raw value when decoding yields null, so a key that fails to decode
                // is still used undecoded.
                return decodeURIComponent(value) ?: value
            }
            // Runs before the popup shows. Every field is filled from the options first, and
            // `visible` is set last, so the first visible render already has the right title and
            // date.
            onLoad(fun(options){
                log("vip_renew_on_load_options", options)
                val dialogKeyValue = options.get("dialogKey")
                // A missing or empty key leaves `dialogKey` at "", so no listener is registered.
                if (dialogKeyValue != null && dialogKeyValue != "") {
                    dialogKey.value = decodeParam(dialogKeyValue.toString())
                    // Lets the opener close this dialog from outside. The listener is removed in
                    // `onUnmounted` under the same event name.
                    `$on`(dialogKey.value + ":close", ::dismissAction)
                }
                val expireDateValue = options.get("expireDate")
                if (expireDateValue != null && expireDateValue != "") {
                    expireDate.value = decodeParam(expireDateValue.toString())
                }
                val isExpiredValue = options.get("isExpired")
                if (isExpiredValue != null) {
                    val isExpiredStr = isExpiredValue.toString()
                    // Only "true" or "1" counts as expired; any other value gives false. A missing
                    // option leaves the initial false, which shows the "about to expire" texts.
                    isExpired.value = isExpiredStr == "true" || isExpiredStr == "1"
                }
                visible.value = true
                log("vip_renew_visible", _uO("dialogKey" to dialogKey.value, "expireDate" to expireDate.value, "isExpired" to isExpired.value, "titleText" to titleText.value, "expireText" to expireText.value))
            }
            )
            // If the page goes away without a button press, for example through system back, the
            // opener gets `closed` but no `result`. After `resolve`, `closed` has already been
            // sent and is not repeated.
            onUnmounted(fun(){
                log("vip_renew_unmounted", _uO("dialogKey" to dialogKey.value, "resolved" to resolved))
                if (dialogKey.value != "") {
                    `$off`(dialogKey.value + ":close", ::dismissAction)
                }
                if (!resolved) {
                    emitClosed()
                }
            }
            )
            // Resolves the icon and popup components on each render call and builds the tree from
            // the refs and computeds above.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // The popup's update only writes `visible`. It does not call `resolve` or close
                // the page, so hiding the popup this way reports nothing to the opener.
                return _cE("view", _uM("class" to "dialog-root"), _uA(_cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`
                }
                , "position" to "center", "radius" to 24), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "popup-container",
                            themeClass.value
                        ))), _uA(
                            _cE("view", _uM("class" to "close-btn", "onClick" to ::laterAction), _uA(
                                _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to mutedColor.value), null, 8, _uA(
                                    "color"
                                ))
                            )),
                            _cE("view", _uM("class" to "icon-wrapper"), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "icon-circle",
                                    _uM("icon-circle-expired" to isExpired.value)
                                ))), _uA(
                                    _cV(_component_x_icon, _uM("name" to "time-line", "font-size" to "32", "color" to iconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ), 2)
                            )),
                            _cE("view", _uM("class" to "title-section"), _uA(
                                _cE("text", _uM("class" to "title-text"), _tD(titleText.value), 1),
                                _cE("text", _uM("class" to _nC(_uA(
                                    "expire-text",
                                    _uM("expire-text-expired" to isExpired.value)
                                ))), _tD(expireText.value), 3)
                            )),
                            _cE("view", _uM("class" to "tips-section"), _uA(
                                _cE("text", _uM("class" to "tips-text"), _tD(benefitsTitle.value), 1)
                            )),
                            _cE("view", _uM("class" to "benefits-grid"), _uA(
                                _cE("view", _uM("class" to "benefit-item"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "image-2-line", "font-size" to "20", "color" to accentColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "benefit-text"), "丰富记录")
                                )),
                                _cE("view", _uM("class" to "benefit-item"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "price-tag-3-line", "font-size" to "20", "color" to accentColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "benefit-text"), "无限标签")
                                )),
                                _cE("view", _uM("class" to "benefit-item"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "share-circle-line", "font-size" to "20", "color" to accentColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "benefit-text"), "尊享模板")
                                )),
                                _cE("view", _uM("class" to "benefit-item"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "scan-2-line", "font-size" to "20", "color" to accentColor.value), null, 8, _uA(
                                        "color"
                                    )),
                                    _cE("text", _uM("class" to "benefit-text"), "AI OCR")
                                ))
                            )),
                            _cE("view", _uM("class" to "action-section"), _uA(
                                _cE("button", _uM("class" to "renew-btn", "hover-class" to "renew-btn-hover", "onClick" to ::renewAction), _uA(_cE("text", _uM("class" to "renew-btn-text", "onClick" to withModifiers(::renewAction, _uA("stop"))), "立即续费"))),
                                _cE("view", _uM("class" to "later-link", "onClick" to ::laterLinkAction), _uA(
                                    _cE("text", _uM("class" to "later-text"), _tD(confirmText.value), 1)
                                ))
                            ))
                        ), 2)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))))
            }
        }
        /**
         * Computed once on first access by passing `styles0` through the style normalizer.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so each read builds a new map. In this file it is read only by the lazy
         * `styles` above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")),
                    "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "position" to "relative")),
                    "close-btn" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)),
                    "icon-wrapper" to _pS(_uM("marginBottom" to 20)),
                    "icon-circle" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "#fef3c7", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")),
                    "icon-circle-expired" to _pS(_uM("backgroundColor" to "#fee2e2")),
                    "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 16)),
                    "title-text" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)),
                    "expire-text" to _pS(_uM("fontSize" to 14, "color" to "#f59e0b", "fontWeight" to "400")),
                    "expire-text-expired" to _pS(_uM("color" to "#ef4444")),
                    "tips-section" to _pS(_uM("marginBottom" to 16)),
                    "tips-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)")),
                    "benefits-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "width" to "100%", "marginBottom" to 32)),
                    "benefit-item" to _pS(_uM("width" to "50%", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 12, "paddingLeft" to 0)),
                    "benefit-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "400", "color" to "var(--text-sub)", "marginLeft" to 8)),
                    "action-section" to _pS(_uM("width" to "100%")),
                    "renew-btn" to _pS(_uM("width" to "100%", "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "marginBottom" to 12)),
                    "renew-btn-text" to _pS(_uM("width" to "100%", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "textAlign" to "center", "lineHeight" to "48px")),
                    "renew-btn-hover" to _pS(_uM("opacity" to 0.92)),
                    "later-link" to _pS(_uM("width" to "100%", "height" to 36, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")),
                    "later-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "textAlign" to "center", "lineHeight" to "20px"))
                )
            }
    }
}
