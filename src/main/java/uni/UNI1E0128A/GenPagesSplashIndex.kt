/*
 * Runs the launch splash: on ready it starts the entry animations, then either starts
 * initialisation straight away or first shows a two-step privacy consent popup. Initialisation
 * opens the local store and then picks a route. With no stored user the route is login. Otherwise
 * a session check races a splashDelay timer, and on failure a fallback redirect is used. Share
 * hints, a pending widget URL and deep links can then replace that route. The card fades out once
 * splashDelay has passed since init began, after which the page relaunches to the target and
 * starts foreground tasks. The constructor relays page lifecycle events through uni emit and
 * records scroll, load options and readiness in xProvitae.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.exit as uni_exit
import io.dcloud.uniapp.extapi.getPrivacySetting as uni_getPrivacySetting
import io.dcloud.uniapp.extapi.getStorageSync as uni_getStorageSync
import io.dcloud.uniapp.extapi.reLaunch as uni_reLaunch
import io.dcloud.uniapp.extapi.setStorageSync as uni_setStorageSync
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onUnload
import io.dcloud.uniapp.runtime.UniAnimationKeyframe
import io.dcloud.uniapp.runtime.UniAnimationOption
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.rem
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.xOpenweb.openWeb

open class GenPagesSplashIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Stores the scroll offset in the shared xProvitae, then emits it together with the route
        // of the topmost page; if the page stack is empty, only the stored offset is updated.
        onPageScroll(fun(options: OnPageScrollOptions) {
            xProvitae.scrollTop = options.scrollTop
            val currentPages = getCurrentPages()
            if (numberEquals(currentPages.length, 0)) {
                return
            }
            val route = currentPages.get(currentPages.length - 1).route
            uni__emit("onPageScroll", _uO("top" to options.scrollTop, "page" to route))
        }, __ins)
        onResize(fun(options: OnResizeOptions){
            uni__emit("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The load options are round-tripped through JSON into a plain UTSJSONObject, with an
            // empty object used if parsing yields null; resolveNextRoute later reads its "path"
            // key for the fallback redirect.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            uni__emit("onLoad", fun(){})
        }, __ins)
        onPageHide(fun(){
            uni__emit("onHide", fun(){})
        }, __ins)
        onReady(fun(){
            uni__emit("onReady", fun(){})
            // The readiness flag is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun(){
            uni__emit("onShow", fun(){})
        }, __ins)
    }
    /**
     * Backed by the component's $data map; data() seeds it from xConfig.i18n when the page is
     * created.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * The locals below are plain closure state shared by every lambda in this setup; only the
         * ref and computed values trigger a re-render of the returned render function.
         */
        var setup: (__props: GenPagesSplashIndex) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSplashIndex
            val _cache = __ins.renderCache
            val contentWrapperRef = ref<UniElement?>(null)
            val logoRef = ref<UniElement?>(null)
            val hintTextRef = ref<UniElement?>(null)
            // Collects the setTimeout ids scheduled by animateCard, continueAfterVersionGate and
            // onConfirmAgreement, so that onUnload can cancel them all.
            var timeoutIds = _uA<Number>()
            // Set by startInit; continueAfterVersionGate measures elapsed splash time from it.
            var launchStartMs: Number = 0
            // Holds the setInterval id while the dots are animating and is null otherwise;
            // startDotTimer and stopDotTimer use the null check to stay idempotent.
            var dotTimer: Number? = null
            // Makes continueAfterVersionGate run its body at most once.
            var versionGateDone = false
            // Label passed to runAppForegroundTasks by finishLaunch. It is overwritten along the
            // route path with splash_login, splash_logged or splash_session_fallback, and with
            // session_refresh by a session check that succeeds.
            var foregroundTag = "app_show"
            // True while a checkSession call is outstanding; a second checkSessionWithTimeout call
            // made then resolves false at once instead of starting another check.
            var sessionRefreshing = false
            val showPrivacyDialog = ref(false)
            // Step 1 shows the full consent text and step 2 the short notice shown after the first
            // refusal; the button labels and onCancelAgreement branch on it.
            val authStep = ref<Number>(1)
            // Besides guarding startInit, this flag switches hintText from the online-days
            // greeting to statusText.
            val initStarted = ref(false)
            val statusText = ref("正在准备")
            val currentDotCount = ref<Number>(0)
            val targetRoute = ref("/pages/index/index")
            // Used twice: as the session check timeout and as the minimum time the splash stays
            // up, counted from launchStartMs.
            val splashDelay: Number = 1200
            usePromptAutoCleanup()
            // Delegates to gen_parseSessionErrorCode-based classification, so only auth-type error
            // codes lead to clearing the stored session.
            val shouldClearSessionForError = fun(rawError: Any?): Boolean {
                return gen_shouldClearSessionForError_fn(parseSessionErrorCode, rawError)
            }
            // Only the exact value "dark" selects the dark theme; any other value, including
            // empty, gives light.
            val isDark = computed<Boolean>(fun(): Boolean {
                return xStore.xConfig.dark == "dark"
            }
            )
            val themeClass = computed<String>(fun(): String {
                return if (isDark.value) {
                    "theme-dark"
                } else {
                    "theme-light"
                }
            }
            )
            val backgroundColor = computed<String>(fun(): String {
                return if (isDark.value) {
                    "#060b18"
                } else {
                    "#ffffff"
                }
            }
            )
            // Before init starts the hint shows the online-days greeting, afterwards the current status.
            val hintText = computed<String>(fun(): String {
                // The counter grows without bound, and mod 4 cycles the dots through 0 to 3; for
                // example a count of 6 gives 2 dots. At one tick per 500 ms a full cycle takes 2
                // s.
                val dots = currentDotCount.value % 4
                var dotText = ""
                var i: Number = 0
                while(i < dots){
                    dotText += "."
                    i++
                }
                if (!initStarted.value) {
                    return "观演票夹陪伴你的第 ${getAppOnlineDays().toString(10)} 天${dotText}"
                }
                return "${statusText.value}${dotText}"
            }
            )
            // Returns early if an interval already exists, so repeated calls never stack
            // intervals.
            val startDotTimer = fun(){
                if (dotTimer != null) {
                    return
                }
                val timerId = setInterval(fun(){
                    currentDotCount.value = currentDotCount.value + 1
                }
                , 500)
                dotTimer = timerId
            }
            // Does not reset currentDotCount, so the dots freeze at their current count. Clearing
            // dotTimer lets startDotTimer run again later.
            val stopDotTimer = fun(){
                if (dotTimer == null) {
                    return
                }
                clearInterval(dotTimer!!)
                dotTimer = null
            }
            // Both button labels soften to the "continue / quit app" wording once authStep reaches
            // 2.
            val confirmLabel = computed<String>(fun(): String {
                if (numberEquals(authStep.value, 1)) {
                    return "同意"
                }
                return "同意协议，继续使用"
            }
            )
            val cancelLabel = computed<String>(fun(): String {
                if (numberEquals(authStep.value, 1)) {
                    return "不同意并退出"
                }
                return "放弃使用，退出应用"
            }
            )
            // reLaunch replaces the whole page stack with targetRoute. The foreground tasks then
            // run with an update check after a 600 ms delay, tagged with whatever foregroundTag
            // the route resolution left behind.
            val finishLaunch = fun(){
                clearPromptState()
                uni_reLaunch(ReLaunchOptions(url = targetRoute.value))
                val options = AppForegroundTaskOptions()
                options.includeUpdateCheck = true
                options.delayMs = 600
                runAppForegroundTasks(foregroundTag, options)
            }
            // Fades the content up and out over 320 ms and schedules finishLaunch at the same 320
            // ms, so navigation happens as the fade ends; navigation is still scheduled when the
            // wrapper ref is null.
            val animateCard = fun(){
                val contentWrapper = contentWrapperRef.value
                if (contentWrapper != null) {
                    contentWrapper.animate(_uA(UniAnimationKeyframe(opacity = 1, transform = "translateY(0px)"), UniAnimationKeyframe(opacity = 0, transform = "translateY(-10px)")), UniAnimationOption(duration = 320, fill = "forwards"))
                }
                val t = setTimeout(fun(){
                    finishLaunch()
                }
                , 320)
                timeoutIds.push(t)
            }
            // The logo style starts at opacity 0, so fill "forwards" is what keeps it visible
            // after the 680 ms fade and scale from 0.94 to 1.
            val animateLogo = fun(){
                val logo = logoRef.value
                if (logo != null) {
                    logo.animate(_uA(UniAnimationKeyframe(opacity = 0, transform = "scale(0.94)"), UniAnimationKeyframe(opacity = 0.98, transform = "scale(1)")), UniAnimationOption(duration = 680, fill = "forwards"))
                }
            }
            // Same forwards fill as the logo: the hint style starts hidden and stays at its final
            // position once the 900 ms rise ends.
            val animateHint = fun(){
                val hint = hintTextRef.value
                if (hint != null) {
                    hint.animate(_uA(UniAnimationKeyframe(opacity = 0, transform = "translateY(10px)"), UniAnimationKeyframe(opacity = 1, transform = "translateY(0px)")), UniAnimationOption(duration = 900, fill = "forwards"))
                }
            }
            // Called from onReady before checkPrivacy, so the logo, hint and dots animate even
            // while the consent popup is open.
            val runEntryAnimations = fun(){
                animateLogo()
                animateHint()
                startDotTimer()
            }
            val doInitLogic = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Opens the local database (DoInitLogic.kt); a failure is swallowed there.
                    uni.UNI1E0128A.doInitLogic()
                    return@w
                })
            }
            // Prompt state is cleared before exiting, mirroring finishLaunch.
            val exitApp = fun(){
                clearPromptState()
                uni_exit(null)
            }
            // Checks local auth state only; a user object with an empty id counts as no user.
            val hasValidUser = fun(): Boolean {
                val user = authState.user
                return user != null && user.id != ""
            }
            // Copies every UserInfo field into a SessionUser, then syncs the user store so both
            // reflect the refreshed profile.
            val saveUser = fun(user: UserInfo){
                updateSessionUser(SessionUser(id = user.id, nickname = user.nickname, avatar = user.avatar, mobile = user.mobile, vipLevel = user.vipLevel, isPro = user.isPro, recordPreference = user.recordPreference))
                syncUserStoreWithSession()
            }
            // Runs the foreground tasks without an update check, after 300 ms; it is used when a
            // session check succeeds only after the splash has stopped waiting for it.
            val refreshInBackground = fun(){
                val options = AppForegroundTaskOptions()
                options.includeUpdateCheck = false
                options.delayMs = 300
                runAppForegroundTasks("session_refresh", options)
            }
            // Resolves false when the session check has not finished within timeoutMs; a late success still refreshes in the background.
            val checkSessionWithTimeout = fun(timeoutMs: Number): UTSPromise<Boolean> {
                // Once the flag is set here, only the success or error handler of checkSession
                // clears it, not the timeout.
                if (sessionRefreshing) {
                    return UTSPromise.resolve(false)
                }
                sessionRefreshing = true
                return UTSPromise<Boolean>(fun(resolve, reject){
                    // Whichever comes first, the timer or the checkSession outcome, resolves the
                    // promise; later finish calls return early. The pending timer is cleared once
                    // settled.
                    var settled = false
                    var timeoutId: Number? = null
                    val finish = fun(value: Boolean){
                        if (settled) {
                            return
                        }
                        settled = true
                        if (timeoutId != null) {
                            clearTimeout(timeoutId!!)
                            timeoutId = null
                        }
                        resolve(value)
                    }
                    // A timeout of zero or below schedules no timer, so the promise waits for
                    // checkSession alone.
                    if (timeoutMs > 0) {
                        val id = setTimeout(fun(){
                            finish(false)
                        }
                        , timeoutMs)
                        timeoutId = id
                    }
                    checkSession().then(fun(user: UserInfo) {
                        run {
                            // settled is read before finish is called. For example, with a 1200 ms
                            // timeout and a check that returns at 2000 ms, the promise has already
                            // resolved false, so the user is saved and a background refresh runs;
                            // finish(true) then does nothing.
                            val timedOut = settled
                            saveUser(user)
                            // When the check succeeds in time, resolveNextRoute overwrites this
                            // with splash_logged. On a late success it replaces the fallback tag,
                            // as long as finishLaunch has not read it yet.
                            foregroundTag = "session_refresh"
                            sessionRefreshing = false
                            if (timedOut) {
                                refreshInBackground()
                            }
                            finish(true)
                        }
                    }
                    , fun(err: Any?) {
                        // Auth-type codes such as 401 or AUTH_REFRESH_EXPIRED clear the session
                        // and the account-completion state; any other error keeps the local
                        // session and only logs. Either way the result is false, which is ignored
                        // if the timer already fired.
                        sessionRefreshing = false
                        if (shouldClearSessionForError(err)) {
                            clearAuthSession("session_invalid")
                            resetAccountCompletionState()
                        } else {
                            console.warn("[splash] session_refresh_failed_keep_local", err)
                        }
                        finish(false)
                    }
                    )
                }
                )
            }
            // Each branch sets statusText and foregroundTag before returning, so the hint and the
            // later foreground tasks reflect the branch that was taken.
            val resolveNextRoute = fun(): UTSPromise<String> {
                return wrapUTSPromise(suspend w@{
                    statusText.value = "正在验证登录状态"
                    val hasUser = hasValidUser()
                    if (!hasUser) {
                        foregroundTag = "splash_login"
                        statusText.value = "即将进入登录"
                        return@w "/pages/auth/login"
                    }
                    // Waits at most splashDelay ms; false covers a timeout, a rejected check and a
                    // check already in progress.
                    val ok = await(checkSessionWithTimeout(splashDelay))
                    if (ok) {
                        foregroundTag = "splash_logged"
                        statusText.value = "欢迎回来，即将进入"
                        return@w "/pages/index/index"
                    }
                    // The fallback redirect starts from the load option "path", defaulting to the
                    // index page. By this point the error handler may already have cleared the
                    // session.
                    val sessionRedirect = getAuthRedirectByState(normalizeRouteValue(xProvitae.onLoadOpts.get("path"), "/pages/index/index"))
                    foregroundTag = "splash_session_fallback"
                    statusText.value = if (sessionRedirect == "/pages/auth/login") {
                        "登录已失效，正在返回登录"
                    } else {
                        "即将进入"
                    }
                    return@w sessionRedirect
                })
            }
            // A share hint path, when normalizeRouteValue accepts it, overrides nextRoute. A
            // non-null deep link target replaces that in turn. The chosen path still passes
            // through getAuthRedirectByState.
            val resolvePostSessionTarget = fun(nextRoute: String): UTSPromise<String> {
                return wrapUTSPromise(suspend w@{
                    val hintedPath = extractShareHintPath()
                    val requestedPath = normalizeRouteValue(hintedPath, nextRoute)
                    val deepLinkPath = buildDeepLinkTarget(resolveDeepLinkContext(requestedPath))
                    val finalPath = if (deepLinkPath != null) deepLinkPath else requestedPath
                    return@w getAuthRedirectByState(finalPath)
                })
            }
            val continueAfterVersionGate = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // The flag is set before the first await, so a second call made while the
                    // first is still resolving also returns immediately.
                    if (versionGateDone) {
                        return@w
                    }
                    versionGateDone = true
                    statusText.value = "正在恢复登录状态"
                    val nextRoute = await(resolveNextRoute())
                    // A widget tap the app was launched with takes priority over the resolved route.
                    val widgetLaunchUrl = consumePendingWidgetLaunchUrl()
                    // An empty string means there is no pending widget launch URL.
                    targetRoute.value = await(resolvePostSessionTarget(if (widgetLaunchUrl != "") widgetLaunchUrl else nextRoute))
                    // Stopping the dots here freezes the hint on the final status text while the
                    // card waits to fade.
                    stopDotTimer()
                    // If init started at t0 and the route resolved at t0+500, remain is 700, so
                    // the fade starts at about 1200 ms and navigation follows 320 ms later. If the
                    // route resolves after 1200 ms, remain is 0 or below and the fade starts
                    // immediately.
                    val elapsed = Date.now() - launchStartMs
                    val remain = splashDelay - elapsed
                    if (remain > 0) {
                        val t = setTimeout(fun(){
                            animateCard()
                        }
                        , remain)
                        timeoutIds.push(t)
                    } else {
                        animateCard()
                    }
                })
            }
            // Local initialisation must finish before any route or session work begins.
            val initializeApp = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    statusText.value = "正在检查版本更新"
                    await(doInitLogic())
                    await(continueAfterVersionGate())
                })
            }
            // Both checkPrivacy and onConfirmAgreement call this, and the guard makes only the
            // first call run. The returned promise from initializeApp is not awaited.
            val startInit = fun(){
                if (initStarted.value) {
                    return
                }
                initStarted.value = true
                launchStartMs = Date.now()
                initializeApp()
            }
            // A missing key means no consent. A stored value counts only if its string form is "1"
            // or "true".
            val hasAgreedPrivacy = fun(): Boolean {
                val cached = uni_getStorageSync("launch_privacy_agreed_v1")
                if (cached == null) {
                    return false
                }
                val value = cached.toString(10)
                return value == "1" || value == "true"
            }
            val markPrivacyAgreed = fun(){
                uni_setStorageSync("launch_privacy_agreed_v1", "1")
            }
            // The stored flag is checked first. Next comes the platform privacy setting: when it
            // needs no authorisation, consent is persisted and init starts. A failure of that
            // query is treated like a need for consent, so the popup opens at step 1.
            val checkPrivacy = fun(){
                if (hasAgreedPrivacy()) {
                    showPrivacyDialog.value = false
                    startInit()
                    return
                }
                uni_getPrivacySetting(GetPrivacySettingOptions(success = fun(res: GetPrivacySettingSuccessResult) {
                    if (!res.needAuthorization) {
                        markPrivacyAgreed()
                        showPrivacyDialog.value = false
                        startInit()
                        return
                    }
                    authStep.value = 1
                    showPrivacyDialog.value = true
                }
                , fail = fun(_: Any){
                    authStep.value = 1
                    showPrivacyDialog.value = true
                }
                ))
            }
            // Init starts 120 ms after the popup is hidden. The confirm button wires this handler
            // to two events, so it may run twice; startInit's guard keeps the second run from
            // re-initialising.
            val onConfirmAgreement = fun(){
                markPrivacyAgreed()
                showPrivacyDialog.value = false
                val t = setTimeout(fun(){
                    startInit()
                }
                , 120)
                timeoutIds.push(t)
            }
            // An empty URL is ignored, so openWeb is never called with one.
            val openWebLink = fun(url: String){
                if (url == "") {
                    return
                }
                openWeb(url)
            }
            val openAgreement = fun(){
                openWebLink("https://docs.app.example/agreement.html")
            }
            val openPrivacy = fun(){
                openWebLink("https://docs.app.example/privacy.html")
            }
            // The first refusal only switches to the short notice; the second one exits the app.
            val onCancelAgreement = fun(){
                if (numberEquals(authStep.value, 1)) {
                    authStep.value = 2
                    return
                }
                exitApp()
            }
            // Registered inside setup, so it runs alongside the constructor's onReady hook, which
            // emits the event and sets pageReady.
            onReady(fun(){
                runEntryAnimations()
                checkPrivacy()
            }
            )
            // Cancels the dot interval and every timeout tracked in timeoutIds, so no animation or
            // relaunch fires after the page is gone.
            onUnload(fun(){
                stopDotTimer()
                clearPromptState()
                timeoutIds.forEach(fun(timeoutId: Number){
                    clearTimeout(timeoutId)
                }
                )
            }
            )
            // Re-evaluated whenever a ref or computed value read inside it changes, such as
            // showPrivacyDialog, authStep or hintText.
            return fun(): Any? {
                val _component_l_popup = resolveEasyComponent("l-popup", GenUniModulesLimePopupComponentsLPopupLPopupClass)
                // The theme class and background colour come from the computed values, so toggling
                // the dark setting re-renders the container.
                return _cE("view", _uM("class" to _nC(_uA("splash-container", themeClass.value)), "style" to _nS(_uM("backgroundColor" to backgroundColor.value))), _uA(
                    _cE("view", _uM("class" to _nC(_uA("content-wrapper", _uM("content-wrapper-hidden" to showPrivacyDialog.value))), "ref_key" to "contentWrapper", "ref" to contentWrapperRef), _uA(
                        _cE("view", _uM("class" to "hero-wrap"), _uA(
                            _cE("image", _uM("class" to "logo-image", "ref_key" to "logoImage", "ref" to logoRef, "src" to "/static/logo.png", "mode" to "aspectFit"), null, 512)
                        )),
                        _cE("text", _uM("class" to "hint-text", "ref_key" to "hintText", "ref" to hintTextRef), _tD(hintText.value), 513)
                    ), 2),
                    _cV(_component_l_popup, _uM("modelValue" to showPrivacyDialog.value, "onUpdate:modelValue" to fun(`$event`: Boolean) {
                        showPrivacyDialog.value = `$event`
                    }
                    , "position" to "center", "radius" to 20, "safeAreaInsetBottom" to false, "closeOnClickOverlay" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("launch-auth-card", themeClass.value))), _uA(
                                _cE("text", _uM("class" to "launch-auth-title"), "温馨提醒"),
                                if (numberEquals(authStep.value, 1)) {
                                    _cE("scroll-view", _uM("key" to 0, "class" to "launch-auth-scroll", "scroll-y" to true, "show-scrollbar" to false), _uA(
                                        _cE("view", _uM("class" to "launch-auth-body"), _uA(
                                            _cE("view", _uM("class" to "launch-auth-inline"), _uA(
                                                _cE("text", _uM("class" to "launch-auth-text"), "欢迎使用观演票夹！观演票夹非常重视您的隐私和个人信息保护，在您使用前，请阅读"),
                                                _cE("text", _uM("class" to "launch-auth-link", "onClick" to openAgreement), "《用户服务协议》"),
                                                _cE("text", _uM("class" to "launch-auth-text"), "和"),
                                                _cE("text", _uM("class" to "launch-auth-link", "onClick" to openPrivacy), "《隐私政策》"),
                                                _cE("text", _uM("class" to "launch-auth-text"), "，经过您的同意后方可开始使用观演票夹。并特向您说明以下信息：")
                                            )),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "1、在您同意协议后，观演票夹将联网并为您提供注册、登录、记录与同步等服务。"),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "2、接下来我们需要获取以下权限才可提供完整功能："),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "「相册读取存储权限」此权限用于可选取手机相册中的图片/视频进行编辑，并在导出时保存到本地。"),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "3、当您主动使用 AI 识别功能时，相关图片信息会提交给合作 AI 平台处理；如有敏感信息请勿使用该功能。"),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "4、您可以在系统设置中随时撤回权限授权，撤回后可能导致部分功能不可用。"),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "5、您可在“我的-设置-注销账号”申请注销；注销后账号停用，同一手机号 15 天内不可重新注册。"),
                                            _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "6、我们会严格按照相关法律法规要求，尽最大努力保障您的个人信息和隐私安全。")
                                        ))
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (numberEquals(authStep.value, 2)) {
                                    _cE("view", _uM("key" to 1, "class" to "launch-auth-body launch-auth-compact-body"), _uA(
                                        _cE("view", _uM("class" to "launch-auth-inline"), _uA(
                                            _cE("text", _uM("class" to "launch-auth-text"), "如您不同意"),
                                            _cE("text", _uM("class" to "launch-auth-link", "onClick" to openAgreement), "《用户服务协议》"),
                                            _cE("text", _uM("class" to "launch-auth-text"), "和"),
                                            _cE("text", _uM("class" to "launch-auth-link", "onClick" to openPrivacy), "《隐私政策》"),
                                            _cE("text", _uM("class" to "launch-auth-text"), "，我们将无法为您提供服务。您需要同意协议后才能继续使用观演票夹。")
                                        )),
                                        _cE("text", _uM("class" to "launch-auth-text launch-auth-paragraph"), "我们将严格按照相关法律法规要求，坚决保障您的个人隐私和信息安全。")
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "launch-auth-actions"), _uA(
                                    _cE("button", _uM("class" to "launch-auth-confirm", "open-type" to "agreePrivacyAuthorization", "onClick" to onConfirmAgreement, "onAgreeprivacyauthorization" to onConfirmAgreement), _tD(confirmLabel.value), 33),
                                    _cE("button", _uM("class" to "launch-auth-cancel", "onClick" to onCancelAgreement), _tD(cancelLabel.value), 1)
                                ))
                            ), 2)
                        )
                    }
                    ), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue"))
                ), 6)
            }
        }
        /**
         * Built lazily once from styles0, which is itself rebuilt on every access by its getter.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * logo-image and hint-text start at opacity 0, so they appear only through the entry
         * animations. content-wrapper-hidden is the class toggled while the popup is open.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("splash-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center", "backgroundColor" to "#ffffff")), "content-wrapper" to _pS(_uM("width" to "100%", "paddingBottom" to 120, "flexDirection" to "column", "alignItems" to "center", "justifyContent" to "center")), "content-wrapper-hidden" to _pS(_uM("opacity" to 0)), "hero-wrap" to _pS(_uM("width" to 96, "height" to 96, "alignItems" to "center", "justifyContent" to "center")), "logo-image" to _pS(_uM("width" to 66, "height" to 66, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "opacity" to 0)), "hint-text" to _pS(_uM("marginTop" to 44, "opacity" to 0, "fontSize" to 12, "lineHeight" to "18px", "letterSpacing" to 2, "fontWeight" to "400", "color" to "var(--text-third)")), "launch-auth-card" to _pS(_uM("width" to 326, "borderTopLeftRadius" to 16, "borderTopRightRadius" to 16, "borderBottomRightRadius" to 16, "borderBottomLeftRadius" to 16, "backgroundColor" to "var(--dialog-bg)", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "var(--border-color)", "borderRightColor" to "var(--border-color)", "borderBottomColor" to "var(--border-color)", "borderLeftColor" to "var(--border-color)", "paddingTop" to 24, "paddingRight" to 20, "paddingBottom" to 18, "paddingLeft" to 20, "display" to "flex", "flexDirection" to "column")), "launch-auth-title" to _pS(_uM("fontSize" to 24, "color" to "var(--text-main)", "fontWeight" to "700", "textAlign" to "center")), "launch-auth-scroll" to _pS(_uM("height" to 320, "marginTop" to 18)), "launch-auth-body" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingRight" to 2)), "launch-auth-compact-body" to _pS(_uM("marginTop" to 18)), "launch-auth-inline" to _pS(_uM("display" to "flex", "flexDirection" to "row", "flexWrap" to "wrap")), "launch-auth-text" to _pS(_uM("fontSize" to 16, "lineHeight" to "24px", "color" to "var(--text-main)")), "launch-auth-paragraph" to _pS(_uM("marginTop" to 4)), "launch-auth-link" to _pS(_uM("fontSize" to 16, "lineHeight" to "24px", "color" to "var(--primary-color)", "fontWeight" to "400")), "launch-auth-actions" to _pS(_uM("marginTop" to 18, "display" to "flex", "flexDirection" to "column")), "launch-auth-confirm" to _pS(_uM("height" to 50, "lineHeight" to "50px", "fontSize" to 18, "borderTopLeftRadius" to 8, "borderTopRightRadius" to 8, "borderBottomRightRadius" to 8, "borderBottomLeftRadius" to 8, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "backgroundColor" to "var(--primary-color)", "color" to "#ffffff", "fontWeight" to "400", "marginBottom" to 8)), "launch-auth-cancel" to _pS(_uM("height" to 46, "lineHeight" to "46px", "fontSize" to 16, "borderTopWidth" to "medium", "borderRightWidth" to "medium", "borderBottomWidth" to "medium", "borderLeftWidth" to "medium", "borderTopStyle" to "none", "borderRightStyle" to "none", "borderBottomStyle" to "none", "borderLeftStyle" to "none", "borderTopColor" to "#000000", "borderRightColor" to "#000000", "borderBottomColor" to "#000000", "borderLeftColor" to "#000000", "backgroundColor" to "rgba(0,0,0,0)", "color" to "var(--text-third)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}

/**
 * statusCode takes precedence over code, and anything that is not a UTSJSONObject yields "". For
 * example, {statusCode: 401, code: "X"} gives "401".
 */
internal fun gen_parseSessionErrorCode_fn(raw: Any?): String {
    if (raw !is UTSJSONObject) {
        return ""
    }
    val status = raw["statusCode"]
    if (status != null) {
        return status.toString(10)
    }
    val code = raw["code"]
    if (code != null) {
        return code.toString(10)
    }
    return ""
}
/**
 * Returns true only for an exact match with one of the five listed codes; an empty code from an
 * unparseable error keeps the session.
 */
internal fun gen_shouldClearSessionForError_fn(parseSessionErrorCode: (Any?) -> String, rawError: Any?): Boolean {
    val errCode = parseSessionErrorCode(rawError)
    return errCode == "401" || errCode == "403" || errCode == "HTTP_UNAUTHORIZED" || errCode == "AUTH_REFRESH_INVALID" || errCode == "AUTH_REFRESH_EXPIRED"
}
