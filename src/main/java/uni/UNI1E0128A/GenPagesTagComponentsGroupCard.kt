/*
 * Renders a collapsible card for one group: a header row with an icon, the group name and a count
 * badge, an optional edit button, and an arrow, followed by a "content" slot that is built only
 * while expanded. The card keeps no open or closed state of its own. Tapping the header emits
 * "toggle", and the parent is expected to flip the expanded prop in reply. Tapping the edit button
 * emits "edit" only. The setup function builds a render closure, and the companion object gives
 * the runtime the props, emits and lazily merged styles.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesTagComponentsGroupCard : VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    /**
     * All five props are read through the `$props` delegate, and each is declared required in
     * props below, so a parent must pass every one of them.
     */
    open var name: String by `$props`
    open var icon: String by `$props`
    open var count: Number by `$props`
    open var expanded: Boolean by `$props`
    open var editable: Boolean by `$props`
    /**
     * Kept in component data rather than props, and filled once by data() when the instance is
     * created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    open override fun data(): Map<String, Any?> {
        // The cast throws if xConfig.i18n is not a Tmui4xI18nTml, which stops data() from
        // finishing.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesTagComponentsGroupCard): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTagComponentsGroupCard
            val _cache = __ins.renderCache
            // Forwards to the instance emitter. Event names must match the keys declared in emits
            // below.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Sends no payload, so the parent has to work out the new expanded value itself, for
            // example by negating its current one.
            val toggle = fun() {
                emit("toggle")
            }
            val onEdit = fun() {
                emit("edit")
            }
            val __renderer: () -> Any
            __renderer = fun(): Any {
                // Resolved on every render so that the same component handle serves the group
                // icon, the edit icon and the arrow.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The header carries the toggle click for its whole area, including the icon, name
                // and badge. The name is capped at 180 wide by the group-name style.
                return _cE("view", _uM("class" to "group-card"), _uA(
                    _cE("view", _uM("class" to "group-header", "onClick" to toggle), _uA(
                        _cE("view", _uM("class" to "header-left"), _uA(
                            _cE("view", _uM("class" to "icon-box"), _uA(
                                _cV(_component_x_icon, _uM("name" to _ctx.icon, "font-size" to "16", "color" to "#ffffff"), null, 8 /* PROPS */, _uA(
                                    "name"
                                ))
                            )),
                            _cE("text", _uM("class" to "group-name"), _tD(_ctx.name), 1 /* TEXT */),
                            _cE("view", _uM("class" to "count-badge"), _uA(
                                _cE("text", _uM("class" to "count-text"), _tD(_ctx.count), 1 /* TEXT */)
                            ))
                        )),
                        _cE("view", _uM("class" to "header-right"), _uA(
                            if (isTrue(_ctx.editable)) {
                                // The "stop" modifier keeps the tap from bubbling to the header's
                                // onClick, so pressing edit emits "edit" without also emitting
                                // "toggle". Key 0 marks this branch for the v-if diff.
                                _cE("view", _uM("key" to 0, "class" to "action-btn", "onClick" to withModifiers(onEdit, _uA(
                                    "stop"
                                ))), _uA(
                                    _cV(_component_x_icon, _uM("name" to "edit-line", "font-size" to "16", "color" to "#94a3b8"))
                                ))
                            } else {
                                // The comment placeholder holds the slot position when editable is
                                // false, so the arrow stays the second child either way.
                                _cC("v-if", true)
                            },
                            _cE("view", _uM("class" to _nC(_uA(
                                "action-btn icon-arrow",
                                _uM("is-expanded" to _ctx.expanded)
                            ))), _uA(
                                _cV(_component_x_icon, _uM("name" to "arrow-down-s-line", "font-size" to "20", "color" to "#cbd5e1"))
                            ), 2 /* CLASS */)
                        ))
                    )),
                    if (isTrue(_ctx.expanded)) {
                        // Because this block exists only while expanded is true, collapsing
                        // unmounts the slot content, and any local state inside it is rebuilt on
                        // the next expand.
                        _cE("view", _uM("key" to 0, "class" to "group-content"), _uA(
                            renderSlot(_ctx.`$slots`, "content")
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
            return __renderer
        }
        /**
         * Runtime prop declaration. Types are checked by name, and every prop is marked required.
         */
        var props = _nP(_uM("name" to _uM("type" to "String", "required" to true), "icon" to _uM("type" to "String", "required" to true), "count" to _uM("type" to "Number", "required" to true), "expanded" to _uM("type" to "Boolean", "required" to true), "editable" to _uM("type" to "Boolean", "required" to true)))
        /**
         * Lists the two Boolean props, expanded and editable, for the runtime's Boolean prop
         * handling.
         */
        var propsNeedCastKeys = _uA("expanded", "editable")
        /**
         * Both events are declared with a null validator, so any arguments pass through unchecked.
         */
        var emits: Map<String, Any?> = _uM("toggle" to null, "edit" to null)
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Evaluated on first access and then cached, so styles0 is merged only once per process.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { 
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a fresh map on each call, and the lazy styles above reads it just
         * once.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // When the arrow gains "is-expanded" it rotates 180deg, and the 0.3s transform
                // transition on icon-arrow animates that turn in both directions. Colours come
                // from CSS variables such as --card-bg, which must be defined elsewhere by the
                // theme. "@TRANSITION" restates the per-class transition settings in a separate
                // entry.
                return _uM("group-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginBottom" to 12, "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "boxShadow" to "0 1px 2px var(--shadow-color)")), "group-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "transitionProperty" to "backgroundColor", "transitionDuration" to "0.2s", "backgroundColor:active" to "var(--input-bg)")), "header-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minWidth" to 0)), "icon-box" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "var(--primary-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12, "boxShadow" to "0 2px 4px rgba(0, 0, 0, 0.1)")), "group-name" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)", "marginRight" to 8, "maxWidth" to 180)), "count-badge" to _pS(_uM("backgroundColor" to "var(--input-bg)", "paddingTop" to 2, "paddingRight" to 8, "paddingBottom" to 2, "paddingLeft" to 8, "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100)), "count-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "var(--text-third)")), "header-right" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "action-btn" to _pS(_uM("width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "marginLeft" to 4)), "icon-arrow" to _pS(_uM("transitionProperty" to "transform", "transitionDuration" to "0.3s")), "is-expanded" to _pS(_uM("transform" to "rotate(180deg)")), "group-content" to _pS(_uM("paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginTop" to 4, "borderTopWidth" to 1, "borderTopStyle" to "dashed", "borderTopColor" to "var(--divider-color)")), "@TRANSITION" to _uM("group-header" to _uM("property" to "backgroundColor", "duration" to "0.2s"), "icon-arrow" to _uM("property" to "transform", "duration" to "0.3s")))
            }
    }
}
