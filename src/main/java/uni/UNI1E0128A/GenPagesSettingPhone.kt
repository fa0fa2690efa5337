/*
 * Implements a uni-app page where a signed-in user binds a phone number. The constructor registers
 * page lifecycle hooks that re-emit each event with `$emit` and record scroll, load-option and
 * ready state on xProvitae. The companion `setup` holds the reactive form state and returns the
 * render function. On mount it prefills the phone from the user profile. "Get code" validates the
 * number, resolves a captcha, sends an SMS code and starts a 60-second countdown. Submit validates
 * both fields, calls updateUserPhone, writes the new number into the session and navigates back,
 * while failures become inline field errors and toasts.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page class whose lifecycle wiring lives in the constructor and whose UI and behavior come from
 * the companion `setup` closure.
 */
open class GenPagesSettingPhone : Page {
    /**
     * Each hook is bound to `__ins`, so it fires only for this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
                    // scrollTop is stored before the empty-stack check, so it is updated even when
                    // no route can be reported.
                    xProvitae.scrollTop = options.scrollTop
                    val pages = getCurrentPages()
                    // Guards the index below: with an empty page stack, `pages[pages.length - 1]`
                    // would be out of range, so nothing is emitted.
                    if (numberEquals(pages.length, 0)) {
                        return
                    }
                    val route = pages[pages.length - 1].route
                    // Listeners receive the scroll offset together with the route of the topmost
                    // page, not a route taken from this instance.
                    `$emit`("onPageScroll", _uO(
                        "top" to options.scrollTop,
                        "page" to route
                    ))
                }, __ins)
        onResize(fun(options: OnResizeOptions) {
                    `$emit`("onResize", fun() {}
                    )
                }, __ins)
        onLoad(fun(options: OnLoadOptions) {
                    // Stringifying and re-parsing turns the options into a plain JSON object; if
                    // parsing yields null, an empty object is stored instead.
                    xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
                    `$emit`("onLoad", fun() {}
                    )
                }, __ins)
        onPageHide(fun() {
                    `$emit`("onHide", fun() {}
                    )
                }, __ins)
        onReady(fun() {
                    `$emit`("onReady", fun() {}
                    )
                    // pageReady is set only after the onReady event has been emitted.
                    xProvitae.pageReady = true
                }, __ins)
        onPageShow(fun() {
                    `$emit`("onShow", fun() {}
                    )
                }, __ins)
    }
    /**
     * Backed by the component `$data` map, under the key that `data()` seeds.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Seeds i18n from xConfig.i18n; the cast fails at runtime if that value is not a
        // Tmui4xI18nTml.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesSettingPhone) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val `$this` = __ins.proxy as GenPagesSettingPhone
            val _cache = __ins.renderCache
            // Recomputes when xStore.xConfig.dark changes; any value other than exactly "dark"
            // selects theme-light.
            val themeClass = computed(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            }
            )
            val phone = ref("")
            val code = ref("")
            val isCounting = ref(false)
            // Seconds left in the resend countdown; startTimer resets it to 60.
            val countdown = ref<Number>(60)
            val codeButtonText = ref("获取验证码")
            // -1 while no countdown timer is running
            var intervalId: Number = -1
            // Both flags below block a second tap while a request is in flight, and each is
            // cleared in a `finally` block.
            val isSendingCode = ref(false)
            val isSubmitting = ref(false)
            val phoneError = ref("")
            val codeError = ref("")
            usePromptAutoCleanup()
            // Both actions call this first, so messages from an earlier attempt never remain next
            // to a new one.
            fun resetFieldErrors() {
                phoneError.value = ""
                codeError.value = ""
            }
            fun isValidPhone(value: String): Boolean {
                // Anchored pattern: a 1 followed by exactly ten digits. For example, "13800000000"
                // passes, while a 10-digit string or one with spaces fails.
                val regex = UTSRegExp("^1\\d{10}$", "")
                return regex.test(value)
            }
            fun stopTimer() {
                // Uses -1 as the "no timer" marker; the id is cleared and reset so a later call
                // does not clear it twice.
                if (intervalId > 0) {
                    clearInterval(intervalId)
                    intervalId = -1
                }
                // Always restores the idle state even if no interval existed, so startTimer and
                // onUnmounted can both call it without checking first.
                isCounting.value = false
                codeButtonText.value = "获取验证码"
            }
            fun startTimer() {
                // Clears any previous interval first, so two tickers never decrement the same
                // countdown.
                stopTimer()
                isCounting.value = true
                countdown.value = 60
                codeButtonText.value = countdown.value.toString(10) + "s后重新获取"
                // Ticks every 1000 ms. From 60, the first tick shows "59s…", and on the sixtieth
                // tick the value reaches 0 and stopTimer restores the original label.
                intervalId = setInterval(fun() {
                    countdown.value = countdown.value - 1
                    if (countdown.value <= 0) {
                        stopTimer()
                    } else {
                        codeButtonText.value = countdown.value.toString(10) + "s后重新获取"
                    }
                }
                , 1000)
            }
            fun redirectAfterDelay() {
                // The 800 ms delay leaves the preceding toast on screen; reLaunch then replaces
                // the page stack with the login page.
                setTimeout(fun() {
                    clearPromptState()
                    reLaunch(ReLaunchOptions(url = "/pages/auth/login"))
                }
                , 800)
            }
            // The message comes from resolveSendCodeErrorMessage, with the given fallback text
            // passed in.
            fun showCodeErrorToast(error: Any) {
                showToast(ShowToastOptions(title = resolveSendCodeErrorMessage(error, "验证码发送失败，请稍后重试"), icon = "none"))
            }
            fun showBindErrorToast(error: Any) {
                // The raw error is normalized and then mapped through the "user.updatePhone"
                // feedback rules; the field errors keyed "mobile" and "code" fill the two inline
                // messages.
                val normalized = normalizeApiError(error, 0)
                val feedback = resolveErrorFeedback("user.updatePhone", normalized)
                phoneError.value = readFieldError(feedback.fieldErrors, "mobile")
                codeError.value = readFieldError(feedback.fieldErrors, "code")
                // A "relogin" result shows its own toast and redirects to login, and the return
                // skips the generic failure toast.
                if (feedback.cta == "relogin") {
                    showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else "登录状态失效，请重新登录", icon = "none"))
                    redirectAfterDelay()
                    return
                }
                // An empty feedback toast falls back to the default failure text.
                showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else "绑定失败，请稍后重试", icon = "none"))
            }
            fun loadUserPhone() {
                // Overwrites the phone field only when the profile has a non-empty mobile; any
                // failure is swallowed by the empty catch, so the field stays as it was.
                getUserProfile().then(fun(profile: UserProfile) {
                    if (profile.mobile != "") {
                        phone.value = profile.mobile
                    }
                }
                ).catch(fun() {}
                )
            }
            fun applyPhoneToSession(nextPhone: String) {
                // markUserMobile always runs; the session user is rebuilt only when one exists,
                // copying every field except mobile.
                markUserMobile(nextPhone)
                val currentUser = authState.user
                if (currentUser != null) {
                    updateSessionUser(SessionUser(id = currentUser.id, nickname = currentUser.nickname, avatar = currentUser.avatar, mobile = nextPhone, vipLevel = currentUser.vipLevel, isPro = currentUser.isPro, recordPreference = currentUser.recordPreference))
                }
            }
            // Order: in-flight and countdown guards, phone validation, captcha, send, then
            // countdown.
            fun onGetCode(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The disabled style on the code button only changes color and the click
                    // handler stays attached, so these two guards are what block repeat sends.
                    if (isSendingCode.value) {
                        return@w
                    }
                    if (isCounting.value) {
                        return@w
                    }
                    resetFieldErrors()
                    if (!isValidPhone(phone.value)) {
                        phoneError.value = "请输入正确的手机号"
                        showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
                        return@w
                    }
                    isSendingCode.value = true
                    try {
                        // A null captcha result ends the flow quietly; the `finally` block still
                        // clears isSendingCode. Loading starts only after this, so it does not
                        // cover the captcha step.
                        val verifyResult = await(resolveSmsCaptcha("bind_phone"))
                        if (verifyResult == null) {
                            return@w
                        }
                        showLoading(ShowLoadingOptions(title = "发送中..."))
                        await(sendVerifyCode(phone.value, "bind_phone", verifyResult))
                        // hideLoading runs on both the success path and the catch path, so the
                        // spinner is never left open after a send attempt.
                        hideLoading(null)
                        showToast(ShowToastOptions(title = "验证码已发送", icon = "success"))
                        // The countdown starts only after the send call resolves, so a failed send
                        // leaves the button usable.
                        startTimer()
                    }
                    catch (e: Throwable) {
                        hideLoading(null)
                        showCodeErrorToast(e)
                    }
                     finally {
                        // Runs on every exit after the flag was set, including the early return
                        // for a null captcha.
                        isSendingCode.value = false
                    }
                })
            }
            // Submit order: guard, phone check, code length check, same-number check, request,
            // session update, delayed back navigation.
            fun onSubmit(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    if (isSubmitting.value) {
                        return@w
                    }
                    resetFieldErrors()
                    if (!isValidPhone(phone.value)) {
                        phoneError.value = "请输入正确的手机号"
                        showToast(ShowToastOptions(title = "请输入正确的手机号", icon = "none"))
                        return@w
                    }
                    // Only the length is checked here. For example, "123" is rejected and "1234"
                    // passes; the input's maxlength caps entries at 6.
                    if (code.value.length < 4) {
                        codeError.value = "请输入正确的验证码"
                        showToast(ShowToastOptions(title = "请输入正确的验证码", icon = "none"))
                        return@w
                    }
                    // Stops a request that would rebind the current number; this is skipped when
                    // the session mobile is empty.
                    if (authState.user != null && authState.user!!.mobile != "" && authState.user!!.mobile == phone.value) {
                        showToast(ShowToastOptions(title = "该手机号已是当前绑定手机号", icon = "none"))
                        return@w
                    }
                    // The submit button has no disabled styling, so this flag alone prevents
                    // overlapping bind requests.
                    isSubmitting.value = true
                    showLoading(ShowLoadingOptions(title = "绑定中..."))
                    try {
                        // Sends the entered mobile and code. A non-empty mobile in the returned
                        // profile is preferred over the typed value when updating the session.
                        val profile = await(updateUserPhone(_uO("mobile" to phone.value, "code" to code.value)))
                        applyPhoneToSession(if (profile.mobile != "") profile.mobile else phone.value)
                        hideLoading(null)
                        showToast(ShowToastOptions(title = "绑定成功", icon = "success"))
                        // After 800 ms the prompt state is cleared and the page pops back, once
                        // the success toast has been visible.
                        setTimeout(fun() {
                            clearPromptState()
                            navigateBack(null)
                        }
                        , 800)
                    }
                    catch (e: Throwable) {
                        hideLoading(null)
                        showBindErrorToast(e)
                    }
                     finally {
                        isSubmitting.value = false
                    }
                })
            }
            // Prefill happens after mount; if the user types before the profile arrives, a
            // non-empty profile mobile replaces the typed value.
            onMounted(fun(){
                loadUserPhone()
            }
            )
            // Clears a running interval, so no tick writes to this page's refs after it is gone.
            onUnmounted(fun(){
                stopTimer()
            }
            )
            // Render function that rebuilds the tree from the refs on each reactive change.
            return fun(): Any? {
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClass.value
                ))), _uA(
                    _cE("view", _uM("class" to "form-container"), _uA(
                        _cE("view", _uM("class" to "form-card"), _uA(
                            _cE("view", _uM("class" to "input-group"), _uA(
                                _cE("text", _uM("class" to "input-label"), "手机号"),
                                _cE("input", _uM(
                                    "class" to "input",
                                    "type" to "tel",
                                    "placeholder" to "请输入手机号",
                                    "modelValue" to phone.value,
                                    "onInput" to fun(`$event`: UniInputEvent){
                                        // Manual two-way binding: each input event copies the text
                                        // into the phone ref, which flows back as modelValue.
                                        phone.value = `$event`.detail.value
                                    }
                                    ,
                                    "maxlength" to "11",
                                    "placeholder-style" to "color: #cbd5e1;"
                                ), null, 40, _uA(
                                    "modelValue",
                                    "onInput"
                                )),
                                if (phoneError.value != "") {
                                    // The error text renders only when it is non-empty; otherwise
                                    // a v-if comment node keeps the slot in place.
                                    _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(phoneError.value), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "divider")),
                            _cE("view", _uM("class" to "input-group"), _uA(
                                _cE("text", _uM("class" to "input-label"), "验证码"),
                                _cE("view", _uM("class" to "code-row"), _uA(
                                    _cE("input", _uM(
                                        "class" to "input input-flex",
                                        "type" to "number",
                                        "placeholder" to "请输入验证码",
                                        "modelValue" to code.value,
                                        "onInput" to fun(`$event`: UniInputEvent){
                                            // Same manual binding for the code; type "number"
                                            // affects only the keyboard, and the value is still
                                            // stored as a string.
                                            code.value = `$event`.detail.value
                                        }
                                        ,
                                        "maxlength" to "6",
                                        "placeholder-style" to "color: #cbd5e1;"
                                    ), null, 40, _uA(
                                        "modelValue",
                                        "onInput"
                                    )),
                                    _cE("view", _uM("class" to "code-btn-wrapper"), _uA(
                                        _cE("text", _uM(
                                            "class" to _nC(_uA(
                                                "code-btn-text",
                                                _uM("code-btn-disabled" to (isCounting.value || isSendingCode.value))
                                            )),
                                            "onClick" to ::onGetCode
                                        ), _tD(if (isSendingCode.value) "加载中..." else codeButtonText.value), 3)
                                    ))
                                )),
                                if (codeError.value != "") {
                                    // Same conditional error slot as the phone field, driven by
                                    // codeError.
                                    _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(codeError.value), 1)
                                } else {
                                    _cC("v-if", true)
                                }
                            ))
                        )),
                        _cE("view", _uM("class" to "action-section"), _uA(
                            _cE("button", _uM(
                                "class" to "submit-btn",
                                "hover-class" to "submit-btn-hover",
                                "onClick" to ::onSubmit
                            ), " 立即绑定 ")
                        )),
                        _cE("view", _uM("class" to "tips-section"), _uA(
                            _cE("text", _uM("class" to "tips-text"), "温馨提示：绑定手机号后，您可以使用手机号登录，并找回账号。")
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Component options: no declared props, emits, injections or child components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed once on first access by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * The getter builds a new map on each read. Values written as var(--…) are CSS custom
         * properties rather than fixed colors, so the page's theme class can change them.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "form-container" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 24, "paddingLeft" to 24)), "form-card" to _pS(_uM("backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "paddingTop" to 0, "paddingRight" to 20, "paddingBottom" to 0, "paddingLeft" to 20, "marginBottom" to 32)), "input-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 0, "paddingBottom" to 20, "paddingLeft" to 0)), "input-label" to _pS(_uM("fontSize" to 14, "color" to "var(--text-sub)", "marginBottom" to 12, "fontWeight" to "400")), "input" to _pS(_uM("fontSize" to 16, "color" to "var(--text-main)", "height" to 24)), "field-error" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "#dc2626")), "code-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "space-between")), "input-flex" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "code-btn-wrapper" to _pS(_uM("paddingLeft" to 16, "borderLeftWidth" to 1, "borderLeftStyle" to "solid", "borderLeftColor" to "var(--divider-color)")), "code-btn-text" to _pS(_uM("fontSize" to 14, "color" to "#1f56c8", "fontWeight" to "400")), "code-btn-disabled" to _pS(_uM("color" to "#94a3b8")), "divider" to _pS(_uM("height" to 1, "backgroundColor" to "var(--divider-color)")), "action-section" to _pS(_uM("marginTop" to 16)), "submit-btn" to _pS(_uM("backgroundColor" to "var(--text-main)", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "height" to 52, "lineHeight" to "52px", "fontSize" to 16, "fontWeight" to "700", "color" to "var(--card-bg)", "borderTopWidth" to 0, "borderRightWidth" to 0, "borderBottomWidth" to 0, "borderLeftWidth" to 0)), "submit-btn-hover" to _pS(_uM("opacity" to 0.9)), "tips-section" to _pS(_uM("marginTop" to 24, "paddingTop" to 0, "paddingRight" to 8, "paddingBottom" to 0, "paddingLeft" to 8)), "tips-text" to _pS(_uM("fontSize" to 12, "color" to "#94a3b8", "lineHeight" to 1.5)))
            }
    }
}
