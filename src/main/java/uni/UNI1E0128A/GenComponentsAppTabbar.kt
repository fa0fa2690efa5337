/*
 * Renders a bottom tab bar whose items come from tabbarList, with the item at outIndex drawn as a
 * raised center button and every other item as an icon plus label. The setup function in the
 * companion object runs once per instance and builds shared state (the sheet-visibility ref, the
 * long-press flag and theme-based computed colors). It returns a render function that reads that
 * state on every render. Tapping a normal tab either emits "tab-click" to the parent or relaunches
 * to the tab's URL. The center button opens an entry sheet on tap and starts camera entry on long
 * press, both only after requireSessionWithPrompt resolves true.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.framework.extapi.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import uts.sdk.modules.limeVibrate.*

open class GenComponentsAppTabbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    // Required prop compared with each tab index to pick the selected icon, the active color and
    // the 700 weight, and to ignore taps on the tab that is already active.
    open var activeIndex: Number by `$props`
    // Nullable; only the exact value true switches tab taps to emitting an event, so null and
    // false both fall through to navigation.
    open var componentMode: Boolean? by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    // Seeds the reactive i18n field from the global xConfig, cast to Tmui4xI18nTml, which throws
    // if xConfig.i18n holds another type.
    override fun data(): Map<String, Any?> {
        return _uM(
            "i18n" to xConfig.i18n as Tmui4xI18nTml
        )
    }
    companion object {
        /**
         * Everything declared here is captured by the returned render closure, so refs and
         * computed values persist across re-renders instead of being rebuilt.
         */
        var setup: (__props: GenComponentsAppTabbar) -> Any? = fun(__props: GenComponentsAppTabbar): Any? {
    val __temp = getCurrentInstance()!!
    
    val `$instance` = __temp.proxy as GenComponentsAppTabbar
    val `$renderCache` = __temp.renderCache

    fun emit(event: String, vararg args: Any?) {
        __temp.emit(event, *args)
    }
    
    // 控制活动项弹窗
    val showSheet = ref(false)
    // 记录全局是否长按过底部按钮
    val longPressed = ref(getStorageSync("has_long_pressed_tabbar") == true)

    // 切换 Tab
    val onSelectTab = fun (index: Number){
        // In component mode the parent owns navigation: the index is emitted even when it equals
        // activeIndex, and no relaunch happens.
        if (__props.componentMode == true) {
            emit("tab-click", index);
        } else {
            // Reselecting the current tab returns early, so the active page is not relaunched.
            if (numberEquals(index, __props.activeIndex)) return;
            val item = tabbarList[index]
            // A null or empty url makes the tap a no-op with no error.
            if (item.url != null && item.url != "") {
                // reLaunch replaces the whole page stack with the target page, and a failure is
                // only logged to the console.
                uni_reLaunch(ReLaunchOptions(
                    url = item.url as String,
                    fail = fun(err: ReLaunchFail) {
                        console.error("reLaunch failed", err);
                    }
                ));
            }
        }
    };

    // 打开录入菜单弹窗
    val openSheet = fun (){
        // The sheet opens only when the promise resolves true; a false result leaves showSheet
        // unchanged.
        requireSessionWithPrompt("添加记录").then(fun(z: Boolean){
            if (!z) return
            showSheet.value = true
        })
    };

    // 长按相机按钮：直接相机启动
    val openCamera = fun (){
        requireSessionWithPrompt("添加记录").then(fun(z: Boolean){
            if (!z) return
            // Sets the in-memory flag first so the bubble disappears on the next render. The
            // stored copy keeps the bubble hidden on later launches because the initial read
            // requires the stored value to be exactly true.
            longPressed.value = true
            setStorageSync("has_long_pressed_tabbar", true)
            // Vibration is triggered before navigation, so the feedback happens while still on the
            // current page.
            vibrate()
            uni_navigateTo(NavigateToOptions(
                url = "/pages/content/edit?mode=camera"
            ))
        })
    };

    // 录入菜单回调
    val onSelection = fun (entryType: String){
        // Only logs the chosen entry type; the sheet's own handling, if any, decides what happens
        // next.
        console.log("Selection:", entryType);
    };

    // 品牌主题动态变量计算
    val Cst_THEME_COLOR = computed({
        ((if (xStore.xConfig.dark == "dark") {
            "theme-dark"
        } else {
            "theme-light"
        }))
    })
    // Active tab color and the center button color both track xStore.xConfig.color, so changing
    // the brand color recolors both on the next render.
    val Cst_ACTIVE_COLOR = computed({
        xStore.xConfig.color
    })
    val Cst_INACTIVE_COLOR = computed({
        // Any dark value other than the string "dark", including null, falls back to the light
        // inactive gray.
        if (xStore.xConfig.dark == "dark") {
            "#98989D" // inactiveDark
        } else {
            "#94a3b8" // inactiveLight
        }
    })
    val Cst_CENTER_BTN_COLOR = computed({
        xStore.xConfig.color
    })

    // Resolves x-icon on each render, then builds the wrapper whose theme class switches between
    // theme-dark and theme-light.
    return fun(): Any? {
        val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
        
        return _cE("view", _uM("class" to _nC(_uA(
            "app-tabbar-wrapper",
            Cst_THEME_COLOR.value
        ))), _uA(
            _cE("view", _uM("class" to "tabbar-placeholder")),
            _cE("view", _uM("class" to "custom-tabbar"), _uA(
                _cE("view", _uM("class" to "tabbar-items"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(unref(tabbarList), fun(tab, iconIndex, __index, _cached): Any {
                        // The item at outIndex also gets the out-item class, keeping its overflow
                        // visible so the raised button is not clipped.
                        return _cE("view", _uM(
                            "key" to iconIndex,
                            "class" to _nC(_uA(
                                "tab-item",
                                if (numberEquals(iconIndex, unref(outIndex))) {
                                    "out-item"
                                } else {
                                    ""
                                }
                            ))
                        ), _uA(
                            if (!numberEquals(iconIndex, unref(outIndex))) {
                                // Normal tab branch. For example, with activeIndex 2, the tab at
                                // index 2 shows selectedIcon in the active color at weight 700,
                                // while index 1 shows icon in the inactive gray at weight 400.
                                _cE("view", _uM(
                                    "key" to 0,
                                    "class" to "tab-btn",
                                    "onClick" to fun(){
                                        onSelectTab(iconIndex)
                                    }
                                ), _uA(
                                    _cV(_component_x_icon, _uM(
                                        "name" to if (numberEquals(`$instance`.activeIndex, iconIndex)) {
                                            tab.selectedIcon
                                        } else {
                                            tab.icon
                                        },
                                        "font-size" to "20",
                                        "color" to if (numberEquals(`$instance`.activeIndex, iconIndex)) {
                                            Cst_ACTIVE_COLOR.value
                                        } else {
                                            Cst_INACTIVE_COLOR.value
                                        }
                                    ), null, 8, _uA(
                                        "name",
                                        "color"
                                    )),
                                    _cE("text", _uM(
                                        "class" to "tab-label",
                                        "style" to _nS(_uM("color" to if (numberEquals(`$instance`.activeIndex, iconIndex)) {
                                            Cst_ACTIVE_COLOR.value
                                        } else {
                                            Cst_INACTIVE_COLOR.value
                                        }, "fontWeight" to if (numberEquals(`$instance`.activeIndex, iconIndex)) {
                                            "700"
                                        } else {
                                            "400"
                                        }))
                                    ), _tD(tab.title), 5)
                                ), 8, _uA(
                                    "onClick"
                                ))
                            } else {
                                // Center button branch, keyed 1 so it is never patched into a
                                // normal tab. Its shadow appends "4d" to the brand color as a hex
                                // alpha, so #3b82f6 becomes #3b82f64d. This only reads as a
                                // translucent color when the brand color is a six-digit hex.
                                _cE("view", _uM(
                                    "key" to 1,
                                    "class" to "center-btn-wrapper",
                                    "onClick" to openSheet,
                                    "onLongpress" to openCamera
                                ), _uA(
                                    if (isTrue(numberEquals(`$instance`.activeIndex, 0) && !longPressed.value)) {
                                        // The hint bubble shows only while the first tab is active
                                        // and no long press has been recorded. Its background,
                                        // text color and text come from tabbarBubble.
                                        _cE("view", _uM(
                                            "key" to 0,
                                            "class" to "bubble-notice",
                                            "style" to _nS(_uM("backgroundColor" to unref(tabbarBubble)["bgColor"]))
                                        ), _uA(
                                            _cE("text", _uM(
                                                "class" to "bubble-text",
                                                "style" to _nS(_uM("color" to unref(tabbarBubble)["textColor"]))
                                            ), _tD(unref(tabbarBubble)["text"]), 5),
                                            _cE("view", _uM(
                                                "class" to "bubble-arrow",
                                                "style" to _nS(_uM("backgroundColor" to unref(tabbarBubble)["bgColor"]))
                                            ), null, 4)
                                        ), 4)
                                    } else {
                                        // Renders a placeholder comment node instead of the
                                        // bubble, so the children keep their positions between
                                        // renders.
                                        _cC("v-if", true)
                                    },
                                    _cE("view", _uM(
                                        "class" to "center-btn",
                                        "style" to _nS(_uM(
                                            "backgroundColor" to Cst_CENTER_BTN_COLOR.value,
                                            "boxShadow" to ("0 4px 12px " + Cst_CENTER_BTN_COLOR.value + "4d")
                                        ))
                                    ), _uA(
                                        _cV(_component_x_icon, _uM(
                                            "name" to tab.icon,
                                            "font-size" to "32",
                                            "color" to "#ffffff"
                                        ), null, 8, _uA("name"))
                                    ), 4),
                                    _cE("text", _uM(
                                        "class" to "center-label",
                                        "style" to _nS(_uM("color" to Cst_CENTER_BTN_COLOR.value))
                                    ), _tD(tab.title), 5)
                                ), 32)
                            }
                        ), 2)
                    }), 128)
                ))
            )),
            // 录入菜单弹窗
            _cV(unref(GenComponentsSheetAddTypeClass), _uM(
                "modelValue" to showSheet.value,
                "onUpdate:modelValue" to fun(v: Boolean){
                    // Writes the sheet's visibility changes back into showSheet, so closing the
                    // sheet from inside updates the shared ref.
                    showSheet.value = v
                },
                "onSelect" to onSelection
            ), null, 8, _uA(
                "modelValue",
                "onUpdate:modelValue"
            ))
        ), 2)
    }
}
        /**
         * Built once on first access from styles0 and then reused by every instance.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The 84-unit placeholder plus the safe-area inset reserves space under the fixed
                // 60-unit bar. Visible overflow lets the 52-unit center button and the bubble,
                // which sits 72 units up, extend above the bar. The bubble's arrow is an 8-unit
                // square rotated 45 degrees and shifted 4 units below the bubble, so it reads as a
                // pointer.
                return _uM(
                    "app-tabbar-wrapper" to _pS(_uM("width" to "100%", "backgroundColor" to "var(--page-bg)")),
                    "tabbar-placeholder" to _pS(_uM("width" to "100%", "height" to 84, "paddingBottom" to "env(safe-area-inset-bottom)")),
                    "custom-tabbar" to _pS(_uM("position" to "fixed", "bottom" to 0, "left" to 0, "right" to 0, "zIndex" to 100, "backgroundColor" to "var(--bg-float)", "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "var(--border-color)", "paddingBottom" to "env(safe-area-inset-bottom)", "overflow" to "visible")),
                    "tabbar-items" to _pS(_uM("display" to "flex", "flexDirection" to "row", "height" to 60, "alignItems" to "flex-end", "paddingBottom" to 8, "overflow" to "visible")),
                    "tab-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "position" to "relative", "overflow" to "visible")),
                    "tab-btn" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "height" to "100%", "width" to "100%")),
                    "tab-label" to _pS(_uM("fontSize" to 12, "marginTop" to 4)),
                    "out-item" to _pS(_uM("overflow" to "visible")),
                    "center-btn-wrapper" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "flex-end", "height" to "100%", "width" to "100%", "overflow" to "visible")),
                    "center-btn" to _pS(_uM("width" to 52, "height" to 52, "borderTopLeftRadius" to 26, "borderTopRightRadius" to 26, "borderBottomRightRadius" to 26, "borderBottomLeftRadius" to 26, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to 4, "borderRightWidth" to 4, "borderBottomWidth" to 4, "borderLeftWidth" to 4, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--bg-float)", "borderRightColor" to "var(--bg-float)", "borderBottomColor" to "var(--bg-float)", "borderLeftColor" to "var(--bg-float)")),
                    "center-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "marginTop" to 4)),
                    "bubble-notice" to _pS(_uM("position" to "absolute", "bottom" to 72, "paddingTop" to 6, "paddingRight" to 10, "paddingBottom" to 6, "paddingLeft" to 10, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "boxShadow" to "0 4px 12px rgba(0, 0, 0, 0.1)", "zIndex" to 110)),
                    "bubble-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "400", "whiteSpace" to "nowrap")),
                    "bubble-arrow" to _pS(_uM("position" to "absolute", "bottom" to -4, "left" to "50%", "transform" to "translateX(-50%) rotate(45deg)", "width" to 8, "height" to 8))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares tab-click as the only event, which onSelectTab emits in component mode.
         */
        var emits: Map<String, Any?> = _uM(
            "tab-click" to null
        )
        /**
         * activeIndex must be supplied, while componentMode is optional and may stay null.
         */
        var props = _nP(_uM(
            "activeIndex" to _uM(
                "type" to "Number",
                "required" to true
            ),
            "componentMode" to _uM(
                "type" to "Boolean",
                "required" to false
            )
        ))
        /**
         * Only componentMode is listed, so it is the one prop marked for casting.
         */
        var propsNeedCastKeys = _uA(
            "componentMode"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
