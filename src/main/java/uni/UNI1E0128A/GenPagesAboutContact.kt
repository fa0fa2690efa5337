/*
 * Renders a contact page with a short intro, a tappable contact card that copies an id to the
 * clipboard, and a notice card, themed light or dark from xStore.xConfig.dark. The constructor
 * registers page lifecycle hooks that re-emit each event globally through `$emit` and record
 * scroll, load options and readiness on xProvitae. The companion's setup builds two computed
 * values and a render function that reads them, so a theme change re-renders the root class and
 * icon color. Styles are normalized once from styles0, where theme classes define CSS variables
 * that the other classes read.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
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
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page subclass whose behavior lives in the constructor hooks, data() and the companion's setup,
 * styles and options.
 */
open class GenPagesAboutContact : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Records the scroll offset before checking the page stack, so xProvitae.scrollTop updates
        // even when no event is emitted.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // The return exits only this anonymous function. With an empty page stack nothing is
            // emitted; otherwise the last entry, the top of the stack, supplies the route.
            val currentPage = if (numberEquals(pages.length, 0)) {
                return
            } else {
                pages[pages.length - 1]
            }
            // Payload example: scrolling to 120 on this page emits top = 120 with the current
            // page's route.
            `$emit`("onPageScroll", _uO("top" to options.scrollTop, "page" to currentPage.route))
        }, __ins)
        // Resize, hide, ready and show events carry only an empty function, so listeners learn
        // that the event happened but get no data.
        onResize(fun(options: OnResizeOptions) {
            `$emit`("onResize", fun() {
            })
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            val _this_XProvitae_onLoadOpts = xProvitae
            // Serializes the options and parses them back into a generic JSON object, so
            // onLoadOpts holds a plain object rather than the typed options; the `!!` throws if
            // stringify yields null.
            val json = JSON.stringify(options)!!
            val parsed = JSON.parseObject(json)
            // A null parse result falls back to an empty object, so readers of onLoadOpts never
            // see null from this path.
            _this_XProvitae_onLoadOpts.onLoadOpts = parsed ?: _uO()
            `$emit`("onLoad", fun() {
            })
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {
            })
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {
            })
            // The flag is set only after "onReady" has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {
            })
        }, __ins)
    }

    /**
     * Backed by the component's reactive `$data` map, so reads and writes go through the value
     * returned by data().
     */
    open var i18n: Tmui4xI18nTml by `$data`

    override fun data(): Map<String, Any?> {
        // The cast throws if xConfig.i18n is not a Tmui4xI18nTml when data is first built.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }

    companion object {
        /**
         * Runs once per instance. It creates the computed values and the clipboard helper, then
         * returns the render function, which Vue calls again whenever a reactive value it read
         * changes.
         */
        var setup: (GenPagesAboutContact) -> Any = { __props ->
            val __instance = getCurrentInstance()!!
            val __ins = __instance.proxy as GenPagesAboutContact
            val __temp = __instance.renderCache
            val _isDark = computed(fun(): String {
                // Only the exact string "dark" selects the dark theme. Any other value, such as
                // "light" or an empty string, gives "theme-light".
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val _accentColor = computed(fun(): String {
                // Kept in step with _isDark and the --copy-btn-text variable of each theme, so the
                // icon matches the copy button text color.
                return if (xStore.xConfig.dark == "dark") "#5B8FF9" else "#2B6CEE"
            })
            val copyToClipboard = fun(text: String, toastMsg: String) {
                // The toast appears only in the success callback. No fail handler is given, so a
                // failed copy shows nothing.
                setClipboardData(SetClipboardDataOptions(data = text, success = fun(res: SetClipboardDataSuccess) {
                    showToast(ShowToastOptions(title = toastMsg, icon = "success"))
                }))
            }
            fun setupLambda(): Any {
                // x-icon is resolved here rather than listed in the companion's components map,
                // which stays empty.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The root's patch flag 2 marks only its class as dynamic, which is where the
                // theme class from _isDark is applied. Inner nodes list their changing props,
                // color and onClick, with flag 8.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    _isDark.value
                ))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "hero-section"), _uA(
                                _cE("text", _uM("class" to "hero-title"), "Hi，我是林晓"),
                                _cE("text", _uM("class" to "hero-subtitle"), "观演票夹的作者。")
                            )),
                            _cE("view", _uM("class" to "intro-box"), _uA(
                                _cE("text", _uM("class" to "intro-text"), "如果你在使用过程中遇到问题，或者有功能建议、账号/会员相关疑问，都可以通过微信联系我。")
                            )),
                            _cE("view", _uM("class" to "contact-card", "hover-class" to "contact-card-hover", "onClick" to fun() {
                                // The copied text must match the literal shown in the
                                // contact-value text below, since the two are written separately.
                                copyToClipboard("sample_wx_id", "微信号已复制")
                            }), _uA(
                                _cE("view", _uM("class" to "contact-left"), _uA(
                                    _cE("view", _uM("class" to "icon-box"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "wechat-fill", "font-size" to "28", "color" to _accentColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "contact-info"), _uA(
                                        _cE("text", _uM("class" to "contact-label"), "微信号"),
                                        _cE("text", _uM("class" to "contact-value"), "sample_wx_id")
                                    ))
                                )),
                                _cE("view", _uM("class" to "contact-right"), _uA(
                                    _cE("text", _uM("class" to "copy-text"), "复制")
                                ))
                            ), 8, _uA(
                                "onClick"
                            )),
                            _cE("view", _uM("class" to "notice-card"), _uA(
                                _cE("text", _uM("class" to "notice-title"), "添加时建议备注："),
                                _cE("text", _uM("class" to "notice-text"), "观演票夹 + 你遇到的问题")
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to "60px"))), null, 4)
                        ))
                    ))
                ), 2)
            }
            ::setupLambda
        }
        /**
         * Normalized lazily, so styles0 is converted only once even though its getter builds a
         * fresh map on every access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The root receives theme-light or theme-dark, so the var(--…) references in
                // descendant classes resolve against that theme's variables. The "@TRANSITION"
                // entries repeat the transition settings of contact-card and contact-right and
                // must be changed together with them.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 32, "paddingRight" to 28, "paddingBottom" to 32, "paddingLeft" to 28)), "theme-light" to _pS(_uM("--page-bg" to "#F7F8FA", "--card-bg" to "#FFFFFF", "--text-main" to "#111418", "--text-sub" to "#545963", "--text-third" to "#9196A1", "--border-light" to "transparent", "--icon-bg" to "#EEF2FD", "--copy-btn-bg" to "#F3F4F7", "--copy-btn-text" to "#2B6CEE", "--notice-bg" to "#FFFFFF", "--notice-title" to "#9196A1", "--notice-text" to "#111418")), "theme-dark" to _pS(_uM("--page-bg" to "#0D0F14", "--card-bg" to "#1A1D24", "--text-main" to "#FFFFFF", "--text-sub" to "#A1A5B3", "--text-third" to "#686D7A", "--border-light" to "transparent", "--icon-bg" to "rgba(43, 108, 238, 0.15)", "--copy-btn-bg" to "#252830", "--copy-btn-text" to "#5B8FF9", "--notice-bg" to "#1A1D24", "--notice-title" to "#686D7A", "--notice-text" to "#FFFFFF")), "hero-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 16, "marginBottom" to 32)), "hero-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8, "letterSpacing" to 0.5)), "hero-subtitle" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 0.5)), "intro-box" to _pS(_uM("marginBottom" to 40, "paddingRight" to 10)), "intro-text" to _pS(_uM("fontSize" to 16, "color" to "var(--text-sub)", "lineHeight" to 1.8, "letterSpacing" to 0.4)), "contact-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 22, "paddingRight" to 24, "paddingBottom" to 22, "paddingLeft" to 24, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginBottom" to 24, "transitionProperty" to "all", "transitionDuration" to "0.25s", "transitionTimingFunction" to "ease")), "contact-card-hover" to _pS(_uM("opacity" to 0.8)), "contact-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "icon-box" to _pS(_uM("width" to 56, "height" to 56, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 18, "backgroundColor" to "var(--icon-bg)")), "contact-info" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "contact-label" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "marginBottom" to 6)), "contact-value" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 0.5)), "contact-right" to _pS(_uM("backgroundColor" to "var(--copy-btn-bg)", "paddingTop" to 8, "paddingRight" to 18, "paddingBottom" to 8, "paddingLeft" to 18, "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100, "transitionProperty" to "all", "transitionDuration" to "0.2s", "transitionTimingFunction" to "ease")), "copy-text" to _pS(_uM("fontSize" to 15, "fontWeight" to "600", "color" to "var(--copy-btn-text)")), "notice-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--notice-bg)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)), "notice-title" to _pS(_uM("fontSize" to 14, "color" to "var(--notice-title)", "marginBottom" to 10)), "notice-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "600", "color" to "var(--notice-text)", "letterSpacing" to 0.5)), "@TRANSITION" to _uM("contact-card" to _uM("property" to "all", "duration" to "0.25s", "timingFunction" to "ease"), "contact-right" to _uM("property" to "all", "duration" to "0.2s", "timingFunction" to "ease")))
            }
        /**
         * The page declares no props, emits or injections. These empty maps satisfy the component
         * options the framework reads.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
