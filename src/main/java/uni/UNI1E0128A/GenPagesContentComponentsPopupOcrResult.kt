/*
 * Shows a bottom popup that lists recognized fields, each with a label, a value and a checkbox,
 * plus an optional row of suggested tags with one shared checkbox, and reports back which entries
 * to apply. When the bound modelValue turns true, a watcher copies the incoming fields into a
 * local working list with every row checked and the tag flag set. Row taps, the tag row and the
 * bottom select-all control only ever replace that local list or flip the tag flag. They never
 * touch the props. Apply emits the checked field keys with the tag flag and closes the popup;
 * every close goes through localShow, whose watcher emits update:modelValue back to the parent.
 * All colours are computed values that switch between two palettes from one dark-mode check.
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
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals

/**
 * Component class whose modelValue, fields and tagItems delegate to the incoming props, while i18n
 * delegates to the component data created in data().
 */
open class GenPagesContentComponentsPopupOcrResult : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance)
    /**
     * Two-way bound by the parent: setup copies it into localShow on every change and reports
     * closes back through the update:modelValue event.
     */
    open var modelValue: Boolean by `$props`
    open var fields: UTSArray<OcrResultField> by `$props`
    open var tagItems: UTSArray<String> by `$props`
    /**
     * Filled by data(); the render function below never reads it.
     */
    open var i18n: Tmui4xI18nTml by `$data`

    override fun data(): Map<String, Any?> {
        // Casts the shared config's i18n with Kotlin's as, so a value of another type throws
        // ClassCastException when the component's data is created.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }

    companion object {
        /**
         * Runs once per component instance; every ref, computed and handler below is local to that
         * run and is captured by the render function it returns.
         */
        var setup = fun(props: GenPagesContentComponentsPopupOcrResult): Any {
            val instance = getCurrentInstance()!!
            // The proxy is used only to read tagItems inside the render function; everything else
            // reads props directly.
            val ctx = instance.proxy as GenPagesContentComponentsPopupOcrResult
            val cache = instance.renderCache
            // Forwards to the instance's emit; the names passed here must match the entries of the
            // emits map further down.
            fun emitEvent(name: String, vararg args: Any?) {
                instance.emit(name, *args)
            }
            // True only when the store's dark setting is exactly "dark"; any other value selects
            // the light palette. Every colour computed below reads this, so a theme change
            // recomputes all of them together.
            val isDark = computed(fun(): Boolean {
                return xStore.xConfig.dark == "dark"
            }
            )
            val popupBg = computed(fun(): String {
                return if (isDark.value) "#1C1C1E" else "#ffffff"
            }
            )
            // Despite the name, this colour is also the fill and border of every checked checkbox
            // and the apply button background.
            val chromeIconColor = computed(fun(): String {
                return if (isDark.value) "#5b8dff" else "#0f49bd"
            }
            )
            val handleDotBg = computed(fun(): String {
                return if (isDark.value) "rgba(255,255,255,0.15)" else "rgba(0,0,0,0.1)"
            }
            )
            val popupText = computed(fun(): String {
                return if (isDark.value) "#f1f5f9" else "#1e293b"
            }
            )
            val popupMuted = computed(fun(): String {
                return if (isDark.value) "#94a3b8" else "#64748b"
            }
            )
            // Returns the same pair of colours as popupMuted and fieldLabelColor, so changing one
            // of them does not change the others.
            val closeIconColor = computed(fun(): String {
                return if (isDark.value) "#94a3b8" else "#64748b"
            }
            )
            val closeBtnBg = computed(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.14)" else "#f1f5f9"
            }
            )
            val fieldLabelColor = computed(fun(): String {
                return if (isDark.value) "#94a3b8" else "#64748b"
            }
            )
            val fieldValueColor = computed(fun(): String {
                return if (isDark.value) "#f1f5f9" else "#1e293b"
            }
            )
            val checkboxBgUnchecked = computed(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.1)" else "#f1f5f9"
            }
            )
            val checkboxBorder = computed(fun(): String {
                return if (isDark.value) "rgba(148,163,184,0.25)" else "#e2e8f0"
            }
            )
            val tagBg = computed(fun(): String {
                return if (isDark.value) "rgba(91,141,255,0.12)" else "rgba(15,73,189,0.06)"
            }
            )
            val tagText = computed(fun(): String {
                return if (isDark.value) "#93bbff" else "#0f49bd"
            }
            )
            // The popup's own open flag, kept apart from the prop so the popup can close itself
            // (close button, apply, or the popup's own update event) and then report the new value
            // to the parent.
            val localShow = ref(false)
            // Working copy of the fields that holds the checked flags; the fields prop itself is
            // never changed, only read when the popup opens.
            val localFields = ref<UTSArray<OcrResultField>>(UTSArray<OcrResultField>())
            // Holds the check state of the tag row, not of the bottom select-all control; onApply
            // emits it as its second argument.
            val selectAll = ref(true)
            // An empty tagItems array hides the tag row. isAllChecked then ignores selectAll, and
            // onSelectAll leaves it untouched.
            val hasTagItems = computed(fun(): Boolean {
                return props.tagItems.length > 0
            }
            )
            // All fields are checked, and the tag row too when it is shown
            val isAllChecked = computed(fun(): Boolean {
                // Stops at the first unchecked row. For example, checked flags [true, false] give
                // false. With no fields and no tags it returns true, so the bottom checkbox shows
                // checked with nothing selectable.
                var i: Number = 0
                while(i < localFields.value.length){
                    if (!localFields.value[i].checked) {
                        return false
                    }
                    i++
                }
                return !hasTagItems.value || selectAll.value
            }
            )
            // Not immediate: the callback runs only when modelValue changes. Closing only copies
            // the value to localShow. Opening also rebuilds the working list, so choices from a
            // previous opening are discarded.
            watch(fun(): Boolean {
                return props.modelValue
            }
            , fun(value: Boolean){
                localShow.value = value
                if (value) {
                    val freshFields = UTSArray<OcrResultField>()
                    var i: Number = 0
                    while(i < props.fields.length){
                        val f = props.fields[i]
                        // Every copied row starts checked; whatever checked state the incoming
                        // field carries is not used.
                        freshFields.push(OcrResultField(f.field, f.label, f.value, true))
                        i++
                    }
                    // Assigns a new array instead of editing the old one, so the ref changes and
                    // both the render function and isAllChecked recompute.
                    localFields.value = freshFields
                    selectAll.value = true
                }
            }
            )
            // Reports every change of localShow to the parent. When the change came from the prop
            // itself, the parent gets back the value it already holds, and the watcher on
            // modelValue does not fire again because the value did not change.
            watch(localShow, fun(newVal: Boolean){
                emitEvent("update:modelValue", newVal)
            }
            )
            // Rebuilds the whole list with only the entry at index flipped. For example, [true,
            // true, true] with index 1 becomes [true, false, true]. An index outside the list
            // leaves every flag as it was, but still produces a new array.
            fun onToggleField(index: Number) {
                val newFields = UTSArray<OcrResultField>()
                var i: Number = 0
                while(i < localFields.value.length){
                    val f = localFields.value[i]
                    // Compares the two Number values with numberEquals rather than by reference.
                    val checked = if (numberEquals(i, index)) !f.checked else f.checked
                    newFields.push(OcrResultField(f.field, f.label, f.value, checked))
                    i++
                }
                localFields.value = newFields
            }
            // Flips only the tag-row flag. The field rows stay as they are, though isAllChecked
            // reads this flag while the tag row is shown.
            fun onToggleSelectAll() {
                selectAll.value = !selectAll.value
            }
            // Inverts the combined state: if everything counted by isAllChecked is checked, all
            // rows are unchecked; otherwise all are checked. For example, rows [true, false] with
            // tags shown and selectAll true give isAllChecked false, so both rows and selectAll
            // become true.
            fun onSelectAll() {
                val newAllChecked = !isAllChecked.value
                val newFields = UTSArray<OcrResultField>()
                var i: Number = 0
                while(i < localFields.value.length){
                    val f = localFields.value[i]
                    newFields.push(OcrResultField(f.field, f.label, f.value, newAllChecked))
                    i++
                }
                localFields.value = newFields
                // The tag flag follows only while the tag row is shown; while it is hidden, the
                // flag keeps its value from when the popup opened.
                if (hasTagItems.value) {
                    selectAll.value = newAllChecked
                }
            }
            // Closes without emitting apply; the localShow watcher then emits update:modelValue
            // with false.
            fun onClose() {
                localShow.value = false
            }
            // Collects the field keys, not labels or values, of the checked rows in list order. An
            // empty array is emitted when nothing is checked.
            fun onApply() {
                val checkedFields = UTSArray<String>()
                var i: Number = 0
                while(i < localFields.value.length){
                    if (localFields.value[i].checked) {
                        checkedFields.push(localFields.value[i].field)
                    }
                    i++
                }
                // selectAll is sent even when no tag row is shown. The apply event goes out here,
                // before the update:modelValue that the localShow watcher emits after the next
                // line clears the flag.
                emitEvent("apply", checkedFields, selectAll.value)
                localShow.value = false
            }
            // Render function that runs again whenever any ref or computed it reads changes; the
            // popup itself is a bottom sheet bound both ways to localShow.
            return fun(): Any? {
                val x_Icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The popup's own update handler writes straight into localShow, so closing by the
                // popup's own means also reaches the parent through the localShow watcher.
                return _cV(resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass), _uM("modelValue" to localShow.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    localShow.value = `$event`
                }
                , "position" to "bottom", "radius" to 16, "safe-area-inset-bottom" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "popup-root", "style" to _nS(_uM("backgroundColor" to popupBg.value))), _uA(
                            _cE("view", _uM("class" to "handle-bar"), _uA(
                                _cE("view", _uM("class" to "handle-dot", "style" to _nS(_uM("backgroundColor" to handleDotBg.value))), null, 4)
                            )),
                            _cE("view", _uM("class" to "header"), _uA(
                                _cE("text", _uM("class" to "header-title", "style" to _nS(_uM("color" to popupText.value))), "识别结果", 4),
                                _cE("view", _uM("class" to "close-btn", "style" to _nS(_uM("backgroundColor" to closeBtnBg.value)), "onClick" to ::onClose), _uA(
                                    _cV(x_Icon, _uM("name" to "close-line", "font-size" to "16", "color" to closeIconColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ), 4)
                            )),
                            _cE("scroll-view", _uM("class" to "field-list", "scroll-y" to true), _uA(
                                _cE(Fragment, null, RenderHelpers.renderList(localFields.value, fun(field: OcrResultField, index: Number, _index: Number, _cached: Any?): Any {
                                    // Rows are keyed by position, and tapping anywhere on a row
                                    // toggles the entry at that index through onToggleField.
                                    return _cE("view", _uM("key" to index, "class" to "field-row-item", "onClick" to fun(){
                                        onToggleField(index)
                                    }
                                    ), _uA(
                                        _cE("view", _uM("class" to "checkbox", "style" to _nS(_uM("backgroundColor" to if (field.checked) {
                                            chromeIconColor.value
                                        } else {
                                            checkboxBgUnchecked.value
                                        }
                                        , "borderColor" to if (field.checked) {
                                            chromeIconColor.value
                                        } else {
                                            checkboxBorder.value
                                        }
                                        ))), _uA(
                                            if (isTrue(field.checked)) {
                                                _cV(x_Icon, _uM("key" to 0, "name" to "check-line", "font-size" to "12", "color" to "#ffffff"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 4),
                                        _cE("text", _uM("class" to "field-label", "style" to _nS(_uM("color" to fieldLabelColor.value))), _tD(field.label), 5),
                                        _cE("text", _uM("class" to "field-value", "style" to _nS(_uM("color" to fieldValueColor.value))), _tD(field.value), 5)
                                    ), 8, _uA(
                                        "onClick"
                                    ))
                                }
                                ), 128),
                                if (isTrue(hasTagItems.value)) {
                                    _cE("view", _uM("key" to 0, "class" to "field-row-item tag-row-item", "onClick" to ::onToggleSelectAll), _uA(
                                        _cE("view", _uM("class" to "checkbox", "style" to _nS(_uM("backgroundColor" to if (selectAll.value) {
                                            chromeIconColor.value
                                        } else {
                                            checkboxBgUnchecked.value
                                        }
                                        , "borderColor" to if (selectAll.value) {
                                            chromeIconColor.value
                                        } else {
                                            checkboxBorder.value
                                        }
                                        ))), _uA(
                                            if (isTrue(selectAll.value)) {
                                                _cV(x_Icon, _uM("key" to 0, "name" to "check-line", "font-size" to "12", "color" to "#ffffff"))
                                            } else {
                                                _cC("v-if", true)
                                            }
                                        ), 4),
                                        _cE("text", _uM("class" to "field-label", "style" to _nS(_uM("color" to fieldLabelColor.value))), "推荐标签", 4),
                                        _cE("view", _uM("class" to "tag-chips"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(ctx.tagItems, fun(item: String, tagIndex: Number, _index: Number, _cached: Any?): Any {
                                                return _cE("view", _uM("key" to tagIndex, "class" to "tag-chip", "style" to _nS(_uM("backgroundColor" to tagBg.value))), _uA(
                                                    _cE("text", _uM("class" to "tag-chip-text", "style" to _nS(_uM("color" to tagText.value))), _tD(item), 5)
                                                ), 4)
                                            }
                                            ), 128)
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "bottom-bar"), _uA(
                                _cE("view", _uM("class" to "select-all-row", "onClick" to ::onSelectAll), _uA(
                                    _cE("view", _uM("class" to "checkbox", "style" to _nS(_uM("backgroundColor" to if (isAllChecked.value) {
                                        chromeIconColor.value
                                    } else {
                                        checkboxBgUnchecked.value
                                    }
                                    , "borderColor" to if (isAllChecked.value) {
                                        chromeIconColor.value
                                    } else {
                                        checkboxBorder.value
                                    }
                                    ))), _uA(
                                        if (isTrue(isAllChecked.value)) {
                                            _cV(x_Icon, _uM("key" to 0, "name" to "check-line", "font-size" to "12", "color" to "#ffffff"))
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ), 4),
                                    _cE("text", _uM("class" to "select-all-text", "style" to _nS(_uM("color" to popupMuted.value))), "全选", 4)
                                )),
                                _cE("view", _uM("class" to "apply-btn", "style" to _nS(_uM("backgroundColor" to chromeIconColor.value)), "onClick" to ::onApply), _uA(
                                    _cE("text", _uM("class" to "apply-btn-text"), "应用已选项")
                                ), 4)
                            ))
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
         * Built once on first access from styles0 by the framework's style normalizer.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on each read; styles reads it only once through its lazy
         * initializer.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The popup is capped at 560 in height and the scroll list at 360, so longer field
                // lists scroll. The field-row-item entry has a base style under the empty key,
                // plus a .tag-row-item entry for the tag row, which carries both classes: that row
                // loses its bottom border and aligns to the top. The field-label class sets a
                // colour variable, while the render function also sets an inline colour on the
                // same elements.
                return _uM("popup-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "maxHeight" to 560, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "handle-bar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "paddingTop" to 10, "paddingRight" to 0, "paddingBottom" to 6, "paddingLeft" to 0)), "handle-dot" to _pS(_uM("width" to 36, "height" to 4, "borderTopLeftRadius" to 2, "borderTopRightRadius" to 2, "borderBottomRightRadius" to 2, "borderBottomLeftRadius" to 2)), "header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "marginBottom" to 4)), "header-title" to _pS(_uM("fontSize" to 17, "fontWeight" to "700")), "close-btn" to _pS(_uM("width" to 32, "height" to 32, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "field-list" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 4, "paddingRight" to 20, "paddingBottom" to 4, "paddingLeft" to 20, "maxHeight" to 360)), "field-row-item" to _uM("" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 14, "paddingRight" to 0, "paddingBottom" to 14, "paddingLeft" to 0, "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--divider-color)"), ".tag-row-item" to _uM("borderBottomWidth" to 0, "alignItems" to "flex-start")), "checkbox" to _pS(_uM("width" to 20, "height" to 20, "borderTopLeftRadius" to 6, "borderTopRightRadius" to 6, "borderBottomRightRadius" to 6, "borderBottomLeftRadius" to 6, "borderTopWidth" to 1.5, "borderRightWidth" to 1.5, "borderBottomWidth" to 1.5, "borderLeftWidth" to 1.5, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12)), "field-label" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "width" to 72, "marginRight" to 8)), "field-value" to _pS(_uM("fontSize" to 15, "fontWeight" to "600", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "tag-chips" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "tag-chip" to _pS(_uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 3, "paddingRight" to 10, "paddingBottom" to 3, "paddingLeft" to 10, "marginRight" to 6, "marginTop" to 2)), "tag-chip-text" to _pS(_uM("fontSize" to 13, "fontWeight" to "500")), "bottom-bar" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between", "paddingTop" to 12, "paddingRight" to 20, "paddingBottom" to 20, "paddingLeft" to 20, "borderTopWidth" to 1, "borderTopStyle" to "solid", "borderTopColor" to "var(--divider-color)", "marginTop" to 4)), "select-all-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "select-all-text" to _pS(_uM("fontSize" to 14, "marginLeft" to 8)), "apply-btn" to _pS(_uM("borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20, "paddingTop" to 10, "paddingRight" to 28, "paddingBottom" to 10, "paddingLeft" to 28)), "apply-btn-text" to _pS(_uM("color" to "#ffffff", "fontSize" to 15, "fontWeight" to "600")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The two events this component emits; emitEvent calls use exactly these names.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "apply" to null)
        /**
         * All three props are required. At runtime fields and tagItems are checked only as arrays,
         * not by element type.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "fields" to _uM("type" to "Array", "required" to true), "tagItems" to _uM("type" to "Array", "required" to true)))
        /**
         * Only modelValue is listed here, as the single prop that takes Boolean casting.
         */
        var propsNeedCastKeys = _uA(
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
