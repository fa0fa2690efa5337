/*
 * Runs a change-password page where the user types the old password, a new password and a
 * confirmation, and submits them through updateUserPassword. The constructor registers page
 * lifecycle hooks that re-emit each event globally, and records scroll offset, load options and
 * readiness on xProvitae. setup creates the reactive field values and the submit handler, then
 * returns a render function. That render function rebuilds the form from those refs on each
 * render. Errors from local validation or from server feedback are stored in two error refs and
 * shown as text under the first two inputs.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

open class GenPagesSettingPassword : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        // Forward page lifecycle events to global listeners
        val onScroll = fun(options: OnPageScrollOptions) {
            // The offset is stored before the route check, so xProvitae.scrollTop is updated even
            // when the page stack is empty and nothing is emitted.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            // Guards the lookup below, which would otherwise index at -1 on an empty page stack.
            if (numberEquals(pages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages is the page on top, so listeners receive its route
            // together with the offset and can tell pages apart.
            val route = pages[pages.length - 1].route
            `$emit`("onPageScroll",  _uO(
"top" to options.scrollTop,
"page" to route
))
        }
        // The hook registrations take a GenericComponentInstance, and this cast smart-casts __ins
        // for every call that follows.
        __ins as GenericComponentInstance
        onPageScroll(onScroll, __ins)
        onResize(fun(options: OnResizeOptions) {
            // The payload is an empty function, so these events carry no data; only the event name
            // matters to listeners.
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The stringify/parse round trip turns the options into a plain parsed object, and the
            // elvis fallback keeps onLoadOpts non-null even when parsing yields null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // Set after the emit, so onReady listeners still see the earlier pageReady value.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    /**
     * Delegated to $data, so it holds whatever data() returned when the instance was created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    open override fun data(): Map<String, Any?> {
        // The cast throws if xConfig.i18n holds any other type.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Runs once per page instance; the refs created here live as long as the instance, and the
         * function returned at the end is called on each render.
         */
        var setup: (__props: GenPagesSettingPassword) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSettingPassword
            val _cache = __ins.renderCache
            val themeClass = computed(fun(): String {
                // Only the exact string "dark" selects theme-dark; any other value, including
                // null, gives theme-light.
                return if ((xStore.xConfig.dark == "dark")) {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val oldPassword = ref("")
            val newPassword = ref("")
            val confirmPassword = ref("")
            // Blocks re-entry while a request is pending. It is set only after validation passes
            // and is cleared in the finally block.
            val submitting = ref(false)
            // An empty string means no error; the render function shows the error text only when
            // the value is non-empty.
            val oldPasswordError = ref("")
            val newPasswordError = ref("")
            usePromptAutoCleanup()
            // Clears stale messages before each attempt. The confirm field has no error ref of its
            // own, so a mismatch is reported through newPasswordError.
            fun resetFieldErrors() {
                oldPasswordError.value = ""
                newPasswordError.value = ""
            }
            val onSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // A second tap while the request is awaited returns here without doing
                    // anything.
                    if (submitting.value) {
                        return@w
                    }
                    resetFieldErrors()
                    // The checks run in order and stop at the first failure. For example, an empty
                    // old password with new password "abc" reports only the old-password error.
                    if (oldPassword.value.length == 0) {
                        oldPasswordError.value = "请输入原密码"
                        showToast(ShowToastOptions(title = "请输入原密码", icon = "none"))
                        return@w
                    }
                    // Length counts UTF-16 chars, so "12345" (5) fails and "123456" passes. Only a
                    // minimum is enforced here.
                    if (newPassword.value.length < 6) {
                        newPasswordError.value = "新密码不能少于6位"
                        showToast(ShowToastOptions(title = "新密码不能少于6位", icon = "none"))
                        return@w
                    }
                    // Checked only after the length rule passes, so a short mismatched pair
                    // reports the length error instead.
                    if (newPassword.value != confirmPassword.value) {
                        newPasswordError.value = "两次输入的密码不一致"
                        showToast(ShowToastOptions(title = "两次输入的密码不一致", icon = "none"))
                        return@w
                    }
                    // Set before any await, so taps that overlap the request stop at the guard
                    // above.
                    submitting.value = true
                    showLoading(ShowLoadingOptions(title = "提交中..."))
                    try {
                        // A rejected promise surfaces as a Throwable in the catch block below.
                        await(updateUserPassword(_uO("oldPassword" to (oldPassword.value), "newPassword" to (newPassword.value))))
                        hideLoading(null)
                        showToast(ShowToastOptions(title = "修改成功", icon = "success"))
                        // The 800 ms delay lets the success toast show before the page closes;
                        // prompt state is cleared before navigating back.
                        setTimeout(fun() {
                            clearPromptState()
                            navigateBack(null)
                        }
                        , 800)
                    } catch (err: Throwable) {
                        // Hidden first in both branches so the loading overlay is never left over
                        // the toast.
                        hideLoading(null)
                        val normalized = normalizeApiError(err, 0)
                        // The normalized error is mapped under the key "user.updatePassword" into
                        // per-field messages and an optional toast text.
                        val feedback = resolveErrorFeedback("user.updatePassword", normalized)
                        // Overwrites the field with whatever the server feedback holds for the
                        // key, which may be empty.
                        oldPasswordError.value = readFieldError(feedback.fieldErrors, "oldPassword")
                        // Prefers a "newPassword" entry and falls back to "password". For example,
                        // feedback containing only a "password" message still shows it under the
                        // new-password field.
                        newPasswordError.value = if (readFieldError(feedback.fieldErrors, "newPassword") != "") {
                            readFieldError(feedback.fieldErrors, "newPassword")
                        } else {
                            readFieldError(feedback.fieldErrors, "password")
                        }
                        // An empty feedback toast falls back to the generic retry message.
                        showToast(ShowToastOptions(title = if (feedback.toast != "") {
                            feedback.toast
                        } else {
                            "修改失败，请稍后重试"
                        }
                        , icon = "none"))
                    }
                     finally {
                        // Runs after both success and failure. The early returns happen before the
                        // try block, so they never reach this line, and submitting stays false in
                        // those cases.
                        submitting.value = false
                    }
                })
            }
            // Reads each ref's value on every call, so a change to any field or error value
            // re-renders the form.
            return fun(): Any? {
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("view", _uM("class" to "form-container"), _uA(
                        _cE("view", _uM("class" to "form-card"), _uA(
                            _cE("view", _uM("class" to "input-group"), _uA(
                                _cE("text", _uM("class" to "input-label"), "原密码"),
                                _cE("input", _uM("class" to "input", "type" to "password", "placeholder" to "请输入当前密码", "modelValue" to oldPassword.value, "onInput" to fun(event: UniInputEvent) {
                                    // Writes each keystroke into the ref, which feeds back through
                                    // modelValue to give two-way binding.
                                    oldPassword.value = event.detail.value
                                }, "placeholder-style" to "color: #cbd5e1;"), null, 40, _uA("modelValue", "onInput")),
                                if (oldPasswordError.value != "") {
                                    // Shown only while an error exists; otherwise a v-if comment
                                    // node holds its place.
                                    _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(oldPasswordError.value), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "divider")),
                            _cE("view", _uM("class" to "input-group"), _uA(
                                _cE("text", _uM("class" to "input-label"), "新密码"),
                                _cE("input", _uM("class" to "input", "type" to "password", "placeholder" to "请输入新密码（6-20位）", "modelValue" to newPassword.value, "onInput" to fun(event: UniInputEvent) {
                                    newPassword.value = event.detail.value
                                }, "placeholder-style" to "color: #cbd5e1;"), null, 40, _uA("modelValue", "onInput")),
                                if (newPasswordError.value != "") {
                                    _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(newPasswordError.value), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "divider")),
                            _cE("view", _uM("class" to "input-group"), _uA(
                                _cE("text", _uM("class" to "input-label"), "确认密码"),
                                _cE("input", _uM("class" to "input", "type" to "password", "placeholder" to "请再次输入新密码", "modelValue" to confirmPassword.value, "onInput" to fun(event: UniInputEvent) {
                                    // The confirm input has no error element; mismatches appear
                                    // under the new-password field.
                                    confirmPassword.value = event.detail.value
                                }, "placeholder-style" to "color: #cbd5e1;"), null, 40, _uA("modelValue", "onInput"))
                            ))
                        )),
                        _cE("view", _uM("class" to "action-section"), _uA(
                            _cE("button", _uM("class" to "submit-btn", "hover-class" to "submit-btn-hover", "onClick" to onSubmit), " 确认修改 ")
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Built once on first access, whereas the styles0 getter builds a fresh map on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Most colors are CSS variables resolved outside this map; only the field-error
                // red is a fixed value.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "form-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)), "form-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "marginBottom" to 32)), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0)), "input-label" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "marginBottom" to 12, "fontWeight" to "400")), "input" to _pS(_uM("fontSize" to 16, "fontColor" to "var(--text-main)", "color" to "var(--text-main)", "height" to 24)), "field-error" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "#dc2626")), "divider" to _pS(_uM("height" to 1, "backgroundColor" to "var(--divider-color)")), "action-section" to _pS(_uM("marginTop" to 16)), "submit-btn" to _pS(_uM("backgroundColor" to "var(--text-main)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "height" to 52, "lineHeight" to "52px", "fontSize" to 16, "fontWeight" to "700", "color" to "var(--card-bg)", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0)), "submit-btn-hover" to _pS(_uM("opacity" to 0.9)))
            }
    }
}
