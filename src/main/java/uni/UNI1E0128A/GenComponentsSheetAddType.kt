/*
 * Shows a bottom popup sheet with three entry choices (camera, manual, import) and a close button,
 * then routes to the matching page. The parent's Boolean modelValue is copied into a local
 * `visible` ref. Two watches keep `visible` and modelValue in step in both directions, so closing
 * from inside the sheet flows back to the parent as `update:modelValue`. Picking a card emits
 * `select` and closes the sheet, then navigates only after `requireSessionWithPrompt` resolves
 * true. Colors and the theme class are computed from `xStore.xConfig.dark`, and static styles come
 * from the companion's style maps.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsSheetAddType: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins) {
    }
    /**
     * Read through the props proxy, and declared required and Boolean in `props` below, so setup
     * can read it directly without a null check.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Filled once by `data()` from `xConfig.i18n`; the render function shown never reads it.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Runs once per component instance, wires up the reactive state and returns the render
         * function, which the framework calls again whenever any reactive value it read changes.
         */
        var setup: (__props: GenComponentsSheetAddType) -> Any? =  fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __expose = __ins.proxy as GenComponentsSheetAddType
            val __ctx = __ins.renderCache;
            // Forwards to the instance emitter; the event names used here, `update:modelValue` and
            // `select`, are the ones listed in `emits` below.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // A local copy, so the sheet can hide itself (close button, card tap, popup update)
            // without writing to the read-only prop.
            val visible = ref(__props.modelValue)
            // This watch does not run at mount. visible starts from modelValue and picks up later
            // changes of it here.
            watch({ __props.modelValue }, { v: Boolean ->
                visible.value = v;
            })
            // Each change of `visible` is reported to the parent, including changes that came from
            // the prop watch above. No loop forms, because a watch fires only on a change.
            // Example: the parent sets true, so `visible` becomes true and true is emitted back.
            // The parent then sets true again, which is no change, so nothing fires.
            watch(visible, { v: Boolean ->
                emit("update:modelValue", v);
            })
            // Added next to `sheet-container`; the style entries keyed `.theme-dark ` below apply
            // only to elements inside a container that has this class.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") { "theme-dark" } else { "theme-light" }
            })
            // Passed as the popup's `bg-color`, so the popup body matches the sheet in both
            // themes.
            val currentBgColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") { "#1C1C1E" } else { "#F9FAFB" }
            })
            // Only the close icon uses this; the card icons have fixed colors.
            val iconColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") { "#98989D" } else { "#64748B" }
            })
            // Only flips the local flag; the `visible` watch then emits `update:modelValue` false
            // to the parent.
            val closeSheet = fun() {
                visible.value = false;
            }
            // Closes the sheet and, once a session is confirmed, opens the page for the chosen entry type
            val select = fun(type: String){
                // Emitted before `visible` changes, so the parent receives `select` ahead of the
                // `update:modelValue` false that the watch sends.
                emit("select", type);
                visible.value = false;
                // The sheet is already closing when this runs, and navigation waits for the
                // promise. If it resolves false, the user stays on the current page with the sheet
                // closed.
                requireSessionWithPrompt("添加记录").then(fun(ok: Boolean){
                    if (!ok) {
                        return;
                    }
                    // Only these three type strings lead anywhere; any other value just closes the
                    // sheet. Camera and manual share the edit page, and camera adds `mode=camera`
                    // to the query.
                    if (type === "camera") {
                        navigateTo(NavigateToOptions(url = "/pages/content/edit?mode=camera"));
                    } else if (type === "manual") {
                        navigateTo(NavigateToOptions(url = "/pages/content/edit"));
                    } else if (type === "import") {
                        navigateTo(NavigateToOptions(url = "/pages/content/import"));
                    }
                });
            }
            // The render function; the popup's `modelValue` and `bg-color`, the container class
            // and the close icon color are its reactive inputs.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The popup is bound two ways: it gets `visible` and reports its own changes back
                // through `onUpdate:modelValue`, which then reach the parent through the `visible`
                // watch. The trailing 8 with the name list marks those three props as the ones to
                // re-check when patching.
                return _cV(resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(v: Boolean){
                    visible.value = v;
                }, "position" to "bottom", "safe-area-inset-bottom" to true, "bg-color" to currentBgColor.value), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Default slot content; the `"_" to 1` entry after this slot marks the slot
                    // object for the framework.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "sheet-container",
                            themeClass.value
                        ))), _uA(
                            _cE("view", _uM("class" to "header-section"), _uA(
                                _cE("text", _uM("class" to "header-title"), "添加记录")
                            )),
                            _cE("view", _uM("class" to "cards-list"), _uA(
                                _cE("view", _uM("class" to "action-card card-camera", "hover-class" to "card-camera-hover", "onClick" to fun(){
                                    // The card's `onClick` is listed as its only dynamic prop
                                    // (flag 8), like the other two cards.
                                    select("camera");
                                }), _uA(
                                    _cE("view", _uM("class" to "card-content"), _uA(
                                        _cE("view", _uM("class" to "title-group"), _uA(
                                            _cE("text", _uM("class" to "card-title-dark"), "拍照识别")
                                        )),
                                        _cE("view", _uM("class" to "icon-circle dark-icon-bg"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "camera-lens-fill", "font-size" to "18", "color" to "#18181B"))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "camera-deco-line"))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "action-card card-manual", "hover-class" to "card-manual-hover", "onClick" to fun(){
                                    select("manual");
                                }), _uA(
                                    _cE("view", _uM("class" to "card-content"), _uA(
                                        _cE("text", _uM("class" to "card-title-light"), "手动填写"),
                                        _cE("view", _uM("class" to "icon-circle light-icon-bg"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "edit-2-fill", "font-size" to "18", "color" to "#FFFFFF"))
                                        ))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                )),
                                _cE("view", _uM("class" to "action-card card-import", "hover-class" to "card-import-hover", "onClick" to fun(){
                                    // Besides the title, this card also shows the limited-free tag
                                    // component, unwrapped with `unref` and given a left margin.
                                    select("import");
                                }), _uA(
                                    _cE("view", _uM("class" to "card-content"), _uA(
                                        _cE("view", _uM("class" to "title-group"), _uA(
                                            _cE("text", _uM("class" to "card-title-color"), "批量导入"),
                                            _cV(unref(GenComponentsLimitedFreeTagClass), _uM("custom-style" to "margin-left: 8px;"))
                                        )),
                                        _cE("view", _uM("class" to "icon-circle color-icon-bg"), _uA(
                                            _cV(_component_x_icon, _uM("name" to "folder-upload-fill", "font-size" to "18", "color" to "#FFFFFF"))
                                        ))
                                    ))
                                ), 8, _uA(
                                    "onClick"
                                ))
                            )),
                            _cE("view", _uM("class" to "close-area", "onClick" to closeSheet), _uA(
                                _cE("view", _uM("class" to "close-pill"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "18", "color" to iconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ))
                            ))
                        ), 2)
                    )
                }), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "bg-color"
                ))
            }
        }
        ;
        /**
         * Built lazily on first access by normalizing `styles0`, so the large map below is built
         * only once per process.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                GenComponentsSheetAddType.styles0
            ))
        }
        /**
         * A getter that builds a new map on every call. `styles` reads it only inside its lazy
         * block.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most entries are wrapped by `_pS`. Entries given as a map keyed by `""` and
                // `.theme-dark ` hold a base rule and an override that applies under a
                // `theme-dark` ancestor. Example: `card-manual` is `#FFFBEB` by default and
                // `#1C1C1E` in dark mode. The `@TRANSITION` entry repeats the 0.2s opacity
                // transition of `action-card`.
                return _uM("sheet-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 0, "paddingLeft" to 24, "backgroundColor" to "var(--bg-float)", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "width" to "100%")), "header-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "marginBottom" to 24)), "header-title" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-third)", "letterSpacing" to 1)), "cards-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "action-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "height" to 64, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 0, "paddingRight" to 24, "paddingBottom" to 0, "paddingLeft" to 24, "justifyContent" to "center", "position" to "relative", "overflow" to "hidden", "transitionProperty" to "opacity", "transitionDuration" to "0.2s", "marginBottom" to 24)), "card-content" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "zIndex" to 2)), "icon-circle" to _pS(_uM("width" to 36, "height" to 36, "borderTopLeftRadius" to 18, "borderTopRightRadius" to 18, "borderBottomRightRadius" to 18, "borderBottomLeftRadius" to 18, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "card-camera" to _uM("" to _uM("backgroundColor" to "#27272A"), ".theme-dark " to _uM("backgroundColor" to "#000000", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#333333", "borderRightColor" to "#333333", "borderBottomColor" to "#333333", "borderLeftColor" to "#333333")), "card-camera-hover" to _pS(_uM("opacity" to 0.95, "transform" to "scale(0.99)")), "card-title-dark" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#FFFFFF", "letterSpacing" to 0.5)), "dark-icon-bg" to _pS(_uM("backgroundColor" to "#FFFFFF")), "camera-deco-line" to _pS(_uM("position" to "absolute", "bottom" to 0, "left" to 0, "right" to 0, "height" to 2, "backgroundImage" to "linear-gradient(to right, #F472B6, #A78BFA, #60A5FA)", "opacity" to 0.9)), "card-manual" to _uM("" to _uM("backgroundColor" to "#FFFBEB", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#FDE68A", "borderRightColor" to "#FDE68A", "borderBottomColor" to "#FDE68A", "borderLeftColor" to "#FDE68A"), ".theme-dark " to _uM("backgroundColor" to "#1C1C1E", "borderTopColor" to "#92400E", "borderRightColor" to "#92400E", "borderBottomColor" to "#92400E", "borderLeftColor" to "#92400E")), "card-manual-hover" to _uM("" to _uM("backgroundColor" to "#FEF3C7"), ".theme-dark " to _uM("backgroundColor" to "#2C2C2E")), "card-title-light" to _uM("" to _uM("fontSize" to 16, "fontWeight" to "700", "color" to "#92400E", "letterSpacing" to 0.5), ".theme-dark " to _uM("color" to "#fcd34d")), "light-icon-bg" to _pS(_uM("backgroundColor" to "#D97706")), "card-import" to _uM("" to _uM("backgroundColor" to "#F8FAFC", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#E2E8F0", "borderRightColor" to "#E2E8F0", "borderBottomColor" to "#E2E8F0", "borderLeftColor" to "#E2E8F0"), ".theme-dark " to _uM("backgroundColor" to "#1C1C1E", "borderTopColor" to "#1e293b", "borderRightColor" to "#1e293b", "borderBottomColor" to "#1e293b", "borderLeftColor" to "#1e293b")), "card-import-hover" to _uM("" to _uM("backgroundColor" to "#F1F5F9"), ".theme-dark " to _uM("backgroundColor" to "#2C2C2E")), "card-title-color" to _uM("" to _uM("fontSize" to 16, "fontWeight" to "700", "color" to "#334155", "letterSpacing" to 0.5), ".theme-dark " to _uM("color" to "#cbd5e1")), "color-icon-bg" to _pS(_uM("backgroundColor" to "#475569")), "close-area" to _pS(_uM("display" to "flex", "alignItems" to "center", "justifyContent" to "center", "paddingBottom" to 8)), "close-pill" to _pS(_uM("width" to 40, "height" to 40, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "backgroundColor" to "var(--input-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "title-group" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "@TRANSITION" to _uM("action-card" to _uM("property" to "opacity", "duration" to "0.2s")))
            }
        /**
         * Attributes not declared as props fall through to the root popup element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Both events carry one argument: a Boolean for `update:modelValue` and the type string
         * for `select`.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "select" to null)
        /**
         * Normalized with `_nP`; the parent must always pass `modelValue`.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true)))
        /**
         * Names the props whose incoming values get cast to their declared type, here only the
         * Boolean `modelValue`.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        /**
         * Left empty because child components (`x-icon`, `l-popup`) are resolved by name inside
         * the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
