/*
 * Renders one card in a list of recent tickets as a native view tree: a square thumbnail, a title,
 * a date row, an optional venue row, a comment clamped to three lines and a wrapping row of tags.
 * The required `info` prop, a RecentTicket, supplies every displayed value, while `i18n` sits in
 * reactive data and is not read by the render code. setup builds two closures and returns a render
 * function that passes both, with the component proxy, to buildRecentItem on each render. A tap
 * anywhere on the card emits "click" with the ticket id.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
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

open class GenPagesIndexComponentsTicketCardRecent : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var info: RecentTicket
        get() {
            // Unchecked cast of the raw prop value; the prop is declared required, so the cast
            // expects a RecentTicket to be present.
            return this.`$props`["info"] as RecentTicket
        }
        set(value) {
            this.`$props`["info"] = value
        }
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var i18n: Tmui4xI18nTml
        get() {
            return this.`$data`["i18n"] as Tmui4xI18nTml
        }
        set(value) {
            this.`$data`["i18n"] = value
        }
    override fun data(): Map<String, Any?> {
        // Copies xConfig.i18n into reactive data when each instance is created; the cast throws if
        // that value is not a Tmui4xI18nTml.
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml));
    }
    companion object {
        var setup = fun(props: GenPagesIndexComponentsTicketCardRecent): Any? {
            // The !! throws when setup runs outside component initialisation, where no current
            // instance exists.
            val __ins = getCurrentInstance()!!;
            // The proxy, not the raw props object, is what buildRecentItem receives, so the render
            // function reads `info` through the getter above.
            val _ctx = __ins.proxy as GenPagesIndexComponentsTicketCardRecent;
            val __renderCache = __ins.renderCache;
            // Every cover URL goes through withTicketThumbnailImage before reaching the image's
            // src, including a null cover.
            val thumbnailImage = fun(raw: String?): String {
                return withTicketThumbnailImage(raw);
            }
            ;
            val onClickRecent = fun(){
                // The emitted payload is only the ticket id, not the whole info object; "click" is
                // the single event declared in emits.
                __ins.emit("click", props.info.id);
            }
            ;
            // Each call rebuilds the whole tree from the current props.info, so prop changes show
            // on the next render.
            return fun(): Any? {
                return buildRecentItem(onClickRecent, thumbnailImage, _ctx);
            }
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy { _nCS(_uA(
            styles0
        )) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * Marks `info` as a required Object prop; it is the only prop this component declares.
         */
        var props = _nP(_uM("info" to _uM("type" to "Object", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        private fun buildRecentItem(onClickRecent: () -> Unit, thumbnailImage: (raw: String?) -> String, props: GenPagesIndexComponentsTicketCardRecent): VNode {
            // Resolved once per render and reused for both the calendar and the map-pin icon.
            val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
            // The trailing numbers are Vue patch flags: 8 marks the image as having the dynamic
            // props listed after it (here only "src"), 1 marks text-only children, and 128 marks
            // the tag list as a keyed fragment.
            return _cE("view", _uM("class" to "recent-item", "onClick" to onClickRecent), _uA(
                _cE("view", _uM("class" to "recent-poster"), _uA(
                    _cE("image", _uM("class" to "poster-img-sm", "src" to thumbnailImage(props.info.cover), "mode" to "aspectFill"), null, 8, _uA(
                        "src"
                    ))
                )),
                _cE("view", _uM("class" to "recent-info"), _uA(
                    _cE("text", _uM("class" to "recent-item-title"), _tD(props.info.title), 1),
                    _cE("view", _uM("class" to "recent-meta"), _uA(
                        _cE("view", _uM("class" to "meta-row"), _uA(
                            _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "13", "color" to "rgba(26, 54, 93, 0.4)")),
                            _cE("text", _uM("class" to "meta-text"), _tD(props.info.date), 1)
                        )),
                        if (props.info.venue != "") {
                            // The venue row appears only for a non-empty venue; an empty string,
                            // as opposed to any other value, hides it.
                            _cE("view", _uM("key" to 0, "class" to "meta-row"), _uA(
                                _cV(_component_x_icon, _uM("name" to "map-pin-line", "font-size" to "13", "color" to "rgba(26, 54, 93, 0.4)")),
                                _cE("text", _uM("class" to "meta-text"), _tD(props.info.venue), 1)
                            ))
                        } else {
                            // With an empty venue, a v-if comment node holds the row's place, so
                            // the meta block keeps the same number of children on every render.
                            _cC("v-if", true)
                        }
                    )),
                    _cE("text", _uM("class" to "recent-comment"), _tD(props.info.comment), 1),
                    _cE("view", _uM("class" to "tag-list"), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(props.info.tags, fun(tag, index, __index, _cached): Any {
                            // Tags are keyed by position, so inserting or removing a tag shifts
                            // the keys of every tag after it.
                            return _cE("view", _uM("key" to index, "class" to "tag-item"), _uA(
                                _cE("text", _uM("class" to "tag-text"), _tD(tag), 1)
                            ));
                        }
                        ), 128)
                    ))
                ))
            ));
        }
        ;
        /**
         * Builds a new map on each access; `styles` calls it only once, through its lazy delegate,
         * and caches the normalised result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Colours come from CSS variables such as --divider-color, so the theme that
                // defines them decides them; recent-comment stops after 3 lines with an ellipsis,
                // and the 80 by 80 poster box matches the image size, so the rounded corners clip
                // the picture.
                return _uM("recent-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "paddingBottom" to 16, "marginBottom" to 16, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--divider-color)")), "recent-poster" to _pS(_uM("width" to 80, "height" to 80, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "overflow" to "hidden", "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "marginRight" to 16, "marginTop" to 4)), "poster-img-sm" to _pS(_uM("width" to 80, "height" to 80)), "recent-info" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "recent-item-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 4)), "recent-meta" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 6)), "meta-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginTop" to 2)), "meta-text" to _pS(_uM("fontSize" to 12, "lineHeight" to "18px", "color" to "var(--text-sub)", "marginLeft" to 6)), "recent-comment" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)", "lineHeight" to "16px", "marginBottom" to 8, "lines" to 3, "textOverflow" to "ellipsis")), "tag-list" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "tag-item" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 3, "paddingRight" to 8, "paddingBottom" to 3, "paddingLeft" to 8, "marginRight" to 6, "marginBottom" to 4)), "tag-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "400", "color" to "var(--text-third)")));
            }
    }
}
