/*
 * Shows a bottom-sheet tip built from page query parameters, then closes itself and reports how it
 * was closed through global events named after the tipKey parameter. The constructor forwards each
 * page lifecycle hook as a global event and records scroll and load state in xProvitae. The setup
 * function reads and URL-decodes the parameters on load and opens the popup 50 ms later. If there
 * is no confirm button and the duration is positive, it also starts an auto-close timer with a
 * shrinking progress bar. Button taps, popup dismissal, the timer and an external close event all
 * end in finishHide. A one-way isClosing flag makes sure finishHide runs only once.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.closeDialogPage as uni_closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack as uni_navigateBack
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesDialogPermissionTip : Page {
    /**
     * Each hook registered here is bound to this instance and rebroadcasts its lifecycle event
     * globally, so other code can react without holding a reference to this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // The scroll offset is stored before the page-stack check, so it is updated even when
            // the stack turns out to be empty.
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            // With an empty stack, indexing length - 1 would read position -1, so the hook returns
            // without emitting anything.
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // The last entry is the top of the stack, and its route goes out with the scroll
            // offset so listeners can tell which page scrolled.
            val route = currentPages[currentPages.length - 1].route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            // The payload is an empty function, so listeners receive no data, only the notice.
            uni__emit("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The options are round-tripped through JSON into a plain object. If parsing yields
            // null, an empty map is stored instead, so onLoadOpts is never left null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is only set after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }
    /**
     * Backed by the component data map, where data() seeds it from xConfig.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    @Suppress("USELESS_CAST", "UNUSED_DESTRUCTURED_PARAMETER_ENTRY")
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesDialogPermissionTip) -> Any? = fun(__props: GenPagesDialogPermissionTip): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesDialogPermissionTip
            val _cache = __ins.renderCache
            // Kept so the delayed callback in finishHide can still reach this dialog's page object
            // when it closes it.
            val instance = getCurrentInstance()
            // While this stays empty, no result events are emitted and no external close listener
            // is registered.
            val tipKey: Ref<String> = ref("")
            val title: Ref<String> = ref("权限未开启")
            val desc: Ref<String> = ref("请在系统设置中开启相关权限后重试。")
            val type: Ref<String> = ref("warning")
            // Auto-close time in milliseconds. A value of 0, or a visible confirm button, turns
            // off both the timer and the progress bar.
            val duration: Ref<Number> = ref<Number>(2600)
            val showConfirm: Ref<Boolean> = ref(false)
            val popupVisible: Ref<Boolean> = ref(false)
            // Progress bar width as a percentage, counting down from 100 in steps of 10.
            val progressWidth: Ref<Number> = ref<Number>(100)
            val confirmText: Ref<String> = ref("允许")
            val cancelText: Ref<String> = ref("取消")
            // A handle of 0 means no timer is pending, and clearTimers relies on that to skip
            // clearing.
            var closeTimer: Number = 0
            var progressTimer: Number = 0
            // This flag is never reset, so once a close has started every later close request is
            // ignored.
            var isClosing = false
            val pageBgColor = computed(fun(): String {
                return xStore.xConfig.color
            })
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            })
            // Any type outside the three known values becomes "warning". For example, "danger"
            // maps to "warning", giving the class icon-bg-warning and the alert-line icon, so the
            // styling always matches one of four defined variants.
            val tipType = computed(fun(): String {
                return when (type.value) {
                    "info" -> "info"
                    "success" -> "success"
                    "error" -> "error"
                    else -> "warning"
                }
            })
            /**
             * - 图标背景类
             */
            val iconBgClass = computed(fun(): String {
                return "icon-bg-" + tipType.value
            })
            /**
             * - 默认图标名称
             */
            val defaultIconName = computed(fun(): String {
                return when (tipType.value) {
                    "success" -> "checkbox-circle-line"
                    "error" -> "close-circle-line"
                    "info" -> "notification-3-line"
                    else -> "alert-line"
                }
            })
            /**
             * - 默认图标颜色
             */
            val defaultIconColor = computed(fun(): String {
                return when (tipType.value) {
                    "success" -> "#10b981"
                    "error" -> "#ef4444"
                    "info" -> "#5b8dff"
                    else -> "#f59e0b"
                }
            })

            // Cancels whichever timers are pending and zeroes their handles, so calling it twice
            // is harmless.
            val clearTimers = fun() {
                if (closeTimer > 0) {
                    clearTimeout(closeTimer)
                    closeTimer = 0
                }
                if (progressTimer > 0) {
                    clearInterval(progressTimer)
                    progressTimer = 0
                }
            }

            // With tipKey "perm" and result "confirm", this emits "perm:confirm" and then
            // "perm:closed", both carrying "confirm". Listeners can wait for one specific outcome
            // or for any close.
            val emitResult = fun(result: String) {
                if (tipKey.value != "") {
                    uni__emit(tipKey.value + ":" + result, result)
                    uni__emit(tipKey.value + ":closed", result)
                }
            }

            // Every close path ends here. The guard plus the isClosing flag make the first caller
            // win, and stopping the timers first prevents the auto-close timer from firing again
            // after a manual close.
            val finishHide = fun(result: String) {
                if (isClosing) {
                    return
                }
                isClosing = true
                clearTimers()
                popupVisible.value = false
                // 等待弹层收起后再通知结果并关闭页面
                setTimeout(fun() {
                    emitResult(result)
                    // Closing the dialog page needs the page object of this instance. Without it,
                    // the code falls back to navigating back.
                    if (instance != null && instance.proxy != null && instance.proxy!!.`$page` != null) {
                        // If closing the dialog page reports failure, navigating back is used
                        // instead, so the page still leaves the screen.
                        uni_closeDialogPage(CloseDialogPageOptions(dialogPage = instance.proxy!!.`$page`, fail = fun(_: CloseDialogPageFail) {
                            uni_navigateBack(null)
                        }))
                        return
                    }
                    uni_navigateBack(null)
                }, 300)
            }

            // All template actions call this wrapper, which passes the result straight on to
            // finishHide.
            val requestHide = fun(result: String) {
                finishHide(result)
            }

            // Animates the bar over the same time span as the close timer. With duration 2600,
            // updateInterval is 2600 / (100 / 10) = 260 ms, so ten steps take the width from 100
            // to 0.
            val resolveAutoHideDuration = fun() {
                if (duration.value > 0 && !showConfirm.value) {
                    // Any earlier interval is stopped first, so two intervals never shrink the bar
                    // at once.
                    if (progressTimer > 0) {
                        clearInterval(progressTimer)
                        progressTimer = 0
                    }
                    progressWidth.value = 100
                    val decrement: Number = 10
                    val updateInterval = duration.value / (100 / decrement)
                    progressTimer = setInterval(fun() {
                        // Once the width reaches 0, the interval stops itself, but its handle
                        // stays nonzero until clearTimers runs.
                        if (progressWidth.value <= 0) {
                            clearInterval(progressTimer)
                        } else {
                            progressWidth.value = progressWidth.value - decrement
                        }
                    }, updateInterval) as Number
                }
            }

            // Uses the same condition as resolveAutoHideDuration, so the bar and the timer either
            // start together or not at all. The timer closes the dialog with result "auto".
            val startClose = fun() {
                if (duration.value > 0 && !showConfirm.value) {
                    resolveAutoHideDuration()
                    closeTimer = setTimeout(fun() {
                        finishHide("auto")
                    }, duration.value) as Number
                }
            }

            // 由外部通过 "<tipKey>:close" 事件关闭
            val closeFromParent = fun(message: String) {
                // The message payload is ignored, and every external close is reported with the
                // result "external".
                finishHide("external")
            }

            // If decodeURIComponent returns null, the raw parameter is kept instead.
            val decodeParam = fun(value: String): String {
                return decodeURIComponent(value) ?: value
            }

            // Each parameter is applied only when it is present and not empty. A missing or empty
            // parameter leaves the default set above unchanged.
            onLoad(fun(optionsResult: OnLoadOptions) {
                val tipKeyParam = optionsResult.get("tipKey")
                if (tipKeyParam != null && tipKeyParam != "") {
                    tipKey.value = decodeParam(tipKeyParam.toString())
                    // The same function reference is registered here and removed in onUnmounted,
                    // so the removal matches exactly this listener.
                    uni__on(tipKey.value + ":close", closeFromParent)
                }
                val titleParam = optionsResult.get("title")
                if (titleParam != null && titleParam != "") {
                    title.value = decodeParam(titleParam.toString())
                }
                val descriptionParam = optionsResult.get("description")
                if (descriptionParam != null && descriptionParam != "") {
                    desc.value = decodeParam(descriptionParam.toString())
                }
                val typeParam = optionsResult.get("type")
                if (typeParam != null && typeParam != "") {
                    type.value = decodeParam(typeParam.toString())
                }
                val durationParam = optionsResult.get("duration")
                if (durationParam != null && durationParam != "") {
                    // The value is parsed as base 10. An unparsable value such as "abc" gives NaN,
                    // and a negative value such as "-5" fails the check, so both keep the 2600
                    // default. A value of "0" turns off auto-close.
                    val parsed = parseInt(durationParam.toString(), 10)
                    if (!isNaN(parsed) && parsed >= 0) {
                        duration.value = parsed
                    }
                }
                val showConfirmParam = optionsResult.get("showConfirm")
                if (showConfirmParam != null && showConfirmParam != "") {
                    // Only the exact string "true" turns on the confirm buttons. Any other value,
                    // such as "1", turns them off.
                    showConfirm.value = showConfirmParam.toString() == "true"
                }
                val confirmTextParam = optionsResult.get("confirmText")
                if (confirmTextParam != null && confirmTextParam != "") {
                    confirmText.value = decodeParam(confirmTextParam.toString())
                }
                val cancelTextParam = optionsResult.get("cancelText")
                if (cancelTextParam != null && cancelTextParam != "") {
                    cancelText.value = decodeParam(cancelTextParam.toString())
                }
                // The popup opens only after all parameters are set, and the auto-close countdown
                // starts at the same moment. The duration is therefore measured from when the
                // sheet is shown, not from when the page loads.
                setTimeout(fun() {
                    popupVisible.value = true
                    startClose()
                }, 50)
            })
            onUnmounted(fun() {
                // Stops any timer still pending when the page goes away before a close has
                // finished.
                clearTimers()
                if (progressTimer > 0) {
                    clearInterval(progressTimer)
                }
                if (tipKey.value != "") {
                    // Removes the external listener, so a later "<tipKey>:close" event no longer
                    // reaches this unmounted page.
                    uni__off(tipKey.value + ":close", closeFromParent)
                }
            })
            // Renders the popup as a bottom sheet with rounded top corners. Its contents are a
            // header icon and title, the description, and then either the confirm and cancel
            // buttons or the auto-hide progress bar.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(_cV(_component_l_popup, _uM("modelValue" to popupVisible.value, "onUpdate:modelValue" to fun(value: Boolean){
                    popupVisible.value = value
                }, "position" to "bottom", "radius" to _uA(28, 28, 0, 0), "onClose" to fun(){
                    // Dismissing the popup without a button reports "cancel". If a close is
                    // already under way, the isClosing flag makes this call do nothing.
                    requestHide("cancel")
                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to _nC(_uA(
                        "sheet-container",
                        themeClass.value
                    ))), _uA(_cE("view", _uM("class" to "header-section"), _uA(_cE("view", _uM("class" to _nC(_uA(
                        "icon-wrapper",
                        iconBgClass.value
                    ))), _uA(_cV(_component_x_icon, _uM("name" to defaultIconName.value, "font-size" to "28", "color" to defaultIconColor.value), null, 8, _uA("name", "color"))), 2), _cE("text", _uM("class" to "title-text"), _tD(title.value), 1))), _cE("view", _uM("class" to "content-section"), _uA(_cE("text", _uM("class" to "desc-text"), _tD(desc.value), 1))), if (isTrue(showConfirm.value)) {
                        _cE("view", _uM("key" to 0, "class" to "action-section"), _uA(_cE("button", _uM("class" to "confirm-btn", "hover-class" to "confirm-btn-hover", "onClick" to fun(){
                            // The confirm button takes its background from the configured theme
                            // colour and reports "confirm".
                            requestHide("confirm")
                        }, "style" to _nS(_uM("backgroundColor" to pageBgColor.value))), _tD(confirmText.value), 13, _uA(
                            "onClick"
                        )), _cE("button", _uM("class" to "cancel-btn", "hover-class" to "cancel-btn-hover", "onClick" to fun(){
                            requestHide("cancel")
                        }), _tD(cancelText.value), 9, _uA(
                            "onClick"
                        ))))
                    } else {
                        // The bar uses the tip type's icon colour, and its width comes from
                        // progressWidth. For example, 70 renders as "70%".
                        _cE("view", _uM("key" to 1, "class" to "auto-hide-decoration"), _uA(_cE("view", _uM("class" to "progress-bar", "style" to _nS(_uM("backgroundColor" to defaultIconColor.value, "width" to progressWidth.value.toString(10) + "%"))), null, 4)))
                    }), 2))
                }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue", "onClose"))))
            }
        }
        /**
         * The style map is normalized lazily on first access and then reused for every instance.
         */
        private val stylesDelegate: Lazy<Map<String, Map<String, Map<String, Any>>>> = lazy {
            _nCS(_uA(styles0))
        }
        val styles: Map<String, Map<String, Map<String, Any>>>
            get() {
                return stylesDelegate.value
            }
        var inheritAttrs = true
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Backgrounds and text colours use CSS variables, while the tinted icon
                // backgrounds are fixed per tip type. The @TRANSITION entry repeats the
                // progress-bar transition, so each 10 % width step animates linearly over 0.1 s.
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "sheet-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 32, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 28, "borderTopRightRadius" to 28, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)), "header-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 20)), "icon-wrapper" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginBottom" to 16)), "icon-bg-info" to _pS(_uM("backgroundColor" to "rgba(59,130,246,0.1)")), "icon-bg-success" to _pS(_uM("backgroundColor" to "rgba(16,185,129,0.1)")), "icon-bg-warning" to _pS(_uM("backgroundColor" to "rgba(245,158,11,0.1)")), "icon-bg-error" to _pS(_uM("backgroundColor" to "rgba(239,68,68,0.1)")), "title-text" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "textAlign" to "center")), "content-section" to _pS(_uM("marginBottom" to 32, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16)), "desc-text" to _pS(_uM("fontSize" to 15, "lineHeight" to 1.6, "color" to "var(--text-sub)", "textAlign" to "center")), "action-section" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "confirm-btn" to _pS(_uM("height" to 54, "lineHeight" to "54px", "fontSize" to 16, "fontWeight" to "700", "color" to "#ffffff", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "boxShadow" to "0 8px 20px rgba(0, 0, 0, 0.1)", "marginBottom" to 12)), "cancel-btn" to _pS(_uM("height" to 54, "lineHeight" to "54px", "fontSize" to 16, "fontWeight" to "400", "color" to "var(--text-sub)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--dialog-soft-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000")), "confirm-btn-hover" to _pS(_uM("opacity" to 0.9, "transform" to "scale(0.98)")), "cancel-btn-hover" to _pS(_uM("backgroundColor" to "var(--dialog-soft-hover)")), "auto-hide-decoration" to _pS(_uM("height" to 4, "backgroundColor" to "var(--dialog-soft-bg)", "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2, "width" to "100%", "overflow" to "hidden", "marginTop" to 8)), "progress-bar" to _pS(_uM("height" to "100%", "transitionProperty" to "width", "transitionDuration" to "0.1s", "transitionTimingFunction" to "linear")), "@TRANSITION" to _uM("progress-bar" to _uM("property" to "width", "duration" to "0.1s", "timingFunction" to "linear")))
            }
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun data(): Map<String, Any?> {
        // i18n is read from xConfig when the data map is created.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
}
