/*
 * Shows the tickets recorded for one date in a bottom popup and keeps the popup's open state in
 * sync with the parent through modelValue. Setup copies that prop into a local ref and uses two
 * watchers: one carries parent changes in, and the other emits local changes back out. Each of the
 * four handlers closes the popup by setting the ref to false, so closing always goes through that
 * outgoing watcher. The render function fills the popup with a header, an optional upgrade tip,
 * and then either a tappable ticket list or an empty state with an add button. Colors follow
 * xStore.xConfig.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Props are delegated to `$props` and i18n to `$data`, so these properties read live instance
 * state rather than holding their own copies.
 */
open class GenPagesCalendarComponentsPopupDayList : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance)
    open var modelValue: Boolean by `$props`
    open var dateStr: String by `$props`
    /**
     * Each entry is keyed by ticket.id when rendered, so ids should be unique within one array;
     * duplicate ids would give sibling nodes the same key.
     */
    open var events: UTSArray<Ticket> by `$props`
    /**
     * Nullable because the prop is declared with required false; the tip row is gated through
     * isTrue rather than a plain boolean check.
     */
    open var showMultiPosterTip: Boolean? by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * The `as` cast throws a ClassCastException if xConfig.i18n holds some other type, which would
     * fail the component's data initialisation.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per instance and returns the render function; the computed values, the ref and
         * the handlers created here are shared by every later render of that instance.
         */
        var setup: (__props: GenPagesCalendarComponentsPopupDayList) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _this = __ins.proxy as GenPagesCalendarComponentsPopupDayList
            val _ctx = __ins.renderCache
            // Local helper so handlers can emit the events declared in `emits` without referring
            // to the instance each time.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Used only as the inline background of the add button in the empty state.
            val themeColor = computed(fun(): String {
                return xStore.xConfig.color
            }
            )
            // Only the exact string "dark" selects the dark class; any other value, including an
            // empty string, falls back to "theme-light".
            val themeClass = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "theme-dark"
                }
                return "theme-light"
            }
            )
            // Same dark check as themeClass, giving the header close icon a colour that suits each
            // background.
            val closeIconColor = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "#b1b1bd"
                }
                return "#94a3b8"
            }
            )
            // Colour of the chevron on each ticket row, chosen by the same dark check.
            val arrowColor = computed(fun(): String {
                if (xStore.xConfig.dark == "dark") {
                    return "#63636f"
                }
                return "#cbd5e1"
            }
            )
            // A local copy lets the popup close itself without writing to a prop; it starts from
            // the value the parent passed at creation.
            val visibleRef = ref(__props.modelValue)
            // Parent to local: whenever the parent changes modelValue, the local ref follows.
            watch({
                __props.modelValue
            }, fun(newValue: Boolean) {
                visibleRef.value = newValue
            }
            )
            // Local to parent. Vue watchers fire only on an actual change, so the loop settles:
            // when the parent sets true, the ref becomes true and true is emitted back, and since
            // the parent already holds true nothing changes again.
            watch(visibleRef, fun(newValue: Boolean) {
                emit("update:modelValue", newValue)
            }
            )
            // Closing just clears the ref; the outgoing watcher then tells the parent.
            val onClose = fun() {
                visibleRef.value = false
            }
            // The parent receives the ticket first; the update:modelValue false event follows from
            // the watcher once the ref changes.
            val onSelectTicket = fun(ticket: Ticket) {
                emit("select", ticket)
                visibleRef.value = false
            }
            // Emits add without arguments; the parent decides what adding means for this date.
            val onAddClick = fun() {
                emit("add")
                visibleRef.value = false
            }
            // Closes the popup before navigating so it is not left open behind the new page; the
            // query parameter names the feature for the pro page.
            val onMultiPosterTipClick = fun() {
                visibleRef.value = false
                navigateTo(NavigateToOptions(url = "/pages/user/pro?feature=日历同时显示多张海报"))
            }
            // Render function, re-run on reactive changes; it resolves the two child components by
            // tag name and class on each run.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // Two-way binding with l-popup: a dismissal inside the popup writes `$event` into
                // visibleRef, which then reaches the parent through the watcher, just as the
                // handlers do.
                return _cV(_component_l_popup, _uM("modelValue" to visibleRef.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visibleRef.value = `$event`
                }
                , "position" to "bottom"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "popup-container",
                            themeClass.value
                        ))), _uA(
                            _cE("view", _uM("class" to "popup-header"), _uA(
                                _cE("text", _uM("class" to "popup-title"), _tD(_this.dateStr), 1),
                                _cE("view", _uM("class" to "close-btn", "onClick" to onClose), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to closeIconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ))
                            )),
                            _cE("scroll-view", _uM("class" to "event-list", "scroll-y" to true), _uA(
                                if (isTrue(_this.showMultiPosterTip)) {
                                    // Keys 0, 1 and 2 on the three conditional branches let the
                                    // renderer tell them apart when the condition changes, so
                                    // nodes from one branch are not reused for another.
                                    _cE("view", _uM("key" to 0, "class" to "multi-poster-tip", "onClick" to onMultiPosterTipClick), _uA(
                                        _cE("view", _uM("class" to "multi-poster-tip-icon"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "image-2-line", "font-size" to "16", "color" to "#2563eb"))
                                        )),
                                        _cE("view", _uM("class" to "multi-poster-tip-copy"), _uA(
                                            _cE("text", _uM("class" to "multi-poster-tip-title"), "日历需要同时显示多张海报？"),
                                            _cE("text", _uM("class" to "multi-poster-tip-text"), "PRO 可在同一天展示更多海报拼图")
                                        )),
                                        _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20", "color" to "#94a3b8"))
                                    ))
                                } else {
                                    // A comment placeholder keeps the child slot occupied when the
                                    // tip is hidden, so the list or empty state after it stays in
                                    // the same position.
                                    _cC("v-if", true)
                                },
                                if (_this.events.length > 0) {
                                    _cE("view", _uM("key" to 1), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(_this.events, fun(ticket, __key, __index, _cached): Any {
                                            // Each row captures its own ticket in the click
                                            // closure, so tapping the third row passes events[2]
                                            // to onSelectTicket.
                                            return _cE("view", _uM("key" to ticket.id, "class" to "event-item", "onClick" to fun(){
                                                onSelectTicket(ticket)
                                            }
                                            ), _uA(
                                                _cE("image", _uM("class" to "event-cover", "src" to ticket.cover, "mode" to "aspectFill"), null, 8, _uA(
                                                    "src"
                                                )),
                                                _cE("view", _uM("class" to "event-info"), _uA(
                                                    _cE("text", _uM("class" to "event-title"), _tD(ticket.title), 1),
                                                    _cE("text", _uM("class" to "event-venue"), _tD(ticket.venue), 1),
                                                    _cE("text", _uM("class" to "event-time"), _tD(ticket.time), 1)
                                                )),
                                                _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "20", "color" to arrowColor.value), null, 8, _uA(
                                                    "color"
                                                ))
                                            ), 8, _uA(
                                                "onClick"
                                            ))
                                        }
                                        ), 128)
                                    ))
                                } else {
                                    // Shown when there are no events: a title, a subtitle and a
                                    // button that emits add and closes.
                                    _cE("view", _uM("key" to 2, "class" to "empty-state"), _uA(
                                        _cE("view", _uM("class" to "empty-text-group"), _uA(
                                            _cE("text", _uM("class" to "empty-title"), "这一天是空的"),
                                            _cE("text", _uM("class" to "empty-subtitle"), "还没有留下演出的足迹，去开启一场艺术之旅吧")
                                        )),
                                        _cE("view", _uM("class" to "premium-add-btn", "onClick" to onAddClick, "style" to _nS(_uM("backgroundColor" to themeColor.value))), _uA(
                                            _cV(_component_x_icon, _uM("name" to "add-fill", "font-size" to "20", "color" to "#ffffff")),
                                            _cE("text", _uM("class" to "premium-add-text"), "记录第一张票根")
                                        ), 4)
                                    ))
                                }
                            ))
                        ), 2)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        ;
        /**
         * Normalised once, on first access, from styles0; later reads reuse the same map.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events this component emits: update:modelValue for the two-way
         * binding, select with a Ticket, and add with no payload.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "select" to null, "add" to null)
        /**
         * modelValue, dateStr and events are required; only showMultiPosterTip may be omitted.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "dateStr" to _uM("type" to "String", "required" to true), "events" to _uM("type" to "Array", "required" to true), "showMultiPosterTip" to _uM("type" to "Boolean", "required" to false)))
        /**
         * Lists the two Boolean props so their raw values are cast to booleans before they are
         * read.
         */
        var propsNeedCastKeys = _uA(
            "modelValue",
            "showMultiPosterTip"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * A getter, so each read builds a new map; it is read through the lazy styles property,
         * which runs only once. Colours written as var(--...) depend on CSS variables defined
         * outside this component.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "minHeight" to 300, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "popup-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 24)), "popup-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)")), "close-btn" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "backgroundColor" to "var(--input-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "event-list" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "multi-poster-tip" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginBottom" to 10, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "rgba(37,99,235,0.08)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(37,99,235,0.14)", "borderRightColor" to "rgba(37,99,235,0.14)", "borderBottomColor" to "rgba(37,99,235,0.14)", "borderLeftColor" to "rgba(37,99,235,0.14)")), "multi-poster-tip-icon" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "rgba(37,99,235,0.12)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 10)), "multi-poster-tip-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column")), "multi-poster-tip-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)")), "multi-poster-tip-text" to _pS(_uM("marginTop" to 3, "fontSize" to 12, "lineHeight" to "16px", "color" to "var(--text-sub)")), "event-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 16, "paddingRight" to 0, "paddingBottom" to 16, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--divider-color)")), "event-cover" to _pS(_uM("width" to 64, "height" to 88, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "var(--input-bg)", "marginRight" to 16, "boxShadow" to "0 4px 12px rgba(0, 0, 0, 0.05)")), "event-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column")), "event-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 6)), "event-venue" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "fontWeight" to "400")), "event-time" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginTop" to 6)), "empty-state" to _pS(_uM("paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 40, "paddingLeft" to 24, "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")), "empty-illustration" to _pS(_uM("width" to 200, "height" to 200, "marginBottom" to 24)), "empty-text-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 40)), "empty-title" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)), "empty-subtitle" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "textAlign" to "center", "lineHeight" to 1.6)), "premium-add-btn" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 14, "paddingRight" to 40, "paddingBottom" to 14, "paddingLeft" to 40, "backgroundColor" to "#2b6cee", "borderTopLeftRadius" to 30, "borderTopRightRadius" to 30, "borderBottomRightRadius" to 30, "borderBottomLeftRadius" to 30, "boxShadow" to "0 10px 25px rgba(71, 126, 235, 0.3)")), "premium-add-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#ffffff", "marginLeft" to 8)))
            }
    }
}
