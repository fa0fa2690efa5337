/*
 * Renders a ticket-stub style receipt card from a ShareTicketData prop and a qrImage string prop.
 * The class exposes data and qrImage as typed accessors over $props, and i18n as a typed accessor
 * over $data. The companion setup function derives computed flags and strings from __props.data
 * and returns a render closure that reads them together with fields taken through the proxy __ins.
 * Optional parts appear only when their computed flag or field test passes: rating, channel, seat,
 * price, mood, tags and review. The footer shows either the supplied qrImage or an x-qrcoder that
 * draws qrText. Every class name used in the tree has an entry in styles0, which the companion
 * turns into styles once, on first use.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo

/**
 * The typed properties below only cast and forward to maps owned by the base component. A missing
 * or wrongly typed entry therefore fails when it is read through its getter, not when it is set.
 */
open class GenPagesContentComponentsTemplateReceipt : VueComponent {
    /**
     * Points at $props, assigned in the constructor; reads and writes go through its "data" key.
     */
    private val dataDelegate: Map<String, Any?>
    open var data: ShareTicketData
        get() {
            return (this.dataDelegate.get("data") as ShareTicketData)
        }
        set(value) {
            this.dataDelegate.set("data", value)
        }
    /**
     * Also points at $props, so data and qrImage share one map under different keys.
     */
    private val qrImageDelegate: Map<String, Any?>
    open var qrImage: String
        get() {
            return (this.qrImageDelegate.get("qrImage") as String)
        }
        set(value) {
            this.qrImageDelegate.set("qrImage", value)
        }
    /**
     * Points at $data, not $props; its "i18n" entry is seeded by data() below.
     */
    private val i18nDelegate: Map<String, Any?>
    open var i18n: Tmui4xI18nTml
        get() {
            return (this.i18nDelegate.get("i18n") as Tmui4xI18nTml)
        }
        set(value) {
            this.i18nDelegate.set("i18n", value)
        }
    /**
     * Seeds reactive data with a single i18n entry taken from xConfig.i18n; the cast fails here if
     * that value is not a Tmui4xI18nTml.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml))
    }
    /**
     * The three delegates must be assigned here, after super(instance) has run, because every
     * accessor above dereferences them on each get and set.
     */
    constructor(instance: ComponentInternalInstance) : super(instance) {
        this.dataDelegate = this.`$props`
        this.qrImageDelegate = this.`$props`
        this.i18nDelegate = this.`$data`
    }
    companion object {
        /**
         * Receives the component itself as __props, so each computed below reads the live props
         * through it. The function it returns is the render closure, which is what draws the
         * receipt.
         */
        var setup = fun(__props: GenPagesContentComponentsTemplateReceipt): Any? {
            // The !! throws if no instance is current. The proxy is cast to this class so the
            // render closure can read data and qrImage as typed properties.
            val __instance = getCurrentInstance()!!
            val __ins = __instance.proxy as GenPagesContentComponentsTemplateReceipt
            val _cache = __instance.renderCache
            // Hides the seat row for an empty seat and for the placeholder "--": seat "A12" shows,
            // seat "--" does not.
            val seatVisible = computed(fun(): Boolean {
                return __props.data.seat != "" && __props.data.seat != "--"
            }
            )
            // Applies the same rule as seatVisible to priceText, so "--" counts as no price.
            val priceVisible = computed(fun(): Boolean {
                return __props.data.priceText != "" && __props.data.priceText != "--"
            }
            )
            // Either field alone makes the mood row visible, but the row renders only moodIcon and
            // moodLabel. With mood = "x" and moodLabel = "", the row shows its label beside empty
            // text.
            val moodVisible = computed(fun(): Boolean {
                return __props.data.mood != "" || __props.data.moodLabel != ""
            }
            )
            // An empty tags array hides the tag list, and also hides the dashed separator above it
            // unless mood is visible.
            val tagsVisible = computed(fun(): Boolean {
                return __props.data.tags.length > 0
            }
            )
            // Trims only for the test: a review made only of spaces hides the box, while a
            // non-blank review is shown untrimmed.
            val reviewVisible = computed(fun(): Boolean {
                return __props.data.review.trim() != ""
            }
            )
            // Wraps a non-empty weekday in parentheses, so weekday "Fri" gives "(Fri)". An empty
            // weekday gives "", yet the date row still appends its separating space.
            val weekdayText = computed(fun(): String {
                return if (__props.data.weekday != "") "(" + __props.data.weekday + ")" else ""
            }
            )
            // The raw rating goes through normalizeRatingValue first, so the check below applies
            // to the normalized value, not to the prop.
            val ratingText = computed(fun(): String {
                val rating = normalizeRatingValue(__props.data.rating)
                // A zero or negative rating yields an empty string, which the title row tests to
                // leave out the rating node.
                if (rating <= 0) {
                    return ""
                }
                // A positive rating is formatted by formatRatingText and gets one fixed character
                // appended.
                return formatRatingText(rating) + "\u5206"
            }
            )
            // Appends the fragment verbatim to downloadUrl: "x?id=7" becomes
            // "x?id=7&utm_content=receipt_poster". The result is used only when qrImage is empty.
            val qrText = computed(fun(): String {
                return __props.data.downloadUrl + "&utm_content=receipt_poster"
            }
            )
            return fun(): Any? {
                // Resolved by tag name and class on every render, even though only the footer's
                // fallback branch uses it.
                val _component_x_qrcoder = resolveEasyComponent("x-qrcoder", GenUniModulesTmxUiComponentsXQrcoderXQrcoderClass)
                // The top level holds the paper and the teeth strip as siblings. The wrap is 343
                // wide with no side padding and the paper fills it at 100%, so the paper matches
                // the strip's 343 width.
                return _cE("view", _uM("class" to "receipt-wrap"), _uA(
                    _cE("view", _uM("class" to "receipt-paper"), _uA(
                        _cE("view", _uM("class" to "brand-row"), _uA(
                            _cE("view", _uM("class" to "brand-mark"), _uA(
                                _cE("image", _uM("class" to "brand-icon", "src" to __ins.data.appIcon, "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                ))
                            )),
                            _cE("view", _uM("class" to "brand-copy"), _uA(
                                _cE("text", _uM("class" to "brand-title"), "\u89c2\u6f14\u5c0f\u7968"),
                                _cE("text", _uM("class" to "brand-subtitle"), "LIFE RECEIPT")
                            )),
                            _cE("text", _uM("class" to "brand-date"), _tD(__ins.data.year) + " " + _tD(__ins.data.month) + _tD(__ins.data.day), 1)
                        )),
                        _cE("view", _uM("class" to "dash-line")),
                        _cE("view", _uM("class" to "title-row"), _uA(
                            _cE("text", _uM("class" to "show-title"), _tD(__ins.data.title), 1),
                            if (ratingText.value != "") {
                                // The rating is the only optional child of the title row. When
                                // ratingText is "", the else branch takes its place, so the row's
                                // child array always has two entries.
                                _cE("text", _uM("key" to 0, "class" to "rating-text"), _tD(ratingText.value), 1)
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("text", _uM("class" to "venue-main"), _tD(__ins.data.venue), 1),
                        if (__ins.data.channel != "") {
                            // The channel shows under the venue only when it is non-empty. Keys 0
                            // to 4 on the paper's optional children keep them apart as siblings
                            // appear and disappear: channel, mood separator, mood, tags and
                            // review.
                            _cE("text", _uM("key" to 0, "class" to "venue-sub"), _tD(__ins.data.channel), 1)
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "solid-line")),
                        _cE("view", _uM("class" to "detail-list"), _uA(
                            _cE("view", _uM("class" to "detail-row"), _uA(
                                _cE("text", _uM("class" to "detail-label"), "\u65e5\u671f"),
                                _cE("text", _uM("class" to "detail-value"), _tD(__ins.data.date) + " " + _tD(weekdayText.value), 1)
                            )),
                            _cE("view", _uM("class" to "detail-row"), _uA(
                                _cE("text", _uM("class" to "detail-label"), "\u65f6\u95f4"),
                                _cE("text", _uM("class" to "detail-value detail-strong"), _tD(__ins.data.time), 1)
                            )),
                            if (isTrue(seatVisible.value)) {
                                // The date and time rows always render. The seat and price rows
                                // depend on seatVisible and priceVisible and carry keys 0 and 1
                                // within the detail list.
                                _cE("view", _uM("key" to 0, "class" to "detail-row"), _uA(
                                    _cE("text", _uM("class" to "detail-label"), "\u5ea7\u4f4d"),
                                    _cE("text", _uM("class" to "detail-value detail-strong"), _tD(__ins.data.seat), 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (isTrue(priceVisible.value)) {
                                // The price value adds detail-price on top of detail-value, which
                                // right-aligns it and sets a larger, bold font.
                                _cE("view", _uM("key" to 1, "class" to "detail-row"), _uA(
                                    _cE("text", _uM("class" to "detail-label"), "\u7968\u4ef7"),
                                    _cE("text", _uM("class" to "detail-value detail-price"), _tD(__ins.data.priceText), 1)
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        if (isTrue(moodVisible.value || tagsVisible.value)) {
                            // This dashed separator appears only when mood or tags will follow.
                            // With neither, the details run straight on to the review box or to
                            // the final dashed line.
                            _cE("view", _uM("key" to 1, "class" to "dash-line"))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(moodVisible.value)) {
                            // The row holds the section label, then an optional icon, then the
                            // moodLabel text; the label width of 66 matches detail-label, so both
                            // columns line up.
                            _cE("view", _uM("key" to 2, "class" to "mood-row"), _uA(
                                _cE("text", _uM("class" to "section-label"), "\u5fc3\u60c5"),
                                if (__ins.data.moodIcon != "") {
                                    // The icon is left out for an empty moodIcon, while moodLabel
                                    // still renders after the section label.
                                    _cE("image", _uM("key" to 0, "class" to "mood-icon", "src" to __ins.data.moodIcon, "mode" to "aspectFit"), null, 8, _uA(
                                        "src"
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("text", _uM("class" to "mood-text"), _tD(__ins.data.moodLabel), 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(tagsVisible.value)) {
                            // The wrapper exists only when tags are present, and its wrap setting
                            // lets a long tag set flow onto several lines.
                            _cE("view", _uM("key" to 3, "class" to "tag-list"), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(__ins.data.tags, fun(tag, index, __index, _cached): Any {
                                    // Each pill is keyed by its index. tag.highlight switches on
                                    // both tag-pill-active for the pill and tag-text-active for
                                    // its text, so a highlighted tag gets the tinted border and
                                    // background plus bold colored text.
                                    return _cE("view", _uM("class" to _nC(_uA(
                                        "tag-pill",
                                        _uM("tag-pill-active" to tag.highlight)
                                    )), "key" to index), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "tag-text",
                                            _uM("tag-text-active" to tag.highlight)
                                        ))), _tD(tag.name), 3)
                                    ), 2)
                                }
                                ), 128)
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        if (isTrue(reviewVisible.value)) {
                            // The box shows the review exactly as given, including any leading or
                            // trailing spaces that reviewVisible ignored.
                            _cE("view", _uM("key" to 4, "class" to "review-box"), _uA(
                                _cE("text", _uM("class" to "review-text"), _tD(__ins.data.review), 1)
                            ))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "dash-line")),
                        _cE("view", _uM("class" to "footer-row"), _uA(
                            _cE("view", _uM("class" to "qr-box"), _uA(
                                if (__ins.qrImage != "") {
                                    // A non-empty qrImage wins and is shown at 46 square.
                                    // Otherwise x-qrcoder draws qrText at 46px, so the 56-square
                                    // box keeps one content size in either branch.
                                    _cE("image", _uM("key" to 0, "class" to "qr-image", "src" to __ins.qrImage, "mode" to "aspectFit"), null, 8, _uA(
                                        "src"
                                    ))
                                } else {
                                    // Fixed dark-on-white colors for the generated code. Only text
                                    // is listed as a changing prop, because the other values here
                                    // are constant.
                                    _cV(_component_x_qrcoder, _uM("key" to 1, "text" to qrText.value, "width" to "46px", "height" to "46px", "color" to "#1f2428", "bg-color" to "#ffffff"), null, 8, _uA(
                                        "text"
                                    ))
                                }
                            )),
                            _cE("view", _uM("class" to "footer-copy"), _uA(
                                _cE("view", _uM("class" to "footer-title-row"), _uA(
                                    _cE("text", _uM("class" to "footer-title"), "\u4e00\u573a\u503c\u5f97\u8bb0\u4f4f\u7684\u73b0\u573a")
                                )),
                                _cE("text", _uM("class" to "footer-text"), "\u89c2\u6f14\u7968\u5939\u8bb0\u5f55\u7968\u6839\u3001\u7167\u7247\u4e0e\u5fc3\u60c5")
                            ))
                        ))
                    )),
                    _cE("view", _uM("class" to "receipt-teeth"))
                ))
            }
        }
        /**
         * Built from styles0 on first access and then reused. styles0 itself returns a newly built
         * map each time it is read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Holds an entry for each class named in the render tree, including the -active variants
         * that the tag pills toggle.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("receipt-wrap" to _pS(_uM("width" to 343, "alignItems" to "center", "paddingTop" to 12, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0)), "receipt-paper" to _pS(_uM("width" to "100%", "backgroundColor" to "#f8f1e3", "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "paddingTop" to 24, "paddingRight" to 22, "paddingBottom" to 20, "paddingLeft" to 22, "boxShadow" to "0 14px 34px rgba(54, 48, 39, 0.16)", "position" to "relative")), "brand-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "brand-mark" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "backgroundColor" to "#ffffff", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12, "overflow" to "hidden", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(183,68,61,0.18)", "borderRightColor" to "rgba(183,68,61,0.18)", "borderBottomColor" to "rgba(183,68,61,0.18)", "borderLeftColor" to "rgba(183,68,61,0.18)")), "brand-icon" to _pS(_uM("width" to 32, "height" to 32)), "brand-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "brand-title" to _pS(_uM("fontSize" to 20, "lineHeight" to "23px", "fontWeight" to "700", "color" to "#b7443d")), "brand-subtitle" to _pS(_uM("fontSize" to 10, "lineHeight" to "14px", "color" to "#1f2428", "letterSpacing" to 2)), "brand-date" to _pS(_uM("fontSize" to 11, "lineHeight" to "15px", "color" to "#1f2428", "letterSpacing" to 1)), "dash-line" to _pS(_uM("height" to 1, "borderTopWidth" to 1, "borderTopStyle" to "dashed", "borderTopColor" to "rgba(31,36,40,0.48)", "marginTop" to 17, "marginRight" to 0, "marginBottom" to 17, "marginLeft" to 0)), "title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "flex-start")), "show-title" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 31, "lineHeight" to "39px", "fontWeight" to "700", "color" to "#1f2428")), "rating-text" to _pS(_uM("fontSize" to 16, "lineHeight" to "22px", "fontWeight" to "700", "color" to "#b7443d", "marginLeft" to 12, "marginTop" to 7)), "venue-main" to _pS(_uM("fontSize" to 18, "lineHeight" to "25px", "fontWeight" to "700", "color" to "#1f2428", "marginTop" to 14)), "venue-sub" to _pS(_uM("fontSize" to 12, "lineHeight" to "18px", "color" to "#3f3f3f", "marginTop" to 2)), "solid-line" to _pS(_uM("height" to 1, "backgroundColor" to "rgba(31,36,40,0.72)", "marginTop" to 17, "marginRight" to 0, "marginBottom" to 15, "marginLeft" to 0)), "detail-list" to _pS(_uM("width" to "100%")), "detail-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginBottom" to 11)), "detail-label" to _pS(_uM("width" to 66, "fontSize" to 12, "lineHeight" to "18px", "color" to "#1f2428", "letterSpacing" to 1)), "detail-value" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 17, "lineHeight" to "25px", "color" to "#1f2428")), "detail-strong" to _pS(_uM("fontSize" to 19, "lineHeight" to "27px", "fontWeight" to "700")), "detail-price" to _pS(_uM("textAlign" to "right", "fontSize" to 20, "lineHeight" to "28px", "fontWeight" to "700")), "mood-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginBottom" to 12)), "section-label" to _pS(_uM("width" to 66, "fontSize" to 12, "lineHeight" to "18px", "color" to "#1f2428", "letterSpacing" to 1)), "mood-icon" to _pS(_uM("width" to 20, "height" to 20, "marginRight" to 7)), "mood-text" to _pS(_uM("fontSize" to 14, "lineHeight" to "20px", "fontWeight" to "600", "color" to "#1f2428")), "tag-list" to _pS(_uM("flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 8)), "tag-pill" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(31,36,40,0.18)", "borderRightColor" to "rgba(31,36,40,0.18)", "borderBottomColor" to "rgba(31,36,40,0.18)", "borderLeftColor" to "rgba(31,36,40,0.18)", "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "paddingTop" to 2, "paddingRight" to 7, "paddingBottom" to 2, "paddingLeft" to 7, "marginRight" to 6, "marginBottom" to 6)), "tag-pill-active" to _pS(_uM("borderTopColor" to "rgba(183,68,61,0.38)", "borderRightColor" to "rgba(183,68,61,0.38)", "borderBottomColor" to "rgba(183,68,61,0.38)", "borderLeftColor" to "rgba(183,68,61,0.38)", "backgroundColor" to "rgba(183,68,61,0.08)")), "tag-text" to _pS(_uM("fontSize" to 11, "lineHeight" to "15px", "color" to "#3f3f3f")), "tag-text-active" to _pS(_uM("color" to "#b7443d", "fontWeight" to "700")), "review-box" to _pS(_uM("backgroundColor" to "rgba(255,255,255,0.42)", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "paddingTop" to 11, "paddingRight" to 11, "paddingBottom" to 11, "paddingLeft" to 11, "marginTop" to 4)), "review-text" to _pS(_uM("fontSize" to 13, "lineHeight" to "21px", "color" to "#3f3f3f")), "footer-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "qr-box" to _pS(_uM("width" to 56, "height" to 56, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(31,36,40,0.14)", "borderRightColor" to "rgba(31,36,40,0.14)", "borderBottomColor" to "rgba(31,36,40,0.14)", "borderLeftColor" to "rgba(31,36,40,0.14)", "paddingTop" to 3, "paddingRight" to 3, "paddingBottom" to 3, "paddingLeft" to 3)), "qr-image" to _pS(_uM("width" to 46, "height" to 46)), "footer-copy" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 15)), "footer-title-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginBottom" to 8)), "footer-title" to _pS(_uM("fontSize" to 14, "lineHeight" to "20px", "fontWeight" to "700", "color" to "#1f2428")), "footer-text" to _pS(_uM("fontSize" to 12, "lineHeight" to "19px", "color" to "#3f3f3f")), "receipt-teeth" to _pS(_uM("width" to 343, "height" to 14, "backgroundColor" to "#f8f1e3", "borderBottomLeftRadius" to 4, "borderBottomRightRadius" to 4, "boxShadow" to "0 14px 34px rgba(54, 48, 39, 0.12)")))
            }
        var inheritAttrs = true
        /**
         * Empty, so the component injects nothing and declares no emitted events.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Both props are required: data is an Object that the data getter casts to
         * ShareTicketData, and qrImage is a String that may still be empty to select the generated
         * code.
         */
        var props = _nP(_uM("data" to _uM("type" to "Object", "required" to true), "qrImage" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        /**
         * Left empty; x-qrcoder is resolved inside the render closure instead of being registered
         * here.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
