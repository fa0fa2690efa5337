/*
 * Renders the app's settings page and wires its lifecycle and actions. The constructor relays page
 * events (scroll, resize, load, hide, ready, show) as global events and records scroll and load
 * data on xProvitae. setup reads shared state from authState, accountCompletionState,
 * appUpdateState and xStore into refs and computed labels, then returns the render function that
 * draws three groups of cells plus the logout and delete area. Actions write back through
 * saveThemeMode and xStore, updateUserProfile and updateSessionUser, or logout and
 * clearAuthSession. Each mount and each show first awaits ensureSession and refreshes state only
 * when it resolves true.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.showActionSheet
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.numberEquals
import io.dcloud.uts.minus
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.slice

import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Page subclass: instance state lives in $data through data(), while setup and the style tables
 * sit in the companion object.
 */
open class GenPagesSettingSetting : Page {
    /**
     * Runs before setup's hooks and registers each page lifecycle callback against this instance,
     * so page-level events can be heard by code that only listens on the global event bus.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Keeps the latest scroll offset on xProvitae, then rebroadcasts it with the route of the
        // topmost page so listeners can tell which page scrolled.
        onPageScroll({ option: OnPageScrollOptions ->
            xProvitae.scrollTop = option.scrollTop
            val pages = getCurrentPages()
            // Guards an empty page stack; without it, pages.length - 1 would be -1 and the index
            // would be out of range.
            if (!numberEquals(pages.length, 0)) {
                // The last entry of getCurrentPages() is the top of the stack, which is normally
                // this page while it scrolls.
                val p = pages[pages.length - 1]
                val route = p.route
                `$emit`("onPageScroll", _uO("top" to option.scrollTop, "page" to route))
            }
        }, __ins)
        // The resize options are ignored; listeners get only the event name and an empty function
        // as payload.
        onResize(fun(_: OnResizeOptions){
            `$emit`("onResize", fun(){})
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // Stringifying and reparsing turns the options into a plain object on xProvitae; if
            // parsing yields null, an empty object is stored instead so readers never see null.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun(){})
        }, __ins)
        // Page hide is broadcast under the name "onHide", not "onPageHide", so listeners must
        // subscribe to that name.
        onPageHide(fun(){
            `$emit`("onHide", fun(){})
        }, __ins)
        // The event is emitted first and pageReady is set afterwards, so a listener that runs
        // during the emit still reads the earlier pageReady value.
        onReady(fun(){
            `$emit`("onReady", fun(){})
            xProvitae.pageReady = true
        }, __ins)
        // Page show is broadcast as "onShow"; setup's own onShow hook also runs and refreshes the
        // page.
        onPageShow(fun(){
            `$emit`("onShow", fun(){})
        }, __ins)
    }
    /**
     * Delegates to the reactive $data map, so reads and writes go through the "i18n" key that
     * data() seeds.
     */
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        // Seeds i18n from the global xConfig once per instance, cast to Tmui4xI18nTml; a later
        // change to xConfig.i18n is not copied here by this code.
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /**
         * Builds the page's reactive state and handlers, then returns the render function. info is
         * read once here, so the version text stays fixed for the page's life. The cell refs never
         * change: cellBorder (true) draws a bottom border under every cell except the last of each
         * group, which gets cellLastNoBorder (false). currentMobile prefers the trimmed mobile of
         * the session user and falls back to the "user_mobile" storage entry.
         */
        var setup: (GenPagesSettingSetting) -> Any? = { __props: GenPagesSettingSetting ->
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesSettingSetting
            val __cache = __ins.renderCache
            val info = getAppBaseInfo(null)
            val cellCard = ref(false)
            val cellBorder = ref(true)
            val cellLastNoBorder = ref(false)
            fun normalize(value: String?): String = (value ?: "").trim()
            // Prefer the session's mobile number, then the cached one in storage
            val currentMobile = {
                val u = authState.user
                var m = if (u != null) normalize(u.mobile) else ""
                if (m != "") {
                    // A non-empty session mobile wins, so storage is not read at all when the
                    // session has a number.
                    m
                } else {
                    // A missing storage entry gives null, which becomes an empty string;
                    // maskMobile then shows the bind prompt.
                    val v = getStorageSync("user_mobile")
                    // Converts the stored value to text and trims it, so a value saved as a number
                    // and one saved as a string both come out as plain digits.
                    if (v == null) "" else v.toString_number_nullable(10).trim()
                }
            }
            val maskMobile = fun(mobile: String): String {
                // Any value shorter than 11 characters, including the empty fallback, shows the
                // "去绑定" prompt in place of a number.
                if (mobile.length < 11) return "去绑定"
                // Keeps the first 3 and the 8th to 11th characters: "13812345678" becomes
                // "138****5678". Characters after the 11th are not shown.
                return mobile.slice(0, 3) + "****" + mobile.slice(7, 11)
            }
            val themeLabel = computed<String>(fun(): String {
                // Reads the store's dark setting; only the exact value "dark" selects the dark
                // class, and any other value, such as "light" or "auto", falls to theme-light.
                val dark = xStore.xConfig.dark
                return if (dark == "dark") "theme-dark" else "theme-light"
            })
            val phoneValueText = computed<String>(fun(): String {
                // Recomputes from currentMobile on each evaluation, so the label follows both the
                // session user and the stored fallback.
                return maskMobile(currentMobile())
            })
            val passwordTitle = computed<String>(fun(): String {
                // The cell title switches between "change" and "set" password wording, depending
                // on whether the account already has a password.
                return if (accountCompletionState.hasPassword) "修改密码" else "设置密码"
            })
            val passwordValueText = computed<String>(fun(): String {
                // The cell's right-hand label follows the same hasPassword flag as the title
                // above, so the two always agree.
                return if (accountCompletionState.hasPassword) "立即修改" else "去设置"
            })
            val currentDarkMode = ref(getSavedThemeMode())
            val hasUpdate = ref(false)
            val isSavingRecordPreference = ref(false)
            val themeModeLabel = computed<String>(fun(): String {
                // currentDarkMode holds the saved mode ("light", "dark" or "auto" as written by
                // showThemeSheet), and getThemeModeLabel turns it into display text.
                return getThemeModeLabel(currentDarkMode.value)
            })
            val recordPreferenceLabel = computed<String>(fun(): String {
                // The session user is read inside the computed, so the label can follow session
                // changes as well as account-completion changes.
                val sessionUser = authState.user
                // A non-null preference on the session user takes priority; with no user, or a
                // null preference, the account-completion state supplies the value.
                val recordPreference = if (sessionUser?.recordPreference != null) sessionUser.recordPreference!! else accountCompletionState.recordPreference
                // The chosen raw code, for example "general_minimal", is mapped to its label by
                // getRecordPreferenceLabel.
                return getRecordPreferenceLabel(recordPreference)
            })
            fun applyRecordPreferenceToSession(recordPreference: String?) {
                // With no signed-in session user there is nothing to update, so the call returns
                // without touching the store.
                val sessionUser = authState.user ?: return
                // Builds a new SessionUser that copies the listed fields and swaps only
                // recordPreference, then hands it to updateSessionUser.
                updateSessionUser(
                    SessionUser(
                        id = sessionUser.id,
                        nickname = sessionUser.nickname,
                        avatar = sessionUser.avatar,
                        mobile = sessionUser.mobile,
                        vipLevel = sessionUser.vipLevel,
                        isPro = sessionUser.isPro,
                        recordPreference = recordPreference
                    )
                )
                // Called after updateSessionUser so the user store picks up the session that
                // already holds the new preference.
                syncUserStoreWithSession()
            }
            fun refreshPageState(): UTSPromise<Unit> {
                // Wrapped as a promise so callers can chain it; callers in the mount and show
                // hooks fire it without awaiting.
                return wrapUTSPromise(suspend {
                    // If this await throws, the steps below are skipped and the returned promise
                    // rejects, so the theme mode is not re-read.
                    val latestAccountCompletionStatus = await(refreshAccountCompletionStatus())
                    // A null status means there was nothing new to apply, and the session keeps
                    // its current preference.
                    if (latestAccountCompletionStatus != null) {
                        // Copies the server's preference into the session, so
                        // recordPreferenceLabel reflects the latest value.
                        applyRecordPreferenceToSession(latestAccountCompletionStatus.recordPreference)
                    }
                    // Re-reads the persisted theme on every refresh, so the label stays in step
                    // with saved storage.
                    currentDarkMode.value = getSavedThemeMode()
                })
            }
            fun syncUpdateAvailability() {
                // Mirrors the shared update flag into a local ref; the template's red dot beside
                // "检查更新" depends on it.
                hasUpdate.value = appUpdateState.updateAvailable
            }
            val handleAppUpdateStateChanged = { _: String ->
                syncUpdateAvailability()
            }
            onMounted(fun(){
                // Subscribes for the page's mounted lifetime; an update found elsewhere then
                // lights the dot without a page refresh.
                `$on`(APP_UPDATE_STATE_EVENT, handleAppUpdateStateChanged)
                // Refreshes only when ensureSession resolves true; with no valid session the page
                // keeps its initial state.
                ensureSession().then({ ok: Boolean ->
                    if (ok) {
                        // Not awaited, so syncUpdateAvailability below runs right away without
                        // waiting for the account refresh.
                        refreshPageState()
                        syncUpdateAvailability()
                    }
                })
            })
            onUnmounted(fun(){
                // Removes the listener added in onMounted, using the same reference, so the page
                // leaves no listener behind after unmount.
                `$off`(APP_UPDATE_STATE_EVENT, handleAppUpdateStateChanged)
            })
            onShow(fun(){
                // Repeats the mount refresh each time the page shows, so changes made on the
                // phone, password or account-completion pages appear on return.
                ensureSession().then({ ok: Boolean ->
                    if (ok) {
                        refreshPageState()
                        syncUpdateAvailability()
                    }
                })
            })
            fun goAccountCompletion() {
                // Passes a source tag and this page's path, so the account-completion flow knows
                // where it was opened from.
                val url = buildAccountCompletionUrl("setting", "/pages/setting/setting")
                navigateTo(NavigateToOptions(url = url))
            }
            val goPhone = {
                navigateTo(NavigateToOptions(url = "/pages/setting/phone"))
            }
            val goPassword = {
                if (!accountCompletionState.hasPassword) {
                    // With no password set, the user goes to the account-completion flow rather
                    // than the change-password page.
                    goAccountCompletion()
                } else {
                    navigateTo(NavigateToOptions(url = "/pages/setting/password"))
                }
            }
            val goDelete = {
                navigateTo(NavigateToOptions(url = "/pages/setting/account-delete"))
            }
            fun applyThemeMode(mode: String) {
                // Order matters: the mode is persisted first, then applied to the live store, then
                // mirrored into the local ref that drives the label.
                saveThemeMode(mode)
                xStore.setDarkModel(mode)
                currentDarkMode.value = mode
            }
            fun showThemeSheet() {
                // The order of items decides the saved mode: tapIndex 0 is "light" and 1 is
                // "dark".
                showActionSheet(ShowActionSheetOptions(itemList = _uA(
                    "浅色",
                    "深色",
                    "跟随系统"
                ), success = fun(sc: ShowActionSheetSuccess){
                    if (numberEquals(sc.tapIndex, 0)) {
                        applyThemeMode("light")
                    } else if (numberEquals(sc.tapIndex, 1)) {
                        applyThemeMode("dark")
                    } else {
                        // Any other index saves "auto", which the third item shows as "跟随系统".
                        applyThemeMode("auto")
                    }
                }))
            }
            val goStorage = {
                navigateTo(NavigateToOptions(url = "/pages/setting/storage"))
            }
            fun saveRecordPreference(nextRecordPreference: String): UTSPromise<Unit> {
                // Label w lets the guard below leave only the suspend block and still resolve the
                // promise.
                return wrapUTSPromise(suspend w@{
                    // Re-entry guard: a second pick while a save is in flight resolves at once,
                    // with no request and no toast.
                    if (isSavingRecordPreference.value) return@w
                    // Set before any await so a second tap made during the request sees the flag.
                    isSavingRecordPreference.value = true
                    showLoading(ShowLoadingOptions(title = "保存中..."))
                    try {
                        // Sends only recordPreference; a rejection jumps to the catch below.
                        val profile = await(updateUserProfile(_uO(
                            "recordPreference" to nextRecordPreference
                        )))
                        // The returned profile updates account-completion state first, so the
                        // fallback source for the label is current too.
                        applyAccountCompletionProfile(profile)
                        // The session receives the requested value, not a field read back from the
                        // profile.
                        applyRecordPreferenceToSession(nextRecordPreference)
                        // The loading indicator is hidden on both the success and failure paths
                        // before each toast is shown.
                        hideLoading(null)
                        showToast(ShowToastOptions(title = "保存成功", icon = "success"))
                    } catch (error: Throwable) {
                        hideLoading(null)
                        // Errors are not rethrown; the user sees a generic failure toast and the
                        // promise resolves normally.
                        showToast(ShowToastOptions(title = "保存失败，请稍后重试", icon = "none"))
                    } finally {
                        // Runs on success and on failure, so the guard always reopens for the next
                        // pick.
                        isSavingRecordPreference.value = false
                    }
                })
            }
            fun showRecordSheet() {
                // Two choices; tapIndex 0 maps to "general_minimal" and 1 to "performance_ticket".
                showActionSheet(ShowActionSheetOptions(itemList = _uA(
                    "通用极简",
                    "演出票据"
                ), success = fun(sc: ShowActionSheetSuccess){
                    if (numberEquals(sc.tapIndex, 0)) {
                        // saveRecordPreference handles its own errors, and the empty catch keeps
                        // any rejection left over from the returned promise from going unhandled.
                        saveRecordPreference("general_minimal").catch(fun(){})
                    } else if (numberEquals(sc.tapIndex, 1)) {
                        // Any index other than 0 or 1 matches neither branch and saves nothing.
                        saveRecordPreference("performance_ticket").catch(fun(){})
                    }
                }))
            }
            val goWidgetGuide = {
                navigateTo(NavigateToOptions(url = "/pages/widget/widget-guide"))
            }
            val goIcs = {
                navigateTo(NavigateToOptions(url = "/pages/setting/ics"))
            }
            val goDebug = {
                navigateTo(NavigateToOptions(url = "/pages/debug/debug"))
            }
            fun checkUpdate() {
                // Runs a check with the "manual" source and three flags, then syncs the dot from
                // appUpdateState whatever the result, so the dot reflects the check's outcome.
                runUpdateCheck(RunUpdateCheckOptions("manual", false, false, true)).then({ result: RunUpdateCheckResult ->
                    syncUpdateAvailability()
                    // An empty errorMessage marks a check that finished without error; when it
                    // reports an error this handler shows nothing.
                    if (result.errorMessage == "") {
                        // The "already the latest version" toast appears only for an error-free
                        // check with no update; when an update is found this handler shows no
                        // toast.
                        if (!result.hasUpdate) {
                            showToast(ShowToastOptions(title = "当前已是最新版本", icon = "none"))
                        }
                    }
                })
            }
            fun goTerms() {
                // Opens the shared webview page with the "terms" key passed in its url query.
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=terms"))
            }
            fun goContact() {
                navigateTo(NavigateToOptions(url = "/pages/about/contact"))
            }
            fun handleLogout() {
                // Logout runs only after the user confirms the modal; cancelling changes nothing.
                showModal(ShowModalOptions(
                    title = "提示",
                    content = "确定要退出登录吗？",
                    success = fun(res: UniShowModalResult){
                        if (res.confirm) {
                            // The refresh token is read before clearAuthSession runs below,
                            // because clearing the session could remove it.
                            val refreshToken = authState.tokens.refreshToken
                            // Device unbinding starts at the same time as logout and is not
                            // awaited; its errors are discarded.
                            unbindCurrentDeviceFromBase().catch(fun(_: Any?){})
                            // Both the success and failure handlers clear local state, so the user
                            // is signed out locally even when the server logout call fails.
                            logout(refreshToken).then({
                                // clearAuthSession gets the "manual_logout" reason, and the device
                                // login mark is cleared after it.
                                clearAuthSession("manual_logout")
                                clearDeviceLoginMark()
                            }, {
                                clearAuthSession("manual_logout")
                                clearDeviceLoginMark()
                            })
                        }
                    }
                ))
            }
            fun(): Any? {
                // The cell and icon components are resolved inside the render function, on each
                // render.
                val _component_x_cell = resolveEasyComponent("x-cell", GenUniModulesTmxUiComponentsXCellXCellClass)
                val _component_x_icon = resolveEasyComponent("x-icon", GenUniModulesTmxUiComponentsXIconXIconClass)
                // The root view gets page-root plus themeLabel's class, so the theme class and the
                // CSS variables in the styles apply to the whole page.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page-root",
                    themeLabel.value
                ))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "page-content"), _uA(
                            _cE("view", _uM("class" to "settings-group group-primary"), _uA(
                                _cE("text", _uM("class" to "group-title"), "账号与安全"),
                                _cE("view", _uM("class" to "group-card"), _uA(
                                    _cV(_component_x_cell, _uM("title" to "绑定手机号", "label" to phoneValueText.value, "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to goPhone), null, 8, _uA(
                                        "label",
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to passwordTitle.value, "label" to passwordValueText.value, "card" to cellCard.value, "show-bottom-border" to cellLastNoBorder.value, "onClick" to goPassword), null, 8, _uA(
                                        "title",
                                        "label",
                                        "card",
                                        "show-bottom-border"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "settings-group"), _uA(
                                _cE("text", _uM("class" to "group-title"), "应用设置"),
                                _cE("view", _uM("class" to "group-card"), _uA(
                                    _cV(_component_x_cell, _uM("title" to "显示模式", "label" to themeModeLabel.value, "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to ::showThemeSheet), null, 8, _uA(
                                        "label",
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "记录偏好", "label" to recordPreferenceLabel.value, "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to ::showRecordSheet), null, 8, _uA(
                                        "label",
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "存储空间管理", "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to goStorage), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "桌面小组件", "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to goWidgetGuide), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "日历订阅", "card" to cellCard.value, "show-bottom-border" to cellLastNoBorder.value, "onClick" to goIcs), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "settings-group group-secondary"), _uA(
                                _cE("text", _uM("class" to "group-title"), "关于与帮助"),
                                _cE("view", _uM("class" to "group-card"), _uA(
                                    _cV(_component_x_cell, _uM("title" to "检查更新", "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to ::checkUpdate), _uM(
                                        "default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // The default slot replaces the plain title with the
                                            // text plus an optional dot, which is why this cell
                                            // also passes its title as a prop.
                                            return _uA(
                                                _cE("view", _uM("class" to "title-with-dot"), _uA(
                                                    _cE("text", _uM("class" to "cell-title"), "检查更新"),
                                                    if (isTrue(hasUpdate.value)) {
                                                        // The red dot is rendered only while hasUpdate is
                                                        // true, and it updates reactively through the event
                                                        // subscription.
                                                        _cE("view", _uM("key" to 0, "class" to "update-dot"))
                                                    } else {
                                                        // The else branch keeps a placeholder node so the
                                                        // v-if switch has a stable slot beside the title
                                                        // text.
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            )
                                        }),
                                        "_" to 1
                                    ), 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "系统日志", "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to goDebug), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "用户协议", "card" to cellCard.value, "show-bottom-border" to cellBorder.value, "onClick" to ::goTerms), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    )),
                                    _cV(_component_x_cell, _uM("title" to "联系作者", "card" to cellCard.value, "show-bottom-border" to cellLastNoBorder.value, "onClick" to ::goContact), null, 8, _uA(
                                        "card",
                                        "show-bottom-border"
                                    ))
                                ))
                            )),
                            _cE("view", _uM("class" to "logout-section"), _uA(
                                _cE("view", _uM("class" to "logout-btn", "hover-class" to "logout-btn-hover", "onClick" to ::handleLogout), _uA(
                                    _cV(_component_x_icon, _uM("name" to "logout-box-line", "font-size" to "20", "color" to "#ef4444")),
                                    _cE("text", _uM("class" to "logout-text"), "退出登录")
                                )),
                                _cE("view", _uM("class" to "delete-account-btn", "hover-class" to "delete-btn-hover", "onClick" to goDelete), _uA(
                                    _cE("text", _uM("class" to "delete-account-text"), "注销账号")
                                )),
                                _cE("text", _uM("class" to "version-info"), "VERSION " + _tD(unref(info).appVersion) + " (BUILD " + _tD(unref(info).appVersionCode) + ")", 1)
                            ))
                        ))
                    ))
                ), 2)
            }
        }
        /**
         * Component options: attributes pass through to the root element, and the page declares no
         * local components.
         */
        var inheritAttrs = true
        var components = _uM<String, CreateVueComponent>()
        /**
         * No emits, props or keys to cast are declared; the page takes all its input from shared
         * state and the load options.
         */
        var emits = _uM<String, Any?>()
        var props = _nP(_uM())
        var propsNeedCastKeys = UTSArray<String>()
        /**
         * Lazy, so the style tables are normalized once, on first access, and then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * A getter that builds a new map on each read; only styles reads it, and styles caches the
         * result.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Colours mostly use CSS variables such as --page-bg and --text-main, so the theme
                // class on page-root changes them. group-title has a base rule under the empty key
                // and a smaller, lighter override under ".group-secondary " for titles inside the
                // secondary group. The update dot's 4-unit radii on an 8-unit square make it a
                // circle.
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%")), "page-content" to _pS(_uM("display" to "flex", "flexDirection" to "column", "paddingTop" to 20, "paddingRight" to 24, "paddingBottom" to 48, "paddingLeft" to 24)), "settings-group" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginBottom" to 24)), "group-primary" to _pS(_uM("marginBottom" to 32)), "group-secondary" to _pS(_uM("marginBottom" to 36)), "group-title" to _uM("" to _uM("marginBottom" to 10, "fontSize" to 13, "fontWeight" to "700", "color" to "var(--text-sub)"), ".group-secondary " to _uM("fontWeight" to "400", "fontSize" to 12, "color" to "var(--text-third)")), "group-card" to _pS(_uM("borderTopLeftRadius" to 12, "borderTopRightRadius" to 12, "borderBottomRightRadius" to 12, "borderBottomLeftRadius" to 12, "backgroundColor" to "var(--card-bg)", "overflow" to "hidden")), "title-with-dot" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "cell-title" to _pS(_uM("fontSize" to 16, "color" to "var(--text-main)")), "update-dot" to _pS(_uM("width" to 8, "height" to 8, "borderTopLeftRadius" to 4, "borderTopRightRadius" to 4, "borderBottomRightRadius" to 4, "borderBottomLeftRadius" to 4, "backgroundColor" to "#ef4444", "marginLeft" to 8)), "logout-section" to _pS(_uM("display" to "flex", "flexDirection" to "column", "marginTop" to 12, "alignItems" to "center")), "logout-btn" to _pS(_uM("width" to "100%", "height" to 52, "borderTopLeftRadius" to 14, "borderTopRightRadius" to 14, "borderBottomRightRadius" to 14, "borderBottomLeftRadius" to 14, "backgroundColor" to "rgba(239,68,68,0.08)", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center")), "logout-btn-hover" to _pS(_uM("opacity" to 0.88)), "logout-text" to _pS(_uM("marginLeft" to 8, "fontSize" to 16, "fontWeight" to "700", "color" to "#ef4444")), "delete-account-btn" to _pS(_uM("marginTop" to 24, "paddingTop" to 8, "paddingRight" to 16, "paddingBottom" to 8, "paddingLeft" to 16, "borderTopLeftRadius" to 20, "borderTopRightRadius" to 20, "borderBottomRightRadius" to 20, "borderBottomLeftRadius" to 20)), "delete-account-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-third)", "borderBottomWidth" to 1, "borderBottomStyle" to "solid", "borderBottomColor" to "var(--text-third)", "paddingBottom" to 1)), "delete-btn-hover" to _pS(_uM("opacity" to 0.6)), "version-info" to _pS(_uM("marginTop" to 48, "fontSize" to 11, "color" to "var(--text-third)", "letterSpacing" to 1)))
            }
        /**
         * No injected values are declared.
         */
        var inject = _uM<String, Map<String, Any?>>()
    }
}
