/*
 * Shows a dialog page that announces a newly earned medal and reports what the user did back to
 * whoever opened it. On load it reads a dialog key, medal name, description, type and image from
 * the page options, URL-decodes each, and opens a centered popup. If no image is given, an icon
 * and colour are chosen from the medal type. The caller is reached only through global events
 * named after the key: the page listens for "<key>:close" and emits "<key>:result" (a JSON
 * string), then "<key>:closed". Local flags make sure the result is sent and the page closed at
 * most once; the constructor separately forwards page lifecycle events as global events and
 * records scroll, load and ready state on xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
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
import io.dcloud.uniapp.vue.shared._tD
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

/**
 * A page component whose lifecycle hooks are registered in the constructor and whose dialog logic
 * and render function come from the companion's setup.
 */
open class GenPagesDialogMedalGot : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String? = null) : super(__ins, __renderer) {
        val instance = __ins as GenericComponentInstance
        // Stores the scroll offset on xProvitae, then emits onPageScroll with the offset and the
        // route of the topmost page. The length check skips the emit when the page stack is empty,
        // where pages[length - 1] would have nothing to read.
        onPageScroll(fun(event: OnPageScrollOptions){
            xProvitae.scrollTop = event.scrollTop
            val pages = getCurrentPages()
            if (!numberEquals(pages.length, 0)) {
                val currentPage = pages[pages.length - 1]
                `$emit`("onPageScroll", _uO("top" to event.scrollTop, "page" to currentPage.route))
            }
        }, instance)
        onResize(fun(_: OnResizeOptions){
            // Resize, hide, show, load and ready are forwarded with an empty function as payload,
            // so listeners learn only that the event happened, not its details.
            `$emit`("onResize", fun(){})
        }, instance)
        onLoad(fun(options: OnLoadOptions){
            // Serialising the options and parsing them back stores a UTSJSONObject form of them on
            // xProvitae; if parsing yields null, an empty object is stored so later reads never
            // see null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options) as String) ?: _uO()
            `$emit`("onLoad", fun(){})
        }, instance)
        onPageHide(fun(){
            `$emit`("onHide", fun(){})
        }, instance)
        onReady(fun(){
            `$emit`("onReady", fun(){})
            // Set after the onReady event is emitted, and never reset anywhere on this page.
            xProvitae.pageReady = true
        }, instance)
        onPageShow(fun(){
            `$emit`("onShow", fun(){})
        }, instance)
    }
    /**
     * Reads and writes the reactive "i18n" entry that data() seeds; the getter casts, so a value
     * of another type in that entry would throw.
     */
    open var i18n: Tmui4xI18nTml
        get() {
            return this.`$data`["i18n"] as Tmui4xI18nTml
        }
        set(value) {
            this.`$data`["i18n"] = value
        }
    companion object {
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Builds the dialog's state and handlers and returns the render function. resultSent and
         * closed are plain locals captured by the closures below, not refs, so flipping them never
         * triggers a re-render; each page instance gets its own pair.
         */
        var setup: (__props: GenPagesDialogMedalGot) -> Any? = fun(__props: GenPagesDialogMedalGot): Any? {
            val instance = getCurrentInstance()!!
            val _ctx = instance?.proxy as GenPagesDialogMedalGot
            val _cache = instance.renderCache
            // Kept from setup time because closeDialog runs later from click and event handlers
            // and needs this instance's page.
            val currentInstance = getCurrentInstance()
            // An empty key means nobody is listening: emitResult and emitClosed then emit nothing
            // and no close listener is registered.
            val dialogKey = ref("")
            val medalName = ref("")
            val medalDesc = ref("")
            val medalType = ref("")
            val medalImage = ref("")
            val visible = ref<Boolean>(false)
            var resultSent: Boolean = false
            var closed: Boolean = false
            // Both theme values depend only on whether xStore.xConfig.dark equals "dark"; any
            // other value gives the light class and the lighter grey close icon.
            val themeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            })
            val iconColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#9ca3af"
                }
            })
            val emitClosed = fun(){
                if (dialogKey.value != "") {
                    `$emit`("" + dialogKey.value + ":closed", "closed")
                }
            }
            // For key "abc" and action "view" with no payload, this emits "abc:result" with the
            // string {"action":"view"}; a non-null payload is added under "payload" before
            // stringifying.
            val emitResult = fun(action: String, payload: UTSJSONObject?) {
                if (dialogKey.value != "") {
                    val result = _uO("action" to action)
                    if (payload != null) {
                        result["payload"] = payload
                    }
                    `$emit`("" + dialogKey.value + ":result", JSON.stringify(result))
                }
            }
            // Closes the dialog page, falling back to navigating back
            val closeDialog = fun(){
                // The flag is set before closing starts, so a repeated call while the close is in
                // progress returns at once instead of closing or navigating back twice.
                if (closed) {
                    return
                }
                closed = true
                // Without a live proxy there is no page to hand to closeDialogPage, so it goes
                // straight to navigateBack; the fail callback gives the same fallback when
                // closeDialogPage itself fails.
                if (currentInstance != null && currentInstance?.proxy != null) {
                    closeDialogPage(CloseDialogPageOptions(page = currentInstance?.proxy!!.`$page`, fail = fun(_: CloseDialogPageFail){
                        navigateBack(null)
                    }
                    ))
                } else {
                    navigateBack(null)
                }
            }
            // Reports the result only once, then closes the dialog
            val finish = fun(action: String, payload: UTSJSONObject?){
                // Order matters: the caller gets the action first, then the closed notice, and
                // only then does the page close. Once resultSent is true, later taps or close
                // events do nothing.
                if (resultSent) {
                    return
                }
                resultSent = true
                emitResult(action, payload)
                emitClosed()
                closeDialog()
            }
            val iconName = computed<String>(fun(): String {
                // Known types map to fixed icons; any other or empty type falls back to
                // "medal-line". For example, "explorer" gives "compass-line".
                val iconMap: Map<String, String> = _uM("first" to "trophy-line", "collector" to "archive-line", "reviewer" to "edit-line", "explorer" to "compass-line", "veteran" to "medal-line")
                return iconMap[medalType.value] ?: "medal-line"
            })
            val iconColorByType = computed<String>(fun(): String {
                // Uses the same type keys as iconName, so "explorer" is drawn in "#059669";
                // unknown types fall back to the same gold as the sparkles.
                val colorMap: Map<String, String> = _uM("first" to "#D4AF37", "collector" to "#2b6cee", "reviewer" to "#7c3aed", "explorer" to "#059669", "veteran" to "#dc2626")
                return colorMap[medalType.value] ?: "#D4AF37"
            })
            val onCloseClick = fun(){
                finish("close", null)
            }
            val onView = fun(){
                // The "view" result is reported and the dialog closed first; the session prompt
                // then runs, and it navigates to the medal wall only if the prompt resolves true.
                finish("view", null)
                requireSessionWithPrompt("勋章墙", "/pages/user/medals").then(fun(ok: Boolean){
                    if (ok) {
                        navigateTo(NavigateToOptions(url = "/pages/user/medals"))
                    }
                }
                )
            }
            // An external "<key>:close" event is handled like a tap on the close button and
            // reports action "close"; the string argument is ignored, and after the dialog has
            // already finished it does nothing.
            val onDialogClosed = fun(_: String){
                onCloseClick()
            }
            // If decodeURIComponent yields null, the raw value is kept, so a value that cannot be
            // decoded is shown as passed.
            val normalizeKey = fun(value: String): String {
                val decoded = decodeURIComponent(value)
                return decoded ?: value
            }
            // Missing or empty options leave their fields as empty strings. The popup is made
            // visible only after all fields are filled, so it opens with its final content.
            onLoad(fun(options: OnLoadOptions){
                val key = options["dialogKey"]
                if (key != null && key != "") {
                    dialogKey.value = normalizeKey(key.toString())
                    // One listener per page, matched by the exact same key and function reference
                    // so that onUnmounted can remove it.
                    `$on`("" + dialogKey.value + ":close", onDialogClosed)
                }
                val name = options["medalName"]
                if (name != null && name != "") {
                    medalName.value = normalizeKey(name.toString())
                }
                val desc = options["medalDesc"]
                if (desc != null && desc != "") {
                    medalDesc.value = normalizeKey(desc.toString())
                }
                val type = options["medalType"]
                if (type != null && type != "") {
                    medalType.value = normalizeKey(type.toString())
                }
                val image = options["medalImage"]
                if (image != null && image != "") {
                    medalImage.value = normalizeKey(image.toString())
                }
                visible.value = true
            }
            )
            // Removes the close listener. If the page goes away without finish having run, for
            // example through system back, the caller still receives "<key>:closed", but no
            // result.
            onUnmounted(fun(){
                if (dialogKey.value != "") {
                    `$off`("" + dialogKey.value + ":close", onDialogClosed)
                }
                if (!resultSent) {
                    emitClosed()
                }
            }
            )
            // Render function: the popup's modelValue is bound to visible both ways, so closing
            // the popup from its own controls sets visible to false without sending any result or
            // closing the page.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        visible.value = `$event`
                    }
                    , "position" to "center", "radius" to 24, "safe-area-inset-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA(
                                "popup-container",
                                themeClass.value
                            ))), _uA(
                                _cE("view", _uM("class" to "close-btn", "onClick" to onCloseClick), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to iconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                )),
                                _cE("view", _uM("class" to "medal-wrapper"), _uA(
                                    _cE("view", _uM("class" to "medal-glow")),
                                    _cE("view", _uM("class" to "medal-circle"), _uA(
                                        if (medalImage.value != "") {
                                            _cE("image", _uM("key" to 0, "class" to "medal-image", "src" to medalImage.value, "mode" to "aspectFit"), null, 8, _uA(
                                                "src"
                                            ))
                                        } else {
                                            _cV(_component_x_icon, _uM("key" to 1, "name" to iconName.value, "font-size" to "48", "color" to iconColorByType.value), null, 8, _uA(
                                                "name",
                                                "color"
                                            ))
                                        }
                                    )),
                                    _cE("view", _uM("class" to "sparkle sparkle-1"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "star-fill", "font-size" to "12", "color" to "#D4AF37"))
                                    )),
                                    _cE("view", _uM("class" to "sparkle sparkle-2"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "star-fill", "font-size" to "8", "color" to "#D4AF37"))
                                    )),
                                    _cE("view", _uM("class" to "sparkle sparkle-3"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "star-fill", "font-size" to "10", "color" to "#D4AF37"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "title-section"), _uA(
                                    _cE("text", _uM("class" to "congrats-text"), "🎉 恭喜获得新勋章"),
                                    _cE("text", _uM("class" to "medal-name"), _tD(medalName.value), 1),
                                    _cE("text", _uM("class" to "medal-desc"), _tD(medalDesc.value), 1)
                                )),
                                _cE("view", _uM("class" to "action-section"), _uA(
                                    _cE("button", _uM("class" to "view-btn", "hover-class" to "view-btn-hover", "onClick" to onView), " 查看勋章墙 ")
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
            ;
        }
        ;
        /**
         * Built once, on first access, by normalising styles0; styles0 itself constructs a new map
         * each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 48, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "position" to "relative")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "medal-wrapper" to _pS(_uM("position" to "relative", "marginBottom" to 24)), "medal-glow" to _pS(_uM("position" to "absolute", "top" to -8, "left" to -8, "right" to -8, "bottom" to -8, "backgroundColor" to "rgba(212,175,55,0.15)", "borderTopLeftRadius" to 50, "borderTopRightRadius" to 50, "borderBottomRightRadius" to 50, "borderBottomLeftRadius" to 50)), "medal-circle" to _pS(_uM("width" to 80, "height" to 80, "borderTopLeftRadius" to 40, "borderTopRightRadius" to 40, "borderBottomRightRadius" to 40, "borderBottomLeftRadius" to 40, "backgroundImage" to "linear-gradient(135deg, #fef3c7 0%, #fde68a 100%)", "backgroundColor" to "rgba(0,0,0,0)", "borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#d4af37", "borderRightColor" to "#d4af37", "borderBottomColor" to "#d4af37", "borderLeftColor" to "#d4af37", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "relative")), "medal-image" to _pS(_uM("width" to 70, "height" to 70)), "sparkle" to _pS(_uM("position" to "absolute")), "sparkle-1" to _pS(_uM("top" to -4, "right" to -4)), "sparkle-2" to _pS(_uM("bottom" to 4, "left" to -8)), "sparkle-3" to _pS(_uM("top" to 8, "left" to -12)), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 28)), "congrats-text" to _pS(_uM("fontSize" to 14, "color" to "#d4af37", "fontWeight" to "700", "marginBottom" to 12)), "medal-name" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)), "medal-desc" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "textAlign" to "center", "lineHeight" to "20px")), "action-section" to _pS(_uM("width" to "100%")), "view-btn" to _pS(_uM("width" to "100%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "marginBottom" to 16)), "view-btn-hover" to _pS(_uM("opacity" to 0.92)))
            }
    }
    override fun data(): Map<String, Any?> {
        // Seeds the reactive i18n entry from xConfig.i18n when the page is created; the cast
        // throws if that value is not a Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
}
