/*
 * Shows a bottom popup where the user picks a mood from a fixed grid of image icons, and reports
 * the pick back to the parent. The parent's `modelValue` prop is copied into a local `isActive`
 * ref by one watcher. A second watcher sends every change of `isActive` back out as
 * `update:modelValue`, so opening and closing works both ways. When the popup opens, the parent's
 * `currentMood` is copied into `tempCurrentMood`, and that copy decides which icon is highlighted.
 * Tapping an icon emits `confirm` with its code and then closes the popup through the same
 * `isActive` path.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import kotlin.lazy

/**
 * Component class whose props and data are read through delegated properties, while all behaviour
 * is built in the companion's `setup`.
 */
open class GenPagesContentComponentsPopupMood : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    /**
     * Both props are declared required in `props` below, so the parent must always bind them.
     */
    open var modelValue: Boolean by `$props`
    open var currentMood: String by `$props`
    /**
     * Filled once by `data()` from the global `xConfig.i18n`, cast to `Tmui4xI18nTml`; nothing in
     * this file reads it afterwards.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }

    companion object {
        /**
         * Runs once per instance and returns the render function; the refs and computeds created
         * here persist across re-renders because that closure keeps them.
         */
        var setup = fun(mood: GenPagesContentComponentsPopupMood): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentComponentsPopupMood
            val __renderCache = __ins.renderCache
            // All four theme computeds test the same condition, `xStore.xConfig.dark == "dark"`,
            // so they flip together when the store's dark setting changes; any other value,
            // including empty, gives the light variant.
            val isDarkMode = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val popupBgColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#1C1C1E"
                } else {
                    "#ffffff"
                }
            }
            )
            val primaryColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#818cf8"
                } else {
                    "#0f49bd"
                }
            }
            )
            val iconColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#94a3b8"
                } else {
                    "#9ca3af"
                }
            }
            )
            // Local open/closed state that the popup binds to directly, kept separate from the
            // prop so this component can close itself without writing to its own props.
            val isActive = ref<Boolean>(false)
            // Snapshot of the selected code for highlighting; it starts empty, so no icon is
            // marked until the popup has opened once or an icon is tapped.
            val tempCurrentMood = ref<String>("")
            // Thirty-one codes, each used both as the confirm payload and as the input to
            // `getMoodImageUrl`; with six items per row (see `mood-item`) the grid has five full
            // rows and one item in a sixth.
            val moodOptions = _uA(
                "u1f601",
                "u1f602",
                "u1f603",
                "u1f605",
                "u1f606",
                "u1f60b",
                "u1f60d",
                "u1f60e",
                "u1f611",
                "u1f613",
                "u1f615",
                "u1f621",
                "u1f623",
                "u1f62a",
                "u1f62d",
                "u1f633",
                "u1f634",
                "u1f635_200d_1f4ab",
                "u1f642",
                "u1f644",
                "u1f912",
                "u1f915",
                "u1f917",
                "u1f921",
                "u1f92c",
                "u1f92e",
                "u1f92f",
                "u1f97a",
                "u1fae3",
                "u1fae9",
                "u1faea"
            )
            // Parent to child: every prop change is pushed into `isActive`, and on opening the
            // current mood is re-read so the highlight reflects the parent's value rather than a
            // stale pick.
            watch({ mood.modelValue }, fun(newVal: Boolean){
                onModelValueChanged(isActive, tempCurrentMood, mood, newVal)
            }
            )
            // Child to parent: fires for every change to `isActive`, whatever caused it. When the
            // change came from the prop, the parent receives its own value back, which does not
            // change the ref again, so the two watchers do not loop.
            watch(isActive, fun(newVal: Boolean){
                emitEvent(__ins, "update:modelValue", newVal)
            }
            )
            // Only clears `isActive`; the watcher above then emits `update:modelValue` with false.
            val closePopup = fun(){
                isActive.value = false
            }
            // Wraps `confirmMood` so the render closure only needs to pass the tapped code.
            val onConfirm = fun(value: String){
                confirmMood(tempCurrentMood, isActive, __ins, value)
            };
            // Called once per grid item on each render, so URL building is repeated whenever the
            // slot re-renders.
            val moodImageUrl = fun(code: String): String {
                return getMoodImageUrl(code)
            }
            ;
            // Resolves the icon and popup components on every render, then builds the popup whose
            // default slot holds the header, divider and scrolling grid.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // `isActive` is bound both ways: the popup's own close writes `$event` into it,
                // and the `isActive` watcher forwards that to the parent.
                return _cV(_component_l_popup, _uM<String, Any?>("modelValue" to isActive.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    isActive.value = `$event`
                }
                , "position" to "bottom", "radius" to 16, "safe-area-inset-bottom" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "popup-container",
                            isDarkMode.value
                        )), "style" to _nS(_uM("backgroundColor" to popupBgColor.value))), _uA(
                            _cE("view", _uM("class" to "header-section"), _uA(
                                _cE("text", _uM("class" to "title-text"), "选择观演心情"),
                                _cE("view", _uM("class" to "close-btn", "onClick" to closePopup), _uA(
                                    _cV(_component_x_icon, _uM<String, Any?>("name" to "close-line", "font-size" to "20", "color" to iconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "divider")),
                            _cE("scroll-view", _uM("direction" to "vertical", "class" to "mood-scroll-view", "show-scrollbar" to false), _uA(
                                _cE("view", _uM("class" to "mood-grid"), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(moodOptions, fun(code, index, __index, _cached): Any {
                                        // Each item's handler captures its own `code`, so a tap
                                        // confirms exactly that option; the key is the list index,
                                        // which is stable because `moodOptions` never changes.
                                        return _cE("view", _uM("key" to index, "class" to "mood-item", "onClick" to fun(){
                                            onConfirm(code)
                                        }
                                        ), _uA(
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "mood-icon-wrapper",
                                                if (tempCurrentMood.value == code) "mood-icon-active" else ""
                                            ))), _uA(
                                                _cE("image", _uM("src" to moodImageUrl(code), "style" to _nS(_uM("width" to "32px", "height" to "32px")), "mode" to "aspectFit"), null, 12, _uA(
                                                    "src"
                                                ))
                                            ), 2)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    }
                                    ), 64)
                                ))
                            ))
                        ), 6)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
            ;
        }
        /**
         * Normalised once, on first access, from `styles0`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Spreads the varargs into the instance's `emit`, so the listener receives them as
         * separate arguments.
         */
        private fun emitEvent(__ins: ComponentInternalInstance, name: String, vararg args: Any) {
            __ins.emit(name, *args)
        }
        /**
         * Closing does not clear `tempCurrentMood`; only opening refreshes it, from `currentMood`.
         */
        private fun onModelValueChanged(isActive: Ref<Boolean>, tempCurrentMood: Ref<String>, mood: GenPagesContentComponentsPopupMood, newVal: Boolean) {
            isActive.value = newVal
            if (newVal) {
                tempCurrentMood.value = mood.currentMood
            }
        }
        /**
         * The highlight is updated before the emit and the popup closes last, so the `confirm`
         * listener runs while `isActive` is still true and only then triggers `update:modelValue`
         * with false.
         */
        private fun confirmMood(tempCurrentMood: Ref<String>, isActive: Ref<Boolean>, __ins: ComponentInternalInstance, value: String) {
            tempCurrentMood.value = value
            emitEvent(__ins, "confirm", value, value)
            isActive.value = false
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "position" to "relative", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "header-section" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "paddingBottom" to 8, "position" to "relative")), "title-text" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")), "close-btn" to _pS(_uM("position" to "absolute", "right" to -8, "top" to -8, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "divider" to _pS(_uM("height" to 1, "backgroundColor" to "var(--divider-color)", "marginTop" to 0, "marginRight" to 0, "marginBottom" to 16, "marginLeft" to 0)), "mood-scroll-view" to _pS(_uM("maxHeight" to "500rpx", "width" to "100%")), "mood-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "mood-item" to _pS(_uM("width" to "16.66%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 16)), "mood-icon-wrapper" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "transitionProperty" to "all", "transitionDuration" to "0.2s")), "mood-icon-active" to _pS(_uM("backgroundColor" to "#0f49bd", "borderTopColor" to "#0f49bd", "borderRightColor" to "#0f49bd", "borderBottomColor" to "#0f49bd", "borderLeftColor" to "#0f49bd")), "emoji-image" to _pS(_uM("width" to 32, "height" to 32)), "@TRANSITION" to _uM("mood-icon-wrapper" to _uM("property" to "all", "duration" to "0.2s")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Lists the only two events this component emits, `update:modelValue` and `confirm`.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "confirm" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "currentMood" to _uM("type" to "String", "required" to true)))
        /**
         * Only the Boolean prop is listed here for casting; `currentMood` is used as given.
         */
        var propsNeedCastKeys = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
