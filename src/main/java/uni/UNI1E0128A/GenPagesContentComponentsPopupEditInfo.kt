/*
 * A bottom-sheet popup that edits one record's title, show time, ticket price, mood and star
 * rating, then hands the edited values back to its parent. The props only seed a reactive form
 * copy; that copy is rebuilt when the popup opens, and again when any seed prop changes while it
 * is open. A local visibility flag follows modelValue and is emitted back as update:modelValue, so
 * closes started inside the popup reach the parent. The date picker and mood popup are sibling
 * overlays with their own flags, and both are cleared whenever the main popup closes. Saving
 * parses the price text, shows a toast on bad input and otherwise emits confirm and closes.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Vue component whose props and data are exposed as typed Kotlin properties that read and write
 * the underlying $props and $data maps by key.
 */
open class GenPagesContentComponentsPopupEditInfo : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Reads cast the raw map entry to Boolean; the props table below marks every prop required, so
     * the cast expects a value to be present.
     */
    open var modelValue: Boolean
        get() {
            return this.modelValueMap["modelValue"] as Boolean
        }
        set(value) {
            this.modelValueMap["modelValue"] = value
        }
    /**
     * Each of the six prop properties keeps its own alias to the same $props map; none of them
     * holds a separate copy.
     */
    private val modelValueMap = `$props`
    open var initialTitle: String
        get() {
            return this.initialTitleMap["initialTitle"] as String
        }
        set(value) {
            this.initialTitleMap["initialTitle"] = value
        }
    private val initialTitleMap = `$props`
    open var initialDate: String
        get() {
            return this.initialDateMap["initialDate"] as String
        }
        set(value) {
            this.initialDateMap["initialDate"] = value
        }
    private val initialDateMap = `$props`
    /**
     * Price arrives as a number; the form holds it as text, converted by formatPriceText when the
     * form is built.
     */
    open var initialPrice: Number
        get() {
            return this.initialPriceMap["initialPrice"] as Number
        }
        set(value) {
            this.initialPriceMap["initialPrice"] = value
        }
    private val initialPriceMap = `$props`
    open var initialMood: String
        get() {
            return this.initialMoodMap["initialMood"] as String
        }
        set(value) {
            this.initialMoodMap["initialMood"] = value
        }
    private val initialMoodMap = `$props`
    open var initialRating: Number
        get() {
            return this.initialRatingMap["initialRating"] as Number
        }
        set(value) {
            this.initialRatingMap["initialRating"] = value
        }
    private val initialRatingMap = `$props`
    /**
     * Seeds the i18n entry of $data from the global config, cast to the i18n template type read by
     * the i18n property below.
     */
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml));
    }
    open var i18n: Tmui4xI18nTml
        get() {
            return this.i18nMap["i18n"] as Tmui4xI18nTml
        }
        set(value) {
            this.i18nMap["i18n"] = value
        }
    private val i18nMap = `$data`
    companion object {
        /**
         * Runs once per component instance: it builds the form state, the watchers and the event
         * handlers, then returns the render function that closes over them.
         */
        var setup: (props: GenPagesContentComponentsPopupEditInfo) -> Any? = fun(props: GenPagesContentComponentsPopupEditInfo): Any? {
            // Must run while the instance is being set up, otherwise the non-null assertion fails;
            // the proxy is cast to this class so its props can be read.
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesContentComponentsPopupEditInfo
            val __cache = __ins.renderCache
            // Forwards to the instance's emitter; the events used here are the two declared in the
            // companion's emits map.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Only the exact value "dark" selects the dark class; any other value, including an
            // empty one, falls back to the light class.
            val currentTheme: ComputedRef<String> = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // Applied as an inline background colour on the popup container, so it follows the
            // same dark check as the theme class.
            val popupBg: ComputedRef<String> = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#1C1C1E"
                } else {
                    "#ffffff"
                }
            }
            )
            // Shared by the close, calendar and arrow icons so that all three switch colour
            // together.
            val iconColor: ComputedRef<String> = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#94a3b8"
                }
            }
            )
            // Local visibility, kept apart from the modelValue prop so that the popup can close
            // itself; the watcher on it reports each change to the parent.
            val popupShow = ref<Boolean>(false)
            val dateShow = ref<Boolean>(false)
            val moodShow = ref<Boolean>(false)
            // Editable copy of the record. Price is kept as raw text so that partial input such as
            // "12." can sit in the field until it is checked on save.
            val data = reactive<FormData>(FormData(title = "", date = "", price = "", mood = "", rating = 0))
            // Left-pads to two digits: 5 becomes "05", while 12 stays "12".
            fun pad2(value: Number): String {
                return value.toString(10)!!.padStart(2, "0")
            }
            // Builds a year-month-day hour:minute:second string from local time fields; getMonth
            // is zero-based, so a month index of 0 is printed as "01".
            fun formatDate(date: Date): String {
                return "" + date.getFullYear().toString(10) + "-" + pad2(date.getMonth() + 1) + "-" + pad2(date.getDate()) + " " + pad2(date.getHours()) + ":" + pad2(date.getMinutes()) + ":" + pad2(date.getSeconds())
            }
            // Lower bound of the date picker: ten years back at local midnight. It reads no
            // reactive state, so the value is cached after the first evaluation.
            val startDate = computed<String>(fun(): String {
                val date = Date()
                date.setFullYear(date.getFullYear() - 10)
                date.setHours(0, 0, 0, 0)
                return formatDate(date)
            }
            )
            // Upper bound of the date picker: one year ahead at 23:59:59 on that day, using the
            // same caching as startDate.
            val endDate = computed<String>(fun(): String {
                val date = Date()
                date.setFullYear(date.getFullYear() + 1)
                date.setHours(23, 59, 59, 0)
                return formatDate(date)
            }
            )
            // A price of zero or less becomes empty text, so the input shows its placeholder
            // instead of "0"; any positive amount is formatted by formatMoneyAmountText.
            fun formatPriceText(value: Number): String {
                return if (value <= 0) {
                    ""
                } else {
                    formatMoneyAmountText(value)
                }
            }
            // Empty text counts as 0; -1 marks text that is not a valid amount
            fun normalizePriceValue(value: String): Number {
                // Trimming first means a field holding only spaces is treated the same as an empty
                // one and saves as 0, not as an error.
                val normalizedText = value.trim().toString()
                if (normalizedText == "") {
                    return 0
                }
                // A null result from parseNonNegativeMoneyText becomes the -1 sentinel; any other
                // result is returned unchanged.
                return parseNonNegativeMoneyText(normalizedText) ?: (-1)
            }
            // Overwrites every form field from the props, discarding unsaved edits; the rating
            // goes through the same normalizeRatingValue used on save.
            fun buildInitialData() {
                data.title = props.initialTitle
                data.date = props.initialDate
                data.price = formatPriceText(props.initialPrice)
                data.mood = props.initialMood
                data.rating = normalizeRatingValue(props.initialRating)
            }
            // Opening refreshes the form from the props. Closing also hides both pickers, so they
            // cannot stay visible over a hidden popup.
            watch(fun(): Boolean {
                return props.modelValue
            }, fun(show: Boolean) {
                popupShow.value = show
                if (!show) {
                    dateShow.value = false
                    moodShow.value = false
                }
                if (show) {
                    buildInitialData()
                }
            }
            )
            // All five seed props are joined into one key with "|", so a change to any one of
            // them, for example price 0 changing to 12.5, changes the string and fires the
            // watcher.
            watch(fun(): String {
                return "" + props.initialTitle + "|" + props.initialDate + "|" + props.initialPrice.toString(10) + "|" + props.initialMood + "|" + props.initialRating.toString(10)
            }, fun() {
                // The form is rebuilt only while the popup is shown; when it is closed, the next
                // open refreshes it through the modelValue watcher instead.
                if (popupShow.value) {
                    buildInitialData()
                }
            }
            )
            // Reports every visibility change to the parent. When the parent echoes back the same
            // value, popupShow does not change, so this watcher does not fire again.
            watch(popupShow, fun(show: Boolean) {
                emit("update:modelValue", show)
            }
            )
            // Hides both pickers before the main popup; setting popupShow to false then emits
            // update:modelValue false through the watcher above.
            fun closePopup() {
                dateShow.value = false
                moodShow.value = false
                popupShow.value = false
            }
            fun openDatePicker() {
                dateShow.value = true
            }
            fun openMoodPicker() {
                moodShow.value = true
            }
            // Stores the picker's confirmed string exactly as received, without reformatting it,
            // and then hides the picker.
            fun confirmDate(value: String) {
                data.date = value
                dateShow.value = false
            }
            // Only the option name is stored; the image shown in the field is looked up again from
            // that name by resolveMoodImage.
            fun confirmMood(option: String, image: String) {
                data.mood = option
                moodShow.value = false
            }
            // The rate control first writes its raw value through onUpdate:modelValue; this change
            // handler then replaces it with the normalized rating.
            fun handleRatingChange(value: Number) {
                data.rating = normalizeRatingValue(value)
            }
            fun resolveMoodImage(mood: String): String {
                return getMoodImageUrl(mood)
            }
            // Validates before emitting anything. The order matters: confirm is emitted before the
            // popup closes, so the parent receives the data before update:modelValue false.
            fun handleConfirm() {
                val scheduledPrice = normalizePriceValue(data.price)
                // Only the -1 sentinel can fail here. The toast text asks for a correct amount,
                // and the popup stays open with the user's text intact.
                if (scheduledPrice < 0) {
                    uni_showToast(ShowToastOptions(title = "请输入正确金额", icon = "none"))
                    return
                }
                // The title is trimmed and the rating normalized again; date and mood are passed
                // through unchanged, and price is the parsed number, 0 when the field was empty.
                emit("confirm", _uO("title" to data.title.trim().toString(), "date" to data.date, "price" to scheduledPrice, "mood" to data.mood, "rating" to normalizeRatingValue(data.rating)))
                popupShow.value = false
            }
            // Returns a fragment of three sibling overlays: the edit popup, the date picker and
            // the mood popup. The pickers sit outside the edit popup and are driven only by their
            // own flags.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_rate = resolveEasyComponent("x-rate", GenUniModulesTmxUiComponentsXRateXRateClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                val _component_x_picker_date = resolveEasyComponent("x-picker-date", GenUniModulesTmxUiComponentsXPickerDateXPickerDateClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_l_popup, _uM("modelValue" to popupShow.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        popupShow.value = `$event`
                    }
                    , "position" to "bottom", "radius" to 16), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA<Any>("popup-container", currentTheme.value)), "style" to _nS(_uM("backgroundColor" to popupBg.value))), _uA(
                                _cE("view", _uM("class" to "popup-header"), _uA(
                                    _cE("text", _uM("class" to "popup-title"), "编辑信息"),
                                    _cE("view", _uM("class" to "close-btn", "onClick" to ::closePopup), _uA(
                                        _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to iconColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "form-section"), _uA(
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "剧目名称"),
                                        _cE("input", _uM("class" to "input-field", "modelValue" to data.title, "onInput" to fun(`$event`: UniInputEvent){
                                            // Each keystroke writes the raw input value into the
                                            // form; the title is trimmed only when it is saved.
                                            data.title = `$event`.detail.value
                                        }
                                        , "placeholder" to "自动识别或手动输入"), null, 40, _uA(
                                            "modelValue",
                                            "onInput"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "演出时间"),
                                        _cE("view", _uM("class" to "picker-field", "onClick" to ::openDatePicker), _uA(
                                            _cE("text", _uM("class" to "picker-text"), _tD(if (data.date == "") {
                                                "请选择日期"
                                            } else {
                                                // Shows the stored date string as is, or the
                                                // placeholder prompt while the field is empty.
                                                data.date
                                            }
                                            ), 1),
                                            _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "18", "color" to iconColor.value), null, 8, _uA(
                                                "color"
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "门票金额"),
                                        _cE("input", _uM("class" to "input-field", "modelValue" to data.price, "onInput" to fun(`$event`: UniInputEvent){
                                            // The digit keyboard type limits what the keyboard
                                            // offers, but the text is still checked only on save
                                            // by normalizePriceValue.
                                            data.price = `$event`.detail.value
                                        }
                                        , "type" to "digit", "placeholder" to "请输入门票金额"), null, 40, _uA(
                                            "modelValue",
                                            "onInput"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "评分"),
                                        _cE("view", _uM("class" to "rating-row"), _uA(
                                            _cV(_component_x_rate, _uM("modelValue" to data.rating, "onUpdate:modelValue" to fun(`$event`: Number){
                                                // Stores the raw value from the rate control;
                                                // handleRatingChange, bound to onChange below, then
                                                // normalizes it.
                                                data.rating = `$event`
                                            }
                                            , "half" to "", "size" to "24", "space" to "6", "color" to "#fbbf24", "un-color" to "var(--border-color)", "dark-un-color" to "var(--border-color)", "onChange" to ::handleRatingChange), null, 8, _uA(
                                                "modelValue", "onUpdate:modelValue"
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "心情"),
                                        _cE("view", _uM("class" to "picker-field", "onClick" to ::openMoodPicker), _uA(
                                            _cE("view", _uM("class" to "mood-field"), _uA(
                                                if (data.mood == "") {
                                                    // The key values 0 and 1 let the renderer tell the
                                                    // placeholder branch from the image branch when the
                                                    // mood changes between empty and set.
                                                    _cE("text", _uM("key" to 0, "class" to "picker-placeholder"), "请选择心情")
                                                } else {
                                                    // The image source is looked up from the mood name
                                                    // on every render through getMoodImageUrl.
                                                    _cE("image", _uM("key" to 1, "class" to "mood-image", "src" to resolveMoodImage(data.mood), "mode" to "aspectFit"), null, 8, _uA(
                                                        "src"
                                                    ))
                                                }
                                            )),
                                            _cV(_component_x_icon, _uM("name" to "arrow-right-s-line", "font-size" to "18", "color" to iconColor.value), null, 8, _uA(
                                                "color"
                                            ))
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "popup-footer"), _uA(
                                    _cV(_component_x_button, _uM("color" to "#2b6cee", "block" to "", "round" to "8", "onClick" to ::handleConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA("保存")
                                    }
                                    ), "_" to 1))
                                ))
                            ), 6)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue"
                    )),
                    _cV(_component_x_picker_date, _uM("model-show" to dateShow.value, "onUpdate:modelShow" to fun(`$event`: Boolean){
                        // The date picker works at minute precision, is limited to the startDate
                        // and endDate range, opens on the current form date, and writes back
                        // through confirmDate.
                        dateShow.value = `$event`
                    }
                    , "model-value" to data.date, "type" to "minute", "title" to "选择演出时间", "start" to startDate.value, "end" to endDate.value, "onConfirm" to ::confirmDate), null, 8, _uA(
                        "model-show",
                        "onUpdate:modelShow",
                        "model-value",
                        "start",
                        "end"
                    )),
                    _cV(unref(GenPagesContentComponentsPopupMoodClass), _uM("modelValue" to moodShow.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        // The mood popup is passed the current mood, and its confirm handler
                        // writes the chosen option back into the form.
                        moodShow.value = `$event`
                    }
                    , "current-mood" to data.mood, "onConfirm" to ::confirmMood), null, 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue",
                        "current-mood"
                    ))
                ), 64)
            }
        }

        /**
         * Built once on first access from styles0 and then reused for every later use of the
         * component.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Class-name style table. The popup container rounds only its top corners, matching the
         * popup's bottom position, while colours come from CSS variables.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "popup-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 24)), "popup-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")), "close-btn" to _pS(_uM("width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "form-section" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 20)), "input-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-sub)", "marginBottom" to 8)), "input-field" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "fontSize" to 16, "color" to "var(--text-main)")), "picker-field" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "picker-text" to _pS(_uM("fontSize" to 16, "color" to "var(--text-main)")), "picker-placeholder" to _pS(_uM("fontSize" to 16, "color" to "var(--text-third)")), "rating-row" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "mood-field" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "mood-image" to _pS(_uM("width" to 28, "height" to 28)), "popup-footer" to _pS(_uM("paddingTop" to 8)))
            }

        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the two events emitted in setup: visibility sync through update:modelValue, and
         * the edited record through confirm.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "confirm" to null)
        /**
         * All six props are required: modelValue controls visibility, and the five initial values
         * seed the form through buildInitialData.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "initialTitle" to _uM("type" to "String", "required" to true), "initialDate" to _uM("type" to "String", "required" to true), "initialPrice" to _uM("type" to "Number", "required" to true), "initialMood" to _uM("type" to "String", "required" to true), "initialRating" to _uM("type" to "Number", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
