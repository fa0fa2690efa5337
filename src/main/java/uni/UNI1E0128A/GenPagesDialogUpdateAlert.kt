/*
 * Shows an app-update prompt as a dialog page and reports the user's choice back to whoever opened
 * it over the global uni event bus. Query options supply the version, change list, force flag,
 * button text and a dialogKey, and they fill reactive refs that drive a centered l-popup. The
 * user's choice goes through finish, which emits "<dialogKey>:result" and then
 * "<dialogKey>:closed" before closing the page. Another caller can close the dialog by emitting
 * "<dialogKey>:close". The constructor separately re-broadcasts page lifecycle events and records
 * scroll, load and ready state in xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uniEmit
import io.dcloud.uniapp.extapi.`$off` as uniOff
import io.dcloud.uniapp.extapi.`$on` as uniOn
import io.dcloud.uniapp.extapi.closeDialogPage
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

open class GenPagesDialogUpdateAlert : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        // Stores the scroll offset in xProvitae, then broadcasts it with the route of the top
        // page. The early return on an empty page stack stops the code from indexing at length - 1
        // = -1.
        onPageScroll(fun(options){
            xProvitae.scrollTop = options.scrollTop;
            var currentPages: UTSArray<UniPage> = getCurrentPages();
            if (numberEquals(currentPages.length, 0)) {
                return;
            }
            // The last entry of getCurrentPages() is the page on top of the stack, normally this
            // dialog.
            var route: String = currentPages[currentPages.length - 1].route;
            var ppage = route;
            uniEmit("onPageScroll", _uO("top" to options.scrollTop, "page" to ppage));
        }, __ins);
        onResize(fun(options){
            uniEmit("onResize", fun(){});
        }, __ins);
        onLoad(fun(options){
            // Round-trips the options through JSON so they are stored as a UTSJSONObject. If
            // parsing yields null, an empty object is stored instead.
            var optString = JSON.stringify(options);
            var optJson = JSON.parseObject(optString!!);
            xProvitae.onLoadOpts = optJson ?: _uO();
            uniEmit("onLoad", fun(){});
        }, __ins);
        onPageHide(fun(){
            uniEmit("onHide", fun(){});
        }, __ins);
        onReady(fun(){
            uniEmit("onReady", fun(){});
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true;
        }, __ins);
        onPageShow(fun(){
            uniEmit("onShow", fun(){});
        }, __ins);
    }
    open var i18n: Tmui4xI18nTml by `$data`
    /**
     * Exposes xConfig.i18n as reactive data under the key "i18n". The cast fails at runtime if
     * that value is not a Tmui4xI18nTml.
     */
    open override fun data(): Map<String, Any?> {
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml));
    }
    companion object {
        /**
         * Builds the dialog's state and handlers, registers load and unmount hooks, and returns
         * the render function.
         */
        var setup: (__props: GenPagesDialogUpdateAlert) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!;
            val `this` = __ins.proxy as GenPagesDialogUpdateAlert;
            val _cache = __ins.renderCache;
            // This nullable instance is what closeDialog uses to find the page it must close.
            val setup = getCurrentInstance();
            // 组件状态
            val dialogKey = ref<String>("");
            val version = ref<String>("");
            val updateList = ref<UTSArray<String>>(UTSArray<String>());
            val forceUpdate = ref<Boolean>(false);
            val updateButtonText = ref<String>("立即更新");
            val visible = ref<Boolean>(false);
            // These two flags are plain locals, not refs, so changing them never re-renders.
            // submitted lets finish run once, and dismissed lets closeDialog run once.
            var submitted = false;
            var dismissed = false;
            // Theme reactive references
            val dialogThemeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                };
            }
            );
            val closeIconColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#b1b1bd"
                } else {
                    "#9ca3af"
                };
            }
            );
            val updateIconColor = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") {
                    "#9ec2ff"
                } else {
                    "#2b6cee"
                };
            }
            );
            // Without a dialogKey there is no channel to report on, so nothing is emitted.
            // emitResult follows the same rule.
            val emitClosed = fun(){
                if (dialogKey.value != "") {
                    uniEmit(dialogKey.value + ":closed", "closed");
                }
            }
            ;
            // Sends the result as a JSON string. For example, finish("later", null) emits
            // "<key>:result" with {"action":"later"}, and "payload" is added only when it is
            // non-null.
            val emitResult = fun(action: String, payload: UTSJSONObject?){
                if (dialogKey.value != "") {
                    val result = _uO("action" to action);
                    if (payload != null) {
                        result.set("payload", payload);
                    }
                    uniEmit(dialogKey.value + ":result", JSON.stringify(result));
                }
            }
            ;
            // Tries closeDialogPage on this page first. It falls back to navigateBack when there
            // is no instance or proxy, or when closeDialogPage reports failure.
            val closeDialog = fun(){
                if (dismissed) {
                    return;
                }
                dismissed = true;
                if (setup == null || setup!!.proxy == null) {
                    navigateBack(null);
                    return;
                }
                closeDialogPage(CloseDialogPageOptions(page = setup!!.proxy!!.`$page`, fail = fun(err: CloseDialogPageFail) {
                    navigateBack(null);
                }));
            }
            ;
            // Order matters: the result is emitted before "closed", so a listener sees the action
            // first. Setting submitted also stops onUnmounted from emitting "closed" a second
            // time.
            val finish = fun(action: String, payload: UTSJSONObject?){
                if (submitted) {
                    return;
                }
                submitted = true;
                emitResult(action, payload);
                emitClosed();
                closeDialog();
            }
            ;
            // Shared by the close button and the external ":close" event, so while forceUpdate is
            // true neither of them can dismiss the dialog.
            val onCloseRequest = fun(){
                // 强制更新时不允许点击空白或关闭按钮退出
                if (forceUpdate.value) {
                    return;
                }
                finish("close", null);
            }
            ;
            // 点击"立即更新"按钮
            val onUpdate = fun(){
                finish("update", null);
            }
            ;
            // 点击"稍后提醒"按钮
            val onLater = fun(){
                finish("later", null);
            }
            ;
            /**
             * 点击背景遮罩
             * 强制更新时重新置为显示（保持弹窗不关闭）
             */
            val onOverlayClick = fun(){
                if (forceUpdate.value) {
                    visible.value = true;
                    return;
                }
                // 非强制更新时，点击空白区域关闭
                finish("close", null);
            }
            ;
            // Subscribed under "<dialogKey>:close". The same function reference is passed to
            // uniOff on unmount, which is what lets the listener be removed.
            val onDialogClose = fun(event: String){
                onCloseRequest();
            }
            ;
            // Falls back to the raw text when decodeURIComponent returns null, so a badly encoded
            // value is still shown as received.
            val decodeQueryValue = fun(value: String): String {
                return decodeURIComponent(value) ?: value;
            }
            ;
            // Each option is applied only when it is present and non-empty. Otherwise the defaults
            // set above stay, for example an empty version, an empty list and the default button
            // label.
            onLoad(fun(options){
                val dialogKeyParam = options["dialogKey"] as String?;
                if (dialogKeyParam != null && dialogKeyParam != "") {
                    dialogKey.value = decodeQueryValue(dialogKeyParam!!);
                    uniOn(dialogKey.value + ":close", onDialogClose);
                }
                val versionParam = options["version"] as String?;
                if (versionParam != null && versionParam != "") {
                    version.value = decodeQueryValue(versionParam!!);
                }
                val updateListParam = options["updateList"] as String?;
                if (updateListParam != null && updateListParam != "") {
                    try {
                        // updateList must be a JSON array string such as ["Fix crash","New
                        // theme"]. A parse error is logged and leaves the list empty.
                        val parsed = JSON.parse(updateListParam!!) as UTSArray<String>;
                        if (UTSArray.isArray(parsed)) {
                            updateList.value = parsed;
                        }
                    }
                     catch (error: Throwable) {
                        console.log("Failed to parse updateList:", error);
                    }
                }
                val forceUpdateParam = options["forceUpdate"] as String?;
                if (forceUpdateParam != null && forceUpdateParam != "") {
                    // Only the exact string "true" enables forced mode. "1" or "TRUE" gives false.
                    forceUpdate.value = forceUpdateParam == "true";
                }
                val updateButtonTextParam = options["updateButtonText"] as String?;
                if (updateButtonTextParam != null && updateButtonTextParam != "") {
                    updateButtonText.value = decodeQueryValue(updateButtonTextParam!!);
                }
                // visible is set last, so the popup opens after every field has been filled.
                visible.value = true;
            }
            );
            // Runs however the page goes away, including back navigation. It drops the ":close"
            // listener, and if no choice was made it still emits "<key>:closed" so the opener is
            // not left waiting.
            onUnmounted(fun(){
                if (dialogKey.value != "") {
                    uniOff(dialogKey.value + ":close", onDialogClose);
                }
                if (!submitted) {
                    emitClosed();
                }
            }
            );
            // Renders a root view holding an l-popup bound to visible. Its default slot holds the
            // close button, the icon, a title with the version, the change list, the update button
            // and a "later" link.
            return fun(): Any? {
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass);
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass);
                // Writes the popup's own visibility changes back into visible, which keeps the
                // two-way modelValue binding in step.
                return _cE("view", _uM("class" to "dialog-root"), _uA(_cV(_component_l_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                    visible.value = `$event`;
                }
                , "position" to "center", "radius" to 24, "onClickOverlay" to onOverlayClick), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // dialogThemeClass is applied to the container alongside "popup-container", so
                    // the theme switches when xStore.xConfig.dark changes.
                    return _uA(_cE("view", _uM("class" to _nC(_uA(
                        "popup-container",
                        dialogThemeClass.value
                    ))), _uA(
                        _cE("view", _uM("class" to "close-btn", "onClick" to onCloseRequest), _uA(_cV(_component_x_icon, _uM("name" to "close-line", "font-size" to "20", "color" to closeIconColor.value), null, 8, _uA(
                            "color"
                        )))),
                        _cE("view", _uM("class" to "icon-wrapper"), _uA(_cE("view", _uM("class" to "icon-circle"), _uA(_cV(_component_x_icon, _uM("name" to "download-cloud-2-line", "font-size" to "32", "color" to updateIconColor.value), null, 8, _uA(
                            "color"
                        )))))),
                        _cE("view", _uM("class" to "title-section"), _uA(_cE("text", _uM("class" to "title-text"), "发现新版本"), _cE("text", _uM("class" to "version-text"), "v" + _tD(version.value) + " 已发布", 1))),
                        _cE("view", _uM("class" to "update-content"), _uA(_cE("text", _uM("class" to "update-title"), "更新内容："), _cE("view", _uM("class" to "update-list"), _uA(_cE(Fragment, null, RenderHelpers.renderList(updateList.value, fun(feature, index, __index, _cached): Any {
                            // Each entry in updateList becomes one row made of a bullet and its
                            // text, keyed by its index.
                            return _cE("view", _uM("class" to "update-item", "key" to index), _uA(_cE("text", _uM("class" to "update-dot"), "•"), _cE("text", _uM("class" to "update-text"), _tD(feature), 1)));
                        }
                        ), 128))))),
                        _cE("view", _uM("class" to "action-section"), _uA(_cE("button", _uM("class" to "update-btn", "hover-class" to "update-btn-hover", "onClick" to onUpdate), _tD(updateButtonText.value), 1), if (isTrue(!forceUpdate.value)) {
                            _cE("view", _uM("key" to 0, "class" to "later-link", "onClick" to onLater), _uA(_cE("text", _uM("class" to "later-text"), "稍后提醒")));
                        } else {
                            _cC("v-if", true);
                        }))
                    ), 2));
                }
                ), "_" to 1), 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue"
                ))));
            };
        }
        ;
        /**
         * Normalised once, on first access, from the raw style table in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ));
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most colours are CSS variables such as var(--dialog-bg) and var(--text-main), so
                // they follow whatever values are in scope for the popup. Corner radii are given
                // per corner, for example 24 on each corner of popup-container.
                return _uM("dialog-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "rgba(0,0,0,0)")), "popup-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "width" to 320, "backgroundColor" to "var(--dialog-bg)", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "paddingTop" to 40, "paddingRight" to 24, "paddingBottom" to 32, "paddingLeft" to 24, "position" to "relative")), "close-btn" to _pS(_uM("position" to "absolute", "top" to 16, "right" to 16, "width" to 32, "height" to 32, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16)), "icon-wrapper" to _pS(_uM("marginBottom" to 16)), "icon-circle" to _pS(_uM("width" to 64, "height" to 64, "borderTopLeftRadius" to 32, "borderTopRightRadius" to 32, "borderBottomRightRadius" to 32, "borderBottomLeftRadius" to 32, "backgroundColor" to "var(--dialog-accent-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "title-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "alignItems" to "center", "marginBottom" to 20)), "title-text" to _pS(_uM("fontSize" to 20, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 6)), "version-text" to _pS(_uM("fontSize" to 14, "color" to "var(--dialog-accent-text)", "fontWeight" to "400")), "update-content" to _pS(_uM("width" to "100%", "backgroundColor" to "var(--dialog-soft-bg)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "marginBottom" to 24)), "update-title" to _pS(_uM("fontSize" to 13, "fontWeight" to "700", "color" to "var(--text-sub)", "marginBottom" to 12)), "update-list" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "update-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "marginBottom" to 8)), "update-dot" to _pS(_uM("fontSize" to 14, "color" to "var(--dialog-accent-text)", "marginRight" to 8, "marginTop" to 1)), "update-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "lineHeight" to "20px", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "action-section" to _pS(_uM("width" to "100%", "display" to "flex", "flexDirection" to "column", "alignItems" to "center")), "update-btn" to _pS(_uM("width" to "100%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "fontWeight" to "700", "color" to "#ffffff", "borderTopLeftRadius" to 24, "borderTopRightRadius" to 24, "borderBottomRightRadius" to 24, "borderBottomLeftRadius" to 24, "backgroundColor" to "var(--primary-color)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "marginBottom" to 12)), "update-btn-hover" to _pS(_uM("opacity" to 0.92)), "later-link" to _pS(_uM("width" to "100%", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "paddingTop" to 8, "paddingRight" to 0, "paddingBottom" to 8, "paddingLeft" to 0)), "later-text" to _pS(_uM("fontSize" to 14, "color" to "var(--text-third)", "textAlign" to "center")));
            }
        /**
         * The component declares no props, emits, injections or registered components. x-icon and
         * l-popup are resolved inside the render function instead.
         */
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any>> = _uM();
        var emits: Map<String, Any> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
