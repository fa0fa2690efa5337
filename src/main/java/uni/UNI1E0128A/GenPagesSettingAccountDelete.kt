/*
 * Drives an account-deletion page. The user proves identity with either an SMS code or the current
 * password, ticks a risk acknowledgement and confirms in a modal; the app then sends the deletion
 * request, clears local account data and relaunches at the login page. The companion holds the
 * handlers as plain functions that take the reactive state they touch. setup creates that state,
 * binds each handler to it in a closure and returns the render function, which reads the same
 * refs. The constructor relays page lifecycle events through uni's event bus.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.slice
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page class; the class itself carries only the lifecycle relays and the i18n data field, while
 * all state and behaviour live in the companion's setup.
 */
open class GenPagesSettingAccountDelete : Page {
    /**
     * Registers every page lifecycle hook against this instance, so each hook fires only for this
     * page and not for others on the stack.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Records the scroll offset in xProvitae before anything else, so the value is stored
            // even when the early return below skips the emit.
            xProvitae.scrollTop = options.scrollTop
            var currentPages = getCurrentPages()
            // An empty page stack has no top page to report, so the scroll event is dropped rather
            // than indexing at -1.
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            // The last entry of getCurrentPages() is the page on top of the stack; its route goes
            // out with the offset.
            var pageCtx = currentPages[currentPages.length - 1]
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to pageCtx.route))
        }, __ins)
        onResize(fun(options: OnResizeOptions) {
            // Resize, hide and show are emitted with an empty function as the payload, so
            // listeners learn only that the event happened.
            uni__emit("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Stringifies and re-parses the load options to turn them into a plain object; if
            // parsing yields null, an empty object is stored instead, so onLoadOpts is never null
            // afterwards.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            uni__emit("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            uni__emit("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted, so listeners of that
            // event still see the flag as false.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            uni__emit("onShow", fun() {})
        }, __ins)
    }
    /**
     * Delegates to the component's $data map, so reads and writes go through the reactive "i18n"
     * entry that data() creates.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Seeds the i18n entry from xConfig.i18n; the cast fails at this point if that value is of
        // another type.
        return _uM("i18n" to (xConfig.i18n as Tmui4xI18nTml))
    }
    /**
     * Companion members are shared by every instance of the page; only the refs created inside
     * setup are per instance.
     */
    companion object {
        // The page's handlers under the names its wrapper classes (SetupMaskedPhone.kt, StopTimer.kt,
        // OnSwitchMode.kt, ..., OnDeleteAccount.kt) call them by; setup binds them to its state.
        // Functions passed in as references are called as the plain functions they are.
        @Suppress("UNCHECKED_CAST")
        private fun call(function: KFunction<Unit>) = (function as () -> Unit)()
        /**
         * Same cast as above for handlers that take one String, used for showBindPhonePrompt and
         * its message.
         */
        @Suppress("UNCHECKED_CAST")
        private fun call(function: KFunction<Unit>, argument: String) = (function as (String) -> Unit)(argument)
        // 读取当前登录手机号并脱敏
        fun setupLambda28GenSetupMaskedPhoneFn(maskedPhone: Ref<String>) {
            // Reads the stored mobile number; an entry that is not a String makes this cast throw.
            var mobile = uni_getStorageSync("user_mobile") as String
            // With at least 11 characters, keeps the first three and characters 7 to 10 and masks
            // the middle; for example 12345678901 becomes 123****8901. Characters after the
            // eleventh are dropped.
            if (mobile.length >= 11) {
                maskedPhone.value = "${mobile.slice(0, 3)}****${mobile.slice(7, 11)}"
                return
            }
            // Shorter values, including an empty one, show the bind-phone hint in place of a
            // number.
            maskedPhone.value = "请先绑定手机号"
        }
        /**
         * Clears the interval held in the shared box and empties the box; calling it with no timer
         * running does nothing, so it can be called repeatedly.
         */
        fun setupLambda28GenStopTimerFn(timer: ObjectRef<Number?>) {
            if (timer.element == null) {
                return
            }
            clearInterval(timer.element!!)
            // Emptying the box marks the timer as stopped, so the next call skips clearInterval.
            timer.element = null
        }
        // 切换验证模式
        fun setupLambda28GenOnSwitchModeFn(verifyMode: Ref<String>, mode: String) {
            // Stores the mode string as passed; the page passes only "sms" or "password", and any
            // value other than "sms" is treated as password mode elsewhere.
            verifyMode.value = mode
        }
        // 切换风险确认勾选
        fun setupLambda28GenOnToggleRiskFn(agreeRisk: Ref<Boolean>) {
            // Flips the checkbox state; every tap on the agreement row toggles it.
            agreeRisk.value = !agreeRisk.value
        }
        // 统一重置字段错误
        fun setupLambda28GenResetFieldErrorsFn(smsCodeError: Ref<String>, passwordError: Ref<String>) {
            // Empties both field errors, so error text under the inputs disappears until a new
            // check or server response sets it again.
            smsCodeError.value = ""
            passwordError.value = ""
        }
        // 登录态失效后统一回登录页
        fun setupLambda28GenNavigateToLoginLaterFn() {
            // Waits 800 ms before relaunching, so a toast shown just before has time on screen;
            // prompt state is cleared first so no prompt carries over.
            setTimeout(fun() {
                clearPromptState()
                // reLaunch replaces the whole page stack, so the user cannot navigate back to this
                // page.
                reLaunch(ReLaunchOptions(url = "/pages/auth/login"))
            }
            , 800)
        }
        // 提示绑定手机号弹窗
        fun setupLambda28GenShowBindPhonePromptFn(content: String) {
            // The modal offers to go to the phone-binding page; cancelling only closes it.
            showModal(ShowModalOptions(title = "请先绑定手机号", content = content, cancelText = "知道了", confirmText = "去绑定", success = fun(res) {
                if (res.confirm) {
                    navigateTo(NavigateToOptions(url = "/pages/setting/phone"))
                }
            }
            ))
        }
        // 启动验证码倒计时
        fun setupLambda28GenStartCountdownFn(countdown: Ref<Number>, stopTimer: KFunction<Unit>, timer: ObjectRef<Number?>) {
            // The countdown always restarts from 60, even if a previous one was still running.
            countdown.value = 60
            // Any running interval is stopped before a new one is created, so two intervals never
            // decrement the same counter.
            call(stopTimer)
            // The interval id goes into the shared box, where stopTimer (here, on unload, or at
            // the end of the count) can clear it.
            timer.element = setInterval(fun() {
                // Counts from 60 down to 1 over 59 ticks; on the 60th tick the value is 1, so it
                // is set to 0 and the timer stops, about 60 seconds in total.
                if (countdown.value <= 1) {
                    countdown.value = 0
                    call(stopTimer)
                    return
                }
                // Decrements by one per second; the button text shows the value followed by "s"
                // while it is above 0.
                countdown.value = countdown.value - 1
            }
            , 1000)
        }
        // 发送验证码
        fun setupLambda28GenOnSendCodeFn(isSendingCode: Ref<Boolean>, countdown: Ref<Number>, resetFieldErrors: KFunction<Unit>, showBindPhonePrompt: KFunction<Unit>, startCountdown: KFunction<Unit>): UTSPromise<Unit> {
            // Wraps the suspend block in a promise, so the button handler returns immediately
            // while the awaits below run.
            return wrapUTSPromise(suspend w@{
                // A send already in progress ends the call, so taps during the request do nothing.
                if (isSendingCode.value) {
                    return@w
                }
                // While the countdown is above 0 a new code cannot be requested; the button
                // styling alone does not block taps, so this check does.
                if (countdown.value > 0) {
                    return@w
                }
                // Old field errors are cleared before a new attempt.
                call(resetFieldErrors)
                var accountMobile = uni_getStorageSync("user_mobile") as String
                // Reads the number fresh from storage instead of using the masked text; fewer than
                // 11 characters shows the bind-phone modal and sends nothing.
                if (accountMobile.length < 11) {
                    call(showBindPhonePrompt, "当前账号尚未绑定手机号，请先完成绑定后再使用短信验证码注销账号。")
                    return@w
                }
                // The sending flag is set only after the local checks pass; the finally block
                // below resets it on every path that follows.
                isSendingCode.value = true
                try {
                    // Obtains a captcha result for the "delete_account" scene; null ends the call
                    // without sending, and finally still clears the flag.
                    var captcha = await(resolveSmsCaptcha("delete_account"))
                    if (captcha == null) {
                        return@w
                    }
                    // Loading is shown only around the send request itself, not while the captcha
                    // step runs.
                    showLoading(ShowLoadingOptions(title = "发送中..."))
                    await(sendVerifyCode(accountMobile, "delete_account", captcha))
                    hideLoading(null)
                    showToast(ShowToastOptions(title = "验证码已发送", icon = "none"))
                    // The countdown starts only after the send succeeds, so a failed send can be
                    // retried at once.
                    call(startCountdown)
                }
                catch (error: Throwable) {
                    hideLoading(null)
                    // Turns the thrown error into a message, with the generic send-failure text as
                    // the fallback.
                    var codeMessage = resolveSendCodeErrorMessage(error, "验证码发送失败，请稍后重试")
                    showToast(ShowToastOptions(title = codeMessage, icon = "none"))
                }
                finally {
                    // Runs on success, failure and early return inside the try block, so the send
                    // button always becomes usable again.
                    isSendingCode.value = false
                }
            })
        }
        // 执行注销
        fun setupLambda28GenDoDeleteAccountFn(resetFieldErrors: KFunction<Unit>, isSubmitting: Ref<Boolean>, verifyMode: Ref<String>, smsCode: Ref<String>, password: Ref<String>, smsCodeError: Ref<String>, passwordError: Ref<String>, showBindPhonePrompt: KFunction<Unit>, navigateToLoginLater: KFunction<Unit>) {
            call(resetFieldErrors)
            // isSubmitting is reset only on failure. On success the page is replaced by
            // reLaunch, so the flag stays set until then.
            isSubmitting.value = true
            // accountType in the request is the current mode, "sms" or "password".
            var payload = DeleteAccountParams(accountType = verifyMode.value)
            if (verifyMode.value == "sms") {
                // In SMS mode only the code is sent; in any other mode only the password, so text
                // left in the inactive input is not included.
                payload.code = smsCode.value
            }
            else {
                payload.password = password.value
            }
            // The request runs asynchronously; this function returns at once, and the then and
            // catch handlers below do the rest.
            deleteAccount(payload).then(fun(_res: Any?) {
                // A failed local cleanup only shows a toast; the steps below still run and the
                // user is still sent to login.
                if (!clearLocalAccountData()) {
                    showToast(ShowToastOptions(title = "本地数据清理异常，请重启应用", icon = "none"))
                }
                // Login mark and prompt state are cleared before reLaunch, so the login page
                // starts without them.
                clearDeviceLoginMark()
                clearPromptState()
                reLaunch(ReLaunchOptions(url = "/pages/auth/login"))
            }
            ).`catch`(fun(rawError: Any?) {
                // The flag is reset first, so the submit button works again on every error branch
                // below.
                isSubmitting.value = false
                // The raw error is normalised with 0 as the second argument, then mapped to
                // feedback under the "auth.deleteAccount" key.
                var normalized = normalizeApiError(rawError, 0)
                var feedback = resolveErrorFeedback("auth.deleteAccount", normalized)
                // Server field errors land under the matching input: the "code" entry under the
                // SMS input and the "password" entry under the password input.
                smsCodeError.value = readFieldError(feedback.fieldErrors, "code")
                passwordError.value = readFieldError(feedback.fieldErrors, "password")
                // A bind_phone action opens the binding modal, using the server's text when
                // present and the default message when it is an empty string.
                if (feedback.cta == "bind_phone") {
                    call(showBindPhonePrompt, if (feedback.modalContent != "") {
                        feedback.modalContent
                    } else {
                        "当前账号尚未绑定手机号，请先完成绑定后再使用短信验证码注销账号。"
                    }
                    )
                    // Each action branch returns, so at most one of modal, relogin toast or
                    // generic toast appears.
                    return
                }
                // A relogin action shows the toast and then sends the user to login after the 800
                // ms delay.
                if (feedback.cta == "relogin") {
                    showToast(ShowToastOptions(title = if (feedback.toast != "") {
                        feedback.toast
                    } else {
                        "登录状态失效，请重新登录"
                    }
                    , icon = "none"))
                    call(navigateToLoginLater)
                    return
                }
                // Any other failure shows the server's toast text, or the generic deletion-failure
                // message when that text is empty.
                showToast(ShowToastOptions(title = if (feedback.toast != "") {
                    feedback.toast
                } else {
                    "注销请求失败，请稍后重试"
                }
                , icon = "none"))
            })
        }
        // 提交注销申请
        fun setupLambda28GenOnDeleteAccountFn(resetFieldErrors: KFunction<Unit>, verifyValid: ComputedRef<Boolean>, verifyMode: Ref<String>, smsCodeError: Ref<String>, passwordError: Ref<String>, agreeRisk: Ref<Boolean>, isSubmitting: Ref<Boolean>, doDeleteAccount: KFunction<Unit>) {
            // Errors are reset first, so each tap shows only the result of this check.
            call(resetFieldErrors)
            // Reads the input-valid computed value: a code of at least 4 characters in SMS mode,
            // or a password of at least 6 otherwise.
            if (!verifyValid.value) {
                // The error goes under the active mode's input only, and the same text is repeated
                // in a toast.
                if (verifyMode.value == "sms") {
                    smsCodeError.value = "请输入正确验证码"
                }
                else {
                    passwordError.value = "请输入正确密码"
                }
                showToast(ShowToastOptions(title = if (verifyMode.value == "sms") {
                    "请输入正确验证码"
                } else {
                    "请输入正确密码"
                }
                , icon = "none"))
                return
            }
            // The risk checkbox is checked after input validity, so invalid input is reported
            // before a missing tick.
            if (!agreeRisk.value) {
                showToast(ShowToastOptions(title = "请先勾选风险确认", icon = "none"))
                return
            }
            // A submit in progress ends the call quietly, with no toast, after the two checks
            // above have passed.
            if (isSubmitting.value) {
                return
            }
            // Deletion starts only on the modal's confirm button; cancelling leaves all state
            // unchanged.
            showModal(ShowModalOptions(title = "再次确认", content = "注销后账号将停用，且同手机号15天内不可重新注册，是否继续？", cancelText = "我再想想", confirmText = "确认注销", success = fun(res) {
                if (res.confirm) {
                    call(doDeleteAccount)
                }
            }
            ))
        }
        /**
         * setup runs once per page instance and returns the render function; every ref below lives
         * in its closure and is shared by the handlers and the render.
         */
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesSettingAccountDelete): Any {
            // The non-null assertion throws if there is no current component instance, so setup
            // must run during component creation.
            val __instance = getCurrentInstance()!!
            @Suppress("UNUSED_VARIABLE")
            val __ins = __instance.proxy as GenPagesSettingAccountDelete
            @Suppress("DEPRECATION", "UNUSED_VARIABLE")
            val __ctx = __instance.renderCache
            // 页面状态
            var accountType = ref("sms")
            // Holds the masked number shown in the label; it keeps this hint until the session
            // check passes and the stored number is read.
            var loginMobile = ref("请先绑定手机号")
            var smsCode = ref("")
            var password = ref("")
            // Seconds left before another code can be requested; 0 means a send is allowed.
            var countdown = ref<Number>(0)
            var riskChecked = ref(false)
            // isSending guards SMS sending and isDeleting guards the deletion request; the
            // companion handlers receive them under other parameter names.
            var isSending = ref(false)
            var isDeleting = ref(false)
            // Error texts for the SMS and password inputs; an empty string means no error line is
            // rendered.
            var codeError = ref("")
            var passwordError = ref("")
            // A mutable box, so the countdown starter, stopTimer and onUnload all read and replace
            // the same interval id.
            val timer = ObjectRef<Number?>()

            // Called during setup, before the lifecycle hooks below are registered.
            usePromptAutoCleanup()
            // Fills the phone label from storage; called only once the session check passes.
            val setupMaskedPhone = fun() {
                setupLambda28GenSetupMaskedPhoneFn(loginMobile)
            }
            fun stopTimer() {
                setupLambda28GenStopTimerFn(timer)
            }
            // 页面生命周期
            onMounted(fun() {
                // The stored number is read only when ensureSession resolves true; otherwise the
                // label keeps its default hint.
                ensureSession().then(fun(valid: Boolean): Unit {
                    if (!valid) {
                        return
                    }
                    setupMaskedPhone()
                })
            }
            )
            onUnload(fun() {
                // Stops the countdown interval when the page is unloaded, so it does not keep
                // ticking afterwards, and clears prompt state.
                stopTimer()
                clearPromptState()
            }
            )
            // 计算主题类名
            val themeClasses = computed<String>(fun(): String {
                // Any dark setting other than "dark" falls back to the light theme class.
                return if (xStore.xConfig.dark == "dark") {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            // 当前验证方式的输入是否有效
            val inputValid = computed<Boolean>(fun(): Boolean {
                // Minimum lengths only; the content is not checked, and the SMS input is capped at
                // 6 characters by its maxlength.
                if (accountType.value == "sms") {
                    return smsCode.value.length >= 4
                }
                return password.value.length >= 6
            }
            )
            // 可提交状态
            val canSubmit = computed<Boolean>(fun(): Boolean {
                // Used only to style the button as disabled; onDeleteAccount re-checks each
                // condition itself, because the click handler stays bound.
                if (!riskChecked.value) {
                    return false
                }
                if (!inputValid.value) {
                    return false
                }
                return !isDeleting.value
            }
            )
            // Wrappers bind the companion handlers to this instance's refs; each reference passed
            // with :: is called through the companion's call helpers.
            val onSwitchMode = fun(type: String) {
                setupLambda28GenOnSwitchModeFn(accountType, type)
            }
            val onToggleRisk = fun() {
                setupLambda28GenOnToggleRiskFn(riskChecked)
            }
            fun resetFieldErrors() {
                setupLambda28GenResetFieldErrorsFn(codeError, passwordError)
            }
            fun navigateToLoginLater() {
                setupLambda28GenNavigateToLoginLaterFn()
            }
            fun showBindPhonePrompt(content: String) {
                setupLambda28GenShowBindPhonePromptFn(content)
            }
            fun startCountdown() {
                // Passes the stopTimer reference and the same timer box, so the countdown and
                // stopTimer act on one interval.
                setupLambda28GenStartCountdownFn(countdown, ::stopTimer, timer)
            }
            var onSendCode = fun(): UTSPromise<Unit> {
                // Returns the promise from the send flow; the render binds this function directly
                // as the click handler.
                return setupLambda28GenOnSendCodeFn(isSending, countdown, ::resetFieldErrors, ::showBindPhonePrompt, ::startCountdown)
            }
            fun doDeleteAccount() {
                // Maps the refs to the handler's parameters: accountType becomes verifyMode,
                // isDeleting becomes isSubmitting and codeError becomes smsCodeError.
                setupLambda28GenDoDeleteAccountFn(::resetFieldErrors, isDeleting, accountType, smsCode, password, codeError, passwordError, ::showBindPhonePrompt, ::navigateToLoginLater)
            }
            var onDeleteAccount = fun() {
                // Runs the checks and the confirmation modal; only confirming it reaches
                // doDeleteAccount.
                setupLambda28GenOnDeleteAccountFn(::resetFieldErrors, inputValid, accountType, codeError, passwordError, riskChecked, isDeleting, ::doDeleteAccount)
            }
            // The render function re-reads the refs on each render, so changes to mode, countdown,
            // errors or flags update the view.
            return fun(): Any? {
                // Resolves the icon component used for the tick inside the risk checkbox.
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeClasses.value
                ))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "page-header"), _uA(
                                _cE("text", _uM("class" to "page-title"), "注销账号"),
                                _cE("text", _uM("class" to "page-subtitle"), "注销后账号将停用，历史数据不再对外可用，且同手机号15天内不可重新注册。")
                            )),
                            _cE("view", _uM("class" to "verify-card"), _uA(
                                _cE("text", _uM("class" to "section-title"), "身份验证"),
                                _cE("view", _uM("class" to "mode-row"), _uA(
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "mode-btn",
                                        if (accountType.value == "sms") "mode-btn-active" else ""
                                    )), "onClick" to fun(){
                                        // Tapping a mode button only changes accountType; typed
                                        // code and password values are kept when switching.
                                        onSwitchMode("sms")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "mode-text",
                                            if (accountType.value == "sms") "mode-text-active" else ""
                                        ))), "短信验证码", 2)
                                    ), 10, _uA(
                                        "onClick"
                                    )),
                                    _cE("view", _uM("class" to _nC(_uA(
                                        "mode-btn mode-btn-last",
                                        if (accountType.value == "password") "mode-btn-active" else ""
                                    )), "onClick" to fun(){
                                        onSwitchMode("password")
                                    }
                                    ), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "mode-text",
                                            if (accountType.value == "password") "mode-text-active" else ""
                                        ))), "登录密码", 2)
                                    ), 10, _uA(
                                        "onClick"
                                    ))
                                )),
                                if (accountType.value == "sms") {
                                    // Only the active mode's input block is rendered; the inactive
                                    // slot becomes a placeholder, and the keys 0 and 1 tell the
                                    // blocks apart.
                                    _cE("view", _uM("key" to 0, "class" to "input-block"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "已绑定手机号 " + _tD(loginMobile.value), 1),
                                        _cE("view", _uM("class" to "code-row"), _uA(
                                            _cE("input", _uM("class" to "code-input", "type" to "number", "maxlength" to "6", "modelValue" to smsCode.value, "onInput" to fun(event: UniInputEvent){
                                                // Copies each keystroke into the ref, which keeps
                                                // the input and inputValid in sync.
                                                smsCode.value = event.detail.value
                                            }
                                            , "placeholder" to "请输入短信验证码"), null, 40, _uA(
                                                "modelValue",
                                                "onInput"
                                            )),
                                            _cE("view", _uM("class" to _nC(_uA(
                                                "code-btn",
                                                if (countdown.value <= 0 && !isSending.value) "" else "code-btn-disabled"
                                            )), "onClick" to onSendCode), _uA(
                                                _cE("text", _uM("class" to "code-btn-text"), _tD(if (countdown.value > 0) {
                                                    // While counting down the button shows the seconds
                                                    // left, for example "59s"; after that it shows the
                                                    // loading text while sending, or the request-code
                                                    // text.
                                                    countdown.value + "s"
                                                } else {
                                                    if (isSending.value) {
                                                        "加载中..."
                                                    } else {
                                                        "获取验证码"
                                                    }
                                                }), 1)
                                            ), 2)
                                        )),
                                        if (codeError.value != "") {
                                            // The code error line appears only when codeError is
                                            // not empty.
                                            _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(codeError.value), 1)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (accountType.value == "password") {
                                    _cE("view", _uM("key" to 1, "class" to "input-block"), _uA(
                                        _cE("text", _uM("class" to "input-label"), "请输入当前登录密码"),
                                        _cE("input", _uM("class" to "password-input", "type" to "password", "modelValue" to password.value, "onInput" to fun(event: UniInputEvent){
                                            // Same two-way binding for the password input.
                                            password.value = event.detail.value
                                        }
                                        , "placeholder" to "请输入登录密码"), null, 40, _uA(
                                            "modelValue",
                                            "onInput"
                                        )),
                                        if (passwordError.value != "") {
                                            // Shows the password error only when its text is not
                                            // empty.
                                            _cE("text", _uM("key" to 0, "class" to "field-error"), _tD(passwordError.value), 1)
                                        } else {
                                            _cC("v-if", true)
                                        }
                                    ))
                                } else {
                                    _cC("v-if", true)
                                }
                            )),
                            _cE("view", _uM("class" to "agreement-row", "onClick" to onToggleRisk), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "check-box",
                                    if (riskChecked.value) "check-box-active" else ""
                                ))), _uA(
                                    if (isTrue(riskChecked.value)) {
                                        // The tick icon is drawn only while riskChecked is true;
                                        // the whole row, not just the box, toggles it.
                                        _cV(_component_x_icon, _uM("key" to 0, "name" to "check-line", "font-size" to "14", "color" to "#ffffff"))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 2),
                                _cE("text", _uM("class" to "agreement-text"), "我已知悉：注销后账号将停用，且同手机号15天内不可重新注册。")
                            )),
                            _cE("button", _uM("class" to _nC(_uA(
                                "delete-btn",
                                if (!canSubmit.value) "delete-btn-disabled" else ""
                            )), "onClick" to onDeleteAccount), _tD(if (isDeleting.value) {
                                "注销中..."
                            } else {
                                "确认注销账号"
                            }
                            ), 3)
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Component options: attributes are inherited, and the page declares no child components,
         * props, emits or injections.
         */
        var inheritAttrs = true
        var components: Map<String, CreateVueComponent> = _uM()
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var props = _nP(_uM())
        var emits: Map<String, Any?> = _uM()
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Built lazily once, on first access, by merging styles0; styles0 is a getter, so reading
         * it directly builds a new map each time.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Class names here match the strings used in the render; colours given as var(...)
                // come from variables set outside this page, so they follow whichever theme class
                // is active.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 24, "paddingBottom" to 48, "paddingLeft" to 24)), "page-header" to _pS(_uM("display" to "flex", "flexDirection" to "column")), "page-title" to _pS(_uM("fontSize" to 22, "fontWeight" to "700", "color" to "var(--text-main)")), "page-subtitle" to _pS(_uM("marginTop" to 6, "fontSize" to 13, "color" to "var(--text-sub)", "lineHeight" to "20px")), "verify-card" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 18, "backgroundColor" to "var(--card-bg)", "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "paddingTop" to 14, "paddingRight" to 14, "paddingBottom" to 14, "paddingLeft" to 14)), "section-title" to _pS(_uM("fontSize" to 14, "color" to "var(--text-main)", "fontWeight" to "700")), "mode-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "marginTop" to 12)), "mode-btn" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 38, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "var(--input-bg)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginRight" to 10)), "mode-btn-last" to _pS(_uM("marginRight" to 0)), "mode-btn-active" to _pS(_uM("backgroundColor" to "rgba(43,108,238,0.12)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "rgba(43,108,238,0.4)", "borderRightColor" to "rgba(43,108,238,0.4)", "borderBottomColor" to "rgba(43,108,238,0.4)", "borderLeftColor" to "rgba(43,108,238,0.4)")), "mode-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)")), "mode-text-active" to _pS(_uM("color" to "#2b6cee", "fontWeight" to "700")), "input-block" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 14)), "input-label" to _pS(_uM("fontSize" to 12, "color" to "var(--text-third)", "marginBottom" to 10)), "code-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "code-input" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "height" to 44, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "fontSize" to 14, "color" to "var(--text-main)")), "code-btn" to _pS(_uM("width" to 110, "height" to 44, "marginLeft" to 10, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "#2b6cee", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "code-btn-disabled" to _pS(_uM("opacity" to 0.6)), "code-btn-text" to _pS(_uM("fontSize" to 13, "color" to "#ffffff", "fontWeight" to "700")), "password-input" to _pS(_uM("width" to "100%", "height" to 44, "borderTopLeftRadius" to 10, "borderTopRightRadius" to 10, "borderBottomRightRadius" to 10, "borderBottomLeftRadius" to 10, "backgroundColor" to "var(--input-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 0, "paddingRight" to 12, "paddingBottom" to 0, "paddingLeft" to 12, "fontSize" to 14, "color" to "var(--text-main)")), "field-error" to _pS(_uM("marginTop" to 8, "fontSize" to 12, "color" to "#dc2626")), "agreement-row" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "flex-start", "marginTop" to 18)), "check-box" to _pS(_uM("width" to 18, "height" to 18, "borderTopLeftRadius" to 9, "borderTopRightRadius" to 9, "borderBottomRightRadius" to 9, "borderBottomLeftRadius" to 9, "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "marginTop" to 1)), "check-box-active" to _pS(_uM("backgroundColor" to "#2b6cee", "borderTopColor" to "#2b6cee", "borderRightColor" to "#2b6cee", "borderBottomColor" to "#2b6cee", "borderLeftColor" to "#2b6cee")), "agreement-text" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "fontSize" to 12, "color" to "var(--text-third)", "lineHeight" to "18px", "marginLeft" to 8)), "delete-btn" to _pS(_uM("marginTop" to 20, "width" to "100%", "height" to 48, "lineHeight" to "48px", "fontSize" to 15, "color" to "#ffffff", "fontWeight" to "700", "borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "#dc2626", "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "delete-btn-disabled" to _pS(_uM("opacity" to 0.5)))
            }
    }
}
