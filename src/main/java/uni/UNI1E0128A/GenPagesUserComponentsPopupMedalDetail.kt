/*
 * Shows a centered popup with one medal's details: its image, name, rarity badge, how to earn it
 * and when it was unlocked. The untyped `medal` prop is serialized to JSON and parsed back into a
 * `UTSJSONObject`, then turned into a `MedalInfo` whose fields all default to empty or zero. A
 * local `visible` ref mirrors the required `modelValue` prop, and every change to it is emitted
 * back as `update:modelValue`. Three computed values read `xStore.xConfig.dark` to pick a theme
 * class and icon colors, while the stylesheet takes most colors from CSS variables.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.globalError
import io.dcloud.uts.gson.reflect.TypeToken
import io.dcloud.uts.minus

/**
 * The component state lives in `$props` and `$data`, and the UI is built by the `setup` function
 * in the companion object. Options such as `props`, `emits` and `styles` are also declared there.
 */
open class GenPagesUserComponentsPopupMedalDetail : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var medal: Any by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * The data function puts the global `xConfig.i18n` object into `$data` under `i18n`. The cast
     * throws if that object is not a `Tmui4xI18nTml`.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml));
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesUserComponentsPopupMedalDetail) -> Any? = fun(__props: GenPagesUserComponentsPopupMedalDetail): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserComponentsPopupMedalDetail
            __ins.renderCache
            // Local helper that forwards to the instance's `emit`. It is used only to send
            // `update:modelValue` when `visible` changes.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Gives the root container `theme-dark` only when `xStore.xConfig.dark` is exactly the
            // string "dark". Any other value, including an empty one, gives `theme-light`.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // Color for the close icon, picked with the same dark check as `themeClass`, so the
            // two always change together.
            val secondaryColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#94a3b8"
                };
            }
            )
            // Color for the diamond icon in the rarity badge. It is recomputed whenever the dark
            // setting changes.
            val accentColor = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#9ec2ff"
                } else {
                    "#2b6cee"
                };
            }
            )
            // Recomputes whenever the `medal` prop changes. A parse failure never throws out of
            // this block: it gives an all-empty `MedalInfo`, so the template can read any field
            // without a null check.
            val medalInfo = computed(fun(): MedalInfo {
                var medalData: UTSJSONObject? = null;
                try {
                    // Round-trips the medal prop through JSON to read it as a UTSJSONObject
                    val medalObj = JSON.stringify(__props.medal)
                    if ("String" == "UTSJSONObject") {
                        medalData = medalObj as UTSJSONObject
                    } else {
                        // Clears this thread's entry in `globalError` before parsing. After the
                        // parse, the entry holds either null or the exception the parse threw.
                        globalError.put(Thread.currentThread().name, null)
                        medalData = try {
                            // Gson parses the JSON text. If that text is not an object, or parsing
                            // fails, `medalData` becomes null and the empty fallback below is
                            // used.
                            JSON.cacheParseGson.fromJson<UTSJSONObject>(medalObj, object : TypeToken<UTSJSONObject>() {}.type)
                        } catch (e: Exception) {
                            globalError.put(Thread.currentThread().name, e)
                            null
                        }
                    }
                } catch (e: Throwable) {
                    // Catches failures from `JSON.stringify` itself, such as a prop that cannot be
                    // serialized, and logs them. `medalData` then stays null.
                    console.error("解析勋章数据失败", e)
                }
                if (medalData == null) {
                    return MedalInfo(id = "", name = "", description = "", condition = "", image = "", icon = "", color = "", earnedAt = "", rarity = 0);
                }
                // A missing key or a null value becomes "" for the string fields and 0 for
                // `rarity`. Each present value is cast with `as`, so string fields must hold
                // strings and `rarity` must hold a number.
                return MedalInfo(id = (medalData!!.get("id") as String?) ?: "", name = (medalData!!.get("name") as String?) ?: "", description = (medalData!!.get("description") as String?) ?: "", condition = (medalData!!.get("condition") as String?) ?: "", image = (medalData!!.get("image") as String?) ?: "", icon = (medalData!!.get("icon") as String?) ?: "", color = (medalData!!.get("color") as String?) ?: "", earnedAt = (medalData!!.get("earnedAt") as String?) ?: "", rarity = (medalData!!.get("rarity") as Number?) ?: 0);
            }
            )
            // Starts with the prop's current value. The watcher below keeps `visible` up to date
            // when the parent changes `modelValue`.
            val visible = ref(__props.modelValue)
            watch(fun(): Boolean {
                return __props.modelValue
            }, fun(newVal: Boolean){
                visible.value = newVal
            })
            // Any change to `visible`, whether from the close button, the popup's own update or
            // the prop watcher, is sent to the parent as `update:modelValue`. When the parent
            // echoes the same value back, the first watcher sets `visible` to a value it already
            // has, so the two watchers do not loop.
            watch(visible, fun(newVal: Boolean){
                emit("update:modelValue", newVal)
            })
            // Turns a rarity level into one of five labels, for levels 1 to 5. For example, rarity
            // 3 reads index 2, the third label. Rarity 0, negative values and anything above 5
            // fall back to the first label, which is also what the empty fallback medal (rarity 0)
            // shows.
            val rarityText = fun(rarity: Number): String {
                val map: UTSArray<String> = _uA(
                    "普通",
                    "稀有",
                    "珍贵",
                    "史诗",
                    "传说"
                )
                return if (rarity >= 1 && rarity <= 5) {
                    map[rarity - 1]
                } else {
                    "普通"
                }
            }
            val closeHandler = fun(){
                visible.value = false
            }
            // Render function, rebuilt on each update. The popup's `modelValue` is bound to
            // `visible` in both directions, and it is centered with radius 32.
            return fun(): Any? {
                // Resolves the icon component once per render. The close button and the rarity
                // badge both use it.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                return _cV(resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(value: Boolean){
                    visible.value = value
                }, "position" to "center", "radius" to 32, "safe-area-inset-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The content order inside the popup is: close button, medal image with a glow
                    // behind it, name and rarity badge, then a card with the condition and unlock
                    // time. The trailing numbers such as 8 with a key list, 1 and 2 mark which
                    // props, text or class are dynamic for patching.
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA("popup-container", themeClass.value))), _uA(
                            _cE("view", _uM("class" to "close-btn", "onClick" to closeHandler), _uA(
                                _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to secondaryColor.value), null, 8, _uA("color"))
                            )),
                            _cE("view", _uM("class" to "medal-display"), _uA(
                                _cE("view", _uM("class" to "medal-glow")),
                                _cE("view", _uM("class" to "medal-image-wrapper"), _uA(
                                    _cE("image", _uM("class" to "medal-image", "src" to medalInfo.value.image, "mode" to "aspectFit"), null, 8, _uA("src"))
                                ))
                            )),
                            _cE("view", _uM("class" to "title-section"), _uA(
                                _cE("text", _uM("class" to "medal-name"), _tD(medalInfo.value.name), 1),
                                _cE("view", _uM("class" to "rarity-badge"), _uA(
                                    _cV(_component_x_icon, _uM("name" to "diamond-line", "font-size" to "14", "color" to accentColor.value), null, 8, _uA("color")),
                                    _cE("text", _uM("class" to "rarity-text"), "稀有度 · " + _tD(rarityText(medalInfo.value.rarity)), 1)
                                ))
                            )),
                            _cE("view", _uM("class" to "info-card"), _uA(
                                _cE("view", _uM("class" to "info-row"), _uA(
                                    _cE("text", _uM("class" to "info-label"), "获取条件"),
                                    _cE("text", _uM("class" to "info-value"), _tD(medalInfo.value.condition), 1)
                                )),
                                _cE("view", _uM("class" to "info-divider")),
                                _cE("view", _uM("class" to "info-row"), _uA(
                                    _cE("text", _uM("class" to "info-label"), "解锁时间"),
                                    _cE("text", _uM("class" to "info-date"), _tD(medalInfo.value.earnedAt), 1)
                                ))
                            ))
                        ), 2)
                    )
                }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        /**
         * Built on first access by normalizing `styles0`, then cached for the life of the process.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter, so every read of `styles0` builds a new map. `styles` reads it only once
         * because it is lazy.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // `medal-glow` is a 128-wide circle placed at 50%/50% of its parent. Its -64
                // margins pull it back by half its size, so its center sits on the middle of
                // `medal-display`. Colors that depend on the theme come from CSS variables such as
                // `--card-bg` and `--text-main`.
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundImage" to "linear-gradient(to bottom, var(--card-bg), var(--page-bg))", "backgroundColor" to "rgba(0,0,0,0)", "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "position" to "relative")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "medal-display" to _pS(_uM("position" to "relative", "marginTop" to 8, "marginBottom" to 20)), "medal-glow" to _pS(_uM("position" to "absolute", "top" to "50%", "left" to "50%", "width" to 128, "height" to 128, "marginLeft" to -64, "marginTop" to -64, "borderTopLeftRadius" to 64, "borderTopRightRadius" to 64, "borderBottomRightRadius" to 64, "borderBottomLeftRadius" to 64, "backgroundColor" to "rgba(43,108,238,0.2)")), "medal-image-wrapper" to _pS(_uM("position" to "relative", "width" to 168, "height" to 168, "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "overflow" to "hidden", "borderTopWidth" to 3, "borderRightWidth" to 3, "borderBottomWidth" to 3, "borderLeftWidth" to 3, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--card-bg)", "borderRightColor" to "var(--card-bg)", "borderBottomColor" to "var(--card-bg)", "borderLeftColor" to "var(--card-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "var(--card-bg)")), "medal-image" to _pS(_uM("width" to "92%", "height" to "92%")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 24)), "medal-name" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)), "rarity-badge" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "backgroundColor" to "rgba(43,108,238,0.1)", "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100, "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(43,108,238,0.2)", "borderRightColor" to "rgba(43,108,238,0.2)", "borderBottomColor" to "rgba(43,108,238,0.2)", "borderLeftColor" to "rgba(43,108,238,0.2)")), "rarity-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "color" to "var(--dialog-accent-text)", "marginLeft" to 6)), "info-card" to _pS(_uM("width" to "100%", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 24, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "info-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "info-divider" to _pS(_uM("height" to 1, "backgroundColor" to "var(--border-color)", "marginTop" to 12, "marginRight" to 0, "marginBottom" to 12, "marginLeft" to 0)), "info-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "400", "color" to "var(--text-third)")), "info-value" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "textAlign" to "right", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "marginLeft" to 16)), "info-date" to _pS(_uM("fontSize" to 12, "fontWeight" to "400", "color" to "var(--text-third)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * `update:modelValue` is the only event declared, matching the one event that `emit` is
         * called with.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * `medal` is required but has no type, which is why `medalInfo` accepts any shape and
         * checks fields one at a time after the JSON round trip.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "medal" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
