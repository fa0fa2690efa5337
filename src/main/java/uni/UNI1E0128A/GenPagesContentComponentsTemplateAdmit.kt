/*
 * Draws a fixed-size ticket card. The left part holds a poster and a text block, a dashed
 * perforation sits in the middle, and a stub on the right holds a QR code, all laid over a
 * background image. The props supply everything shown. Setup derives display strings and
 * visibility flags from the data prop as computed values, then returns a render function that
 * reads them, so a change in data recomputes them before the next render. When qrImage is empty,
 * the stub builds a code from the download URL instead of showing the image. The sizes in the
 * style table are chosen so the parts add up to the 343 by 188 card.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Both props are declared required in the companion props map, and i18n is the only value data()
 * returns.
 */
open class GenPagesContentComponentsTemplateAdmit : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Read through the props proxy. Every field the template and the computed values use, such as
     * seat, priceText and downloadUrl, comes from this object.
     */
    open var data: ShareTicketData by `$props`
    /**
     * An empty string makes the stub fall back to a QR code generated from downloadUrl.
     */
    open var qrImage: String by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // The cast throws if xConfig.i18n is not a Tmui4xI18nTml, so that case fails when the
        // component's data is created.
        val i18n = xConfig.i18n as Tmui4xI18nTml;
        return _uM("i18n" to i18n);
    }
    companion object {
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        /**
         * Both props are marked required, but qrImage may still arrive as an empty string, which
         * the render treats as having no image.
         */
        var props = _nP(_uM("data" to _uM("type" to "Object", "required" to true), "qrImage" to _uM("type" to "String", "required" to true)));
        /**
         * No prop is listed here for casting, so both arrive as passed.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
        // Builds the computed values and returns the render function
        var setup: (__props: GenPagesContentComponentsTemplateAdmit) -> Any? = fun(__props): Any? {
            // getCurrentInstance returns an instance only while setup runs, so the !! throws if
            // this function is reached any other way.
            val __ins = getCurrentInstance()!!
            // The render reads data and qrImage through this public proxy, while the computed
            // values read __props; both see the same props.
            val _ctx = __ins.proxy as GenPagesContentComponentsTemplateAdmit
            val _cache = __ins.renderCache;
            // Controls the seat row. An empty seat or the "--" placeholder hides it: seat "--"
            // gives false, and the render then emits a v-if comment instead of the row.
            val hasContent = computed<Boolean>(fun(): Boolean {
                return __props.data.seat != "" && __props.data.seat != "--";
            }
            );
            // The price row follows the same rule: a priceText of "" or "--" hides it.
            val hasPrice = computed<Boolean>(fun(): Boolean {
                return __props.data.priceText != "" && __props.data.priceText != "--";
            }
            );
            // Wraps a non-empty weekday in parentheses, so "Fri" becomes "(Fri)". An empty weekday
            // stays empty, which leaves two spaces between date and time in the meta line.
            val weekdayText = computed<String>(fun(): String {
                if (__props.data.weekday != "") {
                    return "(" + __props.data.weekday + ")";
                }
                return "";
            }
            );
            // Supplies the eyebrow label: the data's channel when it is set, otherwise the fixed
            // text ADMIT ONE.
            val channelText = computed<String>(fun(): String {
                if (__props.data.channel != "") {
                    return __props.data.channel;
                }
                return "ADMIT ONE";
            }
            );
            // Joins the tracking parameter with "&", which assumes downloadUrl already carries a
            // query string; for example, ...?id=7 becomes ...?id=7&utm_content=admit_poster. The
            // render reads this value only when qrImage is empty.
            val qrUrl = computed<String>(fun(): String {
                return __props.data.downloadUrl + "&utm_content=admit_poster";
            }
            );
            // The returned closure is the render function. It runs on each update and resolves
            // x-icon and x-qrcoder by tag name together with their generated classes.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_qrcoder = resolveEasyComponent("x-qrcoder", GenUniModulesTmxUiComponentsXQrcoderXQrcoderClass)
                // Patch flag 1 on text nodes marks only their text as dynamic. Flag 8 with a prop
                // list marks only the listed props, such as src, so the runtime diffs just those
                // on update.
                return _cE("view", _uM("class" to "admit-wrap"), _uA(
                    _cE("view", _uM("class" to "admit-ticket"), _uA(
                        _cE("image", _uM("class" to "ticket-bg-image", "src" to "/static/admit-ticket-bg.png", "mode" to "scaleToFill")),
                        _cE("view", _uM("class" to "main-side"), _uA(
                            _cE("view", _uM("class" to "poster-box"), _uA(
                                _cE("image", _uM("class" to "poster-image", "src" to _ctx.data.image, "mode" to "aspectFill"), null, 8, _uA(
                                    "src"
                                )),
                                _cE("view", _uM("class" to "poster-shade"))
                            )),
                            _cE("view", _uM("class" to "copy-side"), _uA(
                                _cE("text", _uM("class" to "eyebrow"), _tD(channelText.value), 1),
                                _cE("text", _uM("class" to "admit-title"), _tD(_ctx.data.title), 1),
                                _cE("text", _uM("class" to "admit-subtitle"), _tD(_ctx.data.venue), 1),
                                _cE("view", _uM("class" to "dash-line")),
                                _cE("view", _uM("class" to "meta-row"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "13", "color" to "#a24e45")),
                                    _cE("text", _uM("class" to "meta-text"), _tD(_ctx.data.date) + " " + _tD(weekdayText.value) + " " + _tD(_ctx.data.time), 1)
                                )),
                                if (isTrue(hasContent.value)) {
                                    // Keys 0 and 1 keep the seat and price branches distinct, so
                                    // the runtime never reuses one for the other when only one is
                                    // shown.
                                    _cE("view", _uM("key" to 0, "class" to "meta-row"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "armchair-line", "font-size" to "13", "color" to "#a24e45")),
                                        _cE("text", _uM("class" to "meta-text meta-strong"), _tD(_ctx.data.seat), 1)
                                    ));
                                } else {
                                    // When the seat is hidden, a v-if comment node holds its place
                                    // in the child array, which keeps the positions of its
                                    // siblings stable.
                                    _cC("v-if", true);
                                }
                                ,
                                if (isTrue(hasPrice.value)) {
                                    _cE("view", _uM("key" to 1, "class" to "price-row"), _uA(
                                        _cE("text", _uM("class" to "price-text"), _tD(_ctx.data.priceText), 1)
                                    ));
                                } else {
                                    _cC("v-if", true);
                                }
                            ))
                        )),
                        _cE("view", _uM("class" to "perforation")),
                        _cE("view", _uM("class" to "stub-side"), _uA(
                            _cE("text", _uM("class" to "stub-title"), "LIFE RECEIPT"),
                            _cE("view", _uM("class" to "stub-qr"), _uA(
                                if (_ctx.qrImage != "") {
                                    // A non-empty qrImage is shown as a ready-made image. Key 0
                                    // here and key 1 on the qrcoder let the runtime swap between
                                    // the two when qrImage changes between empty and set.
                                    _cE("image", _uM("key" to 0, "class" to "stub-qr-image", "src" to _ctx.qrImage, "mode" to "aspectFit"), null, 8, _uA(
                                        "src"
                                    ));
                                } else {
                                    // Otherwise the code is generated from qrUrl at 35 by 35 px,
                                    // and only its text prop is diffed on update.
                                    _cV(_component_x_qrcoder, _uM("key" to 1, "text" to qrUrl.value, "width" to "35px", "height" to "35px", "color" to "#1f2428", "bg-color" to "#ffffff"), null, 8, _uA(
                                        "text"
                                    ));
                                }
                            )),
                            _cE("text", _uM("class" to "stub-tip"), "观演票夹")
                        ))
                    ))
                ));
            }
        }
        ;
        /**
         * Built once, on first access, from styles0 through _nCS, whereas the styles0 getter
         * builds a fresh map on each read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The sizes interlock. The stub is 74 wide and the perforation 1, which leaves 268
                // of the 343 width to main-side. The poster box is 158 tall, which is 188 minus 14
                // padding at top and bottom. The perforation's 142 height plus 23 margins above
                // and below makes 188. The 42-wide stub-qr box holds the 35 px code plus 2 padding
                // and 1 border per side, 41 in total.
                return _uM("admit-wrap" to _pS(_uM("width" to 343, "paddingTop" to 0, "paddingRight" to 0, "paddingBottom" to 0, "paddingLeft" to 0, "backgroundColor" to "rgba(0,0,0,0)")), "admit-ticket" to _pS(_uM("width" to "100%", "height" to 188, "backgroundColor" to "rgba(0,0,0,0)", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "flexDirection" to "row", "position" to "relative", "overflow" to "hidden")), "ticket-bg-image" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "width" to 343, "height" to 188, "zIndex" to 0)), "main-side" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "row", "paddingTop" to 14, "paddingRight" to 12, "paddingBottom" to 14, "paddingLeft" to 14, "zIndex" to 1)), "poster-box" to _pS(_uM("width" to 96, "height" to 158, "borderTopLeftRadius" to 11, "borderTopRightRadius" to 11, "borderBottomRightRadius" to 11, "borderBottomLeftRadius" to 11, "overflow" to "hidden", "position" to "relative", "backgroundColor" to "#eadfd2", "marginRight" to 13)), "poster-image" to _pS(_uM("width" to "100%", "height" to "100%")), "poster-shade" to _pS(_uM("position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "backgroundColor" to "rgba(162,78,69,0.1)")), "copy-side" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "justifyContent" to "center")), "eyebrow" to _pS(_uM("fontSize" to 10, "lineHeight" to "15px", "color" to "#a24e45", "fontWeight" to "700", "letterSpacing" to 2)), "admit-title" to _pS(_uM("fontSize" to 19, "lineHeight" to "26px", "fontWeight" to "700", "color" to "#1f2428", "marginTop" to 7)), "admit-subtitle" to _pS(_uM("fontSize" to 11, "lineHeight" to "17px", "color" to "#6a5b52", "marginTop" to 5)), "dash-line" to _pS(_uM("height" to 1, "borderTopWidth" to 1, "borderTopStyle" to "dashed", "borderTopColor" to "rgba(162,78,69,0.28)", "marginTop" to 9, "marginRight" to 0, "marginBottom" to 9, "marginLeft" to 0)), "meta-row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center", "marginBottom" to 7)), "meta-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 10, "lineHeight" to "16px", "color" to "#1f2428", "marginLeft" to 7)), "meta-strong" to _pS(_uM("fontSize" to 11, "fontWeight" to "700")), "price-row" to _pS(_uM("marginTop" to 2)), "price-text" to _pS(_uM("fontSize" to 16, "lineHeight" to "22px", "fontWeight" to "700", "color" to "#a24e45")), "perforation" to _pS(_uM("width" to 1, "height" to 142, "borderLeftWidth" to 1, "borderLeftStyle" to "dashed", "borderLeftColor" to "rgba(162,78,69,0.38)", "marginTop" to 23, "marginBottom" to 23, "zIndex" to 1)), "stub-side" to _pS(_uM("width" to 74, "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 12, "paddingRight" to 5, "paddingBottom" to 12, "paddingLeft" to 5, "backgroundColor" to "rgba(162,78,69,0)", "zIndex" to 1)), "stub-title" to _pS(_uM("fontSize" to 9, "lineHeight" to "13px", "color" to "#a24e45", "fontWeight" to "700", "letterSpacing" to 1)), "stub-qr" to _pS(_uM("width" to 42, "height" to 42, "borderTopLeftRadius" to 5, "borderTopRightRadius" to 5, "borderBottomRightRadius" to 5, "borderBottomLeftRadius" to 5, "backgroundColor" to "#ffffff", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(162,78,69,0.16)", "borderRightColor" to "rgba(162,78,69,0.16)", "borderBottomColor" to "rgba(162,78,69,0.16)", "borderLeftColor" to "rgba(162,78,69,0.16)", "paddingTop" to 2, "paddingRight" to 2, "paddingBottom" to 2, "paddingLeft" to 2, "marginTop" to 8)), "stub-qr-image" to _pS(_uM("width" to 35, "height" to 35)), "stub-tip" to _pS(_uM("fontSize" to 9, "lineHeight" to "13px", "color" to "#6a5b52", "marginTop" to 7)));
            }
    }
}
