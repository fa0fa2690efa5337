/*
 * Shows a centred popup page with a randomly chosen recommendation text and a button that copies
 * that text plus a link to the clipboard. The page reports its outcome to whoever opened it
 * through global events whose names start with a `dialogKey` query parameter. The constructor
 * rebroadcasts page lifecycle hooks as global events and records scroll and load data in
 * `getXProvitae()`. In `setup`, load reads the key, subscribes to `"<key>:close"` and opens the
 * popup. Every exit path funnels into `finish`, which sends one `":result"`, then `":closed"`,
 * then closes the page; unmount removes the listener and sends `":closed"` if no result went out.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import uts.sdk.modules.DCloudUniClipboard.IClipBoardError
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesDialogShareApp: Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // The scroll offset is written to shared state before the page-stack check, so it is
        // recorded even when the stack is empty and no event is emitted.
        onPageScroll(fun(options: OnPageScrollOptions){
            getXProvitae().scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // Returning on an empty stack keeps `pages.length - 1` from indexing at -1 on the next
            // line.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of `getCurrentPages()` is the top page, so listeners receive the
            // route of whatever page is currently on top.
            val page1 = pages[pages.length - 1]
            uni__emit("onPageScroll", _uO(
                "top" to options.scrollTop,
                "page" to page1.route
            ))
        }, __ins)
        onResize(fun(_: OnResizeOptions){
            // Resize, hide, ready and show are broadcast with an empty function as payload, so
            // listeners learn only that the event happened.
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // The options are round-tripped through JSON to store a plain `UTSJSONObject`; if
            // parsing yields null, an empty object is stored instead.
            getXProvitae().onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // `pageReady` is set only after the `onReady` emit call has been made.
            getXProvitae().pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    /**
     * `i18nStore` is the component's `$data` map itself, so the `i18n` property reads and writes
     * the same entry that `data()` creates.
     */
    private val i18nStore: Map<String, Any?> = this.`$data`
    open var i18n: Tmui4xI18nTml
        get() {
            return i18nStore["i18n"] as Tmui4xI18nTml
        }
        set(value) {
            i18nStore["i18n"] = value
        }
    /**
     * Seeds `i18n` from `getXConfig()` when the component's data is created.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to getXConfig().i18n as Tmui4xI18nTml
        )
    }
    companion object {
        var setup: (GenPagesDialogShareApp) -> Any? = fun(ins: GenPagesDialogShareApp): Any? {
            // `__ins` is force-unwrapped, while `instance` keeps the nullable result that
            // `closeDialogPage` tests before using `$page`.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDialogShareApp
            val _cache = __ins.renderCache
            val instance = getCurrentInstance()
            val dialogKey = ref("")
            val showPopup = ref(false)
            // Plain locals captured by the closures below: `resultSent` makes `finish` run once,
            // and `pageClosed` makes `closeDialogPage` run once.
            var resultSent = false
            var pageClosed = false
            val shareTemplates = _uA(
                "我最近在用「观演票夹」整理票根、记录剧场和回顾演出，还能生成月度分享图，挺适合看剧的人。",
                "推荐一个给看剧、听演唱会、爱收票根的人用的小工具：「观演票夹」，记录和回顾都很顺手。",
                "如果你也想把每一场演出好好收起来，可以试试「观演票夹」，票根、剧场、心情都能一起记录。",
                "我在用「观演票夹」整理自己的观演记忆，翻月历和生成分享图的时候还挺有仪式感。",
                "安利一个记录演出的小 App：「观演票夹」。看过什么、在哪里看、当时什么心情，都能慢慢攒起来。",
                "最近发现「观演票夹」很适合存放演出回忆，票根不只留在相册里，也能变成一份自己的观演档案。"
            )
            // Picks a random share text, falling back to the first template
            fun pickShareText(): String {
                // The list is a fixed six-entry literal, so this fallback only matters if the list
                // is emptied.
                if (numberEquals(shareTemplates.length, 0)) {
                    return "我最近在用「观演票夹」整理票根、记录剧场和回顾演出，还能生成月度分享图，挺适合看剧的人。"
                }
                // `Math.random()` is in [0,1), so the floored index runs from 0 to length-1; for
                // example 0.99 × 6 = 5.94 floors to 5, the last template.
                return shareTemplates[Math.floor(Math.random() * shareTemplates.length)]
            }
            // Holds an initial pick so render has text; `onLoad` replaces it with a fresh pick.
            val shareText = ref(pickShareText())
            // Recomputed whenever `xStore.xConfig.dark` changes; any value other than `"dark"`
            // yields the light class, and the same rule drives the two colours below.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            })
            val popupBgColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#1c1c1e"
                } else {
                    "#ffffff"
                }
            })
            val textSubColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#9ca3af"
                }
            })
            // Without a `dialogKey` there is no channel to the opener, so both emit helpers do
            // nothing.
            fun emitClosed() {
                if (dialogKey.value != "") {
                    uni__emit(dialogKey.value + ":closed", "closed")
                }
            }
            // The detail is sent as a JSON string. `finish("share", {type:"copy_text"})` sends
            // `{"action":"share","payload":{"type":"copy_text"}}`; a close sends
            // `{"action":"close"}` with no `payload` key.
            fun emitResult(action: String, payload: UTSJSONObject? = null) {
                if (dialogKey.value != "") {
                    val detail = _uO(
                        "action" to action
                    )
                    if (payload != null) {
                        detail["payload"] = payload
                    }
                    uni__emit(dialogKey.value + ":result", JSON.stringify(detail))
                }
            }
            // If there is no instance or proxy, or the dialog-page close reports failure, it falls
            // back to `navigateBack`. `pageClosed` stops a second call from closing or navigating
            // twice.
            fun closeDialogPage() {
                if (pageClosed) {
                    return
                }
                pageClosed = true
                if (instance == null || instance.proxy == null) {
                    uni_navigateBack(null)
                    return
                }
                uni_closeDialogPage(CloseDialogPageOptions(
                    dialogPage = instance.proxy!!.`$page`,
                    fail = fun(_: CloseDialogPageFail){
                        uni_navigateBack(null)
                    }
                ))
            }
            // `resultSent` is set before anything is emitted, so a re-entrant call, such as the
            // popup firing `onClose` while the page closes, returns at once. The result is emitted
            // before `":closed"`, so the opener learns the action before the closed signal.
            fun finish(action: String, payload: UTSJSONObject? = null) {
                if (resultSent) {
                    return
                }
                resultSent = true
                emitResult(action, payload)
                emitClosed()
                closeDialogPage()
            }
            // Shared by the close button, the popup's own `onClose` and the external `":close"`
            // event, so every dismissal reports action `"close"`.
            fun handleClose() {
                finish("close")
            }
            // The copied string is the current share text, a newline, then the link. The built-in
            // clipboard toast is turned off so only the custom toast appears.
            fun handleCopy() {
                uni_setClipboardData(SetClipboardDataOptions(
                    data = shareText.value + "\n" + "https://app.example",
                    showToast = false,
                    success = fun(_: SetClipboardDataSuccess){
                        uni_showToast(ShowToastOptions(
                            title = "文案已复制",
                            icon = "success"
                        ))
                        // Only a successful copy ends the dialog, with a `"share"` result of type
                        // `copy_text`.
                        finish("share", _uO("type" to "copy_text"))
                    },
                    fail = fun(_: IClipBoardError){
                        // On failure the dialog stays open and no result is sent, so the user can
                        // press copy again.
                        uni_showToast(ShowToastOptions(
                            title = "复制失败",
                            icon = "none"
                        ))
                    }
                ))
            }
            // One listener instance so the same callback can be removed on unmount
            val handleCloseEvent = fun(_: String){
                handleClose()
            }
            fun decodeDialogKey(value: String): String {
                // If decoding yields null, the raw value is kept as the key.
                return decodeURIComponent(value) ?: value
            }
            // The key is optional: without it no listener is registered and all emits are skipped,
            // but the popup still opens.
            onLoad(fun(options: OnLoadOptions){
                shareText.value = pickShareText()
                val rawKey = options["dialogKey"]
                if (rawKey != null && rawKey != "") {
                    dialogKey.value = decodeDialogKey(rawKey.toString())
                    uni__on(
                        dialogKey.value + ":close",
                        handleCloseEvent
                    )
                }
                // Opening the popup only after load gives it a false-to-true change of
                // `modelValue`.
                showPopup.value = true
            })
            // Removes the same function reference registered in `onLoad`.
            onUnmounted(fun(){
                if (dialogKey.value != "") {
                    uni__off(
                        dialogKey.value + ":close",
                        handleCloseEvent
                    )
                }
                // If `finish` already ran, it has emitted `":closed"`, so this check keeps the
                // opener from receiving that event twice.
                if (!resultSent) {
                    emitClosed()
                }
            })
            // Render function: a transparent root holding the popup, whose default slot contains
            // the close header, title, preview card and copy action.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to showPopup.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        showPopup.value = `$event`
                    }, "position" to "center", "radius" to 28, "bg-color" to popupBgColor.value, "safe-area-inset-bottom" to false, "onClose" to fun(){
                        handleClose()
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                "popup-container",
                                themeClass.value
                            ))), _uA(
                                _cE("view", _uM("class" to "close-header"), _uA(
                                    _cE("view", _uM("class" to "close-btn", "onClick" to fun(){
                                        handleClose()
                                    }), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to textSubColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "title-section"), _uA(
                                    _cE("text", _uM("class" to "title-kicker"), "分享给朋友", 0),
                                    _cE("text", _uM("class" to "title-text"), "把观演票夹推荐给同好", 0)
                                )),
                                _cE("view", _uM("class" to "preview-card"), _uA(
                                    _cE("view", _uM("class" to "preview-head"), _uA(
                                        _cE("view", _uM("class" to "app-badge"), _uA(
                                            _cE("text", _uM("class" to "app-badge-text"), "观演票夹", 0)
                                        )),
                                        _cE("text", _uM("class" to "url-text"), "app.example", 0)
                                    )),
                                    _cE("view", _uM("class" to "preview-body"), _uA(
                                        _cE("text", _uM("class" to "preview-text"), _tD(shareText.value), 1)
                                    ))
                                )),
                                _cE("view", _uM("class" to "action-section"), _uA(
                                    _cE("view", _uM("class" to "copy-btn", "hover-class" to "copy-btn-hover", "onClick" to fun(){
                                        handleCopy()
                                    }), _uA(
                                        _cV(_component_x_icon, _uM("name" to "file-copy-line", "font-size" to "16", "color" to "#ffffff")),
                                        _cE("text", _uM("class" to "copy-btn-text"), "复制分享文案", 0)
                                    )),
                                    _cE("text", _uM("class" to "action-hint-text"), "复制一段精简文案和链接后可直接发送，也可以补一句你的推荐理由。", 0)
                                ))
                            ), 2)
                        )
                    }), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "bg-color"
                    ))
                ))
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits, injections or local components; `x-icon` and
         * `l-popup` are resolved by name at render time.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once on first access by normalizing `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on each read. Under a `".theme-dark "` key the nested style applies
         * when an ancestor has that class; the `""` key is the base style. For example,
         * `title-text` is `#0f172a` by default and `#f2f2f7` inside the `popup-container` that
         * carries `theme-dark`.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 330, "backgroundColor" to "#FFFFFF", "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 28, "borderBottomLeftRadius" to 28, "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 28, "paddingLeft" to 20, "position" to "relative", "boxShadow" to "0 14px 36px rgba(15, 23, 42, 0.14)")), "theme-dark" to _pS(_uM("backgroundColor" to "#1c1c1e")), "title-text" to _uM(".theme-dark " to _uM("color" to "#f2f2f7"), "" to _uM("marginTop" to 8, "fontSize" to 24, "fontWeight" to "700", "color" to "#0f172a")), "preview-card" to _uM(".theme-dark " to _uM("backgroundColor" to "rgba(43,108,238,0.05)", "borderTopColor" to "rgba(43,108,238,0.15)", "borderRightColor" to "rgba(43,108,238,0.15)", "borderBottomColor" to "rgba(43,108,238,0.15)", "borderLeftColor" to "rgba(43,108,238,0.15)"), "" to _uM("width" to "100%", "backgroundColor" to "#f8fbff", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#e1e9ff", "borderRightColor" to "#e1e9ff", "borderBottomColor" to "#e1e9ff", "borderLeftColor" to "#e1e9ff", "paddingTop" to 18, "paddingRight" to 18, "paddingBottom" to 18, "paddingLeft" to 18, "marginBottom" to 20)), "preview-text" to _uM(".theme-dark " to _uM("color" to "#d1d1d6"), "" to _uM("fontSize" to 15, "lineHeight" to "24px", "color" to "#4a5568", "fontWeight" to "400")), "app-badge" to _uM(".theme-dark " to _uM("backgroundColor" to "rgba(255,255,255,0.08)"), "" to _uM("paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "rgba(43,108,238,0.08)")), "app-badge-text" to _uM(".theme-dark " to _uM("color" to "#f2f2f7"), "" to _uM("fontSize" to 12, "fontWeight" to "700", "color" to "#1e3a8a")), "url-text" to _uM(".theme-dark " to _uM("color" to "#93c5fd"), "" to _uM("fontSize" to 13, "color" to "#3182ce", "fontWeight" to "700")), "action-hint-text" to _uM(".theme-dark " to _uM("color" to "#a1a1aa"), "" to _uM("marginTop" to 12, "width" to "100%", "fontSize" to 12, "lineHeight" to "20px", "color" to "#64748b", "textAlign" to "center")), "close-header" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-end")), "close-btn" to _pS(_uM("width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "title-section" to _pS(_uM("marginTop" to 8, "marginBottom" to 16, "width" to "100%", "display" to "flex", "flexDirection" to "column")), "title-kicker" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "#2b6cee", "letterSpacing" to 1)), "preview-head" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "preview-body" to _pS(_uM("marginTop" to 14)), "action-section" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "copy-btn" to _pS(_uM("minWidth" to 176, "height" to 40, "paddingTop" to 0, "paddingRight" to 18, "paddingBottom" to 0, "paddingLeft" to 18, "backgroundColor" to "#007aff", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 4px 12px rgba(0, 122, 255, 0.32)")), "copy-btn-text" to _pS(_uM("marginLeft" to 8, "color" to "#FFFFFF", "fontSize" to 14, "fontWeight" to "700", "lineHeight" to "20px", "textAlign" to "center")), "copy-btn-hover" to _pS(_uM("opacity" to 0.9)))
            }
    }
}
