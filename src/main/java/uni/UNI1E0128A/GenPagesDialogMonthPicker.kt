/*
 * Shows a month picker dialog: a year header with previous and next buttons over a grid of twelve
 * month cells, and the user's choice goes back to the opener over the global event bus on channels
 * named after the dialogKey page option. The onLoad hook reads year, month and dialogKey,
 * subscribes to "<key>:close" and "<key>:update-months", and seeds the months that have data from
 * storage under "<key>:data-months", deleting that entry after reading it. A month is selectable
 * only while dataMonthsYear equals the shown year and the month is in dataMonths. Switching years
 * clears that match and emits "<key>:year-change" so the opener can push fresh data. Each exit
 * goes through closeWith, which emits ":result" and then ":closed" once and closes the page;
 * unmounting emits ":closed" if that never happened.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.extapi.removeStorageSync as uni_removeStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.inc
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseFloat
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.toString

/**
 * The constructor only rebroadcasts page lifecycle events; the picker state, handlers and render
 * function are built in the companion's setup.
 */
open class GenPagesDialogMonthPicker : Page {
    /**
     * Backed by the component data map, which data() fills from xConfig.i18n.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Records scrollTop on xProvitae, then emits "onPageScroll" with the offset and the route
        // of the topmost page.
        onPageScroll(fun(e: OnPageScrollOptions) {
            xProvitae.scrollTop = e.scrollTop
            val pages = getCurrentPages()
            // Returns early on an empty page stack, because pages[length - 1] below would then
            // index -1.
            if (numberEquals(pages.length, 0)) {
                return
            }
            val route = pages[pages.length - 1].route
            uni__emit("onPageScroll", _uO("top" to e.scrollTop, "page" to route))
        }, __ins)
        onResize(fun(_options: OnResizeOptions) {
            uni__emit("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The stringify/parse round trip turns the options into a UTSJSONObject; an empty
            // object is stored if parsing yields null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is set only after the "onReady" event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }
    /**
     * Supplies the reactive data map; the cast makes it fail at load if xConfig.i18n is not a
     * Tmui4xI18nTml.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesDialogMonthPicker) -> Any? = fun(
            __props
        ): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDialogMonthPicker
            val _cache = __ins.renderCache
            // Indexed by month minus one in monthLabel, so month 3 reads element 2.
            val monthLabels: UTSArray<String> = _uA(
                "1月",
                "2月",
                "3月",
                "4月",
                "5月",
                "6月",
                "7月",
                "8月",
                "9月",
                "10月",
                "11月",
                "12月"
            )
            // monthList returns this fixed array, so the grid always renders these twelve values
            // in this order.
            val defaultMonths: UTSArray<Number> = _uA<Number>(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
            // Kept so closePage can pass this page's $page to closeDialogPage.
            val instance = getCurrentInstance()
            // Empty until onLoad receives a dialogKey; while it stays empty, every emit helper
            // does nothing and no bus subscriptions exist.
            val dialogKey = ref("")
            // year shown in the header
            val year = ref<Number>(2025)
            // year and month of the current selection
            val pickerYear = ref<Number>(2025)
            // Only changed by a valid month option or by selectMonth.
            val currentMonth = ref<Number>(1)
            // Bound as the popup's modelValue, so the popup opens only at the end of onLoad, after
            // every option has been applied.
            val loadOk = ref(false)
            // Normalized, duplicate-free month numbers that have data; meaningful only while
            // dataMonthsYear matches the shown year.
            val dataMonths = ref(UTSArray<Number>())
            // year the dataMonths list belongs to, 0 when unknown
            val dataMonthsYear = ref<Number>(0)
            // Plain locals rather than refs because nothing renders them: isClosed guards
            // closeWith, and isPageClosed guards closePage.
            var isClosed = false
            var isPageClosed = false
            // Picks the container's theme class from xStore.xConfig.dark; any value other than
            // "dark" gives the light class.
            val themeClass = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "theme-dark"
                }
                return "theme-light"
            })
            val iconColor = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "#b1b1bd"
                }
                return "#64748b"
            })
            // Joins the months with commas, e.g. [1, 3, 12] becomes "1,3,12"; gridKey uses it to
            // fingerprint the data list.
            val joinMonths = fun(list: UTSArray<Number>): String {
                val parts = UTSArray<String>()
                var i: Number = 0
                while (i < list.length) {
                    parts.push(list[i].toString(10))
                    i++
                }
                return parts.join(",")
            }
            val monthList = computed(fun(): UTSArray<Number> {
                return defaultMonths
            })
            // returns the month as 1..12, or 0 when the value is not a valid month
            val normalizeMonth = fun(value: Any?): Number {
                if (value == null) {
                    return 0
                }
                val m = parseInt(value.toString(10))
                if (!isNaN(m) && m >= 1 && m <= 12) {
                    return m
                }
                return 0
            }
            // Both sides are normalized, so an invalid month is never reported as contained, even
            // if the list holds invalid entries.
            val containsMonth = fun(list: UTSArray<Number>, month: Number): Boolean {
                val m = normalizeMonth(month)
                if (numberEquals(m, 0)) {
                    return false
                }
                var i: Number = 0
                while (i < list.length) {
                    if (numberEquals(normalizeMonth(list[i]), m)) {
                        return true
                    }
                    i++
                }
                return false
            }
            // Drops invalid months and duplicates and keeps first-seen order, e.g. adding 3, 3, 14
            // and 5 in turn yields [3, 5].
            val addMonth = fun(list: UTSArray<Number>, month: Number) {
                val m = normalizeMonth(month)
                if (numberEquals(m, 0)) {
                    return
                }
                if (!containsMonth(list, m)) {
                    list.push(m)
                }
            }
            // For year 2025, data year 2025 and months [1, 4] this gives "2025-2025-1,4". Each
            // cell key gets it as a prefix, so any change to the year or the data changes every
            // key and the cells are recreated.
            val gridKey = computed(fun(): String {
                return year.value.toString(10) + "-" + dataMonthsYear.value.toString(10) + "-" + joinMonths(dataMonths.value)
            })
            // Both conditions are required; resetting dataMonthsYear to 0 on a year switch makes
            // this false for any nonzero year until matching data is applied.
            val hasData = fun(month: Number): Boolean {
                return numberEquals(dataMonthsYear.value, year.value) && containsMonth(dataMonths.value, month)
            }
            // Disabled cells render dimmed, and selectMonth refuses them.
            val isDisabled = fun(month: Number): Boolean {
                return !hasData(month)
            }
            // The selection is shown only in the year it was made in; after picking May 2024 and
            // browsing to 2025, no cell is marked selected.
            val isSelected = fun(month: Number): Boolean {
                val m = normalizeMonth(month)
                return numberEquals(year.value, pickerYear.value) && numberEquals(m, currentMonth.value)
            }
            // Reads the device clock on each render; getMonth is zero-based, hence the +1. The
            // render drops this highlight when the cell is also selected.
            val isCurrent = fun(month: Number): Boolean {
                val m = normalizeMonth(month)
                val now = Date()
                val nowYear = now.getFullYear()
                val nowMonth = now.getMonth() + 1
                return numberEquals(year.value, nowYear) && numberEquals(m, nowMonth)
            }
            // Returns an empty label for anything normalizeMonth rejects.
            val monthLabel = fun(month: Number): String {
                val m = normalizeMonth(month)
                if (m >= 1 && m <= 12) {
                    return monthLabels[m - 1]
                }
                return ""
            }
            // The payload is always the literal string "closed"; closeWith and onUnmounted are the
            // only callers.
            val emitClosed = fun() {
                if (dialogKey.value != "") {
                    uni__emit(dialogKey.value + ":closed", "closed")
                }
            }
            // Sends the result as a JSON string, e.g.
            // {"action":"select","payload":{"year":"2025","month":"3"}}; a cancel carries only the
            // action.
            val emitResult = fun(action: String, payload: UTSJSONObject?) {
                if (dialogKey.value == "") {
                    return
                }
                val res = _uO("action" to action)
                if (payload != null) {
                    res["payload"] = payload
                }
                uni__emit(dialogKey.value + ":result", JSON.stringify(res))
            }
            // Closes this dialog page by its own $page and falls back to navigateBack if that
            // fails, or if there is no instance proxy. isPageClosed limits this to one attempt.
            val closePage = fun() {
                if (isPageClosed) {
                    return
                }
                isPageClosed = true
                if (instance != null && instance.proxy != null) {
                    uni_closeDialogPage(CloseDialogPageOptions(dialogPage = instance.proxy!!.`$page`, fail = fun(err: CloseDialogPageFail) {
                        uni_navigateBack(null)
                    }))
                    return
                }
                uni_navigateBack(null)
            }
            // The opener sees the result before ":closed", then the page closes. The isClosed flag
            // makes later calls no-ops, e.g. a popup close that fires after selectMonth has
            // already closed with "select".
            val closeWith = fun(action: String, payload: UTSJSONObject?) {
                if (isClosed) {
                    return
                }
                isClosed = true
                emitResult(action, payload)
                emitClosed()
                closePage()
            }
            // Any dismissal of the popup itself counts as a cancel with action "close".
            val onPopupClose = fun() {
                closeWith("close", null)
            }
            // accepts a comma separated string or an array of months
            val parseMonths = fun(value: Any?): UTSArray<Number> {
                val result = UTSArray<Number>()
                if (value != null) {
                    if (UTSAndroid.`typeof`(value) == "string") {
                        val parts = (value as String).split(",")
                        var i: Number = 0
                        while (i < parts.length) {
                            addMonth(result, normalizeMonth(parts[i]))
                            i++
                        }
                    } else if (UTSArray.isArray(value)) {
                        val items = value as UTSArray<Any?>
                        var i: Number = 0
                        while (i < items.length) {
                            val item = items[i]
                            if (item != null) {
                                addMonth(result, normalizeMonth(item))
                            }
                            i++
                        }
                    }
                }
                return result
            }
            // The year goes out as a number here, unlike the select payload, which sends strings.
            val emitYearChange = fun() {
                if (dialogKey.value != "") {
                    val payload = _uO("year" to year.value)
                    uni__emit(dialogKey.value + ":year-change", JSON.stringify(payload))
                }
            }
            // No lower bound is enforced on the year. Both year buttons invalidate the current
            // data before asking the opener for the new year's months.
            val prevYear = fun() {
                year.value = year.value - 1
                dataMonthsYear.value = 0
                emitYearChange()
            }
            val nextYear = fun() {
                year.value = year.value + 1
                dataMonthsYear.value = 0
                emitYearChange()
            }
            // only data for the year currently shown is accepted
            val applyMonthData = fun(json: String) {
                try {
                    val data = JSON.parse<UTSJSONObject>(json)
                    if (data == null) {
                        return
                    }
                    val yearValue = data["year"]
                    val parsedYear: Number? = if (yearValue != null) parseFloat(yearValue.toString(10)) else null
                    if (parsedYear == null || isNaN(parsedYear) || !numberEquals(parsedYear, year.value)) {
                        return
                    }
                    dataMonthsYear.value = parsedYear
                    val text = data["dataMonthsText"]
                    if (text != null) {
                        dataMonths.value = parseMonths(text)
                        return
                    }
                    dataMonths.value = parseMonths(data["dataMonths"])
                } catch (e: Throwable) {}
            }
            // The disabled check covers invalid values too, since hasData fails for month 0. For
            // year 2025 and month 3 the payload is year "2025" and month "3", both strings.
            val selectMonth = fun(month: Number) {
                val m = normalizeMonth(month)
                if (isDisabled(month)) {
                    return
                }
                pickerYear.value = year.value
                currentMonth.value = m
                closeWith("select", _uO("year" to year.value.toString(10), "month" to m.toString(10)))
            }
            // Handler for "<key>:close"; the event argument is ignored and the dialog closes as a
            // cancel.
            val closeDialog = fun(_event: String) {
                closeWith("close", null)
            }
            // Keeps the raw text whenever decodeURIComponent yields null.
            val decode = fun(value: String): String {
                return decodeURIComponent(value) ?: value
            }
            // Order matters: the year must be set before the dataMonthsYear fallback at the end of
            // the key branch reads year.value.
            onLoad(fun(options: OnLoadOptions) {
                val dKey = options["dialogKey"]
                val yearParam = options["year"]
                // Only a positive integer replaces the default, e.g. "2024" sets both the header
                // and selection year, while "abc" leaves 2025.
                if (yearParam != null && yearParam != "") {
                    val y = parseInt(decode(yearParam.toString()))
                    if (!isNaN(y) && y > 0) {
                        year.value = y
                        pickerYear.value = y
                    }
                }
                val monthParam = options["month"]
                if (monthParam != null && monthParam != "") {
                    // Out-of-range values such as "0" or "13" leave the default month 1.
                    val m = parseInt(decode(monthParam.toString()))
                    if (!isNaN(m) && m >= 1 && m <= 12) {
                        currentMonth.value = m
                    }
                }
                // Without a key there are no subscriptions and no stored data, and dataMonthsYear
                // stays 0, so for any nonzero year every month is disabled.
                if (dKey != null && dKey != "") {
                    dialogKey.value = decode(dKey.toString())
                    // The same function references are passed to uni__off on unmount; replacing
                    // them with new lambdas would leave these listeners attached.
                    uni__on(dialogKey.value + ":close", closeDialog)
                    uni__on(dialogKey.value + ":update-months", applyMonthData)
                    val sKey = dialogKey.value + ":data-months"
                    // Accepts either a bare array, whose year is unknown and so recorded as 0, or
                    // an object with year plus dataMonthsText or dataMonths. An empty string or a
                    // parse error gives null.
                    val parseStoredData = fun(raw: String): MonthStorageData? {
                        if (raw == "") {
                            return null
                        }
                        try {
                            val parsed = JSON.parse<Any>(raw)
                            if (parsed == null) {
                                return null
                            }
                            if (UTSArray.isArray(parsed)) {
                                return MonthStorageData(parseMonths(parsed), 0)
                            }
                            val obj = parsed as UTSJSONObject
                            val yearValue = obj["year"]
                            val parsedYear: Number? = if (yearValue != null) parseFloat(yearValue.toString(10)) else null
                            // A missing or non-numeric stored year becomes 0, meaning unknown.
                            val storedDataYear: Number = if (parsedYear == null || isNaN(parsedYear)) 0 else parsedYear
                            val text = obj["dataMonthsText"]
                            if (text != null) {
                                return MonthStorageData(parseMonths(text), storedDataYear)
                            }
                            return MonthStorageData(parseMonths(obj["dataMonths"]), storedDataYear)
                        } catch (e: Throwable) {
                            return null
                        }
                    }
                    val stored = uni_getStorageSync(sKey)
                    var storedYear: Number = 0
                    if (stored != null && stored.toString(10) != "") {
                        val parsed = parseStoredData(stored.toString(10))
                        if (parsed != null) {
                            dataMonths.value = parsed.months
                            storedYear = parsed.year
                        }
                    }
                    // Removed whether or not it parsed, so the stored data is consumed by a single
                    // load.
                    uni_removeStorageSync(sKey)
                    // An unknown year is taken as the shown year: stored [3, 4] with year option
                    // 2024 enables March and April of 2024. A stored year of 2023 while 2024 is
                    // shown keeps every month disabled until an update arrives.
                    dataMonthsYear.value = if (numberEquals(storedYear, 0)) year.value else storedYear
                }
                // Opening the popup last means its first render already sees the decoded year,
                // month and data.
                loadOk.value = true
            })
            // If the page unmounts without closeWith having run, the opener gets ":closed" but no
            // ":result".
            onUnmounted(fun() {
                if (dialogKey.value != "") {
                    uni__off(dialogKey.value + ":close", closeDialog)
                    uni__off(dialogKey.value + ":update-months", applyMonthData)
                }
                if (!isClosed) {
                    emitClosed()
                }
            })
            // The render function rebuilds the popup tree from the refs and computed values above
            // on every update.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to loadOk.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        loadOk.value = value
                    }, "position" to "center", "radius" to 20, "onClose" to onPopupClose), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("popup-container", themeClass.value))), _uA(
                                _cE("view", _uM("class" to "header-section"), _uA(
                                    _cE("view", _uM("class" to "header-nav"), _uA(
                                        _cE("view", _uM("class" to "nav-btn", "onClick" to prevYear), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-left-s-line", "font-size" to "22", "color" to iconColor.value), null, 8, _uA("color"))
                                        )),
                                        _cE("text", _uM("class" to "year-text"), _tD(year.value) + "年", 1),
                                        _cE("view", _uM("class" to "nav-btn", "onClick" to nextYear), _uA(
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "22", "color" to iconColor.value), null, 8, _uA("color"))
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "month-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(monthList.value, fun(month, index, __index, _cached): Any {
                                        // Every cell calls selectMonth on click, and selectMonth
                                        // itself ignores disabled months. The current-month style
                                        // is suppressed on the selected cell so the two borders
                                        // never overlap.
                                        return _cE("view", _uM("key" to (gridKey.value + "-" + month.toString(10)), "class" to _nC(_uA("month-cell", _uM("month-cell-selected" to isSelected(month), "month-cell-disabled" to isDisabled(month), "month-cell-has-data" to hasData(month), "month-cell-current" to (isCurrent(month) && !isSelected(month))))), "onClick" to fun() {
                                            selectMonth(month)
                                        }), _uA(
                                            _cE("text", _uM("class" to _nC(_uA("month-text", _uM("month-text-selected" to isSelected(month), "month-text-disabled" to isDisabled(month), "month-text-current" to (isCurrent(month) && !isSelected(month)))))), _tD(monthLabel(month)), 3),
                                            if (isTrue(hasData(month))) {
                                                _cE("view", _uM("key" to 0, "class" to "month-badge"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 10, _uA("onClick"))
                                    }), 128)
                                ))
                            ), 2)
                        )
                    }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ))
            }
        }
        /**
         * Normalized once on first access from the single style sheet in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA<Map<String, Map<String, Map<String, Any>>>>(
                    styles0
                )
            )
        }
        /**
         * Each cell is 25% wide in a wrapping row, so the twelve months lay out as three rows of
         * four.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to 340, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 24, "paddingRight" to 20, "paddingBottom" to 28, "paddingLeft" to 20)), "header-section" to _pS(_uM("marginBottom" to 20)), "header-nav" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "nav-btn" to _pS(_uM("width" to 40, "height" to 40, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20)), "year-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)", "marginLeft" to 16, "marginRight" to 16, "minWidth" to 80, "textAlign" to "center")), "month-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "month-cell" to _pS(_uM("width" to "25%", "height" to 64, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "position" to "relative", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 4, "boxSizing" to "border-box")), "month-cell-selected" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--primary-color)", "borderRightColor" to "var(--primary-color)", "borderBottomColor" to "var(--primary-color)", "borderLeftColor" to "var(--primary-color)")), "month-cell-disabled" to _pS(_uM("opacity" to 0.3)), "month-cell-has-data" to _pS(_uM("backgroundColor" to "var(--dialog-soft-bg)")), "month-cell-current" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "month-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "500", "color" to "var(--text-main)")), "month-text-selected" to _pS(_uM("fontWeight" to "700")), "month-text-current" to _pS(_uM("color" to "var(--primary-color)", "fontWeight" to "600")), "month-text-disabled" to _pS(_uM("color" to "var(--text-third)")), "month-badge" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "backgroundColor" to "#ef4444", "position" to "absolute", "top" to 8, "right" to 14)))
            }
        /**
         * Component options: the page declares no props, emits, injections or local components,
         * and inherits attributes.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
