/*
 * Shows a dialog page that tracks an app update as it downloads, installs or fails, using one
 * reactive AppUpdateState. On load the page reads `dialogKey` and `forceUpdate` from its options
 * and takes a snapshot from getAppUpdateState. It then listens on APP_UPDATE_STATE_EVENT, so each
 * broadcast JSON state replaces the snapshot, and computed values derive the title, icon, colors,
 * progress bar and buttons from it. Closing goes through finish, which emits a result and a closed
 * notice on channels prefixed with the dialog key and then closes the page; the `settled` and
 * `closed` flags make each step run at most once. The constructor separately relays page lifecycle
 * callbacks onto the global event bus.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as emit
import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$on` as on
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Page whose constructor registers lifecycle hooks; each hook re-emits its event globally so other
 * code can react without holding a reference to this page.
 */
open class GenPagesDialogUpdateProgress : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Stores the scroll offset in xProvitae and broadcasts it together with the route of the
        // page that is currently on top.
        val onPageScroll = onPageScroll@ { options: OnPageScrollOptions ->
            xProvitae.scrollTop = options.scrollTop
            var pages = getCurrentPages()
            // With an empty page stack, `pages.length - 1` would be -1, so the handler returns
            // after recording scrollTop and emits nothing.
            if (numberEquals(pages.length, 0)) {
                return@onPageScroll
            }
            // The last entry of getCurrentPages is the topmost page, so its route is the one
            // reported as `page`.
            var currentPageInstance = pages[pages.length - 1]
            var currentPageRoute = currentPageInstance.route
            emit("onPageScroll", _uO("top" to options.scrollTop, "page" to currentPageRoute))
        }
        onPageScroll(onPageScroll, __ins as GenericComponentInstance)
        onResize({ options: OnResizeOptions ->
            emit("onResize", fun() {})
        }, __ins)
        onLoad({ options ->
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            emit("onLoad", fun() {})
        }, __ins)
        onPageHide({
            emit("onHide", fun() {})
        }, __ins)
        onReady({
            emit("onReady", fun() {})
            // Marks the page ready in shared state right after the onReady broadcast.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow({
            emit("onShow", fun() {})
        }, __ins)
    }
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Seeds the reactive `i18n` field from the global config when the instance is created.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Builds the reactive dialog state, its derived view values and its handlers, then returns
         * the render function that reads them.
         */
        var setup: (__props: GenPagesDialogUpdateProgress) -> Any = fun(`$props`: GenPagesDialogUpdateProgress): Any {
            val `$inst` = getCurrentInstance()!!
            @Suppress("UNUSED_VARIABLE") val `$root`: GenPagesDialogUpdateProgress = `$inst`.proxy as GenPagesDialogUpdateProgress
            `$inst`.renderCache
            val currentInstance = getCurrentInstance()
            // Declared here but only assigned further down; it is first called inside the onLoad
            // callback, after that assignment has run.
            val normalizeDialogKey: (key: String) -> String
            // An empty key means no opener asked for results, so every emit that uses the key is
            // skipped.
            val dialogKey = ref<String>("")
            val dialogVisible = ref<Boolean>(false)
            val forceUpdate = ref<Boolean>(false)
            val appUpdateState = ref<AppUpdateState>(getAppUpdateState())
            // These are plain locals, not refs: they guard one-time actions and are never
            // rendered.
            var settled = false
            var closed = false
            val themeClass = computed<String>(fun(): String {
                // Only the exact string "dark" selects the dark theme; any other value falls back
                // to light.
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val mutedColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#9ca3af"
                }
            }
            )
            val accentColor = computed<String>(fun(): String {
                // The failed phase takes priority over the theme, so the accent color is the same
                // in both themes once a download fails.
                if (appUpdateState.value.phase == "failed") {
                    return "#ef4444"
                }
                return if (xStore.xConfig.dark == "dark") {
                    "#9ec2ff"
                } else {
                    "#2b6cee"
                }
            }
            )
            val iconName = computed<String>(fun(): String {
                // Checks run in a fixed order: failed, downloaded, installing; every other phase,
                // including downloading, gets the download icon.
                if (appUpdateState.value.phase == "failed") {
                    return "error-warning-line"
                }
                if (appUpdateState.value.phase == "downloaded") {
                    return "checkbox-circle-line"
                }
                if (appUpdateState.value.phase == "installing") {
                    return "install-line"
                }
                return "download-cloud-2-line"
            }
            )
            val titleText = computed<String>(fun(): String {
                if (appUpdateState.value.phase == "failed") {
                    return "下载失败"
                }
                if (appUpdateState.value.phase == "downloaded") {
                    return "安装包已就绪"
                }
                if (appUpdateState.value.phase == "installing") {
                    return "正在安装"
                }
                return "正在更新"
            }
            )
            // For the downloaded phase a version name is always added; for other active phases it
            // is shown only when non-empty, so an unknown version falls back to a generic wait
            // message.
            val subtitleText = computed<String>(fun(): String {
                if (appUpdateState.value.phase == "failed") {
                    return "你可以重新下载最新安装包"
                }
                if (appUpdateState.value.phase == "downloaded") {
                    return "v" + appUpdateState.value.versionName + " 已下载完成"
                }
                if (appUpdateState.value.phase == "installing") {
                    return "请根据系统提示完成安装"
                }
                if (appUpdateState.value.versionName != "") {
                    return "v" + appUpdateState.value.versionName + " 下载中"
                }
                return "请稍候"
            }
            )
            // Clamps progress to 0..100 before formatting: 130 gives "100%", -5 gives "0%", and
            // 42.5 gives "42.5%", since toString(10) keeps the fraction.
            val progressWidth = computed<String>(fun(): String {
                var percent = appUpdateState.value.progress
                if (percent < 0) {
                    percent = 0
                } else if (percent > 100) {
                    percent = 100
                }
                return "" + percent.toString(10) + "%"
            }
            )
            val progressColor = computed<String>(fun(): String {
                if (appUpdateState.value.phase == "failed") {
                    return "#ef4444"
                }
                return "#2b6cee"
            }
            )
            // Uses the same clamp as the bar width but fixes two decimals, so 42.5 is shown as
            // "42.50%".
            val progressPercentText = computed<String>(fun(): String {
                var percent = appUpdateState.value.progress
                if (percent < 0) {
                    percent = 0
                } else if (percent > 100) {
                    percent = 100
                }
                return "" + percent.toFixed(2) + "%"
            }
            )
            // Evaluates to true exactly when the phase is downloading, downloaded or installing.
            // For "failed", tmp and tmp1 are both true, so the result is false; for "downloaded",
            // tmp is false, tmp1 is false and the result is true.
            val showProgress = computed<Boolean>(fun(): Boolean {
                var tmp: Boolean
                if (appUpdateState.value.phase != "downloading") {
                    tmp = appUpdateState.value.phase != "downloaded"
                } else {
                    tmp = false
                }
                var tmp1: Boolean
                if (tmp) {
                    tmp1 = appUpdateState.value.phase != "installing"
                } else {
                    tmp1 = false
                }
                return !tmp1
            }
            )
            val isFailed = computed<Boolean>(fun(): Boolean {
                return appUpdateState.value.phase == "failed"
            }
            )
            val isDownloaded = computed<Boolean>(fun(): Boolean {
                return appUpdateState.value.phase == "downloaded"
            }
            )
            // Follows the same pattern as showProgress, so deferring is allowed only in the
            // downloading, failed and available phases. Installing or downloaded make it false.
            val canDefer = computed<Boolean>(fun(): Boolean {
                var tmp: Boolean
                if (appUpdateState.value.phase != "downloading") {
                    tmp = appUpdateState.value.phase != "failed"
                } else {
                    tmp = false
                }
                var tmp1: Boolean
                if (tmp) {
                    tmp1 = appUpdateState.value.phase != "available"
                } else {
                    tmp1 = false
                }
                return !tmp1
            }
            )
            // The error box needs both the failed phase and a non-empty message, so a failure
            // without text shows no box.
            val showError = computed<Boolean>(fun(): Boolean {
                var tmp: Boolean
                if (appUpdateState.value.phase == "failed") {
                    tmp = appUpdateState.value.statusText != ""
                } else {
                    tmp = false
                }
                return tmp
            }
            )
            // The installing and downloaded phases use fixed labels; any other phase shows the
            // state's own status text, or a generic wait label when that is empty.
            val statusText = computed<String>(fun(): String {
                if (appUpdateState.value.phase == "installing") {
                    return "等待系统安装"
                }
                if (appUpdateState.value.phase == "downloaded") {
                    return "安装包已就绪"
                }
                if (appUpdateState.value.statusText != "") {
                    return appUpdateState.value.statusText
                }
                return "正在处理，请稍候"
            }
            )
            // Picks units by threshold: 512 gives "512 B", 1536 gives "1.5 KB", 5242880 gives "5.0
            // MB", and zero or negative values give "0 B".
            val formatBytes = fun(value: Number): String {
                if (value <= 0) {
                    return "0 B"
                }
                if (value >= 1048576) {
                    return "" + (value / 1024 / 1024).toFixed(1) + " MB"
                }
                if (value >= 1024) {
                    return "" + (value / 1024).toFixed(1) + " KB"
                }
                return "" + value.toString(10) + " B"
            }
            val detailText = computed<String>(fun(): String {
                // Once a total size is known, shows "downloaded / total", for example "1.5 KB /
                // 5.0 MB"; before that it falls back to the status text, then to a preparing
                // label.
                if (appUpdateState.value.totalBytes > 0) {
                    return formatBytes(appUpdateState.value.bytesDownloaded) + " / " + formatBytes(appUpdateState.value.totalBytes)
                }
                if (appUpdateState.value.statusText != "") {
                    return appUpdateState.value.statusText
                }
                return "准备中"
            }
            )
            // Tells the opener the dialog went away, on `<key>:closed`; it fires even when no
            // result was chosen.
            val notifyClosed = fun() {
                if (dialogKey.value != "") {
                    emit(dialogKey.value + ":closed", "closed")
                }
            }
            // The result goes out as a JSON string such as {"action":"close"} on `<key>:result`.
            val emitResult = fun(action: String) {
                if (dialogKey.value != "") {
                    emit(dialogKey.value + ":result", JSON.stringify(_uO("action" to action)))
                }
            }
            // Runs at most once. If the component proxy is missing, or closeDialogPage reports
            // failure, it falls back to navigateBack so the page still leaves the screen.
            val closeDialog = fun() {
                if (closed) {
                    return
                }
                closed = true
                if (currentInstance == null || currentInstance.proxy == null) {
                    navigateBack(null)
                    return
                }
                closeDialogPage(CloseDialogPageOptions(dialogPage = currentInstance.proxy!!.`$page`, fail = fun(err: CloseDialogPageFail) {
                    navigateBack(null)
                }))
            }
            // Order matters: the result is emitted before the closed notice, and both go out
            // before the page is closed. `settled` also makes the unmount hook skip its own closed
            // notice.
            val finish = fun(action: String) {
                if (settled) {
                    return
                }
                settled = true
                emitResult(action)
                notifyClosed()
                closeDialog()
            }
            normalizeDialogKey = fun(value: String): String {
                // The key may arrive URL-encoded in page options; when decoding returns null, the
                // raw value is kept.
                return decodeURIComponent(value) ?: value
            }
            // Replaces the whole state from a broadcast JSON string. An empty, null or unparsable
            // payload, or one that parses to null, re-reads the shared snapshot instead of keeping
            // stale data.
            val onUpdateState = fun(raw: String?) {
                if (raw == null || raw == "") {
                    appUpdateState.value = getAppUpdateState()
                    return
                }
                try {
                    val stateText: String = raw
                    var stateData = (if ("String" == "AppUpdateState") stateText as AppUpdateState else JSON.parseType<AppUpdateState>(stateText))
                    if (stateData != null) {
                        appUpdateState.value = stateData
                    } else {
                        appUpdateState.value = getAppUpdateState()
                    }
                } catch (e: Throwable) {
                    appUpdateState.value = getAppUpdateState()
                }
            }
            // A forced update cannot be dismissed from the close button or the later link; both
            // use this handler.
            val onCloseClick = fun() {
                if (forceUpdate.value) {
                    return
                }
                finish("close")
            }
            // Only starts the retry; the new phase and progress arrive later through
            // onUpdateState.
            val retryDownload = fun() {
                retryCurrentUpdateDownload()
            }
            val installUpdate = fun() {
                installCurrentUpdate()
            }
            // Tapping the overlay keeps the dialog open
            val onOverlayClick = fun() {
                dialogVisible.value = true
            }
            // Handles a close request sent by the opener on `<key>:close`. The action argument is
            // ignored, and unlike onCloseClick this path closes even a forced update.
            val onCloseEvent = fun(action: String) {
                finish("close")
            }
            onLoad(fun(options: OnLoadOptions) {
                // The close listener is only registered when a key is present, which matches the
                // guarded removal in onUnmounted.
                val decodedKey = options["dialogKey"]
                if (decodedKey != null && decodedKey != "") {
                    dialogKey.value = normalizeDialogKey(decodedKey.toString())
                    on(dialogKey.value + ":close", onCloseEvent)
                }
                val forceUpdateText = options["forceUpdate"]
                if (forceUpdateText != null && forceUpdateText != "") {
                    // Only the exact text "true" forces the update; any other non-empty value
                    // turns it off, and a missing option leaves the default of false.
                    forceUpdate.value = forceUpdateText.toString() == "true"
                }
                // The snapshot is read before subscribing, so the first render has data even if no
                // event has arrived yet.
                appUpdateState.value = getAppUpdateState()
                on(APP_UPDATE_STATE_EVENT, onUpdateState)
                dialogVisible.value = true
            })
            // Removes both listeners. If the page is torn down without finish, for example by a
            // system back action, the opener still gets a closed notice but no result.
            onUnmounted(fun() {
                off(APP_UPDATE_STATE_EVENT, onUpdateState)
                if (dialogKey.value != "") {
                    off(dialogKey.value + ":close", onCloseEvent)
                }
                if (!settled) {
                    notifyClosed()
                }
            })
            // Renders a centered popup; every visible piece comes from the computed values above,
            // so a state change re-renders without explicit calls.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cE("view", _uM("class" to "dialog-root"), _uA(
                    _cV(_component_l_popup, _uM("modelValue" to dialogVisible.value, "onUpdate:modelValue" to fun(value: Boolean) {
                        dialogVisible.value = value
                    }, "position" to "center", "radius" to 24, "onClickOverlay" to onOverlayClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("popup-container", themeClass.value))), _uA(
                                if (isTrue(!forceUpdate.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "close-btn", "onClick" to onCloseClick), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to mutedColor.value), null, 8, _uA("color"))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "icon-wrapper"), _uA(
                                    _cE("view", _uM("class" to "icon-circle"), _uA(
                                        _cV(_component_x_icon, _uM("name" to iconName.value, "font-size" to "30", "color" to accentColor.value), null, 8, _uA("name", "color"))
                                    ))
                                )),
                                _cE("view", _uM("class" to "title-section"), _uA(
                                    _cE("text", _uM("class" to "title-text"), _tD(titleText.value), 1),
                                    _cE("text", _uM("class" to "subtitle-text"), _tD(subtitleText.value), 1)
                                )),
                                if (isTrue(showProgress.value)) {
                                    _cE("view", _uM("key" to 1, "class" to "progress-panel"), _uA(
                                        _cE("view", _uM("class" to "progress-track"), _uA(
                                            _cE("view", _uM("class" to "progress-fill", "style" to _nS(_uM("width" to progressWidth.value, "backgroundColor" to progressColor.value))), null, 4)
                                        )),
                                        _cE("view", _uM("class" to "progress-row"), _uA(
                                            _cE("text", _uM("class" to "progress-percent"), _tD(progressPercentText.value), 1),
                                            _cE("text", _uM("class" to "progress-detail"), _tD(detailText.value), 1)
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(showError.value)) {
                                    _cE("view", _uM("key" to 2, "class" to "error-box"), _uA(
                                        _cE("text", _uM("class" to "error-text"), _tD(appUpdateState.value.statusText), 1)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "action-section"), _uA(
                                    if (isTrue(isFailed.value)) {
                                        _cE("button", _uM("key" to 0, "class" to "primary-btn", "hover-class" to "primary-btn-hover", "onClick" to retryDownload), " 重新下载 ")
                                    } else if (isTrue(isDownloaded.value)) {
                                        _cE("button", _uM("key" to 1, "class" to "primary-btn", "hover-class" to "primary-btn-hover", "onClick" to installUpdate), " 立即安装 ")
                                    } else {
                                        _cE("view", _uM("key" to 2, "class" to "status-pill"), _uA(
                                            _cE("text", _uM("class" to "status-pill-text"), _tD(statusText.value), 1)
                                        ))
                                    },
                                    if (isTrue(!forceUpdate.value && canDefer.value)) {
                                        _cE("view", _uM("key" to 3, "class" to "later-link", "onClick" to onCloseClick), _uA(
                                            _cE("text", _uM("class" to "later-text"), "稍后继续")
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            ), 2)
                        )
                    }), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ))
            }
        }
        /**
         * Component options with no props, emits, injections or local components; the page relies
         * only on its setup state and global events.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built once, on first access, by normalizing the single style sheet below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The theme-light and theme-dark rules define the CSS variables that the other
                // rules read through var(...), so themeClass on the container switches every
                // themed color at once.
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 324, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 36, "paddingRight" to 24, "paddingBottom" to 30, "paddingLeft" to 24, "position" to "relative")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "icon-wrapper" to _pS(_uM("marginBottom" to 16)), "icon-circle" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "var(--dialog-accent-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "title-text" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)")), "subtitle-text" to _pS(_uM("marginTop" to 8, "fontSize" to 13, "color" to "var(--text-sub)", "textAlign" to "center")), "progress-panel" to _pS(_uM("width" to "100%", "marginTop" to 22, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--dialog-accent-bg)", "display" to "flex", "flexDirection" to "column")), "progress-track" to _pS(_uM("width" to "100%", "height" to 10, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "backgroundColor" to "rgba(148,163,184,0.16)", "overflow" to "hidden")), "progress-fill" to _pS(_uM("height" to 10, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6)), "progress-row" to _pS(_uM("marginTop" to 12, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "progress-percent" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--text-main)")), "progress-detail" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)")), "error-box" to _pS(_uM("width" to "100%", "marginTop" to 18, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "rgba(239,68,68,0.08)", "paddingTop" to 12, "paddingRight" to 14, "paddingBottom" to 12, "paddingLeft" to 14)), "error-text" to _pS(_uM("fontSize" to 12, "lineHeight" to "18px", "color" to "#ef4444")), "action-section" to _pS(_uM("width" to "100%", "marginTop" to 24, "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "primary-btn" to _pS(_uM("width" to "100%", "height" to 46, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0, "backgroundColor" to "#2b6cee", "color" to "#ffffff", "fontSize" to 15, "fontWeight" to "700")), "primary-btn-hover" to _pS(_uM("opacity" to 0.92)), "status-pill" to _pS(_uM("minWidth" to 168, "borderTopLeftRadius" to 999, "borderTopRightRadius" to 999, "borderBottomRightRadius" to 999, "borderBottomLeftRadius" to 999, "backgroundColor" to "var(--dialog-accent-bg)", "paddingTop" to 10, "paddingRight" to 16, "paddingBottom" to 10, "paddingLeft" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "status-pill-text" to _pS(_uM("fontSize" to 12, "color" to "var(--text-sub)")), "later-link" to _pS(_uM("width" to "100%", "marginTop" to 16, "paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "later-text" to _pS(_uM("fontSize" to 13, "color" to "#2b6cee", "fontWeight" to "400", "textAlign" to "center")), "theme-light" to _pS(_uM("--dialog-bg" to "#ffffff", "--dialog-accent-bg" to "#f4f7ff", "--text-main" to "#111827", "--text-sub" to "#6b7280")), "theme-dark" to _pS(_uM("--dialog-bg" to "#141826", "--dialog-accent-bg" to "rgba(43, 108, 238, 0.14)", "--text-main" to "#f8fafc", "--text-sub" to "#94a3b8")))
            }
    }
}
