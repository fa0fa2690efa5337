/*
 * Renders the home screen of a ticket-collection app and keeps it in step with a local database
 * and a remote announcement. The setup function builds reactive refs and computeds, and
 * loadHomeData fills them in a fixed order: first the upcoming ticket, then the anniversary
 * ticket, then a capped list of recent records. The render closure reads those refs and shows
 * either the content sections or an empty state. On mount the component loads data, fetches the
 * announcement and subscribes to "ticket-updated". It unsubscribes on unmount and also reloads
 * when the active prop turns true or the sort mode is toggled. Theme colors are computed from the
 * store's dark setting, and layout rules live in the companion style maps.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * Exposes two optional Boolean props, embedded and active, through $props, and one data entry,
 * i18n, through $data; each accessor casts the raw map value to its declared type.
 */
open class GenPagesIndexHome : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * The cast assumes data() has already stored a Tmui4xI18nTml under this key, which it does at
     * instance creation.
     */
    open var i18n: Tmui4xI18nTml
            get() {
        return this.`$data`["i18n"] as Tmui4xI18nTml
    }
            set(value) {
                this.`$data`["i18n"] = value
            }
    /**
     * Seeds i18n from xConfig.i18n once, when the instance is created; later changes to
     * xConfig.i18n are not copied in here.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    /**
     * Null when the parent does not pass the prop; setup treats only an explicit true as embedded.
     */
    open var embedded: Boolean?
        get() {
        return this.`$props`["embedded"] as Boolean?
    }
        set(value) {
            this.`$props`["embedded"] = value
        }
    /**
     * Null and false both count as inactive, because the watcher below compares against true.
     */
    open var active: Boolean?
        get() {
        return this.`$props`["active"] as Boolean?
    }
        set(value) {
            this.`$props`["active"] = value
        }
    companion object {
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares both props as optional Booleans; propsNeedCastKeys lists the same two names so
         * their raw values get cast to Boolean.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("embedded" to _uM("type" to "Boolean", "required" to false), "active" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "embedded",
            "active"
        )
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per instance. It creates all state, registers lifecycle hooks and the watcher,
         * and returns the render closure that the framework re-runs whenever a reactive value it
         * read changes.
         */
        var setup: (__props: GenPagesIndexHome) -> Any? = fun(__props: GenPagesIndexHome): Any? {
            // The non-null assertion relies on setup being called while an instance is current,
            // which is the only way the framework invokes it.
            var __ins = getCurrentInstance()!!
            var _ctx = __ins.proxy as GenPagesIndexHome
            var _cache = __ins.renderCache
            // Only an explicit true hides the bottom tab bar; a missing prop leaves it visible.
            val embedded = computed(fun(): Boolean {
                return __props.embedded == true
            })
            // Accent color taken straight from the store; it tints the announcement bar, badges
            // and the empty-state button.
            val color = computed(fun(): String {
                return xStore.xConfig.color
            }
)
            // Only the exact value "dark" selects the dark theme; any other value, including an
            // empty one, falls back to light.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            }
)
            // This and the next few computeds each pick one color from a dark/light pair using the
            // same store flag, so all of them switch together when the theme changes.
            val navBg = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(0, 0, 0, 0.8)" else "#ffffff"
            }
)
            val navTitle = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#FFFFFF" else "#111827"
            }
)
            val searchIconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#98989D" else "rgba(26, 54, 93, 0.3)"
            }
)
            val softTextColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(235, 235, 245, 0.6)" else "rgba(26, 54, 93, 0.6)"
            }
)
            // The hero colors are read only by the empty-state branch of the render closure.
            val heroGlow = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(43, 108, 238, 0.26)" else "rgba(240, 247, 255, 1)"
            }
)
            val heroButton = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#9EC2FF" else "#2B6CEE"
            }
)
            val heroButtonBg = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(109, 157, 255, 0.16)" else "rgba(43, 108, 238, 0.1)"
            }
)
            val heroSubBg = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "rgba(109, 157, 255, 0.4)" else "rgba(43, 108, 238, 0.24)"
            }
)
            // 公告状态
            val announcement = ref<Announcement?>(null)
            // Gates the whole announcement bar; a null announcement, whether from no data or a
            // failed fetch, hides it.
            val hasAnnouncement = computed(fun(): Boolean {
                return announcement.value != null
            }
)
            // Falls back to an empty title so the text binding never has to handle null.
            val announcementDisplayTitle = computed(fun(): String {
                if (announcement.value == null) return ""
                return announcement.value!!.title
            }
)
            // 公告是否可点击（text 或 webview 行为）
            val announcementTappable = computed(fun(): Boolean {
                // Decides only whether the trailing arrow icon is shown. onAnnouncementTap
                // additionally requires non-empty content before it acts.
                if (announcement.value == null) return false
                return announcement.value!!.action == "text" || announcement.value!!.action == "webview"
            }
)
            // 页面状态
            val hasData = ref(false)
            val hasUpcoming = ref(false)
            val hasHistory = ref(false)
            // Placeholder tickets give the card bindings an object before the first load; they are
            // rendered only once hasUpcoming or hasHistory becomes true.
            val upcomingTicket = ref(UpcomingTicket("", "", "", "", "/static/logo.png"))
            val historyTicket = ref(HistoryTicket("", "", "", 1, "/static/logo.png"))
            // Holds either "createdAt" or "showTime"; it is passed as sortBy to the search and
            // also selects the recent section title.
            val recentSortMode = ref("createdAt")
            val recentList = ref(UTSArray<RecentTicket>())
            // Upper bound on how many recent tickets are rendered.
            val RECENT_DISPLAY_MAX: Number = 50
            // 页面根容器使用的 class
            val themeRootClass = themeClass
            // The query asks for one row more than is displayed: with 51 rows back, 50 are shown,
            // and the extra row is removed by the slice in loadHomeData.
            val RECENT_QUERY_LIMIT = RECENT_DISPLAY_MAX + 1
            // 最近标题随 sortMode 变化
            val recentTitle = computed(fun(): String {
                // The title follows the sort mode, so tapping the header changes both the order
                // and the label.
                return if (recentSortMode.value == "createdAt") "最近记录" else "最近观演"
            }
)
            // 将日期字符串解析为时间戳，空或无效时返回 0
            val parseDateToTimestamp = fun(value: String): Number {
                if (value == "") {
                    return 0
                }
                // The global regex replaces every dot, so a value written as YYYY.MM.DD reaches
                // Date as YYYY/MM/DD.
                val time = Date(value.replace(UTSRegExp("\\.", "g"), "/")).getTime()
                // Date yields NaN for input it cannot parse; this maps that case onto the same 0
                // as empty input.
                if (isNaN(time)) {
                    return 0
                }
                return time
            }
            // 即将观演的倒计时文案
            val countdownText = computed(fun(): String {
                // Reads the current upcoming ticket, so the text recomputes whenever loadHomeData
                // replaces that ticket.
                val target = parseDateToTimestamp(upcomingTicket.value.date)
                // A missing or unparsable date shows as pending instead of a day count.
                if (target <= 0) {
                    return "待定"
                }
                val diff = target - Date.now()
                // Any target at or before the current instant, including a date that has already
                // passed, shows as today.
                if (diff <= 0) {
                    return "今天"
                }
                // Uses 86400000 milliseconds per day and rounds up. A gap of 90000000 ms gives
                // 1.04, which becomes "2 天后"; a gap of 3600000 ms gives 0.04, which becomes "1
                // 天后".
                return Math.ceil(diff / 86400000).toString(10) + " 天后"
            }
)
            // 往年今日的年份文案
            val historyYearsText = computed(fun(): String {
                // Zero or negative yearsAgo shows as this year; any positive count is printed
                // followed by the years-ago suffix.
                if (historyTicket.value.yearsAgo <= 0) {
                    return "今年"
                }
                return historyTicket.value.yearsAgo.toString(10) + "年前"
            }
)
            // ============ 公告 ============
            fun fetchAnnouncementData() {
                fetchAnnouncement().then(fun(data: Announcement?){
                    announcement.value = data
                }
, fun(err: Any?){
                    announcement.value = null
                })
            }
            // ============ 核心数据加载 ============
            val loadHomeData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try{
                        // Initialization must finish before db.experience is used; if it fails,
                        // control jumps to the catch block and the page shows the empty state.
                        await(db.init(false))
                        // ---- 1. 即将观演（唯一） ----
                        val nextExp = db.experience.findUpcoming()
                        // The flag and the ticket are set together. When nothing is found, only
                        // the flag is cleared, and the previous ticket stays in the ref but is
                        // hidden.
                        if (nextExp != null) {
                            hasUpcoming.value = true
                            upcomingTicket.value = toUpcomingTicket(nextExp)
                        } else {
                            hasUpcoming.value = false
                        }
                        // ---- 2. 往年今日 ----
                        val historyExp = db.experience.findHistoryToday()
                        // Handled the same way as the upcoming section: the flag controls
                        // visibility and a stale ticket may remain in the ref.
                        if (historyExp != null) {
                            hasHistory.value = true
                            historyTicket.value = toHistoryTicket(historyExp)
                        } else {
                            hasHistory.value = false
                        }
                        // ---- 3. 最近观演/记录 ----
                        val filter = ExperienceFilter(limit = RECENT_QUERY_LIMIT, offset = 0, sortBy = recentSortMode.value)
                        val rawList = db.experience.search(filter)
                        // Only trims when the result exceeds the display cap; shorter results are
                        // used as they are.
                        val ticketList = if (rawList.length > RECENT_DISPLAY_MAX) rawList.slice(0, RECENT_DISPLAY_MAX) else rawList
                        // ---- 4. 判断是否有数据 ----
                        hasData.value = !(rawList.length <= 0 && hasUpcoming.value == false && hasHistory.value == false)
                        // ---- 5. 转换为 recentList ----
                        recentList.value = ticketList.map(fun(exp: DbExperience): RecentTicket {
                            return toRecentTicket(exp)
                        }
)
                    } catch (e: Throwable) {
                        hasData.value = false
                        hasUpcoming.value = false
                        hasHistory.value = false
                        recentList.value = UTSArray<RecentTicket>()
                    }
                })
            }
            // ============ 生命周期 ============
            val reloadOnTicketUpdate = fun() {
                loadHomeData()
            }
            // Shared click handler for all three ticket card types. The id is URI-encoded before
            // it goes into the detail page query string.
            val openDetail = fun(id: String) {
                navigateTo(NavigateToOptions(url = "/pages/content/detail?id=" + encodeURIComponent(id)))
            }
            // Loading starts first, the announcement fetch runs in parallel, and the listener is
            // registered last so that later ticket updates trigger a full reload.
            onMounted(fun(){
                loadHomeData()
                fetchAnnouncementData()
                `$on`("ticket-updated", reloadOnTicketUpdate)
            }
)
            // Removing the listener stops reloads from being triggered for an unmounted instance.
            onUnmounted(fun(){
                `$off`("ticket-updated", reloadOnTicketUpdate)
            }
)
            // embedded 模式下，首次已由 onMounted 加载；后续由 active/update 主动 reload
            watch({ -> __props.active == true }, fun(isActive: Boolean){
                if (isActive == true) {
                    loadHomeData()
                }
            }
)
            // 搜索入口
            val openSearch = fun() {
                // The boolean promise decides whether navigation happens. The label and the target
                // path are passed so the prompt can describe what needs a session.
                requireSessionWithPrompt("搜索", "/pages/search/search").then(fun(ok: Boolean){
                    if (ok) navigateTo(NavigateToOptions(url = "/pages/search/search"))
                }
)
            }
            // 记录观演
            val openRecordTicket = fun() {
                // Same gate as search, but it leads to the edit page. The empty-state button is
                // its only trigger.
                requireSessionWithPrompt("记录票据", "/pages/content/edit").then(fun(ok: Boolean){
                    if (ok) navigateTo(NavigateToOptions(url = "/pages/content/edit"))
                }
)
            }
            // 切换 sortMode
            val toggleSortMode = fun() {
                // Flips between the two modes and reloads at once, so the list and the title
                // change together once the query finishes.
                recentSortMode.value = if (recentSortMode.value == "createdAt") "showTime" else "createdAt"
                loadHomeData()
            }
            // ============ 公告交互 ============
            val onAnnouncementTap = fun() {
                // Takes a snapshot of the announcement so the checks below all see the same item.
                val item = announcement.value
                if (item == null) return
                // A text action opens a modal with a single confirm button; empty content, or an
                // action other than text or webview, makes the tap do nothing.
                if (item.action == "text" && item.content != "") {
                    showModal(ShowModalOptions(title = item.title, content = item.content, showCancel = false, confirmText = "知道了"))
                } else if (item.action == "webview" && item.content != "") {
                    // Both values are URI-encoded because they are appended as query parameters,
                    // and raw content could contain characters such as & or ?.
                    val url = encodeURIComponent(item.content)
                    val title = encodeURIComponent(item.title)
                    navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + url + "&title=" + title))
                }
            }
            // Resolves the child components each time it runs, then builds the tree from current
            // ref values, so any ref or computed read here triggers a re-render when it changes.
            return fun(): Any? {
                val genUniModulesTmxUiComponentsXNavbarXNavbarClass = GenUniModulesTmxUiComponentsXNavbarXNavbarClass; val genUniModulesTmxUiComponentsXIconXIconClass = GenUniModulesTmxUiComponentsXIconXIconClass; val genPagesIndexComponentsTicketCardUpcomingClass = GenPagesIndexComponentsTicketCardUpcomingClass; val genPagesIndexComponentsTicketCardHistoryClass = GenPagesIndexComponentsTicketCardHistoryClass; val genPagesIndexComponentsTicketCardRecentClass = GenPagesIndexComponentsTicketCardRecentClass; val genComponentsAppTabbarClass = GenComponentsAppTabbarClass
                val _component_x_navbar = resolveEasyComponent("x-navbar", genUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_icon = resolveEasyComponent("x-icon", genUniModulesTmxUiComponentsXIconXIconClass)
                // The root class combines the fixed page-root with the current theme class.
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeRootClass.value))), _uA(
                    _cV(_component_x_navbar, _uM("title" to "我的观演票夹", "bg-color" to navBg.value, "title-color" to navTitle.value, "title-font-size" to "18", "show-nav-back" to false), null, 8, _uA("bg-color", "title-color")),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "search-section"), _uA(
                                _cE("view", _uM("class" to "search-box", "onClick" to openSearch), _uA(
                                    _cV(_component_x_icon, _uM("name" to "search-line", "font-size" to "20", "color" to searchIconColor.value), null, 8, _uA("color")),
                                    _cE("text", _uM("class" to "search-placeholder"), "搜索剧目、剧场或日期...")
                                )),
                                if (isTrue(hasAnnouncement.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "announcement-bar", "onClick" to onAnnouncementTap), _uA(
                                        _cV(_component_x_icon, _uM("name" to "megaphone-line", "font-size" to "18", "color" to color.value), null, 8, _uA("color")),
                                        _cE("text", _uM("class" to "announcement-text", "style" to _nS(_uM("color" to color.value))), _tD(announcementDisplayTitle.value), 5),
                                        if (isTrue(announcementTappable.value)) {
                                            _cV(_component_x_icon, _uM("key" to 0, "name" to "arrow-right-s-line", "font-size" to "16", "color" to color.value), null, 8, _uA("color"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "main-content"), _uA(
                                if (isTrue(hasData.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "content-sections"), _uA(
                                        if (isTrue(hasUpcoming.value || hasHistory.value)) {
                                            _cE("view", _uM("key" to 0, "class" to "section-group"), _uA(
                                                if (isTrue(hasUpcoming.value)) {
                                                    _cE("view", _uM("key" to 0, "class" to "section-item"), _uA(
                                                        _cE("view", _uM("class" to "section-header"), _uA(
                                                            _cE("text", _uM("class" to "section-title"), "即将观演"),
                                                            _cE("view", _uM("class" to "countdown-badge"), _uA(
                                                                _cE("text", _uM("class" to "countdown-text", "style" to _nS(_uM("color" to color.value))), _tD(countdownText.value), 5)
                                                            ))
                                                        )),
                                                        _cV(unref(genPagesIndexComponentsTicketCardUpcomingClass), _uM("ticket" to upcomingTicket.value, "onClick" to openDetail), null, 8, _uA("ticket"))
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                if (isTrue(hasHistory.value)) {
                                                    _cE("view", _uM("key" to 1, "class" to "section-item"), _uA(
                                                        _cE("view", _uM("class" to "section-header"), _uA(
                                                            _cE("text", _uM("class" to "section-title"), "往年今日"),
                                                            _cE("view", _uM("class" to "date-badge"), _uA(
                                                                _cE("text", _uM("class" to "date-text", "style" to _nS(_uM("color" to color.value))), _tD(historyYearsText.value), 5)
                                                            ))
                                                        )),
                                                        _cV(unref(genPagesIndexComponentsTicketCardHistoryClass), _uM("ticket" to historyTicket.value, "onClick" to openDetail), null, 8, _uA("ticket"))
                                                    ))
                                                } else {
                                                    _cC("v-if", true)
                                                }
                                            ))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cE("view", _uM("class" to "recent-section"), _uA(
                                            _cE("view", _uM("class" to "recent-header", "onClick" to toggleSortMode), _uA(
                                                _cE("text", _uM("class" to "recent-title"), _tD(recentTitle.value), 1),
                                                _cV(_component_x_icon, _uM("name" to "arrow-down-s-line", "font-size" to "16", "color" to softTextColor.value), null, 8, _uA("color"))
                                            )),
                                            _cE("view", _uM("class" to "recent-list"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(recentList.value, fun(ticket: RecentTicket, __key: Number, __index: Number, _cached: Any?): Any {
                                                    return _cV(unref(genPagesIndexComponentsTicketCardRecentClass), _uM("key" to ticket.id, "info" to ticket, "onClick" to openDetail), null, 8, _uA("info"))
                                                }), 128)
                                            ))
                                        )),
                                        _cE("view", _uM("class" to "footer-decoration"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "book-open-line", "font-size" to "14", "color" to searchIconColor.value), null, 8, _uA("color")),
                                            _cE("text", _uM("class" to "footer-text"), "观演票夹")
                                        ))
                                    ))
                                } else {
                                    // Shown when hasData is false, whether because nothing is
                                    // stored or because loading failed. Its only action leads to
                                    // recording a ticket through the session gate.
                                    _cE("view", _uM("key" to 1, "class" to "empty-state"), _uA(
                                        _cE("view", _uM("class" to "empty-hero"), _uA(
                                            _cE("view", _uM("class" to "empty-glow", "style" to _nS(_uM("backgroundColor" to heroGlow.value))), null, 4),
                                            _cE("view", _uM("class" to "empty-icon-wrap", "style" to _nS(_uM("backgroundColor" to heroButtonBg.value))), _uA(
                                                _cV(_component_x_icon, _uM("name" to "ticket-line", "font-size" to "72", "color" to heroButton.value), null, 8, _uA("color"))
                                            ), 4)
                                        )),
                                        _cE("text", _uM("class" to "empty-title"), "大幕尚未拉开"),
                                        _cE("text", _uM("class" to "empty-desc"), "剧场里的灯光暂时熄灭。先添加第一张票根，演出时间、场馆和票面照片都会安静地收进这里。"),
                                        _cE("view", _uM("class" to "empty-action", "style" to _nS(_uM("backgroundColor" to color.value)), "onClick" to openRecordTicket), _uA(
                                            _cV(_component_x_icon, _uM("name" to "add-circle-line", "font-size" to "20", "color" to "#ffffff")),
                                            _cE("text", _uM("class" to "empty-action-text", "style" to _nS(_uM("color" to "#ffffff"))), "添加第一张票根", 4)
                                        ), 4)
                                    ))
                                }
                            ))
                        ))
                    )),
                    if (isTrue(!embedded.value)) {
                        _cV(unref(genComponentsAppTabbarClass), _uM("key" to 0, "active-index" to 0))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
         }
        /**
         * Builds a new map on every read; the lazy styles field reads it once. Most colors here
         * refer to CSS variables, while the places bound to the computed theme colors are
         * overridden by inline styles in the render closure.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--page-bg)")), "search-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 12, "paddingRight" to 20, "paddingBottom" to 12, "paddingLeft" to 20)), "search-box" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16, "marginBottom" to 12)), "search-placeholder" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginLeft" to 8)), "announcement-bar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 12, "paddingRight" to 14, "paddingBottom" to 12, "paddingLeft" to 14)), "announcement-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 13, "fontWeight" to "400", "color" to "var(--text-main)", "marginLeft" to 8, "marginRight" to 4)), "main-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 8, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "content-sections" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "section-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 16)), "section-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 16)), "section-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginBottom" to 8, "paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4)), "section-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")), "countdown-badge" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 2, "paddingRight" to 8, "paddingBottom" to 2, "paddingLeft" to 8)), "countdown-text" to _pS(_uM("fontSize" to 10, "fontWeight" to "700")), "date-badge" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "paddingTop" to 2, "paddingRight" to 8, "paddingBottom" to 2, "paddingLeft" to 8)), "date-text" to _pS(_uM("fontSize" to 10, "fontWeight" to "700")), "recent-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 4)), "recent-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "alignSelf" to "flex-start", "paddingTop" to 0, "paddingRight" to 4, "paddingBottom" to 0, "paddingLeft" to 4, "marginBottom" to 16)), "recent-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginRight" to 2)), "recent-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "footer-decoration" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 32, "paddingRight" to 0, "paddingBottom" to 32, "paddingLeft" to 0, "opacity" to 0.1)), "footer-text" to _pS(_uM("fontSize" to 9, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 3, "marginTop" to 8)), "empty-state" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 64, "paddingRight" to 24, "paddingBottom" to 80, "paddingLeft" to 24)), "empty-hero" to _pS(_uM("position" to "relative", "width" to 184, "height" to 156, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 24)), "empty-glow" to _pS(_uM("position" to "absolute", "width" to 132, "height" to 132, "borderTopLeftRadius" to 66, "borderTopRightRadius" to 66, "borderBottomRightRadius" to 66, "borderBottomLeftRadius" to 66, "opacity" to 1, "backgroundColor" to "var(--input-bg)")), "empty-icon-wrap" to _pS(_uM("position" to "relative", "zIndex" to 1, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "width" to 108, "height" to 108, "borderTopLeftRadius" to 54, "borderTopRightRadius" to 54, "borderBottomRightRadius" to 54, "borderBottomLeftRadius" to 54, "backgroundColor" to "var(--page-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "empty-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "letterSpacing" to 0.4)), "empty-desc" to _pS(_uM("marginTop" to 16, "fontSize" to 13, "color" to "var(--text-third)", "textAlign" to "center", "lineHeight" to "22px", "paddingTop" to 0, "paddingRight" to 6, "paddingBottom" to 0, "paddingLeft" to 6)), "empty-action" to _pS(_uM("marginTop" to 40, "paddingTop" to 12, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "empty-action-text" to _pS(_uM("marginLeft" to 8, "fontSize" to 13, "fontWeight" to "700")))
            }
    }
}
