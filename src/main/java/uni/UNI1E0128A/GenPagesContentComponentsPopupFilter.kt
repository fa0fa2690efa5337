/*
 * Shows a bottom drawer that edits a filter draft and emits a new HistoryFilter when the user
 * applies it. The draft covers venues, a start and end date, tags, moods, a price range and a
 * three-state price flag, all held in separate refs inside setup. Each time modelValue turns true,
 * the draft is reseeded from initialFilter, keeping only entries that appear in the current option
 * lists. Option chips, date pickers and the price toggle change only the draft. Confirm emits
 * copies of the draft and closes the drawer, and cancel clears the draft and emits "reset".
 * Colours follow xStore.xConfig.dark, read when each computed value is evaluated.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

/**
 * Component class: the prop accessors read through the `$props` delegate and i18n reads through
 * `$data`, while all draft state and handlers live in the setup closure in the companion object,
 * not on the instance.
 */
open class GenPagesContentComponentsPopupFilter : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Drawer visibility bound two-way, since the drawer's show changes and handleConfirm both emit
     * update:modelValue; the watch in setup reseeds the draft only when this changes to true.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Optional starting filter; when it is null at the moment the drawer opens, the draft goes
     * back to the defaults set by resetDraft instead.
     */
    open var initialFilter: HistoryFilter? by `$props`
    /**
     * Whitelist and render source for venue chips; venue ids from initialFilter that are not in
     * this array are dropped when seeding.
     */
    open var venueOptions: UTSArray<String> by `$props`
    open var tagOptions: UTSArray<String> by `$props`
    /**
     * Mood choices are matched and toggled by their value field, while emoji and label are only
     * displayed.
     */
    open var moodOptions: UTSArray<MoodOption> by `$props`
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Supplies i18n as reactive data; the `as` cast throws ClassCastException if xConfig.i18n is
     * not a Tmui4xI18nTml.
     */
    override fun data(): Map<String, Any?> {
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (__props: GenPagesContentComponentsPopupFilter) -> Any? = fun(__props): Any? {
            // getCurrentInstance() only returns an instance while setup is running, and the !!
            // turns any other call into a NullPointerException.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesContentComponentsPopupFilter
            val _cache = __ins.renderCache
            // Forwards events through the internal instance so the nested helpers can emit without
            // a reference to the proxy.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Class name added to the scroll view and inner view; any dark value other than the
            // exact string "dark" falls to the light theme.
            val theme = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // Colour for the calendar icons in both date fields, chosen with the same "dark" check
            // as theme.
            val iconMuted = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#8E8E93"
                } else {
                    "rgba(26, 54, 93, 0.4)"
                }
            }
            )
            // Accent colour passed to the double slider, using the same dark check.
            val iconPrimary = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#5b8dff"
                } else {
                    "#2b6cee"
                }
            }
            )
            // Selected venue ids in the draft; toggleVenue mutates this array in place, which is
            // why handleConfirm emits a slice rather than the array itself.
            val tempVenues = ref<UTSArray<String>>(UTSArray())
            // An empty string means no date chosen; the render shows a placeholder instead of the
            // value in that case.
            val tempStartDate = ref("")
            val tempEndDate = ref("")
            val tempTags = ref<UTSArray<String>>(UTSArray())
            val tempMoods = ref<UTSArray<String>>(UTSArray())
            // Default bounds match the slider's min and max (0 and 2000), so an untouched slider
            // emits [0, 2000].
            val tempPriceRange = ref<UTSArray<Number>>(_uA(
                0,
                2000
            ))
            // Three states: true shows the price slider, false and null hide it, and each state
            // highlights its own toggle button, with null as the third, unrestricted choice.
            val tempHasPrice = ref<Boolean?>(null)
            // Visibility flags for the two date pickers, set by the date fields and cleared by a
            // confirmed date or by the picker's own show update.
            val showStartDatePicker = ref(false)
            val showEndDatePicker = ref(false)
            // Falls back to the full range when fewer than two bounds are given.
            val normalizePriceRange = fun(value: UTSArray<Number>): UTSArray<Number> {
                // Copies element by element so the draft never shares an array with initialFilter;
                // later slider updates replace the value instead of writing into the parent's
                // filter.
                val normalized = UTSArray<Number>()
                var i: Number = 0
                while(i < value.length){
                    normalized.push(value[i])
                    i++
                }
                // Only the length is checked: [300] falls back to [0, 2000], while [100, 500, 900]
                // is kept whole with its three entries, and values outside 0..2000 are not
                // clamped.
                if (normalized.length >= 2) {
                    return normalized
                }
                return _uA(
                    0,
                    2000
                )
            }
            // Assigns fresh arrays rather than clearing the old ones, so a HistoryFilter already
            // emitted from earlier copies is never touched; the values match the ones the refs
            // start with.
            val resetDraft = fun(){
                tempVenues.value = UTSArray()
                tempStartDate.value = ""
                tempEndDate.value = ""
                tempTags.value = UTSArray()
                tempMoods.value = UTSArray()
                tempPriceRange.value = _uA(
                    0,
                    2000
                )
                tempHasPrice.value = null
            }
            // Builds the draft from initialFilter in three filtering passes plus direct copies:
            // each list keeps only entries present in the current options, in their original
            // order, and drops repeats. Example: venues ["A", "B", "A"] with venueOptions ["A",
            // "C"] gives ["A"]. Dates and hasPrice are copied unchecked, and the price range goes
            // through normalizePriceRange.
            val applyInitialFilter = fun(){
                if (__props.initialFilter == null) {
                    resetDraft()
                    return
                }
                // Safe cast only because the null case returned above; the prop is declared as a
                // plain Object.
                val filter = __props.initialFilter as HistoryFilter
                val venues = UTSArray<String>()
                var i: Number = 0
                while(i < filter.venues.length){
                    val venueId = filter.venues[i]
                    // Both includes calls scan linearly, so this loop costs roughly filter size
                    // times option count; the second check removes duplicates that appear in the
                    // filter itself.
                    if (__props.venueOptions.includes(venueId) && !venues.includes(venueId)) {
                        venues.push(venueId)
                    }
                    i++
                }
                val tags = UTSArray<String>()
                i = 0
                while(i < filter.tags.length){
                    val tag = filter.tags[i]
                    if (__props.tagOptions.includes(tag) && !tags.includes(tag)) {
                        tags.push(tag)
                    }
                    i++
                }
                val moods = UTSArray<String>()
                i = 0
                while(i < filter.moods.length){
                    val moodValue = filter.moods[i]
                    // Moods are matched on option.value, unlike venues and tags, which are
                    // compared as whole strings.
                    val exists = __props.moodOptions.find(fun(option): Boolean {
                        return option.value == moodValue
                    }
                    ) != null
                    if (exists && !moods.includes(moodValue)) {
                        moods.push(moodValue)
                    }
                    i++
                }
                tempVenues.value = venues
                tempStartDate.value = filter.startDate
                tempEndDate.value = filter.endDate
                tempTags.value = tags
                tempMoods.value = moods
                // Passes through normalizePriceRange so a short or malformed range cannot reach
                // the slider.
                tempPriceRange.value = normalizePriceRange(filter.priceRange)
                tempHasPrice.value = filter.hasPrice
            }
            // Watches the modelValue prop through a getter; no immediate option is given, so an
            // instance mounted with modelValue already true does not seed until the value changes.
            watch(fun(): Boolean {
                return __props.modelValue
            }, fun(newVal: Boolean){
                // Closing leaves the draft as it is, but the next opening overwrites it from
                // initialFilter, so edits that were never confirmed are lost on reopen.
                if (newVal) {
                    applyInitialFilter()
                }
            }
            )
            // Bound to the drawer's cancel button; it clears the draft and emits "reset" but does
            // not itself emit update:modelValue.
            val handleCancel = fun(){
                resetDraft()
                emit("reset")
            }
            val handleConfirm = fun(){
                // Slices each array because the toggle helpers later push and splice into the same
                // draft arrays; without the copies, edits after confirming would change the filter
                // the parent already received.
                emit("confirm", HistoryFilter(tempVenues.value.slice(), tempStartDate.value, tempEndDate.value, tempTags.value.slice(), tempMoods.value.slice(), tempPriceRange.value.slice(), tempHasPrice.value), )
                // Emitted after confirm, so the parent has the new filter before the drawer is
                // asked to close.
                emit("update:modelValue", false)
            }
            fun openStartDatePicker() {
                showStartDatePicker.value = true
            }
            fun openEndDatePicker() {
                showEndDatePicker.value = true
            }
            // Stores the picked date string and hides the start picker; no check keeps the start
            // date before the end date.
            fun onStartDateConfirm(date: String) {
                tempStartDate.value = date
                showStartDatePicker.value = false
            }
            // Same as the start handler, but for the end date; either date can stay an empty
            // string.
            fun onEndDateConfirm(date: String) {
                tempEndDate.value = date
                showEndDatePicker.value = false
            }
            // Adds the id if missing and removes it if present, in place. Example: ["A", "B"] with
            // "A" gives ["B"], then "A" again gives ["B", "A"], so order follows click order.
            fun toggleVenue(venueId: String) {
                val index = tempVenues.value.indexOf(venueId)
                if (index > -1) {
                    tempVenues.value.splice(index, 1)
                } else {
                    tempVenues.value.push(venueId)
                }
            }
            // Same add-or-remove rule as toggleVenue, applied to the tag draft.
            fun toggleTag(tag: String) {
                val index = tempTags.value.indexOf(tag)
                if (index > -1) {
                    tempTags.value.splice(index, 1)
                } else {
                    tempTags.value.push(tag)
                }
            }
            // Receives option.value from the mood chip, so the draft holds mood values and never
            // labels.
            fun toggleMood(mood: String) {
                val index = tempMoods.value.indexOf(mood)
                if (index > -1) {
                    tempMoods.value.splice(index, 1)
                } else {
                    tempMoods.value.push(mood)
                }
            }
            // Accepts null as well, which selects the unrestricted button and hides the slider.
            fun setHasPrice(value: Boolean?) {
                tempHasPrice.value = value
            }
            // Render function, rerun whenever the props, refs or computed values it reads change.
            return fun(): Any? {
                // Looks up the four UI components by tag and class; none are registered in
                // components below.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_slider_double = resolveEasyComponent("x-slider-double", GenUniModulesTmxUiComponentsXSliderDoubleXSliderDoubleClass)
                val _component_x_drawer = resolveEasyComponent("x-drawer", GenUniModulesTmxUiComponentsXDrawerXDrawerClass)
                val _component_x_picker_date = resolveEasyComponent("x-picker-date", GenUniModulesTmxUiComponentsXPickerDateXPickerDateClass)
                // The root fragment holds the drawer and both date pickers as siblings, so the
                // pickers are not inside the drawer's scroll view.
                return _cE(Fragment, null, _uA(
                    _cV(_component_x_drawer, _uM("ref" to "drawerRef", "show" to _ctx.modelValue, "onUpdate:show" to fun(`$event`: Boolean){
                        // Relays the drawer's own show changes, such as closing it, to the parent
                        // so modelValue stays in sync.
                        emit("update:modelValue", `$event`)
                    }
                    , "position" to "bottom", "size" to "auto", "title" to "筛选", "show-footer" to true, "show-cancel" to true, "cancel-text" to "重置", "confirm-text" to "应用", "onCancel" to handleCancel, "onConfirm" to handleConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // Default slot of the drawer: one scroll view holding the venue, date,
                        // tag, mood and price sections in that order.
                        return _uA(
                            _cE("scroll-view", _uM("class" to _nC(_uA(
                                "filter-content",
                                theme.value
                            )), "scroll-y" to true), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "filter-scroll",
                                    _uA(
                                        "filter-scroll",
                                        theme.value
                                    )
                                ))), _uA(
                                    _cE("view", _uM("class" to "filter-section"), _uA(
                                        _cE("text", _uM("class" to "filter-label"), "场馆"),
                                        if (__props.venueOptions.length > 0) {
                                            // Keys 0 and 1 tell the chip list and the empty-state
                                            // branch apart when venueOptions goes from empty to
                                            // non-empty.
                                            _cE("view", _uM("key" to 0, "class" to "filter-options"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(__props.venueOptions, fun(venueId, __index: Number, _cached: Number?, _rawID: Any?): Any {
                                                    // Chips are keyed by list index, and the active
                                                    // class is computed from tempVenues on every render.
                                                    return _cE("view", _uM("key" to __index, "class" to _nC(_uA(
                                                        "option-tag",
                                                        _uM("option-tag-active" to tempVenues.value.includes(venueId))
                                                    )), "onClick" to fun(){
                                                        // Closure captures this chip's venueId; the toggle
                                                        // mutates the ref's array, which triggers a
                                                        // rerender.
                                                        toggleVenue(venueId)
                                                    }
                                                    ), _uA(
                                                        _cE("text", _uM("class" to _nC(_uA(
                                                            "option-tag-text",
                                                            _uM("option-tag-text-active" to tempVenues.value.includes(venueId))
                                                        ))), _tD(venueId), 3)
                                                    ), 10, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            // Shown when venueOptions is empty; the venue draft
                                            // can then only be emptied when seeded, since no chip
                                            // exists to add one.
                                            _cE("view", _uM("key" to 1, "class" to "filter-empty"), _uA(
                                                _cE("text", _uM("class" to "filter-empty-text"), "暂无场馆数据")
                                            ))
                                        }
                                    )),
                                    _cE("view", _uM("class" to "filter-section"), _uA(
                                        _cE("text", _uM("class" to "filter-label"), "时间范围"),
                                        _cE("view", _uM("class" to "date-range"), _uA(
                                            _cE("view", _uM("class" to "date-picker", "onClick" to ::openStartDatePicker), _uA(
                                                _cE("text", _uM("class" to "date-text"), _tD(if (tempStartDate.value != "") {
                                                    // An empty string shows the start placeholder; any
                                                    // other string is shown as it is, without
                                                    // formatting.
                                                    tempStartDate.value as String
                                                } else {
                                                    "开始日期"
                                                }
                                                ), 1),
                                                _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "16", "color" to iconMuted.value), null, 8, _uA(
                                                    "color"
                                                ))
                                            )),
                                            _cE("text", _uM("class" to "date-separator"), "至"),
                                            _cE("view", _uM("class" to "date-picker", "onClick" to ::openEndDatePicker), _uA(
                                                _cE("text", _uM("class" to "date-text"), _tD(if (tempEndDate.value != "") {
                                                    // Same placeholder rule for the end date.
                                                    tempEndDate.value as String
                                                } else {
                                                    "结束日期"
                                                }
                                                ), 1),
                                                _cV(_component_x_icon, _uM("name" to "calendar-line", "font-size" to "16", "color" to iconMuted.value), null, 8, _uA(
                                                    "color"
                                                ))
                                            ))
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "filter-section"), _uA(
                                        _cE("text", _uM("class" to "filter-label"), "标签"),
                                        if (__props.tagOptions.length > 0) {
                                            // Tag chips follow the same key and active-class
                                            // pattern as the venue chips.
                                            _cE("view", _uM("key" to 0, "class" to "filter-options"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(__props.tagOptions, fun(tag, __index: Number, _cached: Number?, _rawID: Any?): Any {
                                                    return _cE("view", _uM("key" to __index, "class" to _nC(_uA(
                                                        "option-tag",
                                                        _uM("option-tag-active" to tempTags.value.includes(tag))
                                                    )), "onClick" to fun(){
                                                        // Toggles the tag string itself.
                                                        toggleTag(tag)
                                                    }
                                                    ), _uA(
                                                        _cE("text", _uM("class" to _nC(_uA(
                                                            "option-tag-text",
                                                            _uM("option-tag-text-active" to tempTags.value.includes(tag))
                                                        ))), _tD(tag), 3)
                                                    ), 10, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            // Empty state when tagOptions has no entries.
                                            _cE("view", _uM("key" to 1, "class" to "filter-empty"), _uA(
                                                _cE("text", _uM("class" to "filter-empty-text"), "暂无标签数据")
                                            ))
                                        }
                                    )),
                                    _cE("view", _uM("class" to "filter-section"), _uA(
                                        _cE("text", _uM("class" to "filter-label"), "心情"),
                                        if (__props.moodOptions.length > 0) {
                                            // Mood chips stack emoji above label; the active state
                                            // depends on whether option.value is in tempMoods.
                                            _cE("view", _uM("key" to 0, "class" to "mood-options"), _uA(
                                                _cE(Fragment, null, RenderHelpers.renderList(__props.moodOptions, fun(option, __index: Number, _cached: Number?, _rawID: Any?): Any {
                                                    return _cE("view", _uM("key" to __index, "class" to _nC(_uA(
                                                        "mood-item",
                                                        _uM("mood-item-active" to tempMoods.value.includes(option.value))
                                                    )), "onClick" to fun(){
                                                        // Passes the option's value, the same key that
                                                        // applyInitialFilter matched on.
                                                        toggleMood(option.value)
                                                    }
                                                    ), _uA(
                                                        _cE("text", _uM("class" to "mood-emoji"), _tD(option.emoji), 1),
                                                        _cE("text", _uM("class" to _nC(_uA(
                                                            "mood-label",
                                                            _uM("mood-label-active" to tempMoods.value.includes(option.value))
                                                        ))), _tD(option.label), 3)
                                                    ), 10, _uA(
                                                        "onClick"
                                                    ))
                                                }
                                                ), 128)
                                            ))
                                        } else {
                                            // Empty state when moodOptions has no entries.
                                            _cE("view", _uM("key" to 1, "class" to "filter-empty"), _uA(
                                                _cE("text", _uM("class" to "filter-empty-text"), "暂无心情数据")
                                            ))
                                        }
                                    )),
                                    _cE("view", _uM("class" to "filter-section"), _uA(
                                        _cE("text", _uM("class" to "filter-label"), "价格范围"),
                                        _cE("view", _uM("class" to "price-filter"), _uA(
                                            _cE("view", _uM("class" to "price-toggle-row"), _uA(
                                                _cE("view", _uM(
                                                    "class" to _nC(_uA(
                                                        "price-toggle-item price-toggle-first",
                                                        _uM("price-toggle-active" to (tempHasPrice.value == true))
                                                    )),
                                                    "onClick" to fun(){
                                                        // Selects "with price", the only state that shows
                                                        // the slider below.
                                                        setHasPrice(true)
                                                    }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "price-toggle-text",
                                                        _uM("price-toggle-text-active" to (tempHasPrice.value == true))
                                                    ))), "含价格", 2)
                                                ), 10, _uA(
                                                    "onClick"
                                                )),
                                                _cE("view", _uM(
                                                    "class" to _nC(_uA(
                                                        "price-toggle-item",
                                                        _uM("price-toggle-active" to (tempHasPrice.value == false))
                                                    )),
                                                    "onClick" to fun(){
                                                        // Selects "without price"; the slider is hidden but
                                                        // the stored range stays as it was.
                                                        setHasPrice(false)
                                                    }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "price-toggle-text",
                                                        _uM("price-toggle-text-active" to (tempHasPrice.value == false))
                                                    ))), "无价格", 2)
                                                ), 10, _uA(
                                                    "onClick"
                                                )),
                                                _cE("view", _uM(
                                                    "class" to _nC(_uA(
                                                        "price-toggle-item price-toggle-last",
                                                        _uM("price-toggle-active" to (tempHasPrice.value == null))
                                                    )),
                                                    "onClick" to fun(){
                                                        // Selects the unrestricted state, equal to the
                                                        // draft's default null.
                                                        setHasPrice(null)
                                                    }
                                                ), _uA(
                                                    _cE("text", _uM("class" to _nC(_uA(
                                                        "price-toggle-text",
                                                        _uM("price-toggle-text-active" to (tempHasPrice.value == null))
                                                    ))), "不限", 2)
                                                ), 10, _uA(
                                                    "onClick"
                                                ))
                                            )),
                                            if (tempHasPrice.value == true) {
                                                // Slider is shown only for true, but handleConfirm
                                                // always emits tempPriceRange: with hasPrice null,
                                                // an untouched draft still emits [0, 2000].
                                                _cE("view", _uM("key" to 0, "class" to "price-slider-wrapper"), _uA(
                                                    _cV(_component_x_slider_double, _uM("modelValue" to tempPriceRange.value, "onUpdate:modelValue" to fun(`$event`: UTSArray<Number>){
                                                        // Replaces the whole array with the slider's new
                                                        // value; steps of 50 limit bounds to multiples such
                                                        // as 0, 50, …, 2000.
                                                        tempPriceRange.value = `$event`
                                                    }
                                                    , "min" to 0, "max" to 2000, "step" to 50, "show-label" to true, "color" to iconPrimary.value), null, 8, _uA(
                                                        "modelValue",
                                                        "onUpdate:modelValue",
                                                        "color"
                                                    )),
                                                    _cE("view", _uM("class" to "price-range-labels"), _uA(
                                                        _cE("text", _uM("class" to "price-label"), "¥0"),
                                                        _cE("text", _uM("class" to "price-label"), "¥2000+")
                                                    ))
                                                ))
                                            } else {
                                                // Comment placeholder node that takes the slider's
                                                // place when hasPrice is not true.
                                                _cC("v-if", true)
                                            }
                                        ))
                                    ))
                                ), 2)
                            ), 2)
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "show"
                    )),
                    _cV(_component_x_picker_date, _uM("model-show" to showStartDatePicker.value, "onUpdate:modelShow" to fun(`$event`: Boolean){
                        // Keeps the flag in sync when the start picker closes itself, so the next
                        // click on the start date field can open it again.
                        showStartDatePicker.value = `$event`
                    }
                    , "model-value" to tempStartDate.value, "onConfirm" to ::onStartDateConfirm), null, 8, _uA(
                        "model-show",
                        "onUpdate:modelShow",
                        "model-value"
                    )),
                    _cV(_component_x_picker_date, _uM("model-show" to showEndDatePicker.value, "onUpdate:modelShow" to fun(`$event`: Boolean){
                        // Same sync for the end picker's visibility flag.
                        showEndDatePicker.value = `$event`
                    }
                    , "model-value" to tempEndDate.value, "onConfirm" to ::onEndDateConfirm), null, 8, _uA(
                        "model-show",
                        "onUpdate:modelShow",
                        "model-value"
                    ))
                ), 64)
            }
        }
        ;
        /**
         * Built on first use from styles0 and cached for later reads.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Getter builds a new map on each access; reading styles instead avoids rebuilding it.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Class names here match those set in the render, including the active variants
                // that are added on top of the base classes.
                return _uM("filter-content" to _pS(_uM("maxHeight" to 500)), "filter-scroll" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16)), "filter-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 24)), "filter-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 12)), "filter-options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "option-tag" to _pS(_uM("backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 6, "paddingRight" to 14, "paddingBottom" to 6, "paddingLeft" to 14, "marginRight" to 8, "marginBottom" to 8, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "option-tag-active" to _pS(_uM("backgroundColor" to "rgba(59,130,246,0.15)", "borderTopColor" to "var(--primary-color)", "borderRightColor" to "var(--primary-color)", "borderBottomColor" to "var(--primary-color)", "borderLeftColor" to "var(--primary-color)")), "option-tag-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)")), "option-tag-text-active" to _pS(_uM("color" to "var(--primary-color)", "fontWeight" to "700")), "filter-empty" to _pS(_uM("display" to "flex", "flexDirection" to "row")), "filter-empty-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)")), "date-range" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "date-picker" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "date-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)")), "date-separator" to _pS(_uM("fontSize" to 13, "color" to "rgba(26,54,93,0.4)", "marginLeft" to 12, "marginRight" to 12)), "mood-options" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "mood-item" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 60, "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 10, "paddingLeft" to 0, "marginRight" to 8, "marginBottom" to 8, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)")), "mood-item-active" to _pS(_uM("backgroundColor" to "rgba(59,130,246,0.15)", "borderTopColor" to "var(--primary-color)", "borderRightColor" to "var(--primary-color)", "borderBottomColor" to "var(--primary-color)", "borderLeftColor" to "var(--primary-color)")), "mood-emoji" to _pS(_uM("fontSize" to 24, "marginBottom" to 4)), "mood-label" to _pS(_uM("fontSize" to 11, "color" to "var(--text-sub)")), "mood-label-active" to _pS(_uM("color" to "var(--primary-color)", "fontWeight" to "700")), "price-filter" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "price-toggle-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginBottom" to 16)), "price-toggle-item" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0, "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "alignItems" to "center", "justifyContent" to "center")), "price-toggle-first" to _pS(_uM("borderTopLeftRadius" to 8, "borderBottomLeftRadius" to 8)), "price-toggle-last" to _pS(_uM("borderTopRightRadius" to 8, "borderBottomRightRadius" to 8)), "price-toggle-active" to _pS(_uM("backgroundColor" to "rgba(59,130,246,0.15)", "borderTopColor" to "var(--primary-color)", "borderRightColor" to "var(--primary-color)", "borderBottomColor" to "var(--primary-color)", "borderLeftColor" to "var(--primary-color)")), "price-toggle-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-sub)", "textAlign" to "center")), "price-toggle-text-active" to _pS(_uM("color" to "var(--primary-color)", "fontWeight" to "700")), "price-slider-wrapper" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8)), "price-range-labels" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "marginTop" to 8)), "price-label" to _pS(_uM("fontSize" to 11, "color" to "var(--text-third)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The three events this component emits: update:modelValue (drawer visibility), confirm
         * (new HistoryFilter) and reset (draft cleared).
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "confirm" to null, "reset" to null)
        /**
         * Every prop except initialFilter is required.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "initialFilter" to _uM("type" to "Object", "required" to false), "venueOptions" to _uM("type" to "Array", "required" to true), "tagOptions" to _uM("type" to "Array", "required" to true), "moodOptions" to _uM("type" to "Array", "required" to true)))
        /**
         * Names modelValue as the one prop listed for casting.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue"
        )
        /**
         * Empty, since the render function resolves the drawer, icon, slider and date picker with
         * resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
