/*
 * Draws a ticket-style share card for one show from the data and qrImage props: a hero image, a
 * title and subtitle, a time, venue and seat list, then a bottom row with an optional memory panel
 * beside a QR panel. setup builds computed flags from data once, and the render function it
 * returns reads them on every render to decide which rows and branches exist. The flags nest:
 * hasMemory gathers hasReview, hasMood, hasRating and hasTags, and the panel's inner rows check
 * those same flags. When every one of those fields is empty, both the inner rows and the panel
 * itself disappear. Styling lives in plain class maps in styles0, which are served through the
 * lazy styles field.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo

/**
 * Its companion fields register the component. props marks both data and qrImage as required, so
 * the properties delegated to $props below expect both to be set.
 */
open class GenPagesContentComponentsTemplateCard : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance)
    /**
     * Every card field the render reads comes from here, including image, title, seat, review,
     * tags and downloadUrl. Its string fields are tested against "" and never against null.
     */
    open var data: ShareTicketData by `$props`
    open var qrImage: String by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Fills i18n in $data from xConfig when the instance is created. The render function below
     * never reads it.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNCHECKED_CAST")
        var setup: (__props: GenPagesContentComponentsTemplateCard) -> Any? = fun(__props): Any? {
            // The !! expects setup to run while a component instance is current. If no instance is
            // current, it throws.
            val __ins = getCurrentInstance()!!
            // The render reads props through this proxy, and setup closes over __props, so both
            // paths refer to the same instance.
            val _ctx = __ins.proxy as GenPagesContentComponentsTemplateCard
            val _cache = __ins.renderCache
            val hasSeat = computed(fun(): Boolean {
                // "--" is handled the same as an empty seat. Either one hides the seat row and
                // makes the venue row the last row of the list.
                return __props.data.seat != "" && __props.data.seat != "--"
            })
            val hasReview = computed(fun(): Boolean {
                // Trims before comparing, so a review made only of spaces counts as empty and
                // hides the review row. When the row does show, it receives data.review as is, not
                // the trimmed text.
                return __props.data.review.trim() != ""
            })
            val hasMood = computed(fun(): Boolean {
                // True when either mood or moodLabel has text. moodIcon plays no part in this
                // test; it only decides, on its own, whether the icon image appears in the score
                // row.
                return __props.data.mood != "" || __props.data.moodLabel != ""
            })
            val hasRating = computed(fun(): Boolean {
                // Only a normalized value above zero counts. A rating that normalizes to 0 or less
                // hides the stars and cannot by itself make the memory panel appear.
                return normalizeRatingValue(__props.data.rating) > 0
            })
            val hasTags = computed(fun(): Boolean {
                // Checks only the length, so a list whose tags have empty names still counts and
                // still draws empty pills.
                return __props.data.tags.length > 0
            })
            // The memory panel is shown when any of its parts has content
            val hasMemory = computed(fun(): Boolean {
                return hasReview.value || hasMood.value || hasRating.value || hasTags.value
            })
            val roundedRating = computed(fun(): Number {
                // Rounds the normalized rating to a whole number so it can be compared with the
                // star positions. For example, if normalizeRatingValue returns 3.6, this gives 4,
                // and stars 1 to 4 become active.
                return Math.round(normalizeRatingValue(__props.data.rating))
            })
            // Fixed star positions 1 to 5. Each one is compared with roundedRating, so a rounded
            // value above 5 lights all five stars, and a value below 1 lights none.
            val stars = _uA(1, 2, 3, 4, 5) as UTSArray<Number>
            // Channel first, then the first tag, then a fixed fallback text
            val subtitle = computed(fun(): String {
                if (__props.data.channel != "") {
                    return __props.data.channel
                }
                if (__props.data.tags.length > 0) {
                    // Takes only the first tag's name. Since only the tags length is checked, a
                    // first tag with an empty name still beats the fallback text.
                    return __props.data.tags[0].name
                }
                return "一段现场记忆"
            })
            val downloadUrl = computed(fun(): String {
                // Joins the fixed fragment directly onto data.downloadUrl without looking at what
                // that URL already holds. The result is used only when the QR code has to be
                // generated because qrImage is empty.
                return __props.data.downloadUrl + "&utm_content=card_poster"
            })
            // Runs on each render. It resolves the two child components by name and rebuilds the
            // whole tree from the computed values, reading .value on each one.
            return fun(): Any? {
                // The tag name and the component class are looked up together here, because no
                // child components are registered in the components map.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_qrcoder = resolveEasyComponent("x-qrcoder", GenUniModulesTmxUiComponentsXQrcoderXQrcoderClass)
                return _cE("view", _uM("class" to "card-wrap"), _uA(
                    _cE("view", _uM("class" to "ticket-card"), _uA(
                        _cE("view", _uM("class" to "card-notch-left")),
                        _cE("view", _uM("class" to "card-notch-right")),
                        _cE("view", _uM("class" to "hero-box"), _uA(
                            _cE("image", _uM("class" to "hero-image", "src" to _ctx.data.image, "mode" to "aspectFill"), null, 8, _uA(
                                "src"
                            )),
                            _cE("view", _uM("class" to "hero-overlay"))
                        )),
                        _cE("view", _uM("class" to "title-block"), _uA(
                            _cE("text", _uM("class" to "card-title"), _tD(_ctx.data.title), 1),
                            _cE("text", _uM("class" to "card-subtitle"), _tD(subtitle.value), 1)
                        )),
                        _cE("view", _uM("class" to "info-list"), _uA(
                            _cE("view", _uM("class" to "info-row"), _uA(
                                _cE("view", _uM("class" to "info-icon"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "time-line", "font-size" to "18", "color" to "#5f745c"))
                                )),
                                _cE("view", _uM("class" to "info-copy"), _uA(
                                    _cE("text", _uM("class" to "info-label"), "时间"),
                                    _cE("text", _uM("class" to "info-value"), _tD(_ctx.data.date) + " " + _tD(_ctx.data.time), 1)
                                ))
                            )),
                            if (isTrue(hasSeat.value)) {
                                // When a seat row follows, the venue row keeps the plain info-copy
                                // class and its bottom divider. Keys 0 and 1 separate this form
                                // from the one where the venue row comes last.
                                _cE("view", _uM("key" to 0, "class" to "info-row"), _uA(
                                    _cE("view", _uM("class" to "info-icon"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "building-2-line", "font-size" to "18", "color" to "#5f745c"))
                                    )),
                                    _cE("view", _uM("class" to "info-copy"), _uA(
                                        _cE("text", _uM("class" to "info-label"), "场馆"),
                                        _cE("text", _uM("class" to "info-value"), _tD(_ctx.data.venue), 1)
                                    ))
                                ))
                            } else {
                                // Without a seat, this is the last row, so info-copy-last makes
                                // its bottom border transparent. As a result, the last visible row
                                // never shows a divider, whichever case applies.
                                _cE("view", _uM("key" to 1, "class" to "info-row"), _uA(
                                    _cE("view", _uM("class" to "info-icon"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "building-2-line", "font-size" to "18", "color" to "#5f745c"))
                                    )),
                                    _cE("view", _uM("class" to "info-copy info-copy-last"), _uA(
                                        _cE("text", _uM("class" to "info-label"), "场馆"),
                                        _cE("text", _uM("class" to "info-value"), _tD(_ctx.data.venue), 1)
                                    ))
                                ))
                            }
                            ,
                            if (isTrue(hasSeat.value)) {
                                // When the seat row is present, it always comes last, so it takes
                                // info-copy-last. info-strong sets the seat value at 17 and bold,
                                // against the 15 used for the other values.
                                _cE("view", _uM("key" to 2, "class" to "info-row"), _uA(
                                    _cE("view", _uM("class" to "info-icon"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "armchair-line", "font-size" to "18", "color" to "#5f745c"))
                                    )),
                                    _cE("view", _uM("class" to "info-copy info-copy-last"), _uA(
                                        _cE("text", _uM("class" to "info-label"), "座位"),
                                        _cE("text", _uM("class" to "info-value info-strong"), _tD(_ctx.data.seat), 1)
                                    ))
                                ))
                            } else {
                                // With no seat, this slot holds the _cC result instead of the row.
                                // The info list therefore has the same number of children in both
                                // cases.
                                _cC("v-if", true)
                            }
                        )),
                        _cE("view", _uM("class" to "soft-dash")),
                        _cE("view", _uM("class" to _nC(_uA(
                            "bottom-row",
                            _uM("bottom-row-empty" to !hasMemory.value)
                        ))), _uA(
                            if (isTrue(hasMemory.value)) {
                                // The panel grows to fill the width left beside the 62-wide QR
                                // panel and has a 12 margin on its right. When hasMemory is false,
                                // the bottom-row-empty class above sets justifyContent to
                                // flex-end, so the QR panel sits alone at the right.
                                _cE("view", _uM("key" to 0, "class" to "memory-panel"), _uA(
                                    if (isTrue(hasReview.value)) {
                                        // Key 0 matches the row's place among the panel's three
                                        // slots. Review, score and tags keep keys 0, 1 and 2
                                        // whichever of them are shown.
                                        _cE("view", _uM("key" to 0, "class" to "review-row"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "heart-3-line", "font-size" to "18", "color" to "#7f946f")),
                                            _cE("text", _uM("class" to "review-text"), _tD(_ctx.data.review), 1)
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    if (isTrue(hasMood.value || hasRating.value)) {
                                        // Shown when either hasMood or hasRating is true. Inside,
                                        // the icon, the label and the stars each check their own
                                        // condition, so the row can hold any mix of the three.
                                        _cE("view", _uM("key" to 1, "class" to "score-row"), _uA(
                                            if (_ctx.data.moodIcon != "") {
                                                // Depends only on whether moodIcon has text, not on
                                                // hasMood. A mood set without an icon or a label
                                                // still opens this row.
                                                _cE("image", _uM("key" to 0, "class" to "mood-icon", "src" to _ctx.data.moodIcon, "mode" to "aspectFit"), null, 8, _uA(
                                                    "src"
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                            ,
                                            if (_ctx.data.moodLabel != "") {
                                                // Shown only when moodLabel itself has text. A mood
                                                // with no label adds nothing here apart from opening
                                                // the row.
                                                _cE("text", _uM("key" to 1, "class" to "mood-label"), _tD(_ctx.data.moodLabel), 1)
                                            } else {
                                                _cC("v-if", true)
                                            }
                                            ,
                                            if (isTrue(hasRating.value)) {
                                                // Uses the same hasRating test as the row above, so
                                                // with only a mood set, this slot stays empty inside
                                                // the score row.
                                                _cE("view", _uM("key" to 2, "class" to "star-row"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(stars, fun(star, __key, __index, _cached): Any {
                                                        return _cE("text", _uM(
                                                            "class" to _nC(_uA(
                                                                "star",
                                                                _uM("star-active" to (star <= roundedRating.value))
                                                            )),
                                                            "key" to star
                                                        ), "★", 2)
                                                    }
                                                    ), 64)
                                                ))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                    ,
                                    if (isTrue(hasTags.value)) {
                                        _cE("view", _uM("key" to 2, "class" to "tag-row"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(_ctx.data.tags, fun(tag, index, __index, _cached): Any {
                                                return _cE("view", _uM("class" to "tag-pill", "key" to index), _uA(
                                                    _cE("text", _uM("class" to "tag-text"), _tD(tag.name), 1)
                                                ))
                                            }
                                            ), 128)
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            _cE("view", _uM("class" to "qr-panel"), _uA(
                                _cE("view", _uM("class" to "qr-box"), _uA(
                                    if (_ctx.qrImage != "") {
                                        // When the qrImage prop is not empty, it is shown as an
                                        // image and takes priority over generating a code from
                                        // downloadUrl.
                                        _cE("image", _uM("key" to 0, "class" to "qr-image", "src" to _ctx.qrImage, "mode" to "aspectFit"), null, 8, _uA(
                                            "src"
                                        ))
                                    } else {
                                        // Otherwise x-qrcoder draws a code for downloadUrl at 39px
                                        // square in dark green on white. This matches the 39 set
                                        // for qr-image, so the 48-wide box holds content of the
                                        // same size either way.
                                        _cV(_component_x_qrcoder, _uM("key" to 1, "text" to downloadUrl.value, "width" to "39px", "height" to "39px", "color" to "#315238", "bg-color" to "#ffffff"), null, 8, _uA(
                                            "text"
                                        ))
                                    }
                                )),
                                _cE("text", _uM("class" to "qr-tip"), "观演票夹")
                            ))
                        ), 2)
                    ))
                ))
            }
        }
        /**
         * data is declared only as Object. ShareTicketData is the type the delegated property
         * expects when the render reads it.
         */
        var props = _nP(_uM("data" to _uM("type" to "Object", "required" to true), "qrImage" to _uM("type" to "String", "required" to true)))
        /**
         * No cast keys are listed, so no prop is marked here for type conversion.
         */
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * The card declares no events, so it sends nothing back to its parent.
         */
        var emits: Map<String, Any?> = _uM()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built from styles0 once, on first access, and reused after that. styles0 is a getter
         * that builds a new map on every read, so all other reads should go through this field.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Attributes that a parent passes but that are not props fall through to the card's root
         * view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // card-notch-left and card-notch-right are 24 wide and offset by -12, so half of
                // each circle sits outside the card's edge. Filled with var(--page-bg), they look
                // like cut-outs at the sides, 264 from the top. info-label has a fixed width of
                // 40, so every value starts in the same column. Numbers without units are plain
                // sizes, while lineHeight values are given as px strings.
                return _uM("card-wrap" to _pS(_uM("width" to 343, "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0)), "ticket-card" to _pS(_uM("width" to "100%", "backgroundColor" to "#fbfaf3", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 20, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "position" to "relative", "boxShadow" to "0 16px 38px rgba(77, 82, 68, 0.16)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(255,255,255,0.74)", "borderRightColor" to "rgba(255,255,255,0.74)", "borderBottomColor" to "rgba(255,255,255,0.74)", "borderLeftColor" to "rgba(255,255,255,0.74)")), "card-notch-left" to _pS(_uM("position" to "absolute", "top" to 264, "width" to 24, "height" to 24, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--page-bg)", "left" to -12)), "card-notch-right" to _pS(_uM("position" to "absolute", "top" to 264, "width" to 24, "height" to 24, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--page-bg)", "right" to -12)), "hero-box" to _pS(_uM("width" to "100%", "height" to 168, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "overflow" to "hidden", "position" to "relative", "backgroundColor" to "#e4e8d9")), "hero-image" to _pS(_uM("width" to "100%", "height" to "100%")), "hero-overlay" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(95,116,92,0.14)")), "title-block" to _pS(_uM("marginTop" to 21)), "card-title" to _pS(_uM("fontSize" to 30, "lineHeight" to "38px", "fontWeight" to "700", "color" to "#315238")), "card-subtitle" to _pS(_uM("fontSize" to 13, "lineHeight" to "20px", "color" to "#73776c", "marginTop" to 5)), "info-list" to _pS(_uM("marginTop" to 17)), "info-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "height" to 44)), "info-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 44, "flexDirection" to "row", "alignItems" to "center", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(95,116,92,0.16)")), "info-copy-last" to _pS(_uM("borderBottomColor" to "rgba(95,116,92,0)")), "info-icon" to _pS(_uM("width" to 28, "height" to 28, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "rgba(95,116,92,0.12)", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 10)), "info-label" to _pS(_uM("width" to 40, "fontSize" to 12, "lineHeight" to "20px", "color" to "#73776c")), "info-value" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 15, "lineHeight" to "20px", "color" to "#315238")), "info-strong" to _pS(_uM("fontSize" to 17, "lineHeight" to "24px", "fontWeight" to "700")), "soft-dash" to _pS(_uM("height" to 1, "borderTopWidth" to 1, "borderTopStyle" to "dashed", "borderTopColor" to "rgba(95,116,92,0.34)", "marginTop" to 16, "marginRight" to 0, "marginBottom" to 17, "marginLeft" to 0)), "bottom-row" to _pS(_uM("flexDirection" to "row")), "bottom-row-empty" to _pS(_uM("justifyContent" to "flex-end")), "memory-panel" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "minHeight" to 86, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "rgba(95,116,92,0.08)", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "marginRight" to 12)), "review-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "flex-start", "paddingBottom" to 10, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "rgba(95,116,92,0.12)")), "review-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 12, "lineHeight" to "19px", "color" to "#66705f", "marginLeft" to 8)), "score-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginTop" to 10)), "mood-icon" to _pS(_uM("width" to 19, "height" to 19, "marginRight" to 6)), "mood-label" to _pS(_uM("fontSize" to 11, "lineHeight" to "17px", "color" to "#66705f", "marginRight" to 8)), "star-row" to _pS(_uM("flexDirection" to "row")), "star" to _pS(_uM("fontSize" to 13, "lineHeight" to "18px", "color" to "rgba(95,116,92,0.24)", "marginRight" to 1)), "star-active" to _pS(_uM("color" to "#789263")), "tag-row" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginTop" to 9)), "tag-pill" to _pS(_uM("borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "backgroundColor" to "rgba(255,255,255,0.64)", "paddingTop" to 2, "paddingRight" to 7, "paddingBottom" to 2, "paddingLeft" to 7, "marginRight" to 6, "marginBottom" to 6)), "tag-text" to _pS(_uM("fontSize" to 10, "lineHeight" to "15px", "color" to "#66705f")), "qr-panel" to _pS(_uM("width" to 62, "alignItems" to "center", "justifyContent" to "center")), "qr-box" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(95,116,92,0.18)", "borderRightColor" to "rgba(95,116,92,0.18)", "borderBottomColor" to "rgba(95,116,92,0.18)", "borderLeftColor" to "rgba(95,116,92,0.18)", "paddingTop" to 2, "paddingRight" to 2, "paddingBottom" to 2, "paddingLeft" to 2)), "qr-image" to _pS(_uM("width" to 39, "height" to 39)), "qr-tip" to _pS(_uM("fontSize" to 10, "lineHeight" to "15px", "color" to "#73776c", "marginTop" to 6)))
            }
    }
}
