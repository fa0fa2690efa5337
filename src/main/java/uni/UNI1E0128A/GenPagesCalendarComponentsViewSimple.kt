/*
 * Renders a month grid with a header row of seven labels and one row of seven cells per week. Days
 * that are today, or that carry a ticket, are marked, and tapping a filled cell emits its day
 * number. The year, month and tickets props feed the calendarDays computed in setup, which builds
 * the weeks, and the returned render function walks them. primaryColor, read from the global
 * config, tints the today highlight and the event dots. Clicks go from each cell through
 * onDayClick to the day-click event declared in emits.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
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
import io.dcloud.uts.plus

open class GenPagesCalendarComponentsViewSimple : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){
    }
    /**
     * All three prop accessors read and write the same $props map, keyed by prop name; i18n
     * instead reads the $data map that data() fills.
     */
    private val yearDelegate: Map<String, Any?> = `$props`;
    private val monthDelegate: Map<String, Any?> = `$props`;
    private val ticketsDelegate: Map<String, Any?> = `$props`;
    private val i18nDelegate: Map<String, Any?> = `$data`;
    /**
     * The getter casts on read, so a missing or non-numeric year throws. month is 1-based (January
     * is 1), because calendarDays subtracts 1 before building the Date.
     */
    open var year: Number
        get() {
            return yearDelegate.get("year") as Number
        }
        set(value) {
            yearDelegate.set("year", value)
        }
    open var month: Number
        get() {
            return monthDelegate.get("month") as Number
        }
        set(value) {
            monthDelegate.set("month", value)
        }
    /**
     * Scanned in order for each day of the month; the first ticket that isTicketOnCalendarDay
     * accepts for a day supplies that day's cover.
     */
    open var tickets: UTSArray<Ticket>
        get() {
            return ticketsDelegate.get("tickets") as UTSArray<Ticket>
        }
        set(value) {
            ticketsDelegate.set("tickets", value)
        }
    open var i18n: Tmui4xI18nTml
        get() {
            return i18nDelegate.get("i18n") as Tmui4xI18nTml
        }
        set(value) {
            i18nDelegate.set("i18n", value)
        }
    /**
     * Runs per instance and takes the i18n object from the global config; the cast throws if that
     * value is of another type.
     */
    override fun data(): Map<String, Any?> {
        val i18n: Tmui4xI18nTml = getXConfig().i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
    companion object {
        /**
         * Builds the reactive state once and returns the render function, which reruns whenever
         * calendarDays or primaryColor change.
         */
        var setup: (props: GenPagesCalendarComponentsViewSimple) -> Any? = fun(props: GenPagesCalendarComponentsViewSimple): Any? {
            var __ins = getCurrentInstance()!!;
            var __ctx = __ins.proxy as GenPagesCalendarComponentsViewSimple;
            var __cache = __ins.renderCache;
            // Read through .value inside the render function, so changing the configured color
            // re-renders the today box and the dots.
            val primaryColor = computed<String>(fun(): String {
                return xStore.getXConfig().color
            }
            );
            // Recomputes when year, month or tickets change and returns whole weeks of seven
            // cells, with day 0 marking padding before the 1st and after the last day. Example: a
            // 31-day month starting on Wednesday gives startOffset 2, so the first row holds days
            // 1 to 5 and rows two to four hold days 6 to 26. The fifth row holds days 27 to 31
            // plus two blanks.
            val calendarDays = computed<UTSArray<UTSArray<CalendarDay>>>(fun(): UTSArray<UTSArray<CalendarDay>> {
                val weeks = _uA<UTSArray<CalendarDay>>();
                val yearVal = props.year;
                val monthVal = props.month;
                // monthVal - 1 converts the 1-based prop to the 0-based month that Date expects;
                // firstDay.day is the weekday, 0 for Sunday through 6 for Saturday.
                val firstDay = Date(yearVal, monthVal - 1, 1);
                val firstWeekDay = firstDay.day;
                // Weeks start on Monday, so Sunday (0) takes the last column
                val startOffset: Number = if (numberEquals(firstWeekDay, 0)) {
                    6;
                } else {
                    firstWeekDay - 1;
                }
                // Day 0 of the following month is the last day of this month
                val daysInMonth = Date(yearVal, monthVal, 0).date;
                // Today's month is shifted to 1-based so it compares directly with monthVal.
                val today = Date();
                val todayDate = today.date;
                val todayMonth = today.month + 1;
                val todayYear = today.fullYear;
                var current = _uA<CalendarDay>();
                var i: Number = 0;
                // Leading blanks push the 1st under its weekday column; when the month starts on
                // Monday, startOffset is 0 and no blank is added.
                while(i < startOffset){
                    current.push(CalendarDay(day = 0, isToday = false, hasEvent = false, cover = ""));
                    i++;
                }
                var day: Number = 1;
                while(day <= daysInMonth){
                    // The scan is linear for each day, so the work is days times tickets. break
                    // keeps the first match, so later tickets for the same day are ignored.
                    var matchedTicket: Ticket? = null;
                    run {
                        var t: Number = 0;
                        while(t < props.tickets.length){
                            if (isTicketOnCalendarDay(props.tickets.get(t), yearVal, monthVal, day)) {
                                matchedTicket = props.tickets.get(t);
                                break;
                            }
                            t++;
                        }
                    }
                    val isTodayDate = numberEquals(day, todayDate) && numberEquals(monthVal, todayMonth) && numberEquals(yearVal, todayYear);
                    // A day with no matching ticket gets an empty cover and hasEvent false.
                    current.push(CalendarDay(day, isToday = isTodayDate, hasEvent = matchedTicket != null, cover = if (matchedTicket != null) {
                        matchedTicket!!.cover;
                    } else {
                        "";
                    }));
                    // Flushing at exactly seven keeps every row full. When the last day lands in
                    // the seventh column, current is left empty, so no padded row is added below.
                    if (numberEquals(current.length, 7)) {
                        weeks.push(current);
                        current = _uA<CalendarDay>();
                    }
                    day++;
                }
                // Pads the last partial week with blank cells so every row has seven columns.
                if (current.length > 0) {
                    while(current.length < 7){
                        current.push(CalendarDay(day = 0, isToday = false, hasEvent = false, cover = ""));
                    }
                    weeks.push(current);
                }
                return weeks;
            }
            );
            // Blank padding cells carry day 0, so taps on them emit nothing. The event payload is
            // only the day number, not the ticket or its cover.
            val onDayClick = fun(item: CalendarDay) {
                if (item.day > 0) {
                    __ins.emit("day-click", item.day);
                }
            }
            ;
            // The header row holds seven fixed labels, then one calendar-row per week follows,
            // with its cells keyed by their index.
            return fun(): Any? {
                return _cE("view", _uM("class" to "simple-view"), _uA(
                    _cE("view", _uM("class" to "weekday-row"), _uA(
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u4e00")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u4e8c")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u4e09")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u56db")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u4e94")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u516d")
                        )),
                        _cE("view", _uM("class" to "weekday-cell"), _uA(
                            _cE("text", _uM("class" to "weekday-text"), "\u65e5")
                        ))
                    )),
                    _cE(Fragment, null, RenderHelpers.renderList(calendarDays.value, fun(week, weekIndex, __weekIndex, _cached): Any {
                        return _cE("view", _uM("key" to weekIndex, "class" to "calendar-row"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(week, fun(item, index, __index, _cached): Any {
                                return _cE("view", _uM("key" to index, "class" to "day-cell", "onClick" to fun(){
                                    onDayClick(item)
                                }), _uA(
                                    if (numberEquals(item.day, 0)) {
                                        _cE("view", _uM("key" to 0, "class" to "day-empty"))
                                    } else {
                                        _cE("view", _uM("key" to 1, "class" to "day-content"), _uA(
                                            if (isTrue(item.isToday)) {
                                                _cE("view", _uM("key" to 0, "class" to "today-box", "style" to _nS(_uM("backgroundColor" to primaryColor.value))), _uA(
                                                    _cE("text", _uM("class" to "day-text-today"), _tD(item.day), 1)
                                                ), 4)
                                            } else {
                                                // day-text-has-event is added only for days with a
                                                // ticket; its color in styles0 matches plain
                                                // day-text.
                                                _cE("text", _uM("key" to 1, "class" to _nC(_uA("day-text", if (item.hasEvent) "day-text-has-event" else ""))), _tD(item.day), 3)
                                            },
                                            if (isTrue(item.hasEvent)) {
                                                // The inline backgroundColor from primaryColor
                                                // overrides the fixed color in the event-dot style,
                                                // as it does for the today box.
                                                _cE("view", _uM("key" to 2, "class" to "event-dot", "style" to _nS(_uM("backgroundColor" to primaryColor.value))), null, 4)
                                            } else {
                                                // A comment node stands in place of the dot when the
                                                // day has no event.
                                                _cC("v-if", true)
                                            }
                                        ))
                                    }
                                ), 8, _uA("onClick"))
                            }), 128)
                        ))
                    }), 128)
                ))
            }
        }
        ;
        /**
         * Normalized once on first access; styles0 builds a fresh map on each read, so the lazy
         * value is the one reused.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA(styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("simple-view" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "weekday-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 8)), "weekday-cell" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 40, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "weekday-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "400", "color" to "var(--text-third)")), "calendar-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 8)), "day-cell" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 48, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "day-empty" to _pS(_uM("width" to "100%")), "day-content" to _pS(_uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")), "day-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "400", "color" to "var(--text-main)")), "day-text-has-event" to _pS(_uM("color" to "var(--text-main)")), "today-box" to _pS(_uM("width" to 36, "height" to 36, "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "boxShadow" to "0 0 15px rgba(71, 126, 235, 0.3)")), "day-text-today" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "#ffffff")), "event-dot" to _pS(_uM("width" to 4, "height" to 4, "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "marginTop" to 4)));
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares day-click, the only event onDayClick emits.
         */
        var emits: Map<String, Any?> = _uM("day-click" to null)
        /**
         * All three props are required; calendarDays reads month as 1-based.
         */
        var props = _nP(_uM("year" to _uM("type" to "Number", "required" to true), "month" to _uM("type" to "Number", "required" to true), "tickets" to _uM("type" to "Array", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
