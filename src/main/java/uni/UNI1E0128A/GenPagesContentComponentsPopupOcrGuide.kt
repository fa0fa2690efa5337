/*
 * Shows a bottom popup that guides the user through extracting show, time, venue, seat and price
 * details from an image. The popup is always in one of three phases, chosen from the
 * recognizeError and isRecognizing props. Visibility flows from the parent's modelValue through a
 * watcher into internalVisible, which drives the popup; closing from the popup or from any button
 * writes internalVisible, and its own watcher emits update:modelValue back to the parent.
 * Recognition itself happens outside: start and retry emit startRecognize with the chosen image
 * index, cancel emits cancelRecognize, and the parent answers by changing isRecognizing and
 * recognizeError. A repeating timer pulses the loading icon while isRecognizing is true and is
 * cleared when that flag turns false or the component unmounts.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.UTSArray
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval

/**
 * Props and data are exposed as delegated properties so the render closure can read them through
 * _ctx, while the setup function in the companion holds all reactive state and handlers.
 */
open class GenPagesContentComponentsPopupOcrGuide : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Parent-owned visibility flag; setup only reads it through a watcher and never writes it, so
     * visibility changes made inside the popup travel back through the update:modelValue event.
     */
    open var modelValue: Boolean by `$props`

    /**
     * Decides which button the guide phase shows: the start button when true, the upgrade button
     * when false.
     */
    open var isPro: Boolean by `$props`

    /**
     * Image sources the user can pick from; the thumbnail picker renders only when there are two
     * or more, and the choice is sent to the parent as a numeric index, not as the source string.
     */
    open var images: UTSArray<String> by `$props`

    /**
     * When true and recognizeError is empty, the loading phase shows; changes of this flag also
     * start and stop the pulse timer.
     */
    open var isRecognizing: Boolean by `$props`

    /**
     * Any non-empty value takes priority over isRecognizing and switches the popup to the error
     * phase, where the text is shown as the message.
     */
    open var recognizeError: String by `$props`

    open var i18n: Tmui4xI18nTml by `$data`

    /**
     * Takes the i18n object from the global xConfig and casts it; the cast throws if that value is
     * null or of another type.
     */
    override fun data(): Map<String, Any?> {
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }

    companion object {
        /**
         * Runs once per instance, builds the refs, computeds, watchers and handlers, and returns
         * the render closure that captures them, so every re-render reuses the same state for the
         * life of the instance.
         */
        var setup: (__props: GenPagesContentComponentsPopupOcrGuide) -> Any? = fun(__props): Any? {
            // The non-null assertion requires setup to run while a component instance is current;
            // called anywhere else it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentComponentsPopupOcrGuide
            val _cache = __ins.renderCache
            // Thin wrapper that lets the handlers fire the three events declared in emits without
            // holding the instance themselves.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Fixed list of five chips for the guide phase, each pairing an icon name with a
            // label; it is built once per instance and rendered in order, keyed by index.
            val recognizeItems = _uA(RecognizeItem(icon = "movie-2-line", label = "剧目名称"), RecognizeItem(icon = "calendar-line", label = "演出时间"), RecognizeItem(icon = "map-pin-line", label = "场馆名称"), RecognizeItem(icon = "armchair-line", label = "座位信息"), RecognizeItem(icon = "money-cny-circle-line", label = "票价金额"))
            // Every colour computed below depends on this single flag, so switching the global
            // theme to "dark" recomputes all of them and re-renders the nodes that use them
            // inline.
            val isDark = computed<Boolean>(fun(): Boolean {
                return xStore.xConfig.dark == "dark"
            }
            )
            // This and each colour computed after it return the first value when isDark is true
            // and the second otherwise.
            val popupBackground = computed<String>(fun(): String {
                return if (isDark.value) "#1C1C1E" else "#ffffff"
            }
            )
            val accentColor = computed<String>(fun(): String {
                return if (isDark.value) "#5b8dff" else "#0f49bd"
            }
            )
            val mutedColor = computed<String>(fun(): String {
                return if (isDark.value) "#94a3b8" else "#64748b"
            }
            )
            val titleColor = computed<String>(fun(): String {
                return if (isDark.value) "#f1f5f9" else "#1e293b"
            }
            )
            val secondaryColor = computed<String>(fun(): String {
                return if (isDark.value) "#94a3b8" else "#64748b"
            }
            )
            val handleDotColor = computed<String>(fun(): String {
                return if (isDark.value) "rgba(255,255,255,0.15)" else "rgba(0,0,0,0.1)"
            }
            )
            val closeBackground = computed<String>(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.14)" else "#f1f5f9"
            }
            )
            val proBadgeBackground = computed<String>(fun(): String {
                return if (isDark.value) "rgba(251,191,36,0.1)" else "rgba(251,191,36,0.1)"
            }
            )
            val proBadgeBorder = computed<String>(fun(): String {
                return if (isDark.value) "rgba(251,191,36,0.2)" else "rgba(251,191,36,0.2)"
            }
            )
            val labelColor = computed<String>(fun(): String {
                return if (isDark.value) "#cbd5e1" else "#475569"
            }
            )
            val tagBackground = computed<String>(fun(): String {
                return if (isDark.value) "#111827" else "#f8fafc"
            }
            )
            val tagBorder = computed<String>(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.12)" else "#e2e8f0"
            }
            )
            val tagIconBackground = computed<String>(fun(): String {
                return if (isDark.value) "rgba(91,141,255,0.18)" else "rgba(15,73,189,0.08)"
            }
            )
            val tagTextColor = computed<String>(fun(): String {
                return if (isDark.value) "#e2e8f0" else "#334155"
            }
            )
            val unselectedBorder = computed<String>(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.15)" else "#e2e8f0"
            }
            )
            val ghostBorderColor = computed<String>(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.18)" else "#dbeafe"
            }
            )
            val ghostTextColor = computed<String>(fun(): String {
                return if (isDark.value) "#cbd5e1" else "#475569"
            }
            )
            val errorIconColor = computed<String>(fun(): String {
                return if (isDark.value) "#fbbf24" else "#f59e0b"
            }
            )
            // Local copy of visibility that the popup binds to; it starts false and is changed
            // only by the modelValue watcher, the popup's own update event and the close, cancel
            // and upgrade handlers.
            var internalVisible = ref(false)
            // Position in images of the picked thumbnail; it is reset to 0 whenever the popup
            // opens, and with fewer than two images nothing else changes it, so start sends 0.
            var selectedIndex = ref<Number>(0)
            // Flipped by the interval to switch the loading icon between full and dimmed opacity;
            // true means full opacity.
            var pulseOn = ref(true)
            // Timer handle, with 0 used as the marker for no running timer; it holds setInterval's
            // result and is cast to Number when cleared.
            var intervalId: Any = 0
            // Tells the parent to stop recognition, then hides the popup; the hide is reported
            // through the internalVisible watcher, so the parent receives cancelRecognize before
            // update:modelValue false.
            fun cancelRecognize() {
                emit("cancelRecognize")
                internalVisible.value = false
            }
            // The order of the checks sets the priority: an error beats loading and loading beats
            // guide. For example, any non-empty recognizeError with isRecognizing true gives
            // "error", while an empty error with isRecognizing false gives "guide".
            val phase = computed<String>(fun(): String {
                return if (__props.recognizeError != "") {
                    "error"
                } else if (__props.isRecognizing) {
                    "loading"
                } else {
                    "guide"
                }
            }
            )
            // Returns the prop text when it is non-empty, otherwise a fixed default message; the
            // render closure reads it only inside the error phase.
            val errorMessage = computed<String>(fun(): String {
                return if (__props.recognizeError != "") {
                    __props.recognizeError
                } else {
                    "请确保图片清晰后重试"
                }
            }
            )
            // Copies each change of modelValue into internalVisible; the watcher is not immediate,
            // so it reacts only to changes made after setup.
            watch(fun(): Boolean {
                return __props.modelValue
            }
            , fun(val_: Boolean){
                internalVisible.value = val_
                // Opening resets the picker to the first image, so a choice made before the last
                // close is not kept; closing leaves the index unchanged.
                if (val_) {
                    selectedIndex.value = 0
                }
            }
            )
            // Reports every internal visibility change to the parent. When the change came from
            // the prop, the parent receives the value it already holds, and writing that same
            // value back does not change the ref, so the two watchers do not loop.
            watch(internalVisible, fun(val_: Boolean){
                emit("update:modelValue", val_)
            }
            )
            // Drives the pulse from the parent's recognition flag; like the other watchers, it
            // fires only on changes and not on the initial value.
            watch(fun(): Boolean {
                return __props.isRecognizing
            }
            , fun(val_: Boolean){
                if (val_) {
                    // Starts at full opacity so the first tick dims the icon.
                    pulseOn.value = true
                    // Flips pulseOn every 800 ms, so one dim-and-bright cycle takes 1600 ms. This
                    // branch can only follow a change from false, and that change already cleared
                    // any earlier handle.
                    intervalId = setInterval(fun(){
                        pulseOn.value = !pulseOn.value
                    }
                    , 800)
                } else {
                    // Clears only a live timer and resets the marker to 0, so the unmount hook
                    // below does not clear the same handle a second time.
                    if (!numberEquals(intervalId, 0)) {
                        clearInterval(intervalId as Number)
                        intervalId = 0
                    }
                    // Leaves the icon at full opacity for the next time the loading phase appears.
                    pulseOn.value = true
                }
            }
            )
            // Stops a timer that is still running when the component goes away, for example if it
            // is unmounted while isRecognizing is true; otherwise the interval would keep flipping
            // a ref of a gone instance.
            onUnmounted(fun(){
                if (!numberEquals(intervalId, 0)) {
                    clearInterval(intervalId as Number)
                    intervalId = 0
                }
            }
            )
            // Hides the popup without emitting cancelRecognize; it backs the close icon, the
            // "later" button and the cancel button of the error phase.
            fun onClose() {
                internalVisible.value = false
            }
            // Called from a thumbnail tap with that thumbnail's position in images.
            fun onSelectImage(idx: Number) {
                selectedIndex.value = idx
            }
            // Sends the current index and leaves the popup open; the phase changes only when the
            // parent updates isRecognizing or recognizeError.
            fun onStart() {
                emit("startRecognize", selectedIndex.value)
            }
            // Backs the cancel text of the loading phase, so cancelling there also notifies the
            // parent.
            fun onCancelLoading() {
                cancelRecognize()
            }
            // Emits the same event and index as onStart; the popup leaves the error phase only
            // after the parent clears recognizeError, because an error outranks loading.
            fun onRetry() {
                emit("startRecognize", selectedIndex.value)
            }
            // Closes the popup first and then navigates to the pro page, passing the feature name
            // as a query parameter.
            fun onUpgrade() {
                internalVisible.value = false
                uni_navigateTo(NavigateToOptions(url = "/pages/user/pro?feature="+"AI 智能识别"))
            }
            // Render closure; it rebuilds the node tree from the refs and computeds on each update
            // and reads props through _ctx.
            return fun(): Any? {
                // Looks up the icon and popup components by tag name and class on each render.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // Two-way binding: the popup receives internalVisible and writes back through
                // onUpdate:modelValue, which triggers the internalVisible watcher and so reaches
                // the parent. It opens from the bottom with a radius of 16 and a bottom safe-area
                // inset.
                return _cV(_component_l_popup, _uM("modelValue" to internalVisible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    internalVisible.value = `$event`
                }
                , "position" to "bottom", "radius" to 16, "safe-area-inset-bottom" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // Default slot: a themed root that holds the handle bar and exactly one of the
                    // three phase blocks, since phase has one value at a time; the other two
                    // render as comment placeholders.
                    return _uA(
                        _cE("view", _uM("class" to "popup-root", "style" to _nS(_uM("backgroundColor" to popupBackground.value))), _uA(
                            _cE("view", _uM("class" to "handle-bar"), _uA(
                                _cE("view", _uM("class" to "handle-dot", "style" to _nS(_uM("backgroundColor" to handleDotColor.value))), null, 4)
                            )),
                            if (phase.value == "guide") {
                                // The guide block uses key 0, loading uses key 1 and error uses
                                // key 2, so a phase change swaps whole blocks instead of patching
                                // one into another.
                                _cE("view", _uM("key" to 0), _uA(
                                    _cE("view", _uM("class" to "section-pad"), _uA(
                                        _cE("view", _uM("class" to "row-between"), _uA(
                                            _cE("view", _uM("class" to "pro-badge", "style" to _nS(_uM("backgroundColor" to proBadgeBackground.value, "borderColor" to proBadgeBorder.value))), _uA(
                                                _cV(_component_x_icon, _uM("name" to "vip-diamond-fill", "font-size" to "12", "color" to "#fde68a")),
                                                _cE("text", _uM("class" to "pro-badge-text"), "PRO 专属")
                                            ), 4),
                                            _cE("view", _uM("class" to "close-btn", "style" to _nS(_uM("backgroundColor" to closeBackground.value)), "onClick" to ::onClose), _uA(
                                                _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "16", "color" to mutedColor.value), null, 8, _uA(
                                                    "color"
                                                ))
                                            ), 4)
                                        )),
                                        _cE("view", _uM("class" to "title-block"), _uA(
                                            _cE("text", _uM("class" to "main-title", "style" to _nS(_uM("color" to accentColor.value))), "小米 AI 识别票据", 4),
                                            _cE("text", _uM("class" to "main-desc", "style" to _nS(_uM("color" to secondaryColor.value))), "一键提取剧目、时间、场馆等信息，识别更细致", 4)
                                        )),
                                        _cE("text", _uM("class" to "sec-label", "style" to _nS(_uM("color" to labelColor.value))), "能识别的内容", 4),
                                        _cE("view", _uM("class" to "tag-grid"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(recognizeItems, fun(item, index, __index, _cached): VNode {
                                                // Chips are keyed by their position in
                                                // recognizeItems, which is fixed for the instance.
                                                return _cE("view", _uM("key" to index, "class" to "tag-chip", "style" to _nS(_uM("backgroundColor" to tagBackground.value, "borderColor" to tagBorder.value))), _uA(
                                                    _cE("view", _uM("class" to "tag-chip-icon", "style" to _nS(_uM("backgroundColor" to tagIconBackground.value))), _uA(
                                                        _cV(_component_x_icon, _uM("name" to item.icon, "font-size" to "12", "color" to accentColor.value), null, 8, _uA(
                                                            "name",
                                                            "color"
                                                        ))
                                                    ), 4),
                                                    _cE("text", _uM("class" to "tag-chip-text", "style" to _nS(_uM("color" to tagTextColor.value))), _tD(item.label), 5)
                                                ), 4)
                                            }
                                            ), 64)
                                        ))
                                    )),
                                    if (_ctx.images.length > 1) {
                                        // The spacer and the picker share the same condition: with
                                        // zero or one image both are skipped, and start then sends
                                        // index 0.
                                        _cE("view", _uM("key" to 0, "class" to "divider-gap-lg"))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    if (_ctx.images.length > 1) {
                                        // Horizontally scrolling row of all images, keyed by
                                        // index, with a tap handler on each thumbnail.
                                        _cE("view", _uM("key" to 1, "class" to "section-pad"), _uA(
                                            _cE("text", _uM("class" to "sec-label", "style" to _nS(_uM("color" to labelColor.value))), "选择识别图片", 4),
                                            _cE("scroll-view", _uM("scroll-x" to "", "class" to "img-scroll"), _uA(
                                                _cE("view", _uM("class" to "img-row"), _uA(
                                                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.images, fun(src, idx, __index, _cached): VNode {
                                                        // numberEquals compares the Number ref with the list
                                                        // index by value. For example, after a tap on the
                                                        // third thumbnail selectedIndex is 2, and only idx 2
                                                        // gets the accent border and the check badge.
                                                        val isSelected = numberEquals(selectedIndex.value, idx)
                                                        return _cE("view", _uM("key" to idx, "class" to "img-thumb", "style" to _nS(_uM("borderColor" to if (isSelected) {
                                                            accentColor.value
                                                        } else {
                                                            unselectedBorder.value
                                                        })), "onClick" to fun(){
                                                            // Each thumbnail captures its own idx, so a tap
                                                            // selects exactly that image and re-renders the
                                                            // borders.
                                                            onSelectImage(idx)
                                                        }
                                                        ), _uA(
                                                            _cE("image", _uM("src" to src, "class" to "img-thumb-img", "mode" to "aspectFill"), null, 8, _uA(
                                                                "src"
                                                            )),
                                                            if (isSelected) {
                                                                // The check badge appears only on the selected
                                                                // thumbnail and sits in its bottom-right corner.
                                                                _cE("view", _uM("key" to 0, "class" to "img-check", "style" to _nS(_uM("backgroundColor" to accentColor.value))), _uA(
                                                                    _cV(_component_x_icon, _uM("name" to "check-line", "font-size" to "10", "color" to "#ffffff"))
                                                                ), 4)
                                                            } else {
                                                                _cC("v-if", true)
                                                            }
                                                        ), 12, _uA("onClick"))
                                                    }
                                                    ), 128)
                                                ))
                                            ))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cE("view", _uM("class" to "section-pad"), _uA(
                                        _cE("view", _uM("class" to "footer-row"), _uA(
                                            _cE("view", _uM("class" to "ghost-btn", "hover-class" to "ghost-btn-hover", "style" to _nS(_uM("borderColor" to ghostBorderColor.value)), "onClick" to ::onClose), _uA(
                                                _cE("text", _uM("class" to "ghost-btn-text", "style" to _nS(_uM("color" to ghostTextColor.value))), "稍后再说", 4)
                                            ), 4),
                                            if (isTrue(_ctx.isPro)) {
                                                // PRO users get the start button, which emits
                                                // startRecognize; everyone else gets an upgrade
                                                // button whose dark fill and amber border come from
                                                // the upgrade-btn class instead of the theme.
                                                _cE("view", _uM("key" to 0, "class" to "action-btn", "hover-class" to "action-btn-hover", "style" to _nS(_uM("backgroundColor" to accentColor.value)), "onClick" to ::onStart), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "scan-line", "font-size" to "16", "color" to "#ffffff")),
                                                    _cE("text", _uM("class" to "action-btn-text"), "开始识别")
                                                ), 4)
                                            } else {
                                                _cE("view", _uM("key" to 1, "class" to "action-btn upgrade-btn", "hover-class" to "action-btn-hover", "onClick" to ::onUpgrade), _uA(
                                                    _cV(_component_x_icon, _uM("name" to "vip-diamond-fill", "font-size" to "16", "color" to "#fde68a")),
                                                    _cE("text", _uM("class" to "action-btn-text"), "开通 PRO")
                                                ))
                                            }
                                        ))
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (phase.value == "loading") {
                                // Loading phase: a pulsing icon, a title, a hint and a cancel text
                                // wired to onCancelLoading, which, unlike the close buttons, also
                                // emits cancelRecognize.
                                _cE("view", _uM("key" to 1, "class" to "phase-loading"), _uA(
                                    _cE("view", _uM("class" to "loading-icon", "style" to _nS(_uM("opacity" to if (pulseOn.value) {
                                        // Opacity follows pulseOn: 1.0 when it is true and 0.35
                                        // when it is false, flipping every 800 ms while the timer
                                        // runs.
                                        1.0
                                    } else {
                                        0.35
                                    }
                                    ))), _uA(
                                        _cV(_component_x_icon, _uM("name" to "chat-ai-line", "font-size" to "44", "color" to accentColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    ), 4),
                                    _cE("text", _uM("class" to "loading-title", "style" to _nS(_uM("color" to titleColor.value))), "AI 识别中...", 4),
                                    _cE("text", _uM("class" to "loading-desc", "style" to _nS(_uM("color" to secondaryColor.value))), "正在通过小米模型分析图片内容，请耐心等待", 4),
                                    _cE("view", _uM("class" to "loading-cancel", "onClick" to ::onCancelLoading), _uA(
                                        _cE("text", _uM("class" to "loading-cancel-text", "style" to _nS(_uM("color" to mutedColor.value))), "取消", 4)
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            },
                            if (phase.value == "error") {
                                // Error phase: shows errorMessage with a cancel button that only
                                // closes the popup, without emitting cancelRecognize, and a retry
                                // button that emits startRecognize again with the same selected
                                // index.
                                _cE("view", _uM("key" to 2, "class" to "phase-error"), _uA(
                                    _cE("view", _uM("class" to "error-icon"), _uA(
                                        _cV(_component_x_icon, _uM("name" to "error-warning-line", "font-size" to "44", "color" to errorIconColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    )),
                                    _cE("text", _uM("class" to "error-title", "style" to _nS(_uM("color" to titleColor.value))), "暂未识别到数据", 4),
                                    _cE("text", _uM("class" to "error-desc", "style" to _nS(_uM("color" to secondaryColor.value))), _tD(errorMessage.value), 5),
                                    _cE("view", _uM("class" to "footer-row error-footer-pad"), _uA(
                                        _cE("view", _uM("class" to "ghost-btn", "hover-class" to "ghost-btn-hover", "style" to _nS(_uM("borderColor" to ghostBorderColor.value)), "onClick" to ::onClose), _uA(
                                            _cE("text", _uM("class" to "ghost-btn-text", "style" to _nS(_uM("color" to ghostTextColor.value))), "取消", 4)
                                        ), 4),
                                        _cE("view", _uM("class" to "action-btn", "hover-class" to "action-btn-hover", "style" to _nS(_uM("backgroundColor" to accentColor.value)), "onClick" to ::onRetry), _uA(
                                            _cV(_component_x_icon, _uM("name" to "refresh-line", "font-size" to "16", "color" to "#ffffff")),
                                            _cE("text", _uM("class" to "action-btn-text"), "重试")
                                        ), 4)
                                    ))
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                        ), 4)
                    )
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))
            }
        }
        /**
         * Normalised style sheet built once, on first access, from styles0; the getter below
         * creates a new map on every call, and the lazy delegate keeps that from repeating.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Maps class names to styles, with borders and radii written out per side; most
                // theme-dependent colours are missing here because the render closure sets them
                // inline.
                return _uM("popup-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "handle-bar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 6, "paddingLeft" to 0)), "handle-dot" to _pS(_uM("width" to 36, "height" to 4, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)), "section-pad" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20)), "divider-gap" to _pS(_uM("height" to 12)), "divider-gap-lg" to _pS(_uM("height" to 20)), "row-between" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "marginBottom" to 14)), "pro-badge" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 4, "paddingRight" to 10, "paddingBottom" to 4, "paddingLeft" to 10, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid")), "pro-badge-text" to _pS(_uM("fontSize" to 11, "fontWeight" to "700", "color" to "#d97706", "marginLeft" to 4)), "close-btn" to _pS(_uM("width" to 28, "height" to 28, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "title-block" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 18)), "main-title" to _pS(_uM("fontSize" to 20, "fontWeight" to "700")), "main-desc" to _pS(_uM("fontSize" to 13, "marginTop" to 6)), "sec-label" to _pS(_uM("fontSize" to 12, "fontWeight" to "700", "marginBottom" to 10)), "tag-grid" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "marginBottom" to 4)), "tag-chip" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "paddingTop" to 7, "paddingRight" to 10, "paddingBottom" to 7, "paddingLeft" to 10, "marginRight" to 8, "marginBottom" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid")), "tag-chip-icon" to _pS(_uM("width" to 22, "height" to 22, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "tag-chip-text" to _pS(_uM("fontSize" to 12, "fontWeight" to "600", "marginLeft" to 5)), "img-scroll" to _pS(_uM("width" to "100%", "whiteSpace" to "nowrap")), "img-row" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "img-thumb" to _pS(_uM("width" to 60, "height" to 60, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "marginRight" to 8, "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "position" to "relative", "overflow" to "hidden")), "img-thumb-img" to _pS(_uM("width" to 60, "height" to 60, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8)), "img-check" to _pS(_uM("position" to "absolute", "bottom" to 0, "right" to 0, "width" to 16, "height" to 16, "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 0, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "footer-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to 8)), "ghost-btn" to _pS(_uM("height" to 44, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "marginRight" to 10)), "ghost-btn-hover" to _pS(_uM("opacity" to 0.85)), "ghost-btn-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "700")), "action-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 44, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "action-btn-hover" to _pS(_uM("opacity" to 0.9)), "action-btn-text" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "#ffffff", "marginLeft" to 6, "pointerEvents" to "none")), "upgrade-btn" to _pS(_uM("backgroundColor" to "#1e293b", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(251,191,36,0.3)", "borderRightColor" to "rgba(251,191,36,0.3)", "borderBottomColor" to "rgba(251,191,36,0.3)", "borderLeftColor" to "rgba(251,191,36,0.3)")), "phase-loading" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 36, "paddingRight" to 20, "paddingBottom" to 48, "paddingLeft" to 20)), "loading-icon" to _pS(_uM("marginBottom" to 20)), "loading-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "marginBottom" to 8)), "loading-desc" to _pS(_uM("fontSize" to 13, "marginBottom" to 24)), "loading-cancel" to _pS(_uM("paddingTop" to 8, "paddingRight" to 24, "paddingBottom" to 8, "paddingLeft" to 24)), "loading-cancel-text" to _pS(_uM("fontSize" to 14)), "phase-error" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "paddingTop" to 36, "paddingRight" to 20, "paddingBottom" to 16, "paddingLeft" to 20)), "error-icon" to _pS(_uM("marginBottom" to 16)), "error-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "marginBottom" to 8)), "error-desc" to _pS(_uM("fontSize" to 13, "marginBottom" to 24, "textAlign" to "center")), "error-footer-pad" to _pS(_uM("width" to "100%", "marginBottom" to 8)))
            }
        /**
         * Lets attributes that are not declared as props fall through to the root node.
         */
        var inheritAttrs = true
        /**
         * The component injects no values.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events emitted in setup, none of them with a validator.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "startRecognize" to null, "cancelRecognize" to null)
        /**
         * All five props are required; images is checked only as an Array, so the type of its
         * elements is not validated here.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "isPro" to _uM("type" to "Boolean", "required" to true), "images" to _uM("type" to "Array", "required" to true), "isRecognizing" to _uM("type" to "Boolean", "required" to true), "recognizeError" to _uM("type" to "String", "required" to true)))
        /**
         * Lists the three props declared with type Boolean above.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue",
            "isPro",
            "isRecognizing"
        )
        /**
         * No components are registered locally; x-icon and l-popup are resolved inside the render
         * closure.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
