/*
 * Defines a dialog page that shows a captcha image, collects a typed code and sends exactly one
 * outcome (confirm with the code, cancel, or refresh) back to whoever opened it, using app-wide
 * events named after a dialogKey. The setup closure owns all the dialog state. Its onLoad hook
 * reads the key, then takes the image source from one-shot storage or from a captchaUrl query
 * value. The button handlers all funnel into finish, which emits the result, then the closed
 * event, then closes the page, guarded by shared flags so each step happens once. Separately, the
 * class constructor rebroadcasts page lifecycle hooks as global events and records scroll and load
 * state in xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni_emit
import io.dcloud.uniapp.extapi.`$off` as uni_off
import io.dcloud.uniapp.extapi.`$on` as uni_on
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.extapi.showToast as uni_showToast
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
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.runtime.UniImageErrorEvent
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.slice
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Nearly all dialog behaviour lives in the companion's setup closure; the instance part only holds
 * the i18n data and the lifecycle rebroadcasts.
 */
open class GenPagesDialogCaptcha : Page {
    companion object {
        /**
         * Built lazily from styles0 the first time it is read, then reused for every later access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0,
            ))
        }
        
        /**
         * The getter builds a fresh map on each read, so only the lazy styles above caches it;
         * colours given as var(--...) depend on CSS variables defined outside this map.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to 340, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "overflow" to "hidden")), "header-section" to _pS(_uM("paddingTop" to 24, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "header-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)")), "content-section" to _pS(_uM("paddingTop" to 8, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)), "captcha-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 24)), "captcha-image-wrapper" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 56, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "overflow" to "hidden", "marginRight" to 12)), "captcha-image" to _pS(_uM("width" to "100%", "height" to "100%")), "refresh-btn" to _pS(_uM("width" to 48, "height" to 48, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "input-wrapper" to _pS(_uM("marginBottom" to 24)), "captcha-input" to _pS(_uM("width" to "100%", "height" to 56, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "fontSize" to 16, "color" to "var(--text-main)", "textAlign" to "center", "letterSpacing" to 4)), "action-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 8)), "cancel-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "fontWeight" to "400", "color" to "var(--text-main)", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "marginRight" to 12)), "cancel-btn-hover" to _pS(_uM("opacity" to 0.8)), "confirm-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "var(--primary-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "confirm-btn-hover" to _pS(_uM("opacity" to 0.9)))
            }
        
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance: the refs, flags and closures below are private to that
         * instance and are shared by the event handlers and the returned render function.
         */
        var setup: (__props: GenPagesDialogCaptcha) -> Any? = fun(__props: GenPagesDialogCaptcha): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDialogCaptcha
            val _cache = __ins.renderCache
            // Captured while setup is running so that closeDialog, called later from button or
            // event callbacks, can still reach this page's proxy.
            val instance = getCurrentInstance()
            // Stays empty until onLoad receives a dialogKey; while it is empty, emitResult and
            // emitClosed send nothing and no close listener is registered.
            val dialogKey = ref("")
            val captchaSrc = ref("")
            val visible = ref(false)
            val inputCode = ref("")
            // Plain variables rather than refs, since they only guard control flow and never
            // affect rendering; resultSent guards finish, closeSent guards closeDialog.
            var resultSent = false
            var closeSent = false
            // Any value of xStore.xConfig.dark other than exactly "dark", including an empty one,
            // selects the light theme.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val iconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#9ec2ff"
                } else {
                    "#2b6cee"
                }
            }
            )
            // With dialogKey "abc" the event is "abc:closed", carrying the string "closed".
            val emitClosed = fun(){
                if (dialogKey.value == "") {
                    return
                }
                uni_emit(dialogKey.value + ":closed", "closed")
            }
            // A confirm with code 1234 on key "abc" emits "abc:result" with the JSON text
            // {"action":"confirm","payload":{"code":"1234"}}; with a null payload the key is left
            // out, giving {"action":"cancel"}.
            val emitResult = fun(action: String, payload: UTSJSONObject?){
                if (dialogKey.value == "") {
                    return
                }
                val result = _uO("action" to action)
                if (payload != null) {
                    result["payload"] = payload
                }
                uni_emit(dialogKey.value + ":result", JSON.stringify(result))
            }
            // Tries to close this page as a dialog page and falls back to navigateBack if that
            // call fails; without a proxy it goes straight to navigateBack.
            var closeDialog = fun(){
                if (closeSent) {
                    return
                }
                // Set before the close attempt, so a second call does nothing even if the first
                // close is still pending or failed.
                closeSent = true
                if (instance != null && instance.proxy != null) {
                    closeDialogPage(CloseDialogPageOptions(fail = fun(_: CloseDialogPageFail){
                        uni_navigateBack(null)
                    }
                    , page = instance.proxy!!.`$page`))
                    return
                }
                uni_navigateBack(null)
            }
            // Reports the result only once, then closes the dialog
            val finish = fun(action: String, payload: UTSJSONObject?){
                if (resultSent) {
                    return
                }
                // Set before emitting, so a close request that arrives while listeners run cannot
                // trigger a second result.
                resultSent = true
                // Order matters: the opener receives the result before the closed event. Because
                // resultSent is now true, onUnmounted will not emit closed a second time.
                emitResult(action, payload)
                emitClosed()
                closeDialog()
            }
            // Does not reload the image here; it ends the dialog with action "refresh" and leaves
            // fetching a new captcha to the opener.
            val refresh = fun(){
                finish("refresh", null)
            }
            // Logs the source length and at most its first 80 characters, so a long data URI is
            // cut short in the log.
            val logDebug = fun(stage: String){
                val src = captchaSrc.value
                console.log("[captcha-dialog] " + stage, _uO("length" to src.length, "prefix" to src.slice(0, 80)))
            }
            // Null becomes "", and anything else is turned into a string and trimmed, so
            // whitespace-only messages also become "".
            val normalizeMsg = fun(value: Any?): String {
                if (value == null) {
                    return ""
                }
                val text = value.toString(10).trim()
                if (text == "") {
                    return ""
                }
                return text
            }
            // Returns "" when the event, its detail or a non-blank errMsg is missing; otherwise it
            // returns the trimmed message.
            val imageErrorMsg = fun(event: UniImageErrorEvent?): String {
                if (event == null) {
                    return ""
                }
                val detail = event.detail
                if (detail == null) {
                    return ""
                }
                val msg = normalizeMsg(detail.errMsg)
                if (msg != "") {
                    return msg
                }
                return ""
            }
            // Only logs the failure: the dialog stays open with the broken image, and the user can
            // still refresh or cancel.
            val onImageError = fun(event: UniImageErrorEvent){
                val msg = imageErrorMsg(event)
                logDebug("image-error")
                // Falls back to "unknown" when the normalized message is empty; the detail message
                // is logged again on its own, or as "" when there is no detail.
                console.error("[captcha-dialog] 验证码图片加载失败", _uO("errMsg" to (if (msg == "") {
                    "unknown"
                } else {
                    msg
                }
                ), "detailErrMsg" to (if (event.detail != null) {
                    normalizeMsg(event.detail!!.errMsg)
                } else {
                    ""
                }
                )))
            }
            val cancel = fun(){
                finish("cancel", null)
            }
            // The only check is that the input is not empty, and the input's maxlength caps it at
            // 6 characters. An empty input shows a toast and keeps the dialog open without sending
            // anything.
            val confirm = fun(){
                if (inputCode.value.length == 0) {
                    uni_showToast(ShowToastOptions(title = "请输入验证码", icon = "none"))
                    return
                }
                val payload = UTSJSONObject()
                payload["code"] = inputCode.value
                finish("confirm", payload)
            }
            // A close request from the opener counts as a cancel
            val onCloseRequest = fun(_: String){
                // Goes through finish, so a close request after a result has already been sent is
                // ignored.
                cancel()
            }
            // If decodeURIComponent returns null, the raw parameter is kept unchanged.
            val decodeParam = fun(value: String): String {
                return decodeURIComponent(value) ?: value
            }
            // Order matters: the key and listener come first, then the stored image, then the
            // query URL only as a fallback, and visible is set last so the popup opens after its
            // source is known.
            onLoad(fun(options: OnLoadOptions){
                val payloadDialogKey = options["dialogKey"]
                if (payloadDialogKey != null && payloadDialogKey != "") {
                    dialogKey.value = decodeParam(payloadDialogKey.toString())
                    // The same function reference is passed to uni_off in onUnmounted, which is
                    // what lets that call remove this listener.
                    uni_on(dialogKey.value + ":close", onCloseRequest)
                }
                val captchaStorageKey = options["captchaStorageKey"]
                if (captchaStorageKey != null && captchaStorageKey != "") {
                    // The stored value is used directly as the image source. The entry is removed
                    // whether or not it was usable, so each storage key is read only once.
                    val stored = uni_getStorageSync(captchaStorageKey.toString())
                    // An empty stored value counts as absent, leaving captchaSrc empty so the
                    // captchaUrl fallback below can apply.
                    if (stored != null && stored.toString_number_nullable(10) != "") {
                        captchaSrc.value = stored.toString_number_nullable(10)
                        logDebug("from-storage")
                    }
                    uni_removeStorageSync(captchaStorageKey.toString())
                }
                val payloadCaptchaUrl = options["captchaUrl"]
                // Storage wins: the query URL is used only when storage gave nothing; with
                // neither, the image src stays "".
                if (captchaSrc.value == "" && payloadCaptchaUrl != null && payloadCaptchaUrl != "") {
                    captchaSrc.value = decodeParam(payloadCaptchaUrl.toString())
                    logDebug("from-query")
                }
                visible.value = true
            }
            )
            // Runs however the page goes away. If no result was sent, for example after a back
            // navigation, the opener still receives a closed event, just without a result.
            onUnmounted(fun(){
                if (dialogKey.value != "") {
                    uni_off(dialogKey.value + ":close", onCloseRequest)
                }
                if (!resultSent) {
                    emitClosed()
                }
            }
            )
            // Re-runs when visible, captchaSrc, inputCode, themeClass or iconColor change.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`val`: Boolean){
                        visible.value = `val`
                    }
                    , "position" to "center", "radius" to 12, "safe-area-inset-bottom" to false, "close-on-click-overlay" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("popup-container", themeClass.value,))), _uA(
                                _cE("view", _uM("class" to "header-section"), _uA(
                                    _cE("text", _uM("class" to "header-text"), "安全验证")
                                )),
                                _cE("view", _uM("class" to "content-section"), _uA(
                                    _cE("view", _uM("class" to "captcha-row"), _uA(
                                        _cE("view", _uM("class" to "captcha-image-wrapper"), _uA(
                                            _cE("image", _uM("class" to "captcha-image", "src" to captchaSrc.value, "mode" to "aspectFill", "onError" to onImageError), null, 40, _uA(
                                                "src"
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "refresh-btn", "onClick" to refresh), _uA(
                                            _cV(_component_x_icon, _uM("name" to "refresh-line", "font-size" to "24", "color" to iconColor.value), null, 8, _uA(
                                                "color"
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-wrapper"), _uA(
                                        _cE("input", _uM("class" to "captcha-input", "type" to "text", "modelValue" to inputCode.value, "onInput" to fun(e: UniInputEvent){
                                            inputCode.value = e.detail.value
                                        }
                                        , "placeholder" to "请输入验证码", "maxlength" to "6"), null, 40, _uA(
                                            "modelValue",
                                            "onInput"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "action-row"), _uA(
                                        _cE("button", _uM("class" to "cancel-btn", "hover-class" to "cancel-btn-hover", "onClick" to cancel), " 取消 "),
                                        _cE("button", _uM("class" to "confirm-btn", "hover-class" to "confirm-btn-hover", "onClick" to confirm), " 确认 ")
                                    ))
                                ))
                            ), 2)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue"
                    ))
                ))
            }
        }
        
    }
    
    /**
     * The i18n property below reads and writes the "i18n" entry of this backing data map, which
     * data() fills from xConfig.i18n.
     */
    private val i18nDelegate = `$data`
    open var i18n: Tmui4xI18nTml
        get() = i18nDelegate["i18n"] as Tmui4xI18nTml
        set(newVal) {
            i18nDelegate["i18n"] = newVal
        }
    
    /**
     * Registers page lifecycle hooks for this instance. Each hook rebroadcasts its event globally,
     * and some also store state in xProvitae for other code to read.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // scrollTop is stored even when there are no pages; only the broadcast is skipped in that
        // case.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages is taken as the top page, and its route is sent
            // with the scroll position.
            val __page = pages[pages.length - 1].route
            uni_emit("onPageScroll", _uO("top" to options.scrollTop, "page" to __page))
        }
        
        , __ins)
        onResize(fun(_: OnResizeOptions){
            
            // Sends an empty function as the event argument, so listeners get no resize details
            // from this event.
            uni_emit("onResize", fun(){})
        }
        
        , __ins)
        // Separate from the onLoad in setup; both hooks receive the same options.
        onLoad(fun(options: OnLoadOptions){
            // Round-trips the options through JSON to store a plain UTSJSONObject copy; if parsing
            // yields null, an empty object is stored instead.
            val parsed = JSON.parseObject(JSON.stringify(options)!!)
            xProvitae.onLoadOpts = parsed ?: _uO()
            uni_emit("onLoad", fun(){})
        }
        
        , __ins)
        onPageHide(fun(){
            
            uni_emit("onHide", fun(){})
        }
        
        , __ins)
        // pageReady is set only after the uni_emit call returns.
        onReady(fun(){
            
            uni_emit("onReady", fun(){})
            xProvitae.pageReady = true
        }
        
        , __ins)
        onPageShow(fun(){
            
            uni_emit("onShow", fun(){})
        }
        
        , __ins)
    }
    
    /**
     * Seeds the "i18n" data entry from xConfig.i18n, cast to Tmui4xI18nTml; the i18n getter reads
     * it back with the same cast.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    
}
