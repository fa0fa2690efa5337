/*
 * Shows the signed-in user's stored experiences as tickets on a month calendar, drawn either as a
 * simple grid or as a poster gallery. The constructor relays page lifecycle and scroll events to
 * the global event bus. The companion setup builds the reactive state. loadTickets fills
 * allTickets, filteredTickets narrows it to currentYear and currentMonth, and onDayClick narrows
 * that again to one day for the day-list popup. initCalendar is the refresh entry point, and it
 * reruns on mount, on show, when the active prop turns true and on every "ticket-updated" event.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page whose rendering and logic live in the companion setup function; the optional embedded and
 * active props let another view host it.
 */
open class GenPagesCalendarCalendar : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Stores the scroll offset in the shared getXProvitae state and rebroadcasts it with the
        // route of the top page; with an empty page stack nothing is emitted.
        onPageScroll({ options: OnPageScrollOptions ->
            getXProvitae().scrollTop = options.scrollTop
            val pages = getCurrentPages()
            if (numberEquals(pages.length, 0)) {
                return@onPageScroll
            }
            // The last entry of getCurrentPages is the page on top of the stack, so the emitted
            // route names the visible page.
            val curPage = pages[pages.length - 1]
            var route = curPage.route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
        }, __ins)
        onResize({ options: OnResizeOptions ->
            uni__emit("onResize", fun() {})
        }, __ins)
        onLoad({ options: OnLoadOptions ->
            getXProvitae().onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
        }, __ins)
        onPageHide({ uni__emit("onHide", fun() {}) }, __ins)
        // After broadcasting onReady, the page marks itself ready in the shared getXProvitae
        // state.
        onReady({
            uni__emit("onReady", fun() {})
            getXProvitae().pageReady = true
        }, __ins)
        onPageShow({ uni__emit("onShow", fun() {}) }, __ins)
    }
    /**
     * Both props are nullable, and setup only tests them with == true, so an absent prop behaves
     * as false.
     */
    var embedded: Boolean? by `$props`
    var active: Boolean? by `$props`
    var i18n: Tmui4xI18nTml by `$data`
    /**
     * The i18n table is taken from getXConfig when data() runs and is exposed to the page as i18n.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to getXConfig().i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Receives the page instance as calendar, which is used only to read its props. It returns
         * the render function at the end, and every ref and handler is local to this closure, so
         * each page instance has its own state.
         */
        var setup: (GenPagesCalendarCalendar) -> Any? = fun(calendar): Any? {
                var _instance = getCurrentInstance()!!
                var _ctx = _instance.proxy as GenPagesCalendarCalendar
                var _cache = _instance.renderCache
                // When true, the bottom tab bar is left out of the render.
                var isEmbedded = computed(fun(): Boolean {
                    return calendar.embedded == true
                }
                )
                // Supplies the inline background color of the share button.
                var topColor = computed(fun(): String {
                    return xStore.getXConfig().color
                }
                )
                // This computed and the next two test only for the exact value "dark"; any other
                // value, including an unset one, gives the light variant.
                var themeStyleClass = computed(fun(): String {
                    return if (xStore.getXConfig().dark == "dark") {
                        "theme-dark"
                    } else {
                        "theme-light"
                    }
                }
                )
                var navbarBgColor = computed(fun(): String {
                    return if (xStore.getXConfig().dark == "dark") {
                        "#000000"
                    } else {
                        "#ffffff"
                    }
                }
                )
                var textColor = computed(fun(): String {
                    return if (xStore.getXConfig().dark == "dark") {
                        "#FFFFFF"
                    } else {
                        "#111318"
                    }
                }
                )
                // Holds every loaded ticket regardless of month; the per-month narrowing happens
                // in filteredTickets.
                var allTickets = ref<UTSArray<Ticket>>(_uA())
                var today = Date()
                var currentYear = ref(today.getFullYear())
                // getMonth is zero-based, so the +1 keeps months in 1..12 (March reads 2 and is
                // stored as 3), the range that every date helper in this setup receives.
                var currentMonth = ref(today.getMonth() + 1)
                var calendarViewStyle = ref<String>("simple")
                var isLoggedIn = ref<Boolean>(false)
                // Set to 4 for pro users and 1 otherwise on each initCalendar call, and passed to
                // the gallery view as max-poster-count.
                var maxPosterCount = ref<Number>(1)
                var showStyleSwitch = ref(false)
                var showDayList = ref(false)
                var showMultiPosterTip = ref(false)
                // Used as the key of the day-list popup, so picking a different day gives the
                // popup a new identity.
                var selectedDateStr = ref<String>("")
                var selectedDayLabel = ref<String>("")
                var selectedDayEvents = ref<UTSArray<Ticket>>(_uA())
                // Only the exact string "gallery" survives; "Gallery", "" or any stale value maps
                // to "simple", so the template's two branches cover every case.
                var sanitizeCalendarViewStyle: (value: String) -> String = fun(value: String): String {
                    if (value == "gallery") {
                        return "gallery"
                    }
                    return "simple"
                }
                var persistCalendarViewStyle: (value: String) -> Unit = fun(value: String){
                    uni_setStorageSync("calendar_view_style_v1", value)
                }
                // A null read means no style was ever saved. Otherwise the stored value is turned
                // into text and sanitized, so a malformed entry falls back to "simple".
                var restoredStyle = uni_getStorageSync("calendar_view_style_v1")
                if (restoredStyle == null) {
                    calendarViewStyle.value = "simple"
                } else {
                    calendarViewStyle.value = sanitizeCalendarViewStyle(restoredStyle.toString_number_nullable(10))
                }
                // Sanitizes again on read, so the template and onDayClick see "simple" or
                // "gallery" even if calendarViewStyle were set directly.
                val currentViewStyle = computed(fun(): String {
                    return sanitizeCalendarViewStyle(calendarViewStyle.value)
                }
                )
                // True when the ticket has a cover other than the bundled logo
                var galleryUsesLocalPlaceholder: (ticket: Ticket) -> Boolean = fun(ticket: Ticket): Boolean {
                    var cover = ticket.cover
                    if (cover != null && cover != "") {
                        // This is a prefix test, so any cover whose path begins with the logo path
                        // counts as the logo; a null or empty cover returns false.
                        return !cover.startsWith("/static/logo.png")
                    }
                    return false
                }
                // Counts the tickets that galleryUsesLocalPlaceholder accepts. The count is used
                // only in onDayClick to decide whether the multi-poster tip is shown.
                var countGalleryRemoteCoverTickets: (source: UTSArray<Ticket>) -> Number = fun(source: UTSArray<Ticket>): Number {
                    var count: Number = 0
                    var index: Number = 0
                    while (index < source.length) {
                        if (galleryUsesLocalPlaceholder(source[index])) {
                            count += 1
                        }
                        index++
                    }
                    return count
                }
                // Zero-pads values below 10 to two digits: 7 gives "07" and 12 gives "12".
                var pad2: (value: Number) -> String = fun(value: Number): String {
                    return if (value < 10) {
                        "0" + value.toString(10)
                    } else {
                        "" + value.toString(10)
                    }
                }
                // Asks the experience store which months of a year hold records. Any error is
                // swallowed and leaves an empty list, so the picker still opens with no months
                // marked.
                var queryPickerYearData: (year: Number) -> PopupMonthPickerYearData = fun(year: Number): PopupMonthPickerYearData {
                    var months: UTSArray<Number> = _uA()
                    try {
                        months = db.getExperience().getMonthsWithData(year)
                    }
                     catch (err: Throwable) {
                    }
                    return PopupMonthPickerYearData(dataMonths = months)
                }
                // Picks the cover in a fixed order: a non-empty coverImage, then the first photo,
                // then the bundled logo path.
                var resolveTicketCoverImage: (item: DbExperience) -> String = fun(item: DbExperience): String {
                    if (item.coverImage != null && item.coverImage != "") {
                        return item.coverImage!!
                    }
                    if (item.photos != null && item.photos!!.length > 0) {
                        return item.photos!![0]
                    }
                    return "/static/logo.png"
                }
                // Uses theaterName, then theaterId, then a fixed "not filled in" label, so the
                // venue is never empty.
                var resolveTicketVenue: (item: DbExperience) -> String = fun(item: DbExperience): String {
                    if (item.theaterName != null && item.theaterName != "") {
                        return item.theaterName!!
                    }
                    if (item.theaterId != null && item.theaterId != "") {
                        return item.theaterId!!
                    }
                    return "未填写场馆"
                }
                // Converts one stored experience into the Ticket shape the views use. showTime is
                // read as a Date, the date key comes from its local year, month and day, and the
                // time is "HH:MM", so 19:05 gives "19:05". A null style or mood becomes an empty
                // string, and the cover is passed through withTicketThumbnailImage.
                var mapExperienceToTicket: (item: DbExperience) -> Ticket = fun(item: DbExperience): Ticket {
                    var date = Date(item.showTime)
                    var dateStr = buildCalendarDateKey(date.getFullYear(), date.getMonth() + 1, date.getDate())
                    var timeStr = pad2(date.getHours()) + ":" + pad2(date.getMinutes())
                    return Ticket(id = item.id, title = item.title, category = if (item.style != null) {
                        item.style!!
                    } else {
                        ""
                    }
                    , venue = resolveTicketVenue(item), showTime = item.showTime, date = dateStr, time = timeStr, cover = withTicketThumbnailImage(resolveTicketCoverImage(item)), subtitle = if (item.mood != null) {
                        item.mood!!
                    } else {
                        ""
                    }
                    )
                }
                // Every failure path clears allTickets rather than keeping stale data: no session,
                // a failed database init, or a failed search.
                var loadTickets = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        if (!hasSession()) {
                            allTickets.value = _uA()
                            return@w
                        }
                        try {
                            await(db.init(false))
                        }
                         catch (err: Throwable) {
                            allTickets.value = _uA()
                            return@w
                        }
                        try {
                            // Only the first 2000 experiences from offset 0 are read, so records
                            // beyond that never reach the calendar.
                            var list = db.getExperience().search(ExperienceFilter(limit = 2000, offset = 0))
                            allTickets.value = list.map(fun(item: DbExperience): Ticket {
                                return mapExperienceToTicket(item)
                            }
                            )
                        }
                         catch (err: Throwable) {
                            allTickets.value = _uA()
                        }
                    })
                }
                // Recomputes whenever allTickets, currentYear or currentMonth changes, and keeps
                // the tickets in allTickets order.
                var filteredTickets = computed(fun(): UTSArray<Ticket> {
                    var result: UTSArray<Ticket> = _uA()
                    var index: Number = 0
                    while (index < allTickets.value.length) {
                        var ticket = allTickets.value[index]
                        if (isTicketInCalendarMonth(ticket, currentYear.value, currentMonth.value)) {
                            result.push(ticket)
                        }
                        index++
                    }
                    return result
                }
                )
                // Re-reads the pro limit and the login state on every call. loadTickets is not
                // awaited, so this returns before the tickets arrive and the views update once
                // allTickets is assigned.
                var initCalendar = fun(){
                    maxPosterCount.value = if (checkIsPro()) 4 else 1
                    isLoggedIn.value = hasSession()
                    if (!isLoggedIn.value) {
                        allTickets.value = _uA()
                        return
                    }
                    loadTickets()
                }
                // Kept in a variable so that the same function reference is registered with $on on
                // mount and removed with $off on unmount.
                var onTicketUpdated = fun(){
                    initCalendar()
                }
                onMounted(fun(){
                    initCalendar()
                    uni__on("ticket-updated", onTicketUpdated)
                }
                )
                onUnmounted(fun(){
                    uni__off("ticket-updated", onTicketUpdated)
                }
                )
                onShow(fun(){
                    initCalendar()
                }
                )
                // The watcher fires only when active changes. A page mounted with active already
                // true is refreshed by onMounted instead.
                watch(fun(): Boolean {
                    return calendar.active == true
                }
                , fun(nextActive: Boolean){
                    if (nextActive) {
                        initCalendar()
                    }
                }
                )
                // Asks the guest to sign in, passing a label and the calendar path to return to.
                var promptGuestCalendarLogin = fun(){
                    requireSessionWithPrompt("日历", "/pages/calendar/calendar")
                }
                var openStyleSwitch = fun(){
                    if (!isLoggedIn.value) {
                        promptGuestCalendarLogin()
                        return
                    }
                    showStyleSwitch.value = true
                }
                // Sanitizes the chosen style, saves it to storage so it survives restarts, and
                // closes the style sheet.
                var changeCalendarViewStyle: (nextStyle: String) -> Unit = fun(nextStyle: String){
                    calendarViewStyle.value = sanitizeCalendarViewStyle(nextStyle)
                    persistCalendarViewStyle(calendarViewStyle.value)
                    showStyleSwitch.value = false
                }
                // Opens the list for one day of the displayed month. Month 3 and day 8 give the
                // label "3月8日". The day's tickets are picked from filteredTickets and sorted
                // ascending by showTime, so a negative difference puts the earlier show first.
                var onDayClick: (day: Number) -> Unit = fun(day: Number){
                    selectedDateStr.value = buildCalendarDateKey(currentYear.value, currentMonth.value, day)
                    selectedDayLabel.value = currentMonth.value.toString(10) + "月" + day.toString(10) + "日"
                    var dayEvents: UTSArray<Ticket> = _uA()
                    var index: Number = 0
                    while (index < filteredTickets.value.length) {
                        var ticket = filteredTickets.value[index]
                        if (isTicketOnCalendarDay(ticket, currentYear.value, currentMonth.value, day)) {
                            dayEvents.push(ticket)
                        }
                        index++
                    }
                    dayEvents.sort(fun(a: Ticket, b: Ticket): Number {
                        return a.showTime - b.showTime
                    }
                    )
                    selectedDayEvents.value = dayEvents
                    // The tip appears only in gallery style, for non-pro users, and when more than
                    // one ticket that day passes galleryUsesLocalPlaceholder. Two such tickets
                    // show it; one does not.
                    var shouldShowMultiPosterTip = currentViewStyle.value == "gallery" && !checkIsPro() && countGalleryRemoteCoverTickets(dayEvents) > 1
                    showMultiPosterTip.value = shouldShowMultiPosterTip
                    showDayList.value = true
                }
                // Guests get the sign-in prompt instead of the picker.
                var onDatePickerClick = fun(): UTSPromise<Unit> {
                    return wrapUTSPromise(suspend w@{
                        if (!isLoggedIn.value) {
                            promptGuestCalendarLogin()
                            return@w
                        }
                        // A failed init is ignored here because queryPickerYearData catches its
                        // own errors and returns no months.
                        try {
                            await(db.init(false))
                        }
                         catch (err: Throwable) {
                        }
                        var yearData = queryPickerYearData(currentYear.value)
                        // The picker starts with the data months of the current year and calls
                        // back into queryPickerYearData when the user moves to another year. A
                        // confirmed choice updates the year and month, which recomputes
                        // filteredTickets and the header text.
                        showPopupMonthPickerDialog(PopupMonthPickerOptions(year = currentYear.value, month = currentMonth.value, dataMonths = yearData.dataMonths), fun(result: PopupMonthPickerResult){
                            currentYear.value = result.year
                            currentMonth.value = result.month
                        }
                        , null, fun(year: Number): PopupMonthPickerYearData {
                            return queryPickerYearData(year)
                        }
                        )
                    })
                }
                // The id is URI-encoded, so characters such as & or = cannot break the query
                // string.
                var openDetail: (id: String) -> Unit = fun(id: String){
                    uni_navigateTo(NavigateToOptions(url = "/pages/content/detail?id=" + encodeURIComponent(id)))
                }
                var handlePosterClick: (id: String) -> Unit = fun(id: String){
                    openDetail(id)
                }
                // Navigates to the editor only when the sign-in check resolves to true.
                var addTicketFromCalendar = fun(){
                    requireSessionWithPrompt("新增票据", "/pages/content/edit").then(fun(ok: Boolean): Unit {
                        if (ok) {
                            uni_navigateTo(NavigateToOptions(url = "/pages/content/edit"))
                        }
                        return
                    }
                    )
                }
                // A null ticket or an empty id is ignored and nothing opens.
                var handleDayListClick: (ticket: Ticket?) -> Unit = fun(ticket: Ticket?){
                    if (ticket != null) {
                        var id = ticket.id
                        if (id != "") {
                            openDetail(id)
                        }
                    }
                }
                // An empty month shows a toast instead of opening the share page.
                var openMonthShare = fun(){
                    if (numberEquals(filteredTickets.value.length, 0)) {
                        uni_showToast(ShowToastOptions(title = "当月暂无数据", icon = "none"))
                        return
                    }
                    // The month is zero-padded, so month 3 becomes "03" and the parameter reads as
                    // the year, a dash and "03".
                    var month = currentYear.value.toString(10) + "-" + currentMonth.value.toString(10).padStart(2, "0")
                    uni_navigateTo(NavigateToOptions(url = "/pages/calendar/share-month?month=" + encodeURIComponent(month)))
                }
                // The render function rereads the refs and computeds on each run, so any change to
                // them redraws the page.
                return fun(): Any? {
                    val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                    val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                    // The root class joins page-root with the theme class from themeStyleClass.
                    return _cE("view", _uM("class" to _nC(_uA(
                        "page-root",
                        themeStyleClass.value
                    ))), _uA(
                        _cV(_component_x_navbar, _uM("show-nav-back" to false, "bg-color" to navbarBgColor.value, "ll-width" to "250", "lr-width" to "100", "title" to ""), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                            // The left navbar slot shows the current year and month, and tapping
                            // it opens the month picker.
                            return _uA(
                                _cE("view", _uM("class" to "header-left-slot", "onClick" to onDatePickerClick), _uA(
                                    _cE("text", _uM("class" to "month-text"), _tD(currentYear.value) + "年" + _tD(currentMonth.value) + "月", 1),
                                    _cV(_component_x_icon, _uM("name" to "arrow-down-s-line", "font-size" to "20", "color" to "#94a3b8"))
                                ))
                            )
                        }
                        ), "right" to withSlotCtx(fun(): UTSArray<Any> {
                            // The right slot's settings icon opens the style sheet; guests get the
                            // sign-in prompt instead.
                            return _uA(
                                _cE("view", _uM("class" to "icon-btn-circle", "onClick" to openStyleSwitch), _uA(
                                    _cV(_component_x_icon, _uM("name" to "settings-line", "font-size" to "22", "color" to textColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ))
                            )
                        }
                        ), "_" to 1), 8, _uA(
                            "bg-color"
                        )),
                        _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                            _cE("view", _uM("class" to "page-content"), _uA(
                                if (isTrue(!isLoggedIn.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "login-state-wrap"), _uA(
                                        _cV(unref(GenComponentsLoginRequiredStateClass), _uM("title" to "点亮剧院日历", "description" to "登录账号，让走过的每一座剧院在日历中熠熠生辉。", "button-text" to "记一场", "onLogin" to promptGuestCalendarLogin))
                                    ))
                                } else {
                                    _cE(Fragment, _uM("key" to 1), _uA(
                                        if (currentViewStyle.value === "simple") {
                                            _cE("view", _uM("key" to 0), _uA(
                                                _cV(unref(GenPagesCalendarComponentsViewSimpleClass), _uM("year" to currentYear.value, "month" to currentMonth.value, "tickets" to filteredTickets.value, "onDayClick" to onDayClick), null, 8, _uA(
                                                    "year",
                                                    "month",
                                                    "tickets"
                                                ))
                                            ))
                                        } else {
                                            _cE("view", _uM("key" to 1), _uA(
                                                _cV(unref(GenPagesCalendarComponentsViewGalleryClass), _uM("year" to currentYear.value, "month" to currentMonth.value, "tickets" to filteredTickets.value, "max-poster-count" to maxPosterCount.value, "onPosterClick" to handlePosterClick, "onDayClick" to onDayClick, "onAddClick" to addTicketFromCalendar), null, 8, _uA(
                                                    "year",
                                                    "month",
                                                    "tickets",
                                                    "max-poster-count"
                                                ))
                                            ))
                                        },
                                        _cE("view", _uM("style" to _nS(_uM("height" to "120px"))), null, 4)
                                    ), 64 /* STABLE_FRAGMENT */)
                                }
                            ))
                        )),
                        if (isTrue(isLoggedIn.value)) {
                            // The share button is rendered only for signed-in users, and its
                            // background color is set inline from topColor.
                            _cE("view", _uM("key" to 0, "class" to "share-fab", "onClick" to openMonthShare, "style" to _nS(_uM("backgroundColor" to topColor.value))), _uA(
                                _cV(_component_x_icon, _uM("name" to "share-forward-fill", "font-size" to "24", "color" to "#ffffff"))
                            ), 4)
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(!isEmbedded.value)) {
                            // The tab bar appears only when the page is not embedded, with the
                            // second tab (index 1) marked active.
                            _cV(unref(GenComponentsAppTabbarClass), _uM("key" to 1, "active-index" to 1))
                        } else {
                            _cC("v-if", true)
                        },
                        _cV(unref(GenPagesCalendarComponentsSheetStyleSwitchClass), _uM("modelValue" to showStyleSwitch.value, "onUpdate:modelValue" to fun(value: Boolean){
                            showStyleSwitch.value = value
                        }
                        , "current-style" to currentViewStyle.value, "onChange" to changeCalendarViewStyle), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "current-style"
                        )),
                        _cV(unref(GenPagesCalendarComponentsPopupDayListClass), _uM("key" to selectedDateStr.value, "modelValue" to showDayList.value, "onUpdate:modelValue" to fun(value: Boolean){
                            showDayList.value = value
                        }
                        , "date-str" to selectedDayLabel.value, "events" to selectedDayEvents.value, "show-multi-poster-tip" to showMultiPosterTip.value, "onSelect" to handleDayListClick, "onAdd" to addTicketFromCalendar), null, 8, _uA(
                            "modelValue",
                            "onUpdate:modelValue",
                            "date-str",
                            "events",
                            "show-multi-poster-tip"
                        ))
                    ), 2)
                }
            }
        /**
         * Normalized lazily from styles0, so styles0 is evaluated only on the first read of
         * styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on every access; styles reads it once through the lazy
         * delegate above.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "paddingTop" to 16)), "login-state-wrap" to _pS(_uM("paddingTop" to 20, "paddingRight" to 32, "paddingBottom" to 0, "paddingLeft" to 32)), "header-left-slot" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingLeft" to 24)), "month-text" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)", "marginRight" to 4, "letterSpacing" to -0.5)), "icon-btn-circle" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 22, "borderTopRightRadius" to 22, "borderBottomRightRadius" to 22, "borderBottomLeftRadius" to 22, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "var(--bg-float)", "marginRight" to 24)), "segmented-wrapper" to _pS(_uM("paddingTop" to 8, "paddingRight" to 24, "paddingBottom" to 16, "paddingLeft" to 24, "width" to "100%")), "share-fab" to _pS(_uM("position" to "fixed", "bottom" to 120, "right" to 24, "width" to 56, "height" to 56, "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 28, "borderBottomLeftRadius" to 28, "backgroundColor" to "#2b6cee", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 10px 20px rgba(71, 126, 235, 0.4)", "zIndex" to 20, "transform:active" to "scale(0.95)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Both props are declared as optional Booleans and are listed again in propsNeedCastKeys.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("embedded" to _uM("type" to "Boolean", "required" to false), "active" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "embedded",
            "active"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
