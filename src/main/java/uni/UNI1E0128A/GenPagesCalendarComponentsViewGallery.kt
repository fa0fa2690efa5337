/*
 * A month calendar view that turns a list of tickets into a Monday-first grid of day cells,
 * filling each day that has tickets with a collage of up to four poster images. The props year,
 * month, tickets and maxPosterCount feed two computed values. One gives the blank cells before day
 * 1. The other builds one CalendarDayWithEvents per day: that day's tickets sorted by showTime,
 * the posters chosen for display and how many real posters did not fit. The render function draws
 * a fixed weekday header, then the blank cells, then the day cells, and each day tap emits
 * "day-click" with the day number.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

/**
 * Component instance whose props and data back the setup closure in the companion object; setup
 * reads props through this object, so a change to any prop recomputes both computed values.
 */
open class GenPagesCalendarComponentsViewGallery : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * props
     */
    open var year: Number by `$props`
    /**
     * Taken as 1-based (1 to 12): setup passes month - 1 to Date for the first day and month as-is
     * with day 0 for the last day, which only line up if January is 1.
     */
    open var month: Number by `$props`
    /**
     * Every ticket is checked once for every day of the month, so building the grid costs days
     * times tickets calls to isTicketOnCalendarDay.
     */
    open var tickets: UTSArray<Ticket> by `$props`
    /**
     * Optional collage size; getMaxDisplayCount turns null, zero or negative into 1 and caps
     * anything above 4 at 4.
     */
    open var maxPosterCount: Number? by `$props`
    /**
     * data
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Seeds the i18n field from getXConfig(); the cast throws if that config value is not a
     * Tmui4xI18nTml.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM(
            "i18n" to (getXConfig().i18n as Tmui4xI18nTml)
        )
    }
    companion object {
        /**
         * Runs once per component instance: it builds the computed values and helpers, then
         * returns the render function that closes over them, so they live as long as the instance.
         */
        var setup: (props: GenPagesCalendarComponentsViewGallery) -> Any? = fun(props: GenPagesCalendarComponentsViewGallery): Any? {
            // The !! throws if setup runs outside a component setup call, where there is no
            // current instance.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesCalendarComponentsViewGallery
            val _cache = __ins.renderCache
            // Thin wrapper so helpers can fire component events; handleDayClick is its caller
            // here.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Blank cells before the first day of the month (weeks start on Monday)
            val weekdayRowCount: ComputedRef<UTSArray<Number>> = computed(fun(): UTSArray<Number> {
                val firstDay = Date(props.year, props.month - 1, 1).getDay()
                // getDay gives 0 for Sunday through 6 for Saturday, so this maps the weekday to
                // its Monday-first column. A month starting on Sunday needs 6 blanks, one starting
                // on Wednesday (3) needs 2, and one starting on Monday needs 0, giving an empty
                // array.
                val offset = if (numberEquals(firstDay, 0)) 6 else firstDay - 1
                val indices: UTSArray<Number> = UTSArray()
                var i: Number = 0
                while(i < offset){
                    indices.push(i)
                    i++
                }
                // The values 0..offset-1 are only used to build unique keys for the blank cells.
                return indices
            }
            )
            // Decides whether a ticket counts as a real poster. processedDays uses it to split a
            // day's tickets: null, empty, and covers starting with "/static/logo.png" all return
            // false.
            val hasRealCover = fun(ticket: Ticket): Boolean {
                if (ticket.cover == null) {
                    return false
                }
                if (ticket.cover == "") {
                    return false
                }
                // The null check above is what lets this !! hold.
                return !ticket.cover!!.startsWith("/static/logo.png")
            }
            // Clamps the collage size to 1..4 for processedDays and, through the tile count, for
            // getTileClass. For example, null gives 1, 0 gives 1, 3 stays 3 and 7 becomes 4.
            val getMaxDisplayCount = fun(): Number {
                val count = props.maxPosterCount
                if (count == null || count <= 0) {
                    return 1
                }
                return if (count > 4) 4 else count
            }
            // Rebuilt whenever year, month or tickets change. It returns one entry per day of the
            // month, in day order, and the render function walks this list after the blank cells.
            val processedDays = computed(fun(): UTSArray<CalendarDayWithEvents> {
                // Day 0 of the next month is the last day of this month, so getDate gives the
                // month's length. For example, month 2 of a leap year yields 29 and month 4 yields
                // 30.
                val daysInMonth = Date(props.year, props.month, 0).getDate()
                val result: UTSArray<CalendarDayWithEvents> = UTSArray()
                var dayNum: Number = 1
                while(dayNum <= daysInMonth){
                    val eventsToday: UTSArray<Ticket> = UTSArray()
                    var index: Number = 0
                    while(index < props.tickets.length){
                        // Which tickets belong to a day is decided entirely by
                        // isTicketOnCalendarDay with the current year, month and day number.
                        if (isTicketOnCalendarDay(props.tickets[index], props.year, props.month, dayNum)) {
                            eventsToday.push(props.tickets[index])
                        }
                        index++
                    }
                    eventsToday.sort(fun(a: Ticket, b: Ticket): Number {
                        // Sorts ascending, earliest showTime first. Because the poster split below
                        // keeps this order, the collage and the overflow count favour the earliest
                        // shows.
                        return a.showTime - b.showTime
                    }
                    )
                    // 只把“真实海报”放入拼贴：src 为空或以 /static/logo.png 开头视为无图
                    val realPosters: UTSArray<Ticket> = UTSArray()
                    val placeholders: UTSArray<Ticket> = UTSArray()
                    var ticketIndex: Number = 0
                    while(ticketIndex < eventsToday.length){
                        if (hasRealCover(eventsToday[ticketIndex])) {
                            realPosters.push(eventsToday[ticketIndex])
                        } else {
                            placeholders.push(eventsToday[ticketIndex])
                        }
                        ticketIndex++
                    }
                    // Read once per day, but it depends only on maxPosterCount, so every day in
                    // one pass gets the same limit.
                    val maxDisplayCount = getMaxDisplayCount()
                    val displayEvents: UTSArray<Ticket> = UTSArray()
                    // Only real posters fill the collage. With 5 real posters and a limit of 4,
                    // the first four by showTime are shown. With 2 real posters and 3
                    // placeholders, just the 2 real ones are shown.
                    if (realPosters.length > 0) {
                        val limit = if (realPosters.length > maxDisplayCount) maxDisplayCount else realPosters.length
                        var posterIndex: Number = 0
                        while(posterIndex < limit){
                            displayEvents.push(realPosters[posterIndex])
                            posterIndex++
                        }
                    } else if (eventsToday.length > 0) {
                        // 全部为占位图时只显示一个占位卡片（不拼贴）
                        displayEvents.push(eventsToday[0])
                    }
                    val posterCount = realPosters.length
                    // Counts only real posters beyond the limit; placeholder tickets never add to
                    // the badge. For example, 6 real posters with a limit of 4 give 2, shown as
                    // "+2", while 2 real posters and 3 placeholders give 0.
                    val overflowCount = if (posterCount > maxDisplayCount) posterCount - maxDisplayCount else 0
                    // The fifth field is the number of tiles actually shown, not the real-poster
                    // total, so getTileClass lays out the tiles present. A day with only
                    // placeholder covers has 1 here, and its single placeholder fills the whole
                    // cell. hasEvent is true whenever any ticket matched, even if none has a real
                    // cover.
                    result.push(CalendarDayWithEvents(dayNum, eventsToday.length > 0, eventsToday, displayEvents, displayEvents.length, overflowCount))
                    dayNum++
                }
                return result
            }
            )
            // Maps a tile count and tile index to a class positioning the tile absolutely inside
            // the mosaic. A count of 0 or 1 fills the cell, 2 gives left and right halves, 3 gives
            // a left half plus right top and bottom quarters, and 4 or more gives quadrants by
            // index 0 to 3. displayEvents never holds more than four tiles, so index stays within
            // 0..3.
            val getTileClass = fun(posterCount: Number, index: Number): String {
                if (posterCount <= 1) return "poster-tile-one"
                if (numberEquals(posterCount, 2)) {
                    return if (numberEquals(index, 0)) "poster-tile-two-left" else "poster-tile-two-right"
                }
                if (numberEquals(posterCount, 3)) {
                    if (numberEquals(index, 0)) return "poster-tile-three-left"
                    if (numberEquals(index, 1)) return "poster-tile-three-top-right"
                    return "poster-tile-three-bottom-right"
                }
                if (numberEquals(index, 0)) return "poster-tile-four-top-left"
                if (numberEquals(index, 1)) return "poster-tile-four-top-right"
                if (numberEquals(index, 2)) return "poster-tile-four-bottom-left"
                return "poster-tile-four-bottom-right"
            }
            // Emits only the day number; a listener must pair it with the year and month it passed
            // in to know the full date.
            val handleDayClick = fun(day: CalendarDayWithEvents){
                emit("day-click", day.day)
            }
            // Render function: it reads weekdayRowCount.value and processedDays.value, so it
            // re-runs when either is recomputed. The header labels are fixed Monday-to-Sunday
            // strings, matching the offset rule above.
            return fun(): Any? {
                return _cE("view", _uM("class" to "gallery-view"), _uA(
                    _cE("view", _uM("class" to "weekday-row"), _uA(
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "一")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "二")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "三")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "四")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "五")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "六")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "日")
                        ))
                    )),
                    _cE("view", _uM("class" to "gallery-grid"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(weekdayRowCount.value, fun(item, index, __index, _cached): Any {
                            // Blank cells use string keys "offset-N", which cannot clash with the
                            // numeric day keys of the real cells in the same grid.
                            return _cE("view", _uM("key" to "offset-" + item.toString(10), "class" to "grid-item empty-item"))
                        }), 128),
                        _cE(Fragment, null, RenderHelpers.renderList(processedDays.value, fun(day, __key, __index, _cached): Any {
                            // Every day cell, blank or filled, is clickable; the class switches
                            // between poster-item and empty-day-item on hasEvent.
                            return _cE("view", _uM("key" to day.day, "class" to _nC(_uA(
                                "grid-item",
                                if (day.hasEvent) {
                                    "poster-item"
                                } else {
                                    "empty-day-item"
                                }
                            )), "onClick" to fun(){ handleDayClick(day) }), _uA(
                                if (isTrue(day.hasEvent)) {
                                    // The two branches carry keys 0 and 1, so when a day gains or
                                    // loses tickets the renderer replaces the content instead of
                                    // patching one layout into the other.
                                    _cE("view", _uM("key" to 0, "class" to "poster-content"), _uA(
                                        _cE("view", _uM("class" to "poster-mosaic"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(day.displayEvents, fun(ticket, idxTile, __index, _cached): Any {
                                                // Tiles are keyed by ticket id, so tickets shown on
                                                // the same day need distinct ids for tiles to be
                                                // matched correctly across updates. The tile class
                                                // comes from posterCount and the tile's position in
                                                // displayEvents.
                                                return _cE("view", _uM("key" to ticket.id, "class" to _nC(_uA(
                                                    "poster-tile",
                                                    getTileClass(day.posterCount, idxTile)
                                                ))), _uA(
                                                    _cE("image", _uM("class" to "poster-image", "src" to ticket.cover, "mode" to "aspectFill"), null, 8, _uA(
                                                        "src"
                                                    ))
                                                ), 2)
                                            }), 128)
                                        )),
                                        _cE("view", _uM("class" to "day-badge"), _uA(
                                            _cE("text", _uM("class" to "day-badge-text"), _tD(day.day), 1)
                                        )),
                                        if (day.overflowCount > 0) {
                                            // The "+N" badge sits bottom-right and appears only
                                            // when real posters were left out of the collage.
                                            _cE("view", _uM("key" to 0, "class" to "overflow-badge"), _uA(
                                                _cE("text", _uM("class" to "overflow-badge-text"), "+" + _tD(day.overflowCount), 1)
                                            ))
                                        } else {
                                            // Comment node standing in for the false v-if branch,
                                            // keeping the day badge and overflow slot at the same
                                            // child positions between renders.
                                            _cC("v-if", true)
                                        }
                                    ))
                                } else {
                                    // Days with no matching tickets show only their number,
                                    // centred.
                                    _cE("view", _uM("key" to 1, "class" to "empty-day-content"), _uA(
                                        _cE("text", _uM("class" to "empty-day-text"), _tD(day.day), 1)
                                    ))
                                }
                            ), 10, _uA(
                                "onClick"
                            ))
                        }), 128)
                    )),
                    _cE("view", _uM("class" to "bottom-spacer"))
                ))
            }
        }
        /**
         * styles0 is a getter that builds a fresh map on every read; this lazy value normalises it
         * once and keeps that copy for the class.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Both weekday-cell and grid-item are 14.28% wide, so seven cells fill a row and
                // gallery-grid's wrapping keeps days under the right weekday. Every poster-tile is
                // absolutely positioned with top, left, width and height taken from its tile
                // class, inside the relatively positioned poster-mosaic.
                return _uM(
                    "gallery-view" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "column",
                        "paddingTop" to 0,
                        "paddingRight" to 12,
                        "paddingBottom" to 0,
                        "paddingLeft" to 12,
                        "backgroundColor" to "var(--page-bg)"
                    )),
                    "gallery-info" to _pS(_uM(
                        "paddingTop" to 8,
                        "paddingRight" to 6,
                        "paddingBottom" to 16,
                        "paddingLeft" to 6
                    )),
                    "info-text" to _pS(_uM(
                        "fontSize" to 13,
                        "fontWeight" to "700",
                        "color" to "var(--text-sub)",
                        "letterSpacing" to 0.5
                    )),
                    "weekday-row" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "marginBottom" to 6
                    )),
                    "weekday-cell" to _pS(_uM(
                        "width" to "14.28%",
                        "height" to 28,
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center"
                    )),
                    "weekday-text" to _pS(_uM(
                        "fontSize" to 12,
                        "fontWeight" to "500",
                        "color" to "var(--text-third)"
                    )),
                    "gallery-grid" to _pS(_uM(
                        "display" to "flex",
                        "flexDirection" to "row",
                        "flexWrap" to "wrap"
                    )),
                    "grid-item" to _pS(_uM(
                        "width" to "14.28%",
                        "height" to 72,
                        "paddingTop" to 2,
                        "paddingRight" to 2,
                        "paddingBottom" to 2,
                        "paddingLeft" to 2,
                        "display" to "flex"
                    )),
                    "empty-item" to _pS(_uM("backgroundColor" to "rgba(0,0,0,0)")),
                    "poster-item" to _pS(_uM("position" to "relative")),
                    "poster-content" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "borderTopLeftRadius" to 4,
                        "borderTopRightRadius" to 4,
                        "borderBottomRightRadius" to 4,
                        "borderBottomLeftRadius" to 4,
                        "overflow" to "hidden",
                        "position" to "relative",
                        "backgroundColor" to "var(--bg-float)",
                        "boxShadow" to "0 2px 4px rgba(0, 0, 0, 0.05)"
                    )),
                    "poster-mosaic" to _pS(_uM(
                        "width" to "100%",
                        "height" to "100%",
                        "position" to "relative",
                        "overflow" to "hidden",
                        "display" to "flex"
                    )),
                    "poster-tile" to _pS(_uM(
                        "position" to "absolute",
                        "overflow" to "hidden",
                        "backgroundColor" to "var(--input-bg)"
                    )),
                    "poster-tile-one" to _pS(_uM(
                        "top" to 0,
                        "left" to 0,
                        "width" to "100%",
                        "height" to "100%"
                    )),
                    "poster-tile-two-left" to _pS(_uM(
                        "top" to 0,
                        "left" to 0,
                        "width" to "50%",
                        "height" to "100%"
                    )),
                    "poster-tile-two-right" to _pS(_uM(
                        "top" to 0,
                        "left" to "50%",
                        "width" to "50%",
                        "height" to "100%"
                    )),
                    "poster-tile-three-left" to _pS(_uM(
                        "top" to 0,
                        "left" to 0,
                        "width" to "50%",
                        "height" to "100%"
                    )),
                    "poster-tile-three-top-right" to _pS(_uM(
                        "top" to 0,
                        "left" to "50%",
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-tile-three-bottom-right" to _pS(_uM(
                        "top" to "50%",
                        "left" to "50%",
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-tile-four-top-left" to _pS(_uM(
                        "top" to 0,
                        "left" to 0,
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-tile-four-top-right" to _pS(_uM(
                        "top" to 0,
                        "left" to "50%",
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-tile-four-bottom-left" to _pS(_uM(
                        "top" to "50%",
                        "left" to 0,
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-tile-four-bottom-right" to _pS(_uM(
                        "top" to "50%",
                        "left" to "50%",
                        "width" to "50%",
                        "height" to "50%"
                    )),
                    "poster-image" to _pS(_uM(
                        "width" to "100%",
                        "height" to "100%"
                    )),
                    "day-badge" to _pS(_uM(
                        "position" to "absolute",
                        "top" to 4,
                        "left" to 4,
                        "width" to 20,
                        "height" to 20,
                        "borderTopLeftRadius" to 10,
                        "borderTopRightRadius" to 10,
                        "borderBottomRightRadius" to 10,
                        "borderBottomLeftRadius" to 10,
                        "backgroundColor" to "rgba(0,0,0,0.2)",
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center"
                    )),
                    "day-badge-text" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "#ffffff"
                    )),
                    "overflow-badge" to _pS(_uM(
                        "position" to "absolute",
                        "right" to 4,
                        "bottom" to 4,
                        "minWidth" to 20,
                        "height" to 18,
                        "paddingTop" to 0,
                        "paddingRight" to 5,
                        "paddingBottom" to 0,
                        "paddingLeft" to 5,
                        "borderTopLeftRadius" to 9,
                        "borderTopRightRadius" to 9,
                        "borderBottomRightRadius" to 9,
                        "borderBottomLeftRadius" to 9,
                        "backgroundColor" to "rgba(0,0,0,0.45)",
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center"
                    )),
                    "overflow-badge-text" to _pS(_uM(
                        "fontSize" to 10,
                        "fontWeight" to "700",
                        "color" to "#ffffff"
                    )),
                    "empty-day-item" to _pS(_uM("display" to "flex")),
                    "empty-day-content" to _pS(_uM(
                        "flexGrow" to 1,
                        "flexShrink" to 1,
                        "flexBasis" to "0%",
                        "backgroundColor" to "var(--bg-float)",
                        "borderTopLeftRadius" to 4,
                        "borderTopRightRadius" to 4,
                        "borderBottomRightRadius" to 4,
                        "borderBottomLeftRadius" to 4,
                        "paddingTop" to 6,
                        "paddingRight" to 6,
                        "paddingBottom" to 6,
                        "paddingLeft" to 6,
                        "display" to "flex",
                        "alignItems" to "center",
                        "justifyContent" to "center",
                        "boxShadow" to "0 1px 2px rgba(0, 0, 0, 0.02)"
                    )),
                    "empty-day-text" to _pS(_uM(
                        "fontSize" to 11,
                        "fontWeight" to "400",
                        "color" to "var(--text-third)"
                    )),
                    "bottom-spacer" to _pS(_uM("height" to 100))
                )
            }
        /**
         * Attributes a parent sets but which are not declared props fall through to the root
         * gallery-view element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Events a parent may listen for. day-click carries the tapped day number, from 1 up to
         * the month's length.
         */
        var emits: Map<String, Any?> = _uM(
            "poster-click" to null,
            "day-click" to null,
            "add-click" to null
        )
        /**
         * year, month and tickets must be supplied; maxPosterCount may be left out, in which case
         * getMaxDisplayCount falls back to one poster per day.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM(
            "year" to _uM(
                "type" to "Number",
                "required" to true
            ),
            "month" to _uM(
                "type" to "Number",
                "required" to true
            ),
            "tickets" to _uM(
                "type" to "Array",
                "required" to true
            ),
            "maxPosterCount" to _uM(
                "type" to "Number",
                "required" to false
            )
        ))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * No child components are registered; the template uses only built-in view, text and image
         * elements.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
