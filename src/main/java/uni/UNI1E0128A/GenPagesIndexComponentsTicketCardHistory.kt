/*
 * Renders one past-show ticket as a tappable row. A fixed-size cover sits on the left. Next to it
 * is a column with the title and, only when the venue is non-empty, a pin icon and the venue.
 * Setup captures the instance once and returns the render function, which reads the ticket prop on
 * every render, so a parent that swaps the ticket gets a redrawn card. The card's only output is
 * the click event, and its payload is the ticket id, not the ticket.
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
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Home card of a show seen on this day in an earlier year: cover, title and venue. A tap emits click with the ticket id.
 */
open class GenPagesIndexComponentsTicketCardHistory : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var ticket: HistoryTicket by `$props`
    companion object {
        /**
         * Runs once per card instance, so every render reuses the same onClickCard closure.
         */
        var setup = fun(props: GenPagesIndexComponentsTicketCardHistory): Any? {
            val __ins = getCurrentInstance()!!
            val onClickCard = fun() {
                // The parent receives only the id and must find any other ticket fields itself.
                __ins.emit("click", props.ticket.id)
            }
            return fun(): Any? {
                // Resolved on each render; the venue row uses it for its pin icon.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The cover goes through withTicketThumbnailImage before it is used as the image
                // src.
                return _cE("view", _uM("class" to "history-card", "onClick" to onClickCard), _uA(
                    _cE("image", _uM("class" to "history-cover", "src" to withTicketThumbnailImage(props.ticket.cover), "mode" to "aspectFill"), null, 8, _uA("src")),
                    _cE("view", _uM("class" to "history-info"), _uA(
                        _cE("text", _uM("class" to "history-title"), _tD(props.ticket.title), 1),
                        if (props.ticket.venue != "") {
                            // Key 0 lets the renderer tell the venue row apart from the
                            // placeholder used when the venue is empty.
                            _cE("view", _uM("key" to 0, "class" to "history-row"), _uA(
                                _cV(_component_x_icon, _uM("name" to "map-pin-line", "font-size" to "13", "color" to "rgba(26, 54, 93, 0.4)")),
                                _cE("text", _uM("class" to "history-meta"), _tD(props.ticket.venue), 1)
                            ))
                        } else {
                            // The comment node fills the venue row's slot when the venue is "", so
                            // the row is left out entirely.
                            _cC("v-if", true)
                        }
                    ))
                ))
            }
        }
        /**
         * Normalised from styles0 once, on first access, then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(styles0)) }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The cover is 72 by 96 with radius 8. The info column takes the remaining width
                // through flexGrow 1 and basis 0%.
                return _uM("history-card" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--input-bg)")), "history-cover" to _pS(_uM("width" to 72, "height" to 96, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "history-info" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 12)), "history-title" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)), "history-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 4)), "history-meta" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginLeft" to 4)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * The ticket is declared required and checked here only as an Object; the HistoryTicket
         * shape comes from the typed property above.
         */
        var props = _nP(_uM("ticket" to _uM("type" to "Object", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
