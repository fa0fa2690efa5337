/*
 * Renders a bottom-sheet form for creating or editing a group, with a name field and a fixed grid
 * of selectable icons. The parent drives visibility through modelValue: a watch copies it into a
 * local visible ref and refills the form on each opening, and a second watch sends every change of
 * visible back as update:modelValue. The form keeps name and selectedIcon locally and hands them
 * to the parent only in the confirm event, and delete is emitted only after a confirmation dialog.
 * While the submitting prop is true, closing, confirming and deleting through this component's
 * handlers do nothing.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/** 分组新建/编辑弹窗，使用 l-popup 组件
 * 支持新建/编辑模式，双按钮操作（编辑），单按钮操作（新建）*/
@Suppress("UNCHECKED_CAST")
open class GenPagesTagComponentsPopupGroupEdit(__ins: ComponentInternalInstance): VueComponent(__ins) {
    /**
     * Required parent-owned visibility flag; it is read only by the watch in setup, and the popup
     * itself binds to the local visible ref instead.
     */
    open var modelValue: Boolean by `$props`
    /**
     * Chooses the title text and whether the delete button is rendered; it also chooses the
     * in-progress label of the confirm button.
     */
    open var isEdit: Boolean by `$props`
    open var initialName: String by `$props`
    open var initialIcon: String by `$props`
    /**
     * Parent-controlled busy flag, checked by closePopup, handleConfirm and handleDelete before
     * they act, and used to dim the close and footer buttons.
     */
    open var submitting: Boolean by `$props`
    /**
     * Component data slot filled once by data() from the global configuration's i18n object.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Casts xConfig.i18n to Tmui4xI18nTml, so a config value of another type fails here when the
     * component's data is created.
     */
    override fun data(): Map<String, Any?> {
        val i18n = xConfig.i18n as Tmui4xI18nTml
        return _uM("i18n" to i18n)
    }
    /**
     * Static component definition (setup, props, emits, styles) shared by every instance of this
     * popup.
     */
    companion object {
        @Suppress("USELESS_CAST")
        open var setup: (__props: GenPagesTagComponentsPopupGroupEdit) -> Any? = fun(__props): Any? {
            // Setup assumes it runs inside component creation, so getCurrentInstance() is
            // non-null; the instance proxy and emit helper are captured once and reused by every
            // handler below.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesTagComponentsPopupGroupEdit
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // 计算属性：暗色模式检测
            val isDark = computed<String>(fun(): String {
                // Only the exact string "dark" selects the dark class; any other value of
                // xConfig.dark, including an empty one, falls back to the light theme.
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // 计算属性：主题背景色
            val themeBgColor = computed<String>(fun(): String {
                // Feeds the inline backgroundColor of the container, so the sheet colour follows
                // xConfig.dark reactively without a class change.
                return if (xStore.xConfig.dark == "dark") {
                    "#1C1C1E"
                } else {
                    "#ffffff"
                }
            }
            )
            // 计算属性：次要文字色
            val themeSubTextColor = computed<String>(fun(): String {
                // Also used as the unselected icon colour and the close icon colour, so changing
                // it affects both.
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#94a3b8"
                }
            }
            )
            // 计算属性：主色
            val primaryColor = computed<String>(fun(): String {
                // Selected icons take this colour, while the selected border in styles0 uses the
                // --primary-color CSS variable, so the two are set in different places.
                return if (xStore.xConfig.dark == "dark") {
                    "#818cf8"
                } else {
                    "#2b6cee"
                }
            }
            )
            // 表单数据
            val name = ref("")
            // Starts at the default icon so the grid shows a selection even before the first
            // opening resets the form.
            val selectedIcon = ref("folder-line")
            // 可选图标列表
            val iconList = _uA<String>("folder-line", "folder-add-line", "price-tag-3-line", "bookmark-fill", "star-line", "dashboard-fill", "thumb-up-fill", "team-fill", "folder-open-fill")
            // 默认图标
            val getDefaultIcon: () -> String = fun(): String {
                // Kept separate from iconList so both fallbacks in resolveInitialIcon return the
                // same value; changing it to a string not in iconList would leave no icon
                // highlighted.
                return "folder-line"
            }
            // 初始图标为空或不在可选列表中时回退到默认图标
            val resolveInitialIcon: () -> String = fun(): String {
                // An empty initialIcon is replaced by the default before the membership test,
                // which then passes because the default is the first list entry.
                val icon = if (__props.initialIcon == "") {
                    getDefaultIcon()
                } else {
                    __props.initialIcon
                }
                // Example: "star-line" is in the list and is returned unchanged; "home" is not, so
                // the default "folder-line" is returned instead.
                if (iconList.includes(icon)) {
                    return icon
                }
                return getDefaultIcon()
            }
            // 重置表单函数
            val resetForm: () -> Unit = fun(){
                // Both branches yield the value of initialName, so an empty initialName gives an
                // empty field and edit mode shows the parent's current name.
                name.value = if (__props.initialName != "") {
                    __props.initialName
                } else {
                    ""
                }
                // The icon is revalidated on each reset, so a stale or unknown initialIcon from
                // the parent cannot become the selected value.
                selectedIcon.value = resolveInitialIcon()
            }
            // 内部visible状态，与modelValue同步
            val visible = ref(false)
            // 监听外部modelValue变化
            watch({ __props.modelValue }, fun(newVal: Boolean){
                // Vue watches are lazy by default, so this runs only when modelValue changes after
                // setup; a popup mounted with modelValue already true keeps visible false until
                // the prop changes.
                visible.value = newVal
                // Form reset happens only on opening, so closing keeps the typed text until the
                // next opening overwrites it from the props.
                if (newVal) {
                    // 打开弹窗时重置表单（优先使用initialName）
                    resetForm()
                }
            }
            )
            // 监听内部visible变化，同步到父组件
            watch(visible, fun(newVal: Boolean){
                // Emits on every change of visible, whether from this component's own handlers or
                // from l-popup's own update; when the change came from the parent, the emitted
                // value equals the prop, so no new change occurs.
                emit("update:modelValue", newVal)
            }
            )
            // 关闭弹窗
            val closePopup: () -> Unit = fun(){
                // Clicking close while submitting is ignored so the sheet stays open during a
                // save; closing still flows to the parent through the visible watch.
                if (!__props.submitting) {
                    visible.value = false
                }
            }
            // 判断图标是否选中
            val isIconSelected: (icon: String) -> Boolean = fun(icon: String): Boolean {
                // Plain string equality, so exactly one icon in the list matches at a time.
                return selectedIcon.value == icon
            }
            // 获取图标样式类
            val getIconClass: (icon: String) -> String = fun(icon: String): String {
                // Returns a space-separated class string that _nC turns into the icon-item plus
                // icon-selected classes defined in styles0.
                return if (isIconSelected(icon)) {
                    "icon-item icon-selected"
                } else {
                    "icon-item"
                }
            }
            // 获取图标颜色
            val getIconColor: (icon: String) -> String = fun(icon: String): String {
                // Reads computed colours, so switching the dark setting recolours the icons on the
                // next render.
                return if (isIconSelected(icon)) {
                    primaryColor.value
                } else {
                    themeSubTextColor.value
                }
            }
            // 选择图标
            val selectIcon: (icon: String) -> Unit = fun(icon: String) {
                // Accepts any string; the only callers are the grid items, which pass entries of
                // iconList.
                selectedIcon.value = icon
            }
            // 确认按钮 - 提交表单
            val handleConfirm: () -> Unit = fun(){
                // Guards against a double submit while the parent is still processing the previous
                // confirm.
                if (__props.submitting) {
                    return
                }
                // Passes the name exactly as typed, including an empty or whitespace-only string;
                // the parent decides what to do with it and when to close.
                emit("confirm", name.value, selectedIcon.value)
            }
            // 删除分组
            val handleDelete: () -> Unit = fun(){
                // The busy check happens only before the dialog opens; a confirm tapped after
                // submitting turns true still emits delete.
                if (__props.submitting) {
                    return
                }
                // showModal is asynchronous, so this handler returns at once and the outcome
                // arrives later in success.
                showModal(ShowModalOptions(title = "删除分组", content = "删除后不可恢复。\n该分组下的标签不会被删除，但会移至\"未分组\"，关联内容不会被删除。", cancelText = "取消", confirmText = "确认删除", success = fun(res){
                    // Cancelling the dialog emits nothing and leaves the popup open.
                    if (res.confirm) {
                        emit("delete")
                    }
                }
                ))
            }
            // 按钮文本计算
            val confirmBtnText = computed<String>(fun(): String {
                // Examples: submitting in edit mode gives "保存中...", submitting in create mode
                // gives "创建中...", and "保存" is shown in both modes when idle.
                return if (__props.submitting) {
                    if (__props.isEdit) {
                        "保存中..."
                    } else {
                        "创建中..."
                    }
                } else {
                    "保存"
                }
            }
            )
            // Returns the render function; the components are resolved on each render and the tree
            // is rebuilt from the reactive refs above.
            return fun(): Any? {
                // The x-icon component renders the close button and every icon in the grid.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                val _component_x_button = resolveEasyComponent("x-button", GenUniModulesTmxUiComponentsXButtonXButtonClass)
                // l-popup receives visible as its modelValue and is anchored to the bottom with
                // rounded corners and safe-area padding.
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                return _cV(_component_l_popup, _uM(
                    "modelValue" to visible.value,
                    "onUpdate:modelValue" to fun(`v`: Boolean){
                        // Writes visible directly without the submitting check used by closePopup;
                        // the visible watch then informs the parent.
                        visible.value = `v`
                    },
                    "position" to "bottom",
                    "radius" to 16,
                    "safe-area-inset-bottom" to true
                ), _uM(
                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM(
                                "class" to _nC(_uA(
                                    "popup-container",
                                    isDark.value
                                )),
                                "style" to _nS(_uM("backgroundColor" to themeBgColor.value))
                            ), _uA(
                                _cE("view", _uM("class" to "popup-header"), _uA(
                                    _cE("text", _uM("class" to "popup-title"), _tD(if (_ctx.isEdit) {
                                        "编辑分组"
                                    } else {
                                        "新建分组"
                                    }), 1),
                                    _cE("view", _uM(
                                        "class" to _nC(_uA(
                                            "close-btn",
                                            _uM("close-btn-disabled" to _ctx.submitting)
                                        )),
                                        "onClick" to closePopup
                                    ), _uA(
                                        _cV(_component_x_icon, _uM(
                                            "name" to "close-line",
                                            "font-size" to "20",
                                            "color" to themeSubTextColor.value
                                        ), null, 8, _uA("color"))
                                    ), 2)
                                )),
                                _cE("view", _uM("class" to "form-section"), _uA(
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "分组名称"),
                                        _cE("input", _uM(
                                            "class" to "input-field",
                                            "modelValue" to name.value,
                                            "onInput" to fun(`$event`: UniInputEvent){
                                                // Updates name from the input event's value, so the
                                                // field stays bound two-way without v-model.
                                                name.value = `$event`.detail.value
                                            },
                                            "placeholder" to "请输入分组名称"
                                        ), null, 40, _uA(
                                            "modelValue",
                                            "onInput"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "input-group"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "分组图标"),
                                        _cE("view", _uM("class" to "icon-list"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(iconList, fun(iconItem: String, index: Number, __index: Number, _cached: Any?): Any {
                                                // Keys by list position, which is stable because
                                                // iconList is a constant that never reorders.
                                                return _cE("view", _uM(
                                                    "key" to index,
                                                    "class" to _nC(getIconClass(iconItem)),
                                                    "onClick" to fun(){
                                                        // Closure captures this iteration's iconItem so each
                                                        // tile selects its own icon.
                                                        selectIcon(iconItem)
                                                    }
                                                ), _uA(
                                                    _cV(_component_x_icon, _uM(
                                                        "name" to iconItem,
                                                        "font-size" to "24",
                                                        "color" to getIconColor(iconItem)
                                                    ), null, 8, _uA("name", "color"))
                                                ), 10, _uA("onClick"))
                                            }
                                            ), 64)
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "popup-footer"), _uA(
                                    if (isTrue(_ctx.isEdit)) {
                                        // The delete button is rendered only in edit mode; its
                                        // label turns to a processing text while submitting, but
                                        // it stays clickable and relies on handleDelete's guard.
                                        _cV(_component_x_button, _uM(
                                            "key" to 0,
                                            "color" to "#fef2f2",
                                            "text-color" to "#dc2626",
                                            "round" to "8",
                                            "class" to _nC(_uM("footer-btn-disabled" to _ctx.submitting)),
                                            "onClick" to handleDelete,
                                            "style" to _nS(_uM("flex" to "1", "margin-right" to "4px"))
                                        ), _uM(
                                            "default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(if (_ctx.submitting) {
                                                        "处理中..."
                                                    } else {
                                                        "删除分组"
                                                    })
                                                )
                                            }
                                            ),
                                            "_" to 1
                                        ), 8, _uA("class", "style"))
                                    } else {
                                        // In create mode a comment node holds the delete button's
                                        // slot, so the confirm button keeps the same child
                                        // position in both modes.
                                        _cC("v-if", true)
                                    },
                                    _cV(_component_x_button, _uM(
                                        "color" to "#2b6cee",
                                        "round" to "8",
                                        "class" to _nC(_uM("footer-btn-disabled" to _ctx.submitting)),
                                        "onClick" to handleConfirm,
                                        "style" to _nS(_uM("flex" to "1", "margin-left" to "4px"))
                                    ), _uM(
                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(confirmBtnText.value)
                                            )
                                        }
                                        ),
                                        "_" to 1
                                    ), 8, _uA("class", "style"))
                                ))
                            ), 6)
                        )
                    }
                    ),
                    "_" to 1
                ), 8, _uA("modelValue", "onUpdate:modelValue"))
            }
        }
        /**
         * Attributes passed by the parent that are not declared props fall through to the root
         * l-popup.
         */
        open var inheritAttrs = true
        open var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events emitted in setup: update:modelValue for visibility, confirm
         * carrying name and icon, and delete with no payload.
         */
        open var emits: Map<String, Any?> = _uM("update:modelValue" to null, "confirm" to null, "delete" to null)
        /**
         * All five props are required, so the parent must always pass initialName and initialIcon,
         * even an empty string in create mode.
         */
        open var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "required" to true), "isEdit" to _uM("type" to "Boolean", "required" to true), "initialName" to _uM("type" to "String", "required" to true), "initialIcon" to _uM("type" to "String", "required" to true), "submitting" to _uM("type" to "Boolean", "required" to true)))
        /**
         * Lists the three Boolean props, the ones named here for value casting when props are
         * read.
         */
        open var propsNeedCastKeys: UTSArray<String> = _uA(
            "modelValue",
            "isEdit",
            "submitting"
        )
        /**
         * Empty because the child components are resolved by name inside the render function.
         */
        open var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Normalised once on first access and then cached, while styles0 builds a new map on every
         * read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Defines classes for the layout, the icon tiles and the disabled states; colours for text
         * and inputs come from CSS variables such as --text-main and --input-bg set outside this
         * component.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The disabled classes only lower opacity (0.4 for close, 0.7 for footer buttons);
                // blocking the actions is left to the submitting checks in the handlers.
                return _uM("popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "width" to "100%", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0, "overflow" to "hidden")), "popup-header" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center", "marginBottom" to 24)), "popup-title" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")), "close-btn" to _pS(_uM("width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "close-btn-disabled" to _pS(_uM("opacity" to 0.4)), "form-section" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 20)), "input-label" to _pS(_uM("fontSize" to 14, "fontWeight" to "700", "color" to "var(--text-third)", "marginBottom" to 8)), "input-field" to _pS(_uM("height" to 48, "backgroundColor" to "var(--input-bg)", "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "paddingTop" to 0, "paddingRight" to 16, "paddingBottom" to 0, "paddingLeft" to 16, "fontSize" to 16, "color" to "var(--text-main)")), "icon-list" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "icon-item" to _pS(_uM("width" to 48, "height" to 48, "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--input-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 12, "marginBottom" to 12)), "icon-selected" to _pS(_uM("backgroundColor" to "rgba(43,108,238,0.1)", "borderTopWidth" to 2, "borderRightWidth" to 2, "borderBottomWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--primary-color)", "borderRightColor" to "var(--primary-color)", "borderBottomColor" to "var(--primary-color)", "borderLeftColor" to "var(--primary-color)")), "popup-footer" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "paddingTop" to 8)), "footer-btn-disabled" to _pS(_uM("opacity" to 0.7)))
            }
    }
}
