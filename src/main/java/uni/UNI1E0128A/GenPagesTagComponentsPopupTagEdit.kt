/*
 * Renders a bottom-sheet popup for creating or editing a tag, with a name input, a group picker
 * and footer buttons. The parent's modelValue is mirrored into a local visible flag: opening it
 * reloads the name and group from the initial props, and every change to visible is sent back as
 * update:modelValue. The name and group selection live only in local refs until Save emits confirm
 * with both values. In edit mode a delete button asks the user to confirm before emitting delete.
 * While submitting is true, closing, confirming and deleting all return early.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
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
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

open class GenPagesTagComponentsPopupTagEdit : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * Props read through the component proxy; the parent owns these values and the popup never
     * writes to them.
     */
    open var modelValue: Boolean by `$props`
    open var isEdit: Boolean by `$props`
    open var initialName: String by `$props`
    open var initialGroupId: String? by `$props`
    open var groupOptions: UTSArray<TagGroupOption> by `$props`
    open var submitting: Boolean by `$props`
    /**
     * Holds the i18n object taken from xConfig when the component's data is created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml);
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesTagComponentsPopupTagEdit) -> Any = fun(__props: GenPagesTagComponentsPopupTagEdit): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTagComponentsPopupTagEdit
            val __ctx = __ins.renderCache
            // Chooses the theme class by comparing xStore.xConfig.dark with "dark", so any other
            // value falls back to the light theme.
            val themeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light";
            }
            );
            // Icon color for the close and dropdown icons, following the same dark/light test as
            // themeClass.
            val themeColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "#b1b1bd" else "#94a3b8";
            }
            );
            // Local copy of modelValue that drives the popup, so the component can close itself
            // and report that through update:modelValue.
            val visible = ref(false);
            val nameRef = ref("");
            // Selected group id, where null means ungrouped; it is set when the popup opens, by
            // the picker and by the options watcher.
            val groupId = ref<String?>(null);
            // The initial group id is used only while it is still one of the options
            fun resolveGroupId(): String? {
                // A null id is turned into "" so null and empty both give null. For example,
                // initialGroupId "g2" with options g1 and g3 also gives null.
                val initialGroupId_ = if (__props.initialGroupId != null) __props.initialGroupId!! else "";
                if (initialGroupId_ == "") {
                    return null;
                }
                val isMatched = __props.groupOptions.find(fun(option: TagGroupOption): Boolean {
                    return option.id == initialGroupId_;
                }
                ) != null;
                if (!isMatched) {
                    return null;
                }
                return initialGroupId_;
            }
            // Uses the ungrouped label when no id is selected or when the id is not found among
            // the options, so a stale id never shows a blank label.
            val groupLabel = computed<String>(fun(): String {
                if (groupId.value == null || groupId.value == "") {
                    return "未分组";
                }
                val group = __props.groupOptions.find(fun(option: TagGroupOption): Boolean {
                    return option.id == groupId.value;
                }
                );
                return if (group != null) group.name else "未分组";
            }
            );
            // Shows progress text that depends on isEdit while submitting; otherwise both modes
            // show the same save label.
            val submitText = computed<String>(fun(): String {
                if (__props.submitting) {
                    return if (__props.isEdit) "保存中..." else "创建中...";
                }
                return "保存";
            }
            );
            // Runs only when modelValue changes. Opening resets the name and group from the
            // initial props, so edits from an earlier session are dropped. Closing leaves the
            // local values as they are.
            watch(fun(): Boolean {
                return __props.modelValue;
            }
            , fun(newValue: Boolean){
                visible.value = newValue;
                if (newValue) {
                    nameRef.value = if (__props.initialName != "") __props.initialName else "";
                    groupId.value = resolveGroupId();
                }
            }
            );
            // Drops the selected group when it disappears from the options
            watch(fun(): String {
                return __props.groupOptions.map(fun(item: TagGroupOption): String {
                    return item.id;
                }
                ).join(",");
            }
            , fun(ids: String){
                // Changes while hidden are ignored because resolveGroupId checks the group again
                // on the next open.
                if (!visible.value) {
                    return;
                }
                if (groupId.value != null && groupId.value != "") {
                    val isMatched = __props.groupOptions.find(fun(option: TagGroupOption): Boolean {
                        return option.id == groupId.value;
                    }
                    ) != null;
                    if (!isMatched) {
                        groupId.value = null;
                    }
                }
            }
            );
            // Reports every change of visible, including those copied in from modelValue. Copying
            // the same value back does not trigger the prop watcher again, because a watch fires
            // only on change.
            watch(visible, fun(value: Boolean){
                __ins.emit("update:modelValue", value);
            }
            );
            // Closing is blocked during a submit; otherwise it only sets visible to false, which
            // the visible watcher sends to the parent.
            fun closeHandler() {
                if (__props.submitting) {
                    return;
                }
                visible.value = false;
            }
            // Builds the action-sheet labels from the current options at the moment of tapping, so
            // tapIndex maps onto that same list.
            fun showGroupPicker() {
                val itemList = _uA(
                    "未分组"
                );
                var i: Number = 0;
                while (i < __props.groupOptions.length) {
                    itemList.push(__props.groupOptions[i].name);
                    i++;
                }
                // Index 0 is the "no group" entry, the options follow it
                showActionSheet(ShowActionSheetOptions(itemList = itemList, success = fun(success: ShowActionSheetSuccess){
                    if (numberEquals(success.tapIndex, 0)) {
                        groupId.value = null;
                        return;
                    }
                    // Shifts past the ungrouped entry. For example, tapIndex 2 gives optionIndex
                    // 1, which selects groupOptions[1]. An index outside the options, for example
                    // after they shrank while the sheet was open, falls back to ungrouped.
                    val optionIndex = success.tapIndex - 1;
                    if (optionIndex >= 0 && optionIndex < __props.groupOptions.length) {
                        groupId.value = __props.groupOptions[optionIndex].id;
                        return;
                    }
                    groupId.value = null;
                }
                ));
            }
            // Emits the raw name and group id and does not check or change the name; the parent is
            // expected to handle the request and update submitting.
            fun confirmHandler() {
                if (__props.submitting) {
                    return;
                }
                __ins.emit("confirm", nameRef.value, groupId.value);
            }
            // Emits delete only when the user taps the modal's confirm button; cancelling or
            // dismissing the modal emits nothing.
            fun deleteHandler() {
                if (__props.submitting) {
                    return;
                }
                showModal(ShowModalOptions(title = "删除标签", content = "删除后不可恢复。\n关联的内容不会被删除，但这个标签会从相关内容中清理。", confirmText = "确认删除", cancelText = "取消", success = fun(res: UniShowModalResult){
                    if (res.confirm) {
                        __ins.emit("delete");
                    }
                }
                ));
            }
            // Render function: the easy components are resolved on each render, and the popup's
            // own v-model writes straight into visible, so swipe or mask closes also go through
            // the visible watcher.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass);
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass);
                // The popup slides in from the bottom with a radius of 16 and keeps the bottom
                // safe-area inset.
                return _cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`;
                }
                , "position" to "bottom", "radius" to 16, "safe-area-inset-bottom" to true), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "popup-container",
                            themeClass.value
                        ))), _uA(
                            _cE("view", _uM("class" to "popup-header"), _uA(
                                _cE("text", _uM("class" to "popup-title"), _tD(if (_ctx.isEdit) "编辑标签" else "新建标签"), 1),
                                _cE("view", _uM("class" to _nC(_uA(
                                    "close-btn",
                                    _uM("close-btn-disabled" to _ctx.submitting)
                                )), "onClick" to ::closeHandler), _uA(
                                    _cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to themeColor.value), null, 8, _uA(
                                        "color"
                                    ))
                                ), 2)
                            )),
                            _cE("view", _uM("class" to "form-section"), _uA(
                                _cE("view", _uM("class" to "input-group"), _uA(
                                    _cE("text", _uM("class" to "input-label"), "标签名称"),
                                    _cE("input", _uM("class" to "input-field", "modelValue" to nameRef.value, "onInput" to fun(event: UniInputEvent){
                                        // Copies each keystroke into nameRef; the input's shown
                                        // value is bound back from nameRef.
                                        nameRef.value = event.detail.value;
                                    }
                                    , "placeholder" to "请输入标签名称"), null, 40, _uA(
                                        "modelValue",
                                        "onInput"
                                    ))
                                )),
                                _cE("view", _uM("class" to "input-group"), _uA(
                                    _cE("text", _uM("class" to "input-label"), "所属分组"),
                                    _cE("view", _uM("class" to "picker-field", "onClick" to ::showGroupPicker), _uA(
                                        _cE("text", _uM("class" to "picker-text"), _tD(groupLabel.value), 1),
                                        _cV(_component_x_icon, _uM("name" to "arrow-down-s-line", "font-size" to "18", "color" to themeColor.value), null, 8, _uA(
                                            "color"
                                        ))
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "popup-footer"), _uA(
                                if (isTrue(_ctx.isEdit)) {
                                    // The delete button exists only in edit mode. During a submit
                                    // it gets the disabled class and progress text, and
                                    // deleteHandler blocks the action.
                                    _cV(_component_x_button, _uM("key" to 0, "color" to "#fef2f2", "text-color" to "#dc2626", "round" to "8", "class" to _nC(_uM("footer-btn-disabled" to _ctx.submitting)), "onClick" to ::deleteHandler, "style" to _nS(_uM("flex" to "1", "margin-right" to "4px"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(if (_ctx.submitting) "处理中..." else "删除标签")
                                        );
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "class",
                                        "style"
                                    ))
                                } else {
                                    // Placeholder node kept when the delete button is not
                                    // rendered.
                                    _cC("v-if", true)
                                },
                                _cV(_component_x_button, _uM("color" to "#2b6cee", "round" to "8", "class" to _nC(_uM("footer-btn-disabled" to _ctx.submitting)), "onClick" to ::confirmHandler, "style" to _nS(_uM("flex" to "1", "margin-left" to "4px"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(submitText.value)
                                    );
                                }
                                ), "_" to 1), 8, _uA(
                                    "class",
                                    "style"
                                ))
                            ))
                        ), 2)
                    );
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ));
            }
            ;
        }
        /**
         * Style sheet built from styles0 once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0));
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Colors come from CSS variables such as --card-bg and --input-bg, so the
                // theme-dark and theme-light classes can switch them. The disabled classes only
                // lower opacity.
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "popup-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 24)), "popup-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")), "close-btn" to _pS(_uM("width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "close-btn-disabled" to _pS(_uM("opacity" to 0.4)), "form-section" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 20)), "input-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-third)", "marginBottom" to 8)), "input-field" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "fontSize" to 16, "color" to "var(--text-main)")), "picker-field" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "picker-text" to _pS(_uM("fontSize" to 16, "color" to "var(--text-main)")), "popup-footer" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 8)), "footer-btn-disabled" to _pS(_uM("opacity" to 0.7)));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * The three events the component emits: update:modelValue from the visible watcher,
         * confirm with name and group id, and delete after confirmation.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "confirm" to null, "delete" to null);
        /**
         * Every prop except initialGroupId is required; a missing group id makes resolveGroupId
         * give null.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "isEdit" to _uM("type" to "Boolean", "required" to true), "initialName" to _uM("type" to "String", "required" to true), "initialGroupId" to _uM("type" to "String", "required" to false), "groupOptions" to _uM("type" to "Array", "required" to true), "submitting" to _uM("type" to "Boolean", "required" to true)));
        /**
         * Lists the Boolean props, which need a cast when they are read from the props map.
         */
        var propsNeedCastKeys = _uA("modelValue", "isEdit", "submitting");
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
