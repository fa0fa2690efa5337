/*
 * Shows a month of show-going statistics for the signed-in user, either as a page of its own with
 * the tab bar or embedded without it. setup keeps the chosen month as a "YYYY-MM" string, plus
 * refs for the server totals, the local totals and the lists. loadData fills these refs through
 * loadMonthData and then turns the trend list into bar-chart options. A load runs on mount, on
 * every "ticket-updated" event while the page is mounted, whenever the active prop turns true, and
 * after a month is confirmed in the picker. Sharing waits for prepareStatsCapture, snapshots the
 * element with id stats-capture as a PNG and hands the file to xShare.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.xShareS.xShare
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.getElementById as uni_getElementById
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions

/**
 * Month stats (tab 3 of pages/index/index, or a page of its own): the chosen month's shows, minutes,
 * CNY spent, ratings, moods, theaters, the six-month trend and the month's shows, from the local
 * records (loadMonthData); the month picker dialog (onOpenMonthPicker) changes the month, and the
 * share button snapshots the stats (prepareStatsCapture) for the share sheet. A guest sees the login
 * state.
 */
open class GenPagesStatsStatsMonth : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer)
    /**
     * When this is true the bottom tab bar is left out, through isEmbedded; null counts as false.
     */
    open var embedded: Boolean? by `$props`
    /**
     * Only a change of this prop to true has an effect: the watcher in setup reloads the data at
     * that point.
     */
    open var active: Boolean? by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Exposes the shared xConfig.i18n object as reactive data for the template.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per instance. It builds the refs and handlers and returns the render function,
         * which reads them on every render.
         */
        var setup: (GenPagesStatsStatsMonth) -> Any? = fun(__props: GenPagesStatsStatsMonth): Any? {
            val isEmbedded = computed(fun(): Boolean {
                return __props.embedded == true
            })
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            val navBg = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#000000" else "#ffffff"
            })
            // Pads values below 10 with one zero, so 5 gives "05" and 12 gives "12". It is used
            // for month numbers.
            val pad2 = fun(value: Number): String {
                return if (value < 10) "0" + value.toString(10) else value.toString(10)
            }
            // today is read only once, at setup. The default month and the fallback in
            // normalizeMonth therefore stay at the month in which the page was built.
            val today = Date()
            // getMonth is 0-based, hence the +1: a start in May 2024 gives "2024-05".
            val selectedDate = ref<String>(today.getFullYear().toString(10) + "-" + pad2(today.getMonth() + 1))
            // Starts from hasSession(). The ref itself is handed to loadMonthData and
            // onOpenMonthPicker, and the template switches to the login state on its value.
            val isLoggedIn = ref<Boolean>(hasSession())
            // These three stay null until something sets them. null means "no server value", so
            // the shows, minutes and spent computeds fall back to the local refs.
            val serverShows = ref<Number?>(null)
            val serverDurationMinutes = ref<Number?>(null)
            val serverTotalSpent = ref<Number?>(null)
            val localShows = ref<Number?>(null)
            val localDurationMinutes = ref<Number?>(null)
            val localTotalSpent = ref<Number?>(null)
            // The average price, the highest price and the rating are shown only from these local
            // refs, with null displayed as 0.
            val localAverageSpent = ref<Number?>(null)
            val localMaxSpent = ref<Number?>(null)
            val localAverageRating = ref<Number?>(null)
            // The month's shows as FeedItem rows; mapProgramItem converts MonthlyProgramItem into
            // this form.
            val collection = ref(UTSArray<FeedItem>())
            val moodData = ref(UTSArray<MoodItem>())
            val venueStats = ref(UTSArray<MonthlyCounterItem>())
            val trendData = ref(UTSArray<MonthlyTrendItem>())
            // "2024-5", "2024-05" and "2024-05-17" all give "2024-05"; anything else the current month.
            val normalizeMonth = fun(value: String): String {
                val parts = value.split("-")
                val year = parseInt(if (parts.length > 0) parts[0] else "")
                val month = parseInt(if (parts.length > 1) parts[1] else "")
                // parseInt reads leading digits, so "2024-5" gives month 5. A month such as
                // "2024-13" or an unparsable part falls back to today's month.
                if (isNaN(year) || isNaN(month) || month < 1 || month > 12) {
                    return today.getFullYear().toString(10) + "-" + pad2(today.getMonth() + 1)
                }
                // The year has no range check; only the month is padded. For example, "2024-7"
                // becomes "2024-07".
                return year.toString(10) + "-" + pad2(month)
            }
            // Sets every stat ref back to null or an empty list and is handed to loadMonthData.
            // trendOptions is not reset here.
            val resetStatsState = fun() {
                serverShows.value = null
                serverDurationMinutes.value = null
                serverTotalSpent.value = null
                localShows.value = null
                localDurationMinutes.value = null
                localTotalSpent.value = null
                localAverageSpent.value = null
                localMaxSpent.value = null
                localAverageRating.value = null
                collection.value = UTSArray()
                moodData.value = UTSArray()
                venueStats.value = UTSArray()
                trendData.value = UTSArray()
            }
            // Copies each field one to one into a FeedItem and passes "" as the last argument.
            val mapProgramItem = fun(item: MonthlyProgramItem): FeedItem {
                return FeedItem(item.id, item.title, item.image, item.date, item.location, item.rating, item.mood, item.durationMinutes, item.tags, "")
            }
            // The trend chart's options, made once per load so the chart redraws only when they change.
            val trendOptions = ref<ChartOptions?>(null)
            // Awaits loadMonthData with all the refs, then rebuilds trendOptions from trendData.
            // If loadMonthData throws, the block stops before the rebuild and the previous options
            // stay in place.
            val loadData = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    loadMonthData(normalizeMonth, selectedDate, isLoggedIn, resetStatsState, serverShows, serverDurationMinutes, serverTotalSpent, localShows, localDurationMinutes, localTotalSpent, localAverageSpent, localMaxSpent, localAverageRating, collection, moodData, venueStats, trendData, mapProgramItem)
                    // Each trend item becomes one chart row. For example, label L with count 3
                    // becomes {label: L, count: 3}, one bar with label as x and count as y.
                    val rows = trendData.value.map(fun(item: MonthlyTrendItem): UTSJSONObject {
                        return _uO("label" to item.label, "count" to item.count)
                    })
                    // There is only one series, so the legend is hidden. A new options object is
                    // assigned on every load.
                    trendOptions.value = ChartOptions(data = rows, series = _uA(ChartSeriesOptions(type = "bar", xField = "label", yField = "count")), legend = ChartLegendOptions(show = false))
                })
            }
            // Reloads the month when a "ticket-updated" event arrives. The promise is not awaited.
            val onTicketUpdated = fun() {
                loadData()
            }
            // Passes this feature's title and this page's path to requireSessionWithPrompt. It is
            // used by the share button, the month picker and the login state's button.
            val onGuestLogin = fun() {
                requireSessionWithPrompt("月度统计", "/pages/stats/stats-month")
            }
            // A failed lookup marks no months in the picker.
            val computeYearData = fun(year: Number): PopupMonthPickerYearData {
                var months: UTSArray<Number> = _uA()
                try {
                    // Asked once per year the picker shows. Whatever getMonthsWithData returns is
                    // marked as months that have data.
                    months = db.experience.getMonthsWithData(year)
                } catch (err: Throwable) {
                }
                return PopupMonthPickerYearData(dataMonths = months)
            }
            // Builds the month string without checking its range; for example, year 2024 and month
            // 3 give "2024-03". It then reloads the data.
            val onDateConfirm = fun(year: Number, month: Number) {
                selectedDate.value = year.toString(10) + "-" + pad2(month)
                loadData()
            }
            // Starts onOpenMonthPicker without awaiting it. The picker receives the login state,
            // the guest handler, the current month, the per-year data source and the confirm
            // callback.
            val openMonthPicker = fun() {
                wrapUTSPromise(suspend {
                    onOpenMonthPicker(isLoggedIn, onGuestLogin, selectedDate, computeYearData, onDateConfirm)
                })
            }
            // A promise that resolves with Unit after ms milliseconds through setTimeout and never
            // rejects. It is handed to prepareStatsCapture.
            val delay = fun(ms: Number): UTSPromise<Unit> {
                return UTSPromise<Unit>(fun(resolve, _reject) {
                    setTimeout(fun() {
                        resolve(Unit)
                    }, ms)
                })
            }
            val shareStats = fun() {
                if (!isLoggedIn.value) {
                    onGuestLogin()
                    return
                }
                // This checks localShows, not the shows computed, so a month with only a server
                // count still gets the no-data toast. A null value counts as 0.
                if ((localShows.value ?: 0) <= 0) {
                    uni_showToast(ShowToastOptions(title = "当月暂无数据", icon = "none"))
                    return
                }
                wrapUTSPromise(suspend {
                    prepareStatsCapture(delay)
                }).then(fun() {
                    // The element is looked up only after prepareStatsCapture resolves. The id
                    // exists only in the signed-in branch of the render.
                    val element = uni_getElementById("stats-capture")
                    if (element == null) {
                        uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "none"))
                        return
                    }
                    element.takeSnapshot(TakeSnapshotOptions(type = "png", success = fun(res: TakeSnapshotSuccess) {
                        xShare("我的观演月报", "image/*", null, res.tempFilePath)
                    }, fail = fun(_err: TakeSnapshotFail) {
                        uni_showToast(ShowToastOptions(title = "生成截图失败", icon = "none"))
                    }))
                })
            }
            val openDetail = fun(id: String) {
                // The id is URI-encoded so that characters such as & or = cannot break the query.
                uni_navigateTo(NavigateToOptions(url = "/pages/content/detail?id=" + encodeURIComponent(id)))
            }
            // Turns the stored month into the navbar title. For example, "2024-05" gives
            // "2024年5月", because parseInt drops the leading zero.
            val monthTitle = computed(fun(): String {
                val parts = selectedDate.value.split("-")
                return parts[0] + "年" + parseInt(parts[1]).toString(10) + "月"
            })
            // Server totals win where a server call has filled them; otherwise the local ones.
            val shows = computed(fun(): Number {
                return serverShows.value ?: localShows.value ?: 0
            })
            val minutes = computed(fun(): Number {
                return serverDurationMinutes.value ?: localDurationMinutes.value ?: 0
            })
            val spent = computed(fun(): Number {
                return serverTotalSpent.value ?: localTotalSpent.value ?: 0
            })
            // The first load and the event subscription happen together. onUnmounted removes the
            // same onTicketUpdated reference, which is why the handler is held in one value.
            onMounted(fun() {
                loadData()
                uni__on("ticket-updated", onTicketUpdated)
            })
            onUnmounted(fun() {
                uni__off("ticket-updated", onTicketUpdated)
            })
            // Only a change to true reloads; the first load comes from onMounted.
            watch(fun(): Boolean {
                return __props.active == true
            }, fun(nextActive: Boolean) {
                if (nextActive) {
                    loadData()
                }
            })
            // The render function rebuilds the tree from the current ref values each time one of
            // them changes.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_navbar = resolveEasyComponent("x-navbar", GenUniModulesTmxUiComponentsXNavbarXNavbarClass)
                val _component_x_chart = resolveEasyComponent("x-chart", GenUniModulesTmxUiComponentsXChartXChartClass)
                // Builds one cell of the stat grid. The value is passed in already formatted as
                // display text.
                val statItem = fun(value: String, label: String): Any {
                    return _cE("view", _uM("class" to "stat-item"), _uA(
                        _cE("text", _uM("class" to "stat-value"), value, 1),
                        _cE("text", _uM("class" to "stat-label"), label)
                    ))
                }
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cV(_component_x_navbar, _uM("show-nav-back" to false, "bg-color" to navBg.value, "title" to ""), _uM("left" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("id" to "month-picker", "class" to "month-picker", "onClick" to openMonthPicker), _uA(
                                _cE("text", _uM("class" to "month-text"), _tD(monthTitle.value), 1),
                                _cV(_component_x_icon, _uM("name" to "arrow-down-s-line", "font-size" to "20", "color" to "#94a3b8"))
                            ))
                        )
                    }), "right" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "share-btn", "onClick" to shareStats), _uA(
                                _cV(_component_x_icon, _uM("name" to "share-forward-line", "font-size" to "22", "color" to "#94a3b8"))
                            ))
                        )
                    }), "_" to 1), 8, _uA("bg-color")),
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        if (isTrue(!isLoggedIn.value)) {
                            // Guests see only this login prompt. Its login button runs
                            // onGuestLogin.
                            _cV(unref(GenComponentsLoginRequiredStateClass), _uM("key" to 0, "title" to "月度观演统计", "description" to "登录账号，查看每个月的观演场次、时长与花费。", "button-text" to "去登录", "onLogin" to onGuestLogin))
                        } else {
                            // shareStats snapshots this view by its id, so everything inside it is
                            // what the shared image shows.
                            _cE("view", _uM("key" to 1, "id" to "stats-capture", "class" to "stats-content"), _uA(
                                _cE("view", _uM("class" to "stat-grid"), _uA(
                                    statItem(_tD(shows.value), "观演场次"),
                                    statItem(_tD(minutes.value), "观演分钟"),
                                    statItem("¥" + _tD(spent.value), "总花费"),
                                    statItem("¥" + _tD(localAverageSpent.value ?: 0), "平均票价"),
                                    statItem("¥" + _tD(localMaxSpent.value ?: 0), "最高票价"),
                                    statItem(_tD(localAverageRating.value ?: 0), "平均评分")
                                )),
                                if (shows.value <= 0) {
                                    // Shown when shows is 0 or less, which includes the state
                                    // before any load has set a value.
                                    _cE("text", _uM("key" to 0, "class" to "empty-text"), "本月还没有观演记录")
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("text", _uM("class" to "section-title"), "观演趋势"),
                                if (trendOptions.value != null) {
                                    // The chart appears only once a load has completed and set its
                                    // options.
                                    _cV(_component_x_chart, _uM("key" to 4, "options" to trendOptions.value, "height" to "200px", "interactive" to true), null, 8, _uA("options"))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "trend-row"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(trendData.value, fun(item: MonthlyTrendItem, index: Number, __index: Number, _cached: Any?): Any {
                                        // Each trend entry shows its label and count. The entry
                                        // whose active flag is set gets the bold trend-item-active
                                        // class.
                                        return _cE("text", _uM("key" to index, "class" to _nC(_uA("trend-item", if (item.active) "trend-item-active" else ""))), _tD(item.label) + " " + _tD(item.count), 3)
                                    }), 128)
                                )),
                                if (moodData.value.length > 0) {
                                    // The mood, theater and programme sections each render only
                                    // when their list is non-empty.
                                    _cE("view", _uM("key" to 1, "class" to "section"), _uA(
                                        _cE("text", _uM("class" to "section-title"), "心情分布"),
                                        _cE(Fragment, null, RenderHelpers.renderList(moodData.value, fun(item: MoodItem, index: Number, __index: Number, _cached: Any?): Any {
                                            return _cE("view", _uM("key" to index, "class" to "row"), _uA(
                                                _cE("text", _uM("class" to "row-name"), _tD(item.name), 1),
                                                _cE("text", _uM("class" to "row-count"), _tD(item.count) + " 次", 1)
                                            ))
                                        }), 128)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (venueStats.value.length > 0) {
                                    _cE("view", _uM("key" to 2, "class" to "section"), _uA(
                                        _cE("text", _uM("class" to "section-title"), "常去剧场"),
                                        _cE(Fragment, null, RenderHelpers.renderList(venueStats.value, fun(item: MonthlyCounterItem, index: Number, __index: Number, _cached: Any?): Any {
                                            return _cE("view", _uM("key" to index, "class" to "row"), _uA(
                                                _cE("text", _uM("class" to "row-name"), _tD(item.name), 1),
                                                _cE("text", _uM("class" to "row-count"), _tD(item.count) + " 场", 1)
                                            ))
                                        }), 128)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (collection.value.length > 0) {
                                    _cE("view", _uM("key" to 3, "class" to "section"), _uA(
                                        _cE("text", _uM("class" to "section-title"), "本月剧目"),
                                        _cE(Fragment, null, RenderHelpers.renderList(collection.value, fun(item: FeedItem, index: Number, __index: Number, _cached: Any?): Any {
                                            // Rows are keyed by item.id rather than by index, and
                                            // a tap opens the detail page for that id.
                                            return _cE("view", _uM("key" to item.id, "class" to "program-item", "onClick" to fun() {
                                                openDetail(item.id)
                                            }), _uA(
                                                _cE("image", _uM("class" to "program-cover", "src" to withTicketThumbnailImage(item.image), "mode" to "aspectFill"), null, 8, _uA("src")),
                                                _cE("text", _uM("class" to "program-title"), _tD(item.title), 1),
                                                _cE("text", _uM("class" to "program-meta"), _tD(item.date) + (if (item.location != "") " · " + item.location else ""), 1)
                                            ), 8, _uA("onClick"))
                                        }), 128)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        }
                    )),
                    if (isTrue(!isEmbedded.value)) {
                        // Standalone use shows the app tab bar with index 3 marked as active.
                        _cV(unref(GenComponentsAppTabbarClass), _uM("key" to 0, "active-index" to 3))
                    } else {
                        _cC("v-if", true)
                    }
                ), 2)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // The style table is normalized once, on first access.
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "month-picker" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingLeft" to 16)), "month-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)", "marginRight" to 4)), "share-btn" to _pS(_uM("paddingRight" to 16)), "stats-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 12, "paddingRight" to 20, "paddingBottom" to 120, "paddingLeft" to 20, "backgroundColor" to "var(--page-bg)")), "stat-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "stat-item" to _pS(_uM("width" to "33%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 12, "paddingBottom" to 12)), "stat-value" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")), "stat-label" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 4)), "empty-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "textAlign" to "center", "paddingTop" to 16, "paddingBottom" to 16)), "section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 8)), "section-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginTop" to 16, "marginBottom" to 8)), "trend-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between")), "trend-item" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)")), "trend-item-active" to _pS(_uM("fontWeight" to "700", "color" to "var(--text-main)")), "row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 6, "paddingBottom" to 6)), "row-name" to _pS(_uM("fontSize" to 13, "color" to "var(--text-main)")), "row-count" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)")), "program-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 8, "paddingBottom" to 8)), "program-cover" to _pS(_uM("width" to 60, "height" to 80, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "program-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")), "program-meta" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Both props are optional Booleans, listed in propsNeedCastKeys for casting.
         */
        var props = _nP(_uM("embedded" to _uM("type" to "Boolean", "required" to false), "active" to _uM("type" to "Boolean", "required" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("embedded", "active")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
