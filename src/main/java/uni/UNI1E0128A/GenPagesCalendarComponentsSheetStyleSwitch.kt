/*
 * Shows a bottom sheet where the user picks one of two calendar layouts, "simple" or "gallery",
 * and emits that choice to the parent. setup builds a theme class from the store's dark setting
 * and a local visibility ref that mirrors the modelValue prop. It returns a render closure that
 * wraps everything in an l-popup. Tapping a card only emits "change"; the highlight moves only
 * once the parent passes a new currentStyle back down. The confirm button closes the sheet through
 * the local ref, which a watcher forwards as update:modelValue. The look comes from a static style
 * map built from CSS variables.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

/**
 * Instances are created by the framework with their internal instance, and props and data are
 * exposed as delegated properties.
 */
open class GenPagesCalendarComponentsSheetStyleSwitch : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * This required Boolean prop is only read by the first watcher in setup; the popup itself
     * binds to the local ref, never to this prop directly.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Render compares this prop by identity against "simple" and "gallery"; any other value,
     * including an empty string, leaves both cards unhighlighted with no active dot.
     */
    open var currentStyle: String by `$props`
    /**
     * Held in component data and filled by data() when the instance is created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * The cast throws a ClassCastException if xConfig.i18n is not a Tmui4xI18nTml, so data
     * creation fails rather than storing another type.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per instance. The refs, computed value and watchers it creates are captured by
         * the returned render closure, so every re-render reads their current values instead of
         * rebuilding them.
         */
        var setup: (__props: GenPagesCalendarComponentsSheetStyleSwitch) -> Any? = fun(__props: GenPagesCalendarComponentsSheetStyleSwitch): Any? {
            // The non-null assertion throws if setup is called outside an active component
            // instance.
            val __ins = getCurrentInstance()!!
            // Render reads currentStyle through this proxy, so a prop change from the parent
            // triggers a re-render that moves the highlight.
            val _ctx = __ins.proxy as GenPagesCalendarComponentsSheetStyleSwitch
            val _cache = __ins.renderCache
            // The spread operator passes each vararg on as a separate argument instead of as one
            // array, so listeners receive the plain value.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            var props = __props
            // Only the exact string "dark" gives "theme-dark"; any other value, including empty or
            // null, falls back to "theme-light".
            var __temp = e@ fun(): String {
                return if ((xStore.xConfig.`dark` == "dark")) {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            // The computed value is applied next to style-switch-container, so the theme class
            // sits on the sheet's root view inside the popup.
            var themeClass = computed(__temp)
            // local copy of the popup visibility, kept in sync with the modelValue prop in both directions
            var modelValue = ref(props.modelValue)
            // When the parent flips the prop, say false to true, the local ref becomes true and
            // the popup opens. The second watcher then emits update:modelValue true, which matches
            // what the parent already holds, so no further change follows.
            watch(fun(): Boolean {
                return props.modelValue
            }, fun(v: Boolean){
                modelValue.value = v
            })
            // Fires for every local change, whether it comes from the popup's own
            // onUpdate:modelValue or from the confirm button. This is the only path by which the
            // parent learns the sheet was closed.
            watch(modelValue, fun(v: Boolean){
                emit("update:modelValue", v)
            })
            // Only emits the style key; no local state changes, so the sheet stays open after a
            // pick.
            var emitChange = fun(type: String){
                emit("change", type)
            }
            // Rebuilt on each render, reading modelValue.value, themeClass.value and
            // _ctx.currentStyle, so changes to any of them refresh the sheet.
            return fun(): Any? {
                // The popup is bound to the local ref and anchored at the bottom with a
                // transparent background, so the visible surface is style-switch-container with
                // its own --bg-float colour and 32-unit top corners.
                return _cV(resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass), _uM("modelValue" to modelValue.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    modelValue.value = `$event`
                }, "position" to "bottom", "bg-color" to "transparent"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Default slot content: a drag handle, a header, a two-card grid and a confirm
                    // button, stacked in a column.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "style-switch-container",
                            themeClass.value
                        ))), _uA(
                            _cE("view", _uM("class" to "drag-handle")),
                            _cE("view", _uM("class" to "switch-header"), _uA(
                                _cE("text", _uM("class" to "switch-title"), "选择布局样式"),
                                _cE("text", _uM("class" to "switch-subtitle"), "挑选最适合您的日历呈现方式")
                            )),
                            _cE("view", _uM("class" to "options-grid"), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "style-card",
                                    if ((_ctx.currentStyle === "simple")) {
                                        "style-card-active"
                                    } else {
                                        ""
                                    }
                                )), "onClick" to fun(){
                                    // Emits "change" with "simple". The card is highlighted only
                                    // after the parent updates currentStyle.
                                    emitChange("simple")
                                }), _uA(
                                    _cE("view", _uM("class" to "preview-box box-simple"), _uA(
                                        _cE("view", _uM("class" to "mock-calendar"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(3, fun(i, __key, __index, _cached): Any {
                                                // The simple preview draws 3 rows of 7 dots, which
                                                // is 21 dots. Dot keys 0 to 6 repeat in every row
                                                // but stay unique among siblings.
                                                return _cE("view", _uM("class" to "mock-row", "key" to i), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(7, fun(j, __key, __index, _cached): Any {
                                                        return _cE("view", _uM("class" to "mock-dot", "key" to j))
                                                    }), 64)
                                                ))
                                            }), 64)
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "card-footer"), _uA(
                                        _cE("view", _uM("class" to "footer-left"), _uA(
                                            _cE("text", _uM("class" to "style-name"), "极简日历")
                                        )),
                                        if (_ctx.currentStyle === "simple") {
                                            // The active dot appears only on the card whose key
                                            // equals currentStyle, so at most one card shows it.
                                            _cE("view", _uM("key" to 0, "class" to "active-dot"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                ), 10, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "style-card",
                                    if ((_ctx.currentStyle === "gallery")) {
                                        "style-card-active"
                                    } else {
                                        ""
                                    }
                                )), "onClick" to fun(){
                                    // Mirrors the simple card, emitting "gallery" instead.
                                    emitChange("gallery")
                                }), _uA(
                                    _cE("view", _uM("class" to "preview-box box-gallery"), _uA(
                                        _cE("view", _uM("class" to "mock-gallery"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(4, fun(i, __key, __index, _cached): Any {
                                                // Four posters, each 35% wide with 3-unit side
                                                // margins, wrap as 2 by 2. Two take about 70% plus
                                                // 12 units, and a third would exceed 100%.
                                                return _cE("view", _uM("class" to "mock-poster", "key" to i))
                                            }), 64)
                                        )),
                                        _cE("view", _uM("class" to "free-badge"), _uA(
                                            _cE("text", _uM("class" to "free-badge-text"), "限免")
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "card-footer"), _uA(
                                        _cE("view", _uM("class" to "footer-left"), _uA(
                                            _cE("text", _uM("class" to "style-name"), "画廊海报")
                                        )),
                                        if (_ctx.currentStyle === "gallery") {
                                            _cE("view", _uM("key" to 0, "class" to "active-dot"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                ), 10, _uA(
                                    "onClick"
                                ))
                            )),
                            _cE("view", _uM("class" to "bottom-action"), _uA(
                                _cE("view", _uM("class" to "confirm-btn", "onClick" to fun(){
                                    // Closing only writes false to the local ref. The watcher
                                    // turns that into update:modelValue false, and no "change"
                                    // event is sent.
                                    modelValue.value = false
                                }), _uA(
                                    _cE("text", _uM("class" to "confirm-btn-text"), "完成")
                                ), 8, _uA(
                                    "onClick"
                                ))
                            ))
                        ), 2)
                    )
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        /**
         * Built once on first access from styles0 and reused by every instance afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * This getter builds a fresh map on every access; only the lazy styles above reads it, so
         * in practice it is evaluated once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The two cards are each 47% wide with space-between, which leaves a 6% gap. The
                // active card switches from --input-bg to --card-bg and thickens its border from 1
                // to 2 in --primary-color. The @TRANSITION entry repeats style-card's 0.2s
                // transition on all properties. Every var() colour comes from CSS variables that
                // this map does not define.
                return _uM("style-switch-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "backgroundColor" to "var(--bg-float)", "paddingTop" to 0, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "drag-handle" to _pS(_uM("width" to 36, "height" to 5, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "marginTop" to 12, "marginRight" to "auto", "marginBottom" to 20, "marginLeft" to "auto")), "switch-header" to _pS(_uM("marginBottom" to 24, "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "switch-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 6)), "switch-subtitle" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "fontWeight" to "400")), "options-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 32)), "style-card" to _pS(_uM("width" to "47%", "display" to "flex", "flexDirection" to "column", "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "var(--input-bg)", "paddingTop" to 12, "paddingRight" to 12, "paddingBottom" to 12, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "transitionProperty" to "all", "transitionDuration" to "0.2s")), "style-card-active" to _pS(_uM("backgroundColor" to "var(--card-bg)", "!borderTopWidth" to 2, "!borderRightWidth" to 2, "!borderBottomWidth" to 2, "!borderLeftWidth" to 2, "!borderTopStyle" to "solid", "!borderRightStyle" to "solid", "!borderBottomStyle" to "solid", "!borderLeftStyle" to "solid", "!borderTopColor" to "var(--primary-color)", "!borderRightColor" to "var(--primary-color)", "!borderBottomColor" to "var(--primary-color)", "!borderLeftColor" to "var(--primary-color)")), "preview-box" to _pS(_uM("width" to "100%", "height" to 140, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "marginBottom" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "position" to "relative", "overflow" to "hidden")), "box-simple" to _pS(_uM("backgroundColor" to "var(--card-bg)")), "box-gallery" to _pS(_uM("backgroundColor" to "var(--input-bg)")), "mock-calendar" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to "60%")), "mock-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "marginBottom" to 4)), "mock-dot" to _pS(_uM("width" to 6, "height" to 6, "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "backgroundColor" to "var(--border-color)")), "mock-gallery" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "justifyContent" to "center", "paddingTop" to 4, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4)), "mock-poster" to _pS(_uM("width" to "35%", "height" to 36, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "marginTop" to 3, "marginRight" to 3, "marginBottom" to 3, "marginLeft" to 3, "boxShadow" to "0 2px 4px rgba(0, 0, 0, 0.05)")), "free-badge" to _pS(_uM("position" to "absolute", "top" to 8, "right" to 8, "paddingTop" to 3, "paddingRight" to 7, "paddingBottom" to 3, "paddingLeft" to 7, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "rgba(16,185,129,0.12)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(16,185,129,0.24)", "borderRightColor" to "rgba(16,185,129,0.24)", "borderBottomColor" to "rgba(16,185,129,0.24)", "borderLeftColor" to "rgba(16,185,129,0.24)")), "free-badge-text" to _pS(_uM("fontSize" to 10, "fontWeight" to "700", "color" to "#059669")), "card-footer" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 12, "paddingRight" to 4, "paddingBottom" to 4, "paddingLeft" to 4)), "footer-left" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "style-name" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "var(--text-main)")), "active-dot" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "backgroundColor" to "var(--primary-color)")), "bottom-action" to _pS(_uM("width" to "100%")), "confirm-btn" to _pS(_uM("width" to "100%", "height" to 48, "backgroundColor" to "var(--text-main)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "confirm-btn-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--card-bg)", "pointerEvents" to "none")), "@TRANSITION" to _uM("style-card" to _uM("property" to "all", "duration" to "0.2s")))
            }
        /**
         * Attributes that are not props fall through to the root node, which here is the l-popup.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares exactly the two events that setup emits: update:modelValue from the visibility
         * watcher and change from the card taps.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        /**
         * Both props are required, so currentStyle has no default and must always be supplied.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "currentStyle" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        /**
         * Left empty because l-popup is resolved by name inside the render function through
         * resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
