/*
 * Builds the About page: a themed, scrollable view with the app version, two day-count stats, and
 * a list of actions that open other pages or copy an ID to the clipboard. The constructor ties
 * page lifecycle hooks to the instance, and each hook forwards a global event through uni.$emit;
 * the scroll and load hooks also record state on xProvitae. The companion's setup runs once per
 * instance. It creates reactive state, starts an asynchronous profile load on mount, and returns a
 * render function that rebuilds the element tree from that state. The root's theme class supplies
 * the colour variables that the other styles read through var().
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setClipboardData
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * A Page subclass whose layout, state and styling come from the companion object's setup, styles
 * and option fields; the constructor only adds lifecycle hooks.
 */
open class GenPagesAboutAbout : Page {
    /**
     * Each hook is registered against __ins, so it fires for this page instance only. Most of them
     * forward a named global event with an empty callback as the payload, so listeners learn only
     * that the event happened.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // The scroll offset is saved before the page lookup, so it is recorded even when the
            // stack check below returns early.
            xProvitae.scrollTop = options.scrollTop
            val pages: UTSArray<UniPage> = getCurrentPages()
            // With an empty page stack there is no route to report, so no onPageScroll event is
            // sent.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages() is the page on top of the stack. Its route goes
            // into the event as "page"; for example, scrolling 120px sends top 120 together with
            // that route.
            val elPage = pages.get(pages.length - 1)
            val path: String = elPage.route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to path))
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            // The size details in options are not passed on; listeners get only the empty
            // callback.
            uni__emit("onResize", fun() {

            })
        }, __ins)
        // If parsing yields null, an empty object is stored instead. If stringify returns null,
        // the !! throws before anything is stored.
        onLoad(fun(options: OnLoadOptions) {
            // keep a plain JSON copy of the page's load options
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {

            })
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {

            })
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {

            })
            // pageReady becomes true only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {

            })
        }, __ins)
    }
    /**
     * Backed by the component's $data map, so it reads and writes the "i18n" entry created by
     * data().
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Seeds the page's i18n data from xConfig.i18n when the instance is created. The cast
        // throws if that value is not a Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per page instance. It builds reactive state and click handlers, registers
         * onMounted, and returns the render function, which closes over all of them.
         */
        var setup = fun(__props: GenPagesAboutAbout): Any {
            val __ins: ComponentInternalInstance = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesAboutAbout
            val _cache = __ins.renderCache
            // App info is read once here, so the version badge and the build line show these
            // values for the life of the page.
            val info = getAppBaseInfo(null)
            
            // Starts at 1, so the companion card shows 1 until loadCompanionDays assigns its
            // result after mount.
            val onlineDays = ref<Number>(1)
            
            // falls back to 0 when there is no valid session or the profile cannot be loaded
            suspend fun loadCompanionDays() {
                // Without a valid session, getUserProfile is never requested.
                if (!hasValidSession()) {
                    onlineDays.value = getCompanionDays(0)
                    return
                }
                try {
                    // A throw from the awaited profile request, or from getCompanionDays when
                    // given createdAt, is caught and handled the same way as a missing session.
                    val profile = await(getUserProfile())
                    onlineDays.value = getCompanionDays(profile.createdAt)
                } catch (e: Throwable) {
                    onlineDays.value = getCompanionDays(0)
                }
            }
            onMounted(fun() {
                // wrapUTSPromise starts the suspend load without blocking mount. The page first
                // renders with the initial value and re-renders when onlineDays.value changes.
                wrapUTSPromise(suspend { loadCompanionDays() })
            }
            )
            // whole days since the fixed start date, the start day counting as day one
            val appDays = computed<Number>(fun(): Number {
                val start: Number = 2021 as Number
                val month: Number = 1 as Number
                val day: Number = 21 as Number
                val startTs: Number = Date(start, month, day).getTime()
                val nowTs: Number = Date().getTime()
                // Both timestamps are in milliseconds, and 86400000 is the number of milliseconds
                // in a day. For example, a difference of 129600000 ms gives 1.5; floor makes that
                // 1, and adding one shows 2.
                return Math.floor((nowTs - startTs) / 86400000) + 1
            }
            )
            
            // Only the exact string "dark" selects the dark theme; any other value of
            // xStore.xConfig.dark gives the light theme. The chosen class goes on the root, where
            // theme-light or theme-dark defines --page-bg, --card-bg and the other variables the
            // remaining styles read.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                }
                else {
                    "theme-light"
                }
            }
            )
            
            // Each navigation helper is wired to a click in the render function by function
            // reference, and each one pushes a new page onto the stack.
            fun toThanks() {
                navigateTo(NavigateToOptions(url = "/pages/about/thanks"))
            }
            
            fun toContact() {
                navigateTo(NavigateToOptions(url = "/pages/about/contact"))
            }
            
            // The privacy and terms helpers open the same webview page and differ only in the url
            // query value they pass to it.
            fun toPrivacy() {
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=privacy"))
            }
            
            fun toTerms() {
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=terms"))
            }
            
            fun copyWechat() {
                // The toast appears only from the success callback. No fail callback is given, so
                // a failed copy shows nothing.
                setClipboardData(SetClipboardDataOptions(
                    data = "example_wechat_id",
                    success = fun(res: SetClipboardDataSuccess) {
                        showToast(ShowToastOptions(title = "微信号已复制", icon = "success"))
                    }
                ))
            }
            
            // The returned closure is the render function. It runs again when themeClass, appDays
            // or onlineDays change, and it reads the app info through unref.
            return fun(): Any? {
                // Resolved on each render and reused for all six icon nodes below.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The trailing numbers on some nodes are Vue patch flags: 1 marks dynamic text, 2
                // a dynamic class (as on this root), and 4 a dynamic style, so an update re-checks
                // only those parts. Each stat value is an array holding the number and a nested
                // text node, so the number and its smaller " 天" unit can be styled separately.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "hero-section"), _uA(
                                _cE("view", _uM("class" to "logo-shadow-wrapper"), _uA(
                                    _cE("image", _uM("class" to "app-logo", "src" to "/static/logo.png", "mode" to "aspectFit")),
                                    _cE("view", _uM("class" to "logo-glow"))
                                )),
                                _cE("text", _uM("class" to "app-name"), "观演票夹"),
                                _cE("view", _uM("class" to "version-badge"), _uA(
                                    _cE("text", _uM("class" to "version-text"), "v" + _tD(unref(info).appVersion), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "stats-panel"), _uA(
                                _cE("view", _uM("class" to "stat-row"), _uA(
                                    _cE("view", _uM("class" to "stat-card"), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _uA(
                                            _tD(appDays.value),
                                            _cE("text", _uM("class" to "stat-value-sm"), " 天")
                                        )),
                                        _cE("text", _uM("class" to "stat-label"), "票夹已运行")
                                    )),
                                    _cE("view", _uM("class" to "stat-divider")),
                                    _cE("view", _uM("class" to "stat-card"), _uA(
                                        _cE("text", _uM("class" to "stat-value"), _uA(
                                            _tD(onlineDays.value),
                                            _cE("text", _uM("class" to "stat-value-sm"), " 天")
                                        )),
                                        _cE("text", _uM("class" to "stat-label"), "已陪伴你")
                                    ))
                                )),
                                _cE("view", _uM("class" to "stat-footer"), _uA(
                                    _cE("text", _uM("class" to "stat-footer-text"), "未来还会在一起 ✨")
                                ))
                            )),
                            _cE("view", _uM("class" to "action-list"), _uA(
                                _cE("view", _uM("class" to "action-item", "onClick" to ::toThanks), _uA(
                                    _cE("view", _uM("class" to "action-icon-box bg-purple"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "heart-3-fill", "font-size" to "20", "color" to "#fff"))
                                    )),
                                    _cE("text", _uM("class" to "action-title"), "特别鸣谢"),
                                    _cE("text", _uM("class" to "action-desc"), "星光榜"),
                                    _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20", "color" to "var(--icon-arrow)"))
                                )),
                                _cE("view", _uM("class" to "list-line")),
                                _cE("view", _uM("class" to "action-item", "onClick" to ::copyWechat), _uA(
                                    _cE("view", _uM("class" to "action-icon-box bg-green"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "wechat-fill", "font-size" to "20", "color" to "#fff"))
                                    )),
                                    _cE("text", _uM("class" to "action-title"), "开发者微信"),
                                    _cE("text", _uM("class" to "action-desc"), "example_wechat_id"),
                                    _cV(_component_x_icon, _uM("name" to "file-copy-line", "font-size" to "16", "color" to "var(--icon-arrow)"))
                                )),
                                _cE("view", _uM("class" to "list-line")),
                                _cE("view", _uM("class" to "action-item", "onClick" to ::toContact), _uA(
                                    _cE("view", _uM("class" to "action-icon-box bg-blue"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "customer-service-2-fill", "font-size" to "20", "color" to "#fff"))
                                    )),
                                    _cE("text", _uM("class" to "action-title"), "服务支持"),
                                    _cE("text", _uM("class" to "action-desc"), "建议反馈"),
                                    _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20", "color" to "var(--icon-arrow)"))
                                ))
                            )),
                            _cE("view", _uM("class" to "sub-links"), _uA(
                                _cE("text", _uM("class" to "sub-link", "onClick" to ::toPrivacy), "隐私政策"),
                                _cE("view", _uM("class" to "sub-dot")),
                                _cE("text", _uM("class" to "sub-link", "onClick" to ::toTerms), "用户协议")
                            )),
                            _cE("view", _uM("class" to "build-info"), _uA(
                                _cE("text", _uM("class" to "build-text"), "Build: " + _tD(unref(info).appVersionCode), 1)
                            )),
                            _cE("view", _uM("style" to _nS(_uM("height" to "40px"))), null, 4)
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Option fields read by the framework for this component. Props, emits, components and
         * inject are all empty, so the page takes no props and declares no events.
         */
        var inheritAttrs = true
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * lazy passes styles0 through _nCS on first access and keeps the result. styles0 itself
         * builds a new map on every read, so it is evaluated only once here.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy(fun(): Map<String, Map<String, Map<String, Any>>> {
            return _nCS(_uA(
                styles0
            ))
        }
        )
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Maps each class name to its style set. Entries wrapped with _pS hold plain styles.
         * stats-panel, action-list and action-item instead hold a map whose "" key is the base
         * style and whose ".theme-dark " key overrides it when an ancestor has the theme-dark
         * class; that override drops the shadow or lightens the pressed background. Keys ending in
         * ":active" apply while the element is pressed.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Lengths are unitless numbers. logo-glow is absolutely positioned inside
                // logo-shadow-wrapper with a lower zIndex than app-logo, so it sits behind the
                // logo. list-line's marginLeft of 72 is the item's left padding of 20, plus the
                // icon box's width of 36, plus its marginRight of 16, so the divider starts under
                // the title text.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "theme-light" to _pS(_uM("--page-bg" to "#f9fafb", "--card-bg" to "#ffffff", "--text-main" to "#111827", "--text-sub" to "#6b7280", "--text-third" to "#9ca3af", "--border-light" to "#f3f4f6", "--icon-arrow" to "#d1d5db", "--badge-bg" to "#f3f4f6", "--badge-text" to "#4b5563")), "theme-dark" to _pS(_uM("--page-bg" to "#09090b", "--card-bg" to "#18181b", "--text-main" to "#fafafa", "--text-sub" to "#a1a1aa", "--text-third" to "#52525b", "--border-light" to "#27272a", "--icon-arrow" to "#3f3f46", "--badge-bg" to "#27272a", "--badge-text" to "#d4d4d8")), "hero-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginTop" to 48, "marginBottom" to 28)), "logo-shadow-wrapper" to _pS(_uM("position" to "relative", "width" to 96, "height" to 96, "marginBottom" to 16)), "app-logo" to _pS(_uM("width" to 96, "height" to 96, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "position" to "relative", "zIndex" to 2)), "logo-glow" to _pS(_uM("position" to "absolute", "top" to 10, "left" to 10, "right" to 10, "bottom" to -4, "backgroundColor" to "rgba(59,130,246,0.4)", "opacity" to 0.4, "zIndex" to 1, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24)), "app-name" to _pS(_uM("fontSize" to 24, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 0.5, "marginBottom" to 8)), "version-badge" to _pS(_uM("backgroundColor" to "var(--badge-bg)", "paddingTop" to 4, "paddingRight" to 12, "paddingBottom" to 4, "paddingLeft" to 12, "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100)), "version-text" to _pS(_uM("fontSize" to 13, "fontWeight" to "600", "color" to "var(--badge-text)")), "stats-panel" to _uM("" to _uM("display" to "flex", "flexDirection" to "column", "width" to "100%", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "marginBottom" to 32, "boxShadow" to "0 4px 20px rgba(0, 0, 0, 0.02)"), ".theme-dark " to _uM("boxShadow" to "none")), "stat-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "paddingTop" to 24, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0)), "stat-card" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")), "stat-divider" to _pS(_uM("width" to 1, "backgroundColor" to "var(--border-light)", "marginTop" to 4, "marginRight" to 0, "marginBottom" to 4, "marginLeft" to 0)), "stat-value" to _pS(_uM("fontSize" to 26, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 4)), "stat-value-sm" to _pS(_uM("fontSize" to 16, "fontWeight" to "600")), "stat-label" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)", "fontWeight" to "500")), "stat-footer" to _pS(_uM("width" to "100%", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 18, "paddingLeft" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "stat-footer-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "fontWeight" to "500", "letterSpacing" to 0.5)), "action-list" to _uM("" to _uM("display" to "flex", "flexDirection" to "column", "width" to "100%", "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 4, "paddingRight" to 0, "paddingBottom" to 4, "paddingLeft" to 0, "boxShadow" to "0 4px 20px rgba(0, 0, 0, 0.02)", "marginBottom" to 32), ".theme-dark " to _uM("boxShadow" to "none")), "action-item" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20, "backgroundColor:active" to "rgba(0,0,0,0.03)"), ".theme-dark " to _uM("backgroundColor:active" to "rgba(255,255,255,0.03)")), "action-icon-box" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 16)), "bg-purple" to _pS(_uM("backgroundColor" to "#8b5cf6")), "bg-green" to _pS(_uM("backgroundColor" to "#10b981")), "bg-blue" to _pS(_uM("backgroundColor" to "#3b82f6")), "action-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "600", "color" to "var(--text-main)", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "action-desc" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "marginRight" to 8)), "list-line" to _pS(_uM("height" to 1, "backgroundColor" to "var(--border-light)", "marginLeft" to 72)), "sub-links" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 12)), "sub-link" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "fontWeight" to "500", "paddingTop" to 4, "paddingRight" to 8, "paddingBottom" to 4, "paddingLeft" to 8, "color:active" to "var(--text-sub)")), "sub-dot" to _pS(_uM("width" to 3, "height" to 3, "borderTopLeftRadius" to 1.5, "borderTopRightRadius" to 1.5, "borderBottomRightRadius" to 1.5, "borderBottomLeftRadius" to 1.5, "backgroundColor" to "var(--text-third)", "marginTop" to 0, "marginRight" to 8, "marginBottom" to 0, "marginLeft" to 8, "opacity" to 0.5)), "build-info" to _pS(_uM("display" to "flex", "justifyContent" to "center")), "build-text" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)", "opacity" to 0.6)))
            }
    }
}
