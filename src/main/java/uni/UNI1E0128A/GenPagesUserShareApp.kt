/*
 * Renders a share page shaped like a ticket. The page shows one recommendation text picked at
 * random from a fixed list, and lets the user pick another, copy it to the clipboard, or open a
 * link through openSchema. The constructor wires page lifecycle hooks that write the scroll
 * offset, load options and a ready flag into xProvitae, and re-emit each event by name on the
 * global event bus. The companion's setup builds reactive state from xStore.xConfig (current text,
 * spin angle, theme colors) and returns a render function that reads it, so changing copyText or
 * spinDegrees redraws the ticket. Styles are a static class map in which the light and dark
 * classes supply the CSS variables every other class reads.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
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
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts._uM
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniClipboard.IClipBoardError
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.limeLink.openSchema

/**
 * Page class whose instance becomes the proxy seen by setup; it keeps only i18n in its own data,
 * while all ticket state lives in the closure built by setup.
 */
open class GenPagesUserShareApp : Page {
    /**
     * Registers six lifecycle hooks against __ins; each forwards its event by name through the
     * global emit, and three of them (scroll, load, ready) also write into xProvitae.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Each scroll stores the offset in xProvitae.scrollTop first, so that value updates even
        // when the page stack below turns out to be empty.
        onPageScroll(fun(options: OnPageScrollOptions){
            xProvitae.scrollTop = options.scrollTop
            val pages: UTSArray<UniPage> = getCurrentPages()
            // getCurrentPages can return an empty array, and indexing length - 1 on it would ask
            // for index -1, so the event is sent only when at least one page exists.
            if (!numberEquals(pages.length, 0)) {
                // The last entry is the page on top of the stack; its route goes out with the
                // offset, e.g. top 120 together with that page's route.
                val page = pages[pages.length - 1]
                uni__emit("onPageScroll", _uO(
                    "top" to options.scrollTop,
                    "page" to page.route
                ))
            }
        }, __ins)
        // Resize carries no data: listeners of onResize receive an empty function, not the resize
        // options.
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
    // The options are serialized and parsed back, so onLoadOpts holds a parsed object rather than
    // the OnLoadOptions instance; the !! throws if stringify yields null, and a null parse result
    // falls back to an empty object.
    xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            // Emitted after onLoadOpts has been written, so a listener reacting to onLoad can
            // already read the parsed options from xProvitae.
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            // Hide carries no data; listeners receive an empty function.
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            // The onReady event is emitted first and pageReady is set to true only after that emit
            // call returns.
            uni__emit("onReady", fun(){})
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            // Show carries no data; listeners receive an empty function.
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    /**
     * Backed by the component data map, so its first value is whatever data() returns.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Reads xConfig.i18n once when the data map is created and casts it; the cast throws if
        // the value is not a Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per page instance: it creates the reactive state and the handlers in one
         * closure, then returns the render function that reads them. Handlers and render therefore
         * share the same refs for the life of the instance.
         */
        var setup: (__props: GenPagesUserShareApp) -> Any? = fun(__props: GenPagesUserShareApp): Any? {
            // The !! requires setup to run while a component instance is being set up; called
            // anywhere else it throws.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesUserShareApp
            val _cache = __ins.renderCache
            // Each entry is a full share text whose last line is the same link, so whichever text
            // is copied carries the link.
            val ticketCopies = _uA(
                "推荐一个给看剧、听演唱会、爱收票根的人用的小工具：「观演票夹」。票根、场馆、心情和月度回顾都能慢慢攒起来。\nhttps://share.example",
                "我最近在用「观演票夹」整理观演记录，翻日历和生成分享图的时候很有仪式感。爱看演出的朋友可以试试。\nhttps://share.example",
                "如果你也想把每一场演出好好收起来，可以试试「观演票夹」：票根图片、座位票价、剧场和心情都能一起记录。\nhttps://share.example"
            )
            // Returns one entry of ticketCopies; with the three entries above, every index from 0
            // to 2 can come out.
            val pickRandom = fun(): String {
                // Without any copies only the bare link is offered
                if (numberEquals(ticketCopies.length, 0)) {
                    return "https://share.example"
                }
                // Math.random() lies in [0, 1), so multiplying by the length and flooring gives 0
                // up to length - 1. For example, 0.7 * 3 = 2.1 floors to 2, the third text, and
                // the product never reaches 3.
                val idx = Math.floor(Math.random() * ticketCopies.length)
                return ticketCopies[idx]
            }

            // Starts with a random pick, so the text shown can differ each time the page is
            // opened.
            val copyText = ref(pickRandom())
            // Chooses which theme class goes on the root view; that class only sets CSS variables,
            // and all ticket colors read those variables.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            });
            // Fills the copy button background, so the button follows xConfig.color changes while
            // the page is open.
            val accentColor = computed(fun(): String {
                return xStore.xConfig.color;
            });
            // Color for the icons and the refresh label, kept in step with the dark setting:
            // #a1a1aa when dark, #64748b otherwise.
            val mutedColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#a1a1aa" else "#64748b"
            });
            // Rotation angle of the refresh icon in degrees; it only grows and is never reset.
            val spinDegrees = ref<Number>(0);
            val onRefresh = fun(){
                // Adding 360 makes each tap a full turn: 0, then 360, then 720 and so on. The end
                // angle always looks the same, so only the 0.4s transition on the icon shows the
                // spin, and the rising value keeps it turning the same way.
                spinDegrees.value = spinDegrees.value + 360
                // The new pick does not look at the current text, so with three entries the same
                // text comes back about one tap in three and the shown text stays unchanged.
                copyText.value = pickRandom()
            }
            // Copies whatever copyText holds at the moment of the tap, which is the text currently
            // shown on the ticket.
            val onCopy = fun(){
                // With showToast false the clipboard call is told not to show its own prompt,
                // leaving the success or failure toast below as the only feedback.
                setClipboardData(SetClipboardDataOptions(
                    data = copyText.value,
                    showToast = false,
                    success = fun(res: SetClipboardDataSuccess){
                        // Shown only from the success callback, after the clipboard write reports
                        // success.
                        showToast(ShowToastOptions(title = "文案已复制", icon = "success"))
                    },
                    fail = fun(err: IClipBoardError){
                        // Failure uses icon none, so the toast shows only its title text.
                        showToast(ShowToastOptions(title = "复制失败", icon = "none"))
                    }
                ))
            }
            // Passes XHS_EXPERIENCE_POST_URL to openSchema as it is; the page state is left
            // untouched.
            val onOpenXhs = fun(){
                openSchema(XHS_EXPERIENCE_POST_URL)
            }
            // Render function: it reads copyText, spinDegrees and the computed colors, so a change
            // in any of them re-runs it and updates the view.
            return fun(): Any? {
                // Resolved on every render and used for the refresh icon and for both icons of the
                // bottom tag.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The root view combines page-root with the theme class, so the var values used by
                // every child resolve against that class. Inside a vertical scroll view sit the
                // ticket (main part, dashed divider with holes, stub with the copy button and bar
                // lines) and, below it, the tag that calls onOpenXhs.
                return _cE("view", _uM("class" to _nC(_uA(
                        "page-root",
                        themeClass.value
                    ))), _uA(
                        _cE("scroll-view", _uM(
                            "class" to "page-container",
                            "scroll-y" to true
                        ), _uA(
                            _cE("view", _uM("class" to "page-content"), _uA(
                                _cE("view", _uM("class" to "ticket-wrapper"), _uA(
                                    _cE("view", _uM("class" to "ticket-main"), _uA(
                                        _cE("view", _uM("class" to "ticket-header"), _uA(
                                            _cE("view", _uM("class" to "ticket-brand-row"), _uA(
                                                _cE("image", _uM(
                                                    "src" to "/static/logo.png",
                                                    "class" to "ticket-logo",
                                                    "mode" to "aspectFit"
                                                )),
                                                _cE("text", _uM("class" to "ticket-brand-name"), "观演票夹")
                                            )),
                                            _cE("text", _uM("class" to "ticket-type"), "VIP ADMISSION")
                                        )),
                                        _cE("view", _uM("class" to "ticket-body"), _uA(
                                            _cE("text", _uM("class" to "ticket-copy-label"), "RECOMMENDED COPY / 推荐文案"),
                                            _cE("text", _uM("class" to "ticket-copy-text"), _tD(copyText.value), 1)
                                        )),
                                        _cE("view", _uM("class" to "ticket-footer"), _uA(
                                            _cE("view", _uM(
                                                "class" to "ticket-refresh-btn",
                                                "onClick" to onRefresh
                                            ), _uA(
                                                _cV(_component_x_icon, _uM(
                                                    "name" to "refresh-line",
                                                    "font-size" to "14",
                                                    "color" to mutedColor.value,
                                                    "style" to _nS(_uM(
                                                        "transform" to "rotate(" + spinDegrees.value.toString(10) + "deg)",
                                                        "transition" to "transform 0.4s ease-out"
                                                    ))
                                                ), null, 8, _uA(
                                                    "color",
                                                    "style"
                                                )),
                                                _cE("text", _uM(
                                                    "class" to "ticket-refresh-text",
                                                    "style" to _nS(_uM("color" to mutedColor.value))
                                                ), "更换文案", 4)
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "ticket-divider"), _uA(
                                        _cE("view", _uM("class" to "punch-hole left-hole")),
                                        _cE("view", _uM("class" to "dashed-line")),
                                        _cE("view", _uM("class" to "punch-hole right-hole"))
                                    )),
                                    _cE("view", _uM("class" to "ticket-stub"), _uA(
                                        _cE("view", _uM(
                                            "class" to "tear-off-btn",
                                            "style" to _nS(_uM("backgroundColor" to accentColor.value)),
                                            "onClick" to onCopy
                                        ), _uA(
                                            _cE("text", _uM("class" to "tear-off-text"), "一键复制分享文案")
                                        ), 4),
                                        _cE("view", _uM("class" to "barcode-container"), _uA(
                                            _cE("view", _uM("class" to "barcode-line b1")),
                                            _cE("view", _uM("class" to "barcode-line b2")),
                                            _cE("view", _uM("class" to "barcode-line b3")),
                                            _cE("view", _uM("class" to "barcode-line b4")),
                                            _cE("view", _uM("class" to "barcode-line b5")),
                                            _cE("view", _uM("class" to "barcode-line b6")),
                                            _cE("view", _uM("class" to "barcode-line b7")),
                                            _cE("view", _uM("class" to "barcode-line b8")),
                                            _cE("view", _uM("class" to "barcode-line b9")),
                                            _cE("view", _uM("class" to "barcode-line b10"))
                                        ))
                                    ))
                                )),
                                _cE("view", _uM(
                                    "class" to "xhs-ticket-tag",
                                    "onClick" to onOpenXhs
                                ), _uA(
                                    _cV(_component_x_icon, _uM(
                                        "name" to "sparkling-line",
                                        "font-size" to "16",
                                        "color" to "#ef4444"
                                    )),
                                    _cE("text", _uM("class" to "xhs-tag-text"), "参与小红书体验官招募"),
                                    _cV(_component_x_icon, _uM(
                                        "name" to "arrow-right-s-line",
                                        "font-size" to "16",
                                        "color" to mutedColor.value
                                    ), null, 8, _uA("color"))
                                ))
                            ))
                        ))
                    ), 2);
            }
        }
        /**
         * Built once, on first access, from styles0; because styles0 is a getter that constructs a
         * new map on every call, going through this lazy value avoids rebuilding it.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
            // Maps class names to styles. theme-light and theme-dark only define --page-bg,
            // --card-bg, --text-main, --text-sub and --border-color. The ticket is three stacked
            // blocks on --card-bg: ticket-main with rounded top corners, ticket-divider, and
            // ticket-stub with rounded bottom corners. The punch holes are 30 wide with radius 15
            // and sit at left or right -15, so half of each circle sticks out past the edge;
            // filled with --page-bg, they read as notches. b1 to b10 vary only in width, plus the
            // right margin of b5.
            val _styles0 = _uM<String, Map<String, Map<String, Any>>>(
                "page-root" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "column",
                    "flexGrow" to 1,
                    "flexShrink" to 1,
                    "flexBasis" to "0%",
                    "backgroundColor" to "var(--page-bg)"
                )),
                "theme-light" to _pS(_uM(
                    "--page-bg" to "#F7F8FA",
                    "--card-bg" to "#FFFFFF",
                    "--text-main" to "#111418",
                    "--text-sub" to "#545963",
                    "--border-color" to "#E6E8EB"
                )),
                "theme-dark" to _pS(_uM(
                    "--page-bg" to "#0D0F14",
                    "--card-bg" to "#1A1D24",
                    "--text-main" to "#FFFFFF",
                    "--text-sub" to "#A1A5B3",
                    "--border-color" to "#2A2D35"
                )),
                "page-container" to _pS(_uM(
                    "flexGrow" to 1,
                    "flexShrink" to 1,
                    "flexBasis" to "0%"
                )),
                "page-content" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "column",
                    "paddingTop" to 40,
                    "paddingRight" to 24,
                    "paddingBottom" to 40,
                    "paddingLeft" to 24
                )),
                "ticket-wrapper" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "column",
                    "marginBottom" to 32
                )),
                "ticket-main" to _pS(_uM(
                    "backgroundColor" to "var(--card-bg)",
                    "borderTopLeftRadius" to 20,
                    "borderTopRightRadius" to 20,
                    "paddingTop" to 32,
                    "paddingRight" to 24,
                    "paddingBottom" to 24,
                    "paddingLeft" to 24,
                    "display" to "flex",
                    "flexDirection" to "column"
                )),
                "ticket-header" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "justifyContent" to "space-between",
                    "alignItems" to "center",
                    "borderBottomWidth" to 2,
                    "borderBottomStyle" to "solid",
                    "borderBottomColor" to "var(--border-color)",
                    "paddingBottom" to 20,
                    "marginBottom" to 24
                )),
                "ticket-brand-row" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center"
                )),
                "ticket-logo" to _pS(_uM(
                    "width" to 24,
                    "height" to 24,
                    "marginRight" to 8
                )),
                "ticket-brand-name" to _pS(_uM(
                    "fontSize" to 16,
                    "fontWeight" to "700",
                    "color" to "var(--text-main)",
                    "letterSpacing" to 1
                )),
                "ticket-type" to _pS(_uM(
                    "fontSize" to 11,
                    "fontWeight" to "700",
                    "color" to "var(--text-sub)",
                    "letterSpacing" to 1
                )),
                "ticket-body" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "column"
                )),
                "ticket-copy-label" to _pS(_uM(
                    "fontSize" to 11,
                    "fontWeight" to "700",
                    "color" to "var(--text-sub)",
                    "letterSpacing" to 1,
                    "marginBottom" to 12
                )),
                "ticket-copy-text" to _pS(_uM(
                    "fontSize" to 16,
                    "lineHeight" to "28px",
                    "color" to "var(--text-main)",
                    "marginBottom" to 24
                )),
                "ticket-footer" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "justifyContent" to "flex-end"
                )),
                "ticket-refresh-btn" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center",
                    "paddingTop" to 6,
                    "paddingRight" to 12,
                    "paddingBottom" to 6,
                    "paddingLeft" to 12,
                    "borderTopLeftRadius" to 16,
                    "borderTopRightRadius" to 16,
                    "borderBottomRightRadius" to 16,
                    "borderBottomLeftRadius" to 16,
                    "backgroundColor" to "var(--page-bg)",
                    "borderTopWidth" to 1,
                    "borderRightWidth" to 1,
                    "borderBottomWidth" to 1,
                    "borderLeftWidth" to 1,
                    "borderTopStyle" to "solid",
                    "borderRightStyle" to "solid",
                    "borderBottomStyle" to "solid",
                    "borderLeftStyle" to "solid",
                    "borderTopColor" to "var(--border-color)",
                    "borderRightColor" to "var(--border-color)",
                    "borderBottomColor" to "var(--border-color)",
                    "borderLeftColor" to "var(--border-color)",
                    "transitionProperty" to "all",
                    "transitionDuration" to "0.2s",
                    "transitionTimingFunction" to "ease",
                    "backgroundColor:active" to "var(--border-color)",
                    "transform:active" to "scale(0.96)"
                )),
                "ticket-refresh-text" to _pS(_uM(
                    "marginLeft" to 4,
                    "fontSize" to 13,
                    "fontWeight" to "700"
                )),
                "ticket-divider" to _pS(_uM(
                    "height" to 40,
                    "backgroundColor" to "var(--card-bg)",
                    "position" to "relative",
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center"
                )),
                "punch-hole" to _pS(_uM(
                    "width" to 30,
                    "height" to 30,
                    "borderTopLeftRadius" to 15,
                    "borderTopRightRadius" to 15,
                    "borderBottomRightRadius" to 15,
                    "borderBottomLeftRadius" to 15,
                    "backgroundColor" to "var(--page-bg)",
                    "position" to "absolute"
                )),
                "left-hole" to _pS(_uM("left" to -15)),
                "right-hole" to _pS(_uM("right" to -15)),
                "dashed-line" to _pS(_uM(
                    "flexGrow" to 1,
                    "flexShrink" to 1,
                    "flexBasis" to "0%",
                    "height" to 1,
                    "marginTop" to 0,
                    "marginRight" to 20,
                    "marginBottom" to 0,
                    "marginLeft" to 20,
                    "borderTopWidth" to 2,
                    "borderTopStyle" to "dashed",
                    "borderTopColor" to "var(--border-color)"
                )),
                "ticket-stub" to _pS(_uM(
                    "backgroundColor" to "var(--card-bg)",
                    "borderBottomLeftRadius" to 20,
                    "borderBottomRightRadius" to 20,
                    "paddingTop" to 16,
                    "paddingRight" to 24,
                    "paddingBottom" to 32,
                    "paddingLeft" to 24,
                    "display" to "flex",
                    "flexDirection" to "column",
                    "alignItems" to "center"
                )),
                "tear-off-btn" to _pS(_uM(
                    "width" to "100%",
                    "height" to 56,
                    "borderTopLeftRadius" to 16,
                    "borderTopRightRadius" to 16,
                    "borderBottomRightRadius" to 16,
                    "borderBottomLeftRadius" to 16,
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center",
                    "justifyContent" to "center",
                    "marginBottom" to 24,
                    "transitionProperty" to "all",
                    "transitionDuration" to "0.2s",
                    "transitionTimingFunction" to "ease",
                    "transform:active" to "scale(0.97)",
                    "opacity:active" to 0.85
                )),
                "tear-off-text" to _pS(_uM(
                    "fontSize" to 16,
                    "fontWeight" to "700",
                    "color" to "#ffffff",
                    "letterSpacing" to 1
                )),
                "barcode-container" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center",
                    "justifyContent" to "center",
                    "height" to 40,
                    "opacity" to 0.3
                )),
                "barcode-line" to _pS(_uM(
                    "backgroundColor" to "var(--text-main)",
                    "height" to "100%",
                    "marginTop" to 0,
                    "marginRight" to 2,
                    "marginBottom" to 0,
                    "marginLeft" to 2
                )),
                "b1" to _pS(_uM("width" to 3)),
                "b2" to _pS(_uM("width" to 6)),
                "b3" to _pS(_uM("width" to 2)),
                "b4" to _pS(_uM("width" to 5)),
                "b5" to _pS(_uM(
                    "width" to 2,
                    "marginRight" to 8
                )),
                "b6" to _pS(_uM("width" to 4)),
                "b7" to _pS(_uM("width" to 2)),
                "b8" to _pS(_uM("width" to 8)),
                "b9" to _pS(_uM("width" to 3)),
                "b10" to _pS(_uM("width" to 2)),
                "xhs-ticket-tag" to _pS(_uM(
                    "display" to "flex",
                    "flexDirection" to "row",
                    "alignItems" to "center",
                    "justifyContent" to "center",
                    "paddingTop" to 16,
                    "paddingRight" to 16,
                    "paddingBottom" to 16,
                    "paddingLeft" to 16,
                    "backgroundColor" to "rgba(0,0,0,0)",
                    "borderTopWidth" to 1,
                    "borderRightWidth" to 1,
                    "borderBottomWidth" to 1,
                    "borderLeftWidth" to 1,
                    "borderTopStyle" to "dashed",
                    "borderRightStyle" to "dashed",
                    "borderBottomStyle" to "dashed",
                    "borderLeftStyle" to "dashed",
                    "borderTopColor" to "var(--border-color)",
                    "borderRightColor" to "var(--border-color)",
                    "borderBottomColor" to "var(--border-color)",
                    "borderLeftColor" to "var(--border-color)",
                    "borderTopLeftRadius" to 16,
                    "borderTopRightRadius" to 16,
                    "borderBottomRightRadius" to 16,
                    "borderBottomLeftRadius" to 16,
                    "marginTop" to 0,
                    "marginRight" to 16,
                    "marginBottom" to 0,
                    "marginLeft" to 16,
                    "transitionProperty" to "all",
                    "transitionDuration" to "0.2s",
                    "transitionTimingFunction" to "ease",
                    "transform:active" to "scale(0.98)",
                    "opacity:active" to 0.6,
                    "backgroundColor:active" to "var(--page-bg)"
                )),
                "xhs-tag-text" to _pS(_uM(
                    "marginTop" to 0,
                    "marginRight" to 8,
                    "marginBottom" to 0,
                    "marginLeft" to 8,
                    "fontSize" to 14,
                    "fontWeight" to "700",
                    "color" to "var(--text-main)"
                ))
            )
            // Repeats the transition settings of the three pressable classes (refresh button, copy
            // button, bottom tag): all properties, 0.2s, ease. The same three classes carry the
            // :active states that these transitions animate.
            val transitions = _uM<String, Map<String, Any>>(
                "ticket-refresh-btn" to _uM(
                    "property" to "all",
                    "duration" to "0.2s",
                    "timingFunction" to "ease"
                ),
                "tear-off-btn" to _uM(
                    "property" to "all",
                    "duration" to "0.2s",
                    "timingFunction" to "ease"
                ),
                "xhs-ticket-tag" to _uM(
                    "property" to "all",
                    "duration" to "0.2s",
                    "timingFunction" to "ease"
                )
            )
            // Stored under the @TRANSITION key of the same map that holds the class styles, so the
            // returned map carries both.
            _styles0["@TRANSITION"] = transitions
            return _styles0
        }
        /**
         * Attributes are inherited, but the page declares no props, injections, emitted events or
         * local components; x-icon is resolved by name inside the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * With an empty props map, propsNeedCastKeys has no keys to list.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
