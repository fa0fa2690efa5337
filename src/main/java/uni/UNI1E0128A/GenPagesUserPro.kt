/*
 * Shows the user's Pro membership, the purchasable plans and the ways to obtain or restore Pro,
 * and guards leaving the page with a one-time trial offer. The constructor forwards page lifecycle
 * events to the app event bus and keeps a few xProvitae fields. Every membership answer in setup
 * goes through handleMembershipStatusSuccess, which updates the page, syncs the session and
 * decides whether to show the success dialog. For a signed-in user, loadPage on mount reads the
 * status first, then the products and the trial-eligibility prefetch. While the user is signed in,
 * a back press is held until the exit prompt is decided, and returning from the payment web page
 * makes the page read the status again.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.OnResizeOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.framework.onBackPress
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageHide
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.framework.onResize
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Date
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.decodeURIComponent
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import uts.sdk.modules.DCloudUniModal.ShowModalOptions

/**
 * The Pro membership page (/pages/user/pro?feature=): the membership as the server holds it, the
 * plans, buying on the payment web page, restoring, an activation code, the free special-entry
 * claim, and on leaving, once, the 7-day trial for an account that never had Pro.
 */
open class GenPagesUserPro : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Records the scroll offset before emitting. The emit is skipped when the page stack
            // is empty, because the top page's route is read.
            xProvitae.scrollTop = options.scrollTop
            val pages = getCurrentPages()
            if (numberEquals(pages.length, 0)) {
                return
            }
            `$emit`("onPageScroll", _uO("top" to options.scrollTop, "page" to pages[pages.length - 1].route))
        }, __ins)
        onResize(fun(_: OnResizeOptions) {
            `$emit`("onResize", fun() {})
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Round-trips the load options through JSON to get a plain object. A null parse result
            // becomes an empty object.
            xProvitae.onLoadOpts = JSON.parseObject(JSON.stringify(options)!!) ?: _uO()
            `$emit`("onLoad", fun() {})
        }, __ins)
        onPageHide(fun() {
            `$emit`("onHide", fun() {})
        }, __ins)
        onReady(fun() {
            `$emit`("onReady", fun() {})
            // pageReady is set only after the onReady event has been emitted.
            xProvitae.pageReady = true
        }, __ins)
        onPageShow(fun() {
            `$emit`("onShow", fun() {})
        }, __ins)
    }
    open var i18n: Tmui4xI18nTml by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("i18n" to xConfig.i18n as Tmui4xI18nTml)
    }
    companion object {
        /** The free benefit the exit prompt claims: seven days of Pro for an account that never had it. */
        val NEW_USER_TRIAL_BENEFIT: String = "trial_7d"
        /** After the exit prompt was shown, it is not shown again for this long (ms). */
        val EXIT_TRIAL_PROMPT_COOLDOWN_MS: Number = 7 * 24 * 60 * 60 * 1000
        /**
         * The user id is appended to this prefix, so the prompt's cooldown time is stored
         * separately for each account.
         */
        val EXIT_TRIAL_PROMPT_KEY_PREFIX: String = "exit_trial_prompt_at_v1_"

        /**
         * Used after an interrupted payment, via the purchase-interrupt dialog.
         */
        fun openContactPage() {
            navigateTo(NavigateToOptions(url = "/pages/about/contact"))
        }

        /**
         * The guest's login button: with a session already there the page just loads (go);
         * otherwise handleLogin asks to log in for the feature (t) and comes back to this page (uni).
         */
        fun lambda64(`$debugPrint`: Ref<*>, `$handleLogin`: Function2<Any?, Any?, Any?>, `$t`: Ref<*>, `$uni`: ComputedRef<*>, `$go`: () -> Any?): Any? {
            // When $t holds null, featureName becomes "" and the default label is used in the
            // login request.
            val featureName = `$t`.value?.toString() ?: ""
            if (`$debugPrint`.value == true) {
                console.log("[membership] login_cta", featureName)
            }
            if (hasSession()) {
                return `$go`()
            }
            return `$handleLogin`(if (featureName != "") featureName else "会员权益", `$uni`.value)
        }

        /**
         * Runs once per page instance. It holds every ref and handler, and returns the render
         * function.
         */
        var setup: (__props: GenPagesUserPro) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesUserPro
            val _cache = __ins.renderCache
            val themeClass = computed<String>(fun(): String {
                return if (xStore.xConfig.dark == "dark") "theme-dark" else "theme-light"
            })
            // Gates the console output of debugMembershipPage and lambda64.
            val debugPrint = ref(false)
            val feature = ref("")
            val membershipStatus = ref<MembershipStatus?>(null)
            val products = ref(UTSArray<MembershipProduct>())
            val membershipBanner = ref("")
            val membershipBannerType = ref("")
            val redeemInput = ref("")
            val isRestoringPurchase = ref(false)
            val isRedeemingCode = ref(false)
            val isClaimingExitTrial = ref(false)
            val isRedeemingSpecial = ref(false)
            // A plain box handed to MaybeShowExitTrialPrompt. BooleanRef starts as false.
            val isExitTrialCheckActive = BooleanRef()
            // Stays null until the prefetch fills it. It is forced to false once the prompt has
            // been shown or once a membership with a Pro record arrives.
            val precheckedExitTrialEligible = ObjectRef<Boolean?>()
            // Set once the page may close without asking (the prompt was answered or not due).
            var allowLeave = false
            // Set while the payment web page is open; the page checks the membership on its return.
            var awaitingPaymentReturn = false
            val debugMembershipPage = fun(stage: String, payload: Any?) {
                if (debugPrint.value) {
                    console.log("[membership] " + stage, payload)
                }
            }
            // Recomputes whenever membershipStatus is replaced. Most of the status display derives
            // from it.
            val isPro = computed<Boolean>(fun(): Boolean {
                return isMembershipStatusPro(membershipStatus.value)
            })
            // The end of the membership as the server gives it (a trial or a renewal has one; a
            // purchase without an end has none).
            val membershipExpireTime = computed<String>(fun(): String {
                val endAt = membershipStatus.value?.endAt
                return if (endAt != null) endAt else ""
            })
            // True when the account is Pro now, has any source, or has an end date that parses to
            // a positive time. For example, an expired status with a source counts as a record.
            val hasMembershipRecord = fun(status: MembershipStatus?): Boolean {
                if (status == null) {
                    return false
                }
                return isMembershipStatusPro(status) || status.source != null || parseMembershipExpireMs(status.endAt) > 0
            }
            val isMembershipActiveDisplay = computed<Boolean>(fun(): Boolean {
                return isPro.value
            })
            // Not Pro now but with a record, which is what the expired label and text rely on.
            val isMembershipExpiredDisplay = computed<Boolean>(fun(): Boolean {
                return !isPro.value && hasMembershipRecord(membershipStatus.value)
            })
            // Checked in order: no session, active, expired, and then the free-user label.
            val statusText = computed<String>(fun(): String {
                if (!hasSession()) {
                    return "未登录"
                }
                if (isMembershipActiveDisplay.value) {
                    return "PRO 会员"
                }
                if (isMembershipExpiredDisplay.value) {
                    return "PRO 已过期"
                }
                return "免费用户"
            })
            val expireText = computed<String>(fun(): String {
                // An end value longer than 10 characters is cut to its first 10. Pro shows the
                // "valid until" wording; otherwise the text reads "expired on" that value.
                val text = membershipExpireTime.value.trim()
                if (text == "") {
                    return ""
                }
                return (if (isPro.value) "有效期至 " else "已于 ") + (if (text.length > 10) text.substring(0, 10) else text) + (if (isPro.value) "" else " 到期")
            })
            // This page's own address, for the login page to come back to.
            val pageUrl = computed<String>(fun(): String {
                // The feature name is URI-encoded so the login page gets back an address whose
                // query stays intact.
                return "/pages/user/pro?feature=" + (encodeURIComponent(feature.value) ?: "")
            })
            val setMembershipBanner = fun(message: String, type: String) {
                membershipBanner.value = message
                membershipBannerType.value = type
            }
            val clearMembershipBanner = fun() {
                membershipBanner.value = ""
                membershipBannerType.value = ""
            }
            /**
             * Takes a membership from the server into the page and the session. With feedback asked
             * for and an end date the account did not have before, the success dialog shows and this
             * answers true (feedback given); otherwise false.
             */
            val handleMembershipStatusSuccess = fun(previousExpire: String, nextMembership: MembershipStatus?, showFeedback: Boolean?): Boolean {
                // Assigned even when null, so a null answer clears the shown membership.
                membershipStatus.value = nextMembership
                if (nextMembership == null) {
                    return false
                }
                // The session is synced and the banner cleared only for a non-null status.
                syncMembershipStatus(nextMembership)
                clearMembershipBanner()
                // An account with a Pro record is never offered the trial, whatever was fetched before.
                if (hasMembershipRecord(nextMembership)) {
                    precheckedExitTrialEligible.element = false
                }
                // No dialog is shown unless feedback was asked for and the new status is Pro.
                if (showFeedback != true || !isMembershipStatusPro(nextMembership)) {
                    return false
                }
                val endAt = nextMembership.endAt
                // An end date equal to the one before means nothing changed, for example a restore
                // that finds the same membership, so no dialog is shown.
                if (endAt == null || endAt == previousExpire) {
                    return false
                }
                // An empty feature is passed as null. The dialog's return value becomes this
                // function's answer.
                return showMembershipSuccessDialog(previousExpire, endAt, if (feature.value != "") feature.value else null)
            }
            // Never rejects: a failure only sets the error banner. Feedback is false, so a plain
            // load never opens the success dialog.
            val loadMembershipStatus = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        val status = await(getMembershipStatus(null))
                        debugMembershipPage("load_status_success", status)
                        handleMembershipStatusSuccess(membershipExpireTime.value, status, false)
                        Unit
                    } catch (error: Throwable) {
                        debugMembershipPage("load_status_failed", error)
                        // Prefers the banner text from resolveErrorFeedback, then its toast text,
                        // then a fixed message.
                        val feedback = resolveErrorFeedback("membership.load", normalizeApiError(error, 0))
                        setMembershipBanner(if (feedback.banner != "") feedback.banner else if (feedback.toast != "") feedback.toast else "会员状态加载失败，请稍后重试", "error")
                    }
                })
            }
            // Keeps products not marked inactive and not marked free, so a null isActive or isFree
            // still keeps the item. On failure the previous list stays and the error is only
            // logged.
            val loadProducts = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    try {
                        val list = await(getMembershipProducts(null))
                        products.value = list.filter(fun(item: MembershipProduct): Boolean {
                            return item.isActive != false && item.isFree != true
                        })
                    } catch (error: Throwable) {
                        debugMembershipPage("load_products_failed", error)
                    }
                })
            }
            // Uses the signed-in user's id first, then the trimmed value stored under USER_ID_KEY,
            // and otherwise "".
            val resolveExitTrialPromptUserId = fun(): String {
                val user = authState.user
                if (user != null && user.id != "") {
                    return user.id
                }
                val stored = getStorageSync(USER_ID_KEY)
                return if (stored != null) stored.toString().trim() else ""
            }
            // A stored value that is not a Number reads as 0, which means the prompt was never
            // shown.
            val readExitTrialPromptAt = fun(userId: String): Number {
                val stored = getStorageSync(EXIT_TRIAL_PROMPT_KEY_PREFIX + userId)
                return if (stored is Number) stored else 0
            }
            // Example: shown three days ago gives 259200000 ms, which is less than 604800000, so
            // the cooldown holds. A stored 0 never counts.
            val hasExitTrialPromptCooldown = fun(userId: String): Boolean {
                val shownAt = readExitTrialPromptAt(userId)
                return shownAt > 0 && Date.now() - shownAt < EXIT_TRIAL_PROMPT_COOLDOWN_MS
            }
            // True if any of the four views of the membership shows a Pro record, including the
            // profile's proExpireTime.
            val hasLocalProRecordForExitTrial = fun(): Boolean {
                return isMembershipActiveDisplay.value || isMembershipExpiredDisplay.value || parseMembershipExpireMs(userStore.userInfo.proExpireTime) > 0 || hasMembershipRecord(membershipStatus.value)
            }
            // Claims the trial benefit. Its result goes through handleMembershipStatusSuccess with
            // a non-null status.
            val claimExitTrial = ClaimExitTrial(isClaimingExitTrial, membershipExpireTime, NEW_USER_TRIAL_BENEFIT, fun(wasExpired: String, nextMembership: MembershipStatus, showFeedback: Boolean): Boolean {
                return handleMembershipStatusSuccess(wasExpired, nextMembership, showFeedback)
            }, clearMembershipBanner)
            // allowLeave is set before navigateBack so that a back press reaching onBackPress
            // afterwards passes straight through.
            val leavePage = fun() {
                allowLeave = true
                navigateBack(null)
            }
            // Hands the prefetched answer and the local checks to shouldOfferExitTrialPrompt and
            // resolves with its decision.
            val waitForExitTrialEligibility = fun(): UTSPromise<Boolean> {
                return wrapUTSPromise(suspend {
                    @Suppress("UNCHECKED_CAST")
                    shouldOfferExitTrialPrompt(precheckedExitTrialEligible.element, debugMembershipPage, resolveExitTrialPromptUserId, hasLocalProRecordForExitTrial, isMembershipActiveDisplay, isMembershipExpiredDisplay, hasMembershipRecord, membershipStatus as Ref<MembershipStatus>, hasExitTrialPromptCooldown, readExitTrialPromptAt)
                })
            }
            // Shown at most once per cooldown: the time is kept before the dialog opens. A claim
            // keeps the person on the page to see the new membership; any other answer leaves it.
            val showExitTrialPrompt = fun(): UTSPromise<Boolean> {
                return UTSPromise(fun(resolve, _reject) {
                    val userId = resolveExitTrialPromptUserId()
                    // The time is stored and the prefetched answer cleared before the dialog
                    // opens, so the prompt cannot be offered twice in a row.
                    setStorageSync(EXIT_TRIAL_PROMPT_KEY_PREFIX + userId, Date.now())
                    precheckedExitTrialEligible.element = false
                    showPopupExitTrialDialog(fun(action: String) {
                        debugMembershipPage("exit_trial_action", _uO("action" to action))
                        // A claim runs without being awaited and does not call leavePage, so the
                        // page stays open.
                        if (action == "claim") {
                            wrapUTSPromise(suspend { claimExitTrial() })
                            return
                        }
                        leavePage()
                    })
                    // Resolves true as soon as the dialog is open, before any answer, which keeps
                    // onBackPress from leaving at once.
                    resolve(true)
                })
            }
            // onBackPress leaves immediately only when this resolves false.
            val maybeShowExitTrialPrompt = MaybeShowExitTrialPrompt(isExitTrialCheckActive, waitForExitTrialEligibility, showExitTrialPrompt, debugMembershipPage)
            // Restores a purchase. The restored status goes through handleMembershipStatusSuccess,
            // and errors go to setMembershipBanner.
            val restorePurchaseClick = RestorePurchaseClick(isRestoringPurchase, clearMembershipBanner, membershipExpireTime, debugMembershipPage, fun(wasExpired: String, nextMembership: MembershipStatus?, showFeedback: Boolean): Boolean {
                return handleMembershipStatusSuccess(wasExpired, nextMembership, showFeedback)
            }, setMembershipBanner)
            val onRestorePurchase = fun() {
                wrapUTSPromise(suspend { restorePurchaseClick() })
            }
            // A one-button modal whose title reflects whether the code was accepted.
            val showRedeemResultDialog = fun(ok: Boolean, message: String) {
                showModal(ShowModalOptions(title = if (ok) "兑换成功" else "兑换失败", content = message, showCancel = false, confirmText = "知道了"))
            }
            val onRedeem = fun() {
                wrapUTSPromise(suspend {
                    // The input is trimmed before being passed to redeemCode.
                    redeemCode(isRedeemingCode, clearMembershipBanner, membershipExpireTime, debugMembershipPage, redeemInput.value.trim(), membershipStatus, handleMembershipStatusSuccess, showRedeemResultDialog)
                })
            }
            // A null feature name falls back to the default label, and a null redirect stays null.
            val handleLogin = fun(featureName: Any?, redirect: Any?): Any? {
                return requireSessionWithPrompt(featureName?.toString() ?: "会员权益", redirect?.toString())
            }
            // Answers false after asking a guest to log in and come back to this page.
            val ensureSearchSession = fun(): Boolean {
                if (hasSession()) {
                    return true
                }
                handleLogin(if (feature.value != "") feature.value else "会员权益", pageUrl.value)
                return false
            }
            // Re-reads the status afterwards only when a session exists, so a guest sent to login
            // triggers no fetch.
            val onSpecialEntry = fun() {
                wrapUTSPromise(suspend {
                    onSpecialEntryClick(isRedeemingSpecial, ensureSearchSession)
                    if (hasSession()) {
                        await(loadMembershipStatus())
                    }
                })
            }
            // The payment itself happens on the web page; on return the membership is read again.
            val openPurchasePage = fun() {
                // The flag is set before navigating so that onPageShow, on return, knows to check
                // the membership.
                awaitingPaymentReturn = true
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=payvip&showHint=1"))
            }
            // A guest loads nothing. The status is awaited first so that the prefetch sees the
            // fresh membership; loadProducts is not awaited and runs alongside.
            val loadPage = fun(): Any? {
                return wrapUTSPromise(suspend w@{
                    if (!hasSession()) {
                        return@w
                    }
                    await(loadMembershipStatus())
                    loadProducts()
                    prefetchExitTrialEligibility(precheckedExitTrialEligible, resolveExitTrialPromptUserId, debugMembershipPage, hasLocalProRecordForExitTrial, hasExitTrialPromptCooldown, membershipStatus)
                })
            }
            // The guest's login button handler, built from the debug flag, handleLogin, the
            // feature name, this page's URL and loadPage.
            val onLoginCta = GenPagesUserProLoginCta(debugPrint, handleLogin, feature, pageUrl, loadPage)
            onLoad(fun(options: OnLoadOptions) {
                // Reads the feature query parameter and decodes it. If decoding gives null, the
                // raw value is kept.
                val raw = options["feature"]
                if (raw != null && raw != "") {
                    feature.value = decodeURIComponent(raw) ?: raw
                }
            })
            onMounted(fun() {
                loadPage()
            })
            onPageShow(fun() {
                // Any other show, such as the first display or a return from another page, does
                // nothing.
                if (!awaitingPaymentReturn) {
                    return
                }
                // Cleared before the reload so that another show during the reload does not repeat
                // it.
                awaitingPaymentReturn = false
                wrapUTSPromise(suspend {
                    await(loadMembershipStatus())
                    // Back from the payment page without Pro: the payment did not go through (yet).
                    if (!isPro.value) {
                        showPopupProPurchaseInterruptDialog(fun() {
                            openContactPage()
                        })
                    }
                })
            })
            onBackPress(fun(_: OnBackPressOptions): Boolean? {
                // Returning false lets the system go back, either when leaving is already allowed
                // or when there is no session.
                if (allowLeave || !hasSession()) {
                    return false
                }
                wrapUTSPromise(suspend {
                    if (!maybeShowExitTrialPrompt()) {
                        leavePage()
                    }
                })
                // Returning true blocks the default back. The page closes later through leavePage.
                return true
            })
            return fun(): Any? {
                return _cE("view", _uM("class" to _nC(_uA("page-root", themeClass.value))), _uA(
                    _cE("scroll-view", _uM("class" to "page-container", "scroll-y" to true), _uA(
                        _cE("view", _uM("class" to "pro-header"), _uA(
                            _cE("text", _uM("class" to "pro-title"), "观演票夹 PRO"),
                            if (feature.value != "") {
                                // Names the PRO-only feature that brought the user here, when the
                                // query set one.
                                _cE("text", _uM("key" to 0, "class" to "pro-feature"), "「" + _tD(feature.value) + "」为 PRO 专属功能", 1)
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        _cE("view", _uM("class" to "status-card"), _uA(
                            _cE("text", _uM("class" to _nC(_uA("status-label", if (isPro.value) "status-pro" else ""))), _tD(statusText.value), 3),
                            if (expireText.value != "") {
                                _cE("text", _uM("key" to 0, "class" to "status-expire"), _tD(expireText.value), 1)
                            } else {
                                _cC("v-if", true)
                            },
                            if (!hasSession()) {
                                // Only guests get this login link; it runs onLoginCta.
                                _cE("view", _uM("key" to 1, "class" to "login-cta", "onClick" to onLoginCta), _uA(
                                    _cE("text", _uM("class" to "login-cta-text"), "登录后开通或恢复 PRO")
                                ), 8, _uA("onClick"))
                            } else {
                                _cC("v-if", true)
                            }
                        )),
                        if (membershipBanner.value != "") {
                            // The banner class is "banner-" plus the type, so the "error" type
                            // picks up the red tint of banner-error.
                            _cE("view", _uM("key" to 0, "class" to _nC(_uA("banner", "banner-" + membershipBannerType.value))), _uA(
                                _cE("text", _uM("class" to "banner-text"), _tD(membershipBanner.value), 1)
                            ), 2)
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "benefit-card"), _uA(
                            _cE("text", _uM("class" to "section-title"), "PRO 权益"),
                            _cE("text", _uM("class" to "benefit-item"), "无限云端存储与无限标签"),
                            _cE("text", _uM("class" to "benefit-item"), "AI 拍照识别与批量导入"),
                            _cE("text", _uM("class" to "benefit-item"), "尊享模板、日历订阅与数据统计")
                        )),
                        _cE("view", _uM("class" to "plan-list"), _uA(
                            _cE(Fragment, null, RenderHelpers.renderList(products.value, fun(item: MembershipProduct, _: Number, __index: Number, _cached: Any?): Any {
                                // Rows are keyed by productId. The original price shows only when
                                // it is set and differs from the price.
                                return _cE("view", _uM("key" to item.productId, "class" to "plan-item"), _uA(
                                    _cE("text", _uM("class" to "plan-name"), _tD(item.name), 1),
                                    _cE("text", _uM("class" to "plan-price"), "¥" + _tD(item.price), 1),
                                    if (item.originalPrice != null && item.originalPrice != item.price) {
                                        _cE("text", _uM("key" to 0, "class" to "plan-original"), "¥" + _tD(item.originalPrice), 1)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ))
                            }), 128)
                        )),
                        _cE("view", _uM("class" to "purchase-btn", "onClick" to openPurchasePage), _uA(
                            _cE("text", _uM("class" to "purchase-btn-text"), if (isPro.value) "续费 PRO" else "开通 PRO")
                        )),
                        if (isTrue(hasSession() && !isPro.value)) {
                            // Offered only to a signed-in user without active Pro. The label
                            // switches while a claim is running.
                            _cE("view", _uM("key" to 0, "class" to "special-entry", "onClick" to onSpecialEntry), _uA(
                                _cE("text", _uM("class" to "special-entry-text"), if (isRedeemingSpecial.value) "领取中..." else "新人福利：免费领取 7 天 PRO")
                            ), 8, _uA("onClick"))
                        } else {
                            _cC("v-if", true)
                        },
                        _cE("view", _uM("class" to "redeem-card"), _uA(
                            _cE("text", _uM("class" to "section-title"), "激活码兑换"),
                            _cE("input", _uM("class" to "redeem-input", "type" to "text", "modelValue" to redeemInput.value, "onInput" to fun(e: UniInputEvent) {
                                redeemInput.value = e.detail.value
                            }, "placeholder" to "请输入激活码"), null, 40, _uA("modelValue", "onInput")),
                            _cE("view", _uM("class" to "redeem-btn", "onClick" to onRedeem), _uA(
                                _cE("text", _uM("class" to "redeem-btn-text"), if (isRedeemingCode.value) "兑换中..." else "兑换")
                            ))
                        )),
                        _cE("view", _uM("class" to "footer-links"), _uA(
                            _cE("text", _uM("class" to "footer-link", "onClick" to onRestorePurchase), if (isRestoringPurchase.value) "恢复中..." else "恢复购买"),
                            _cE("text", _uM("class" to "footer-link", "onClick" to OpenContactPage), "联系作者")
                        ))
                    ))
                ), 2)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            // The style table is normalized once, on first access.
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("page-root" to _pS(_uM("display" to "flex", "flexDirection" to "column", "flexGrow" to 1, "backgroundColor" to "var(--page-bg)")), "page-container" to _pS(_uM("flexGrow" to 1)), "pro-header" to _pS(_uM("paddingTop" to 24, "paddingRight" to 24, "paddingBottom" to 12, "paddingLeft" to 24)), "pro-title" to _pS(_uM("fontSize" to 24, "fontWeight" to "700", "color" to "var(--pro-gold)")), "pro-feature" to _pS(_uM("marginTop" to 8, "fontSize" to 14, "color" to "var(--text-sub)")), "status-card" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderRadius" to 12, "backgroundColor" to "var(--card-bg)")), "status-label" to _pS(_uM("fontSize" to 18, "fontWeight" to "700", "color" to "var(--text-main)")), "status-pro" to _pS(_uM("color" to "var(--pro-gold)")), "status-expire" to _pS(_uM("marginTop" to 6, "fontSize" to 13, "color" to "var(--text-sub)")), "login-cta" to _pS(_uM("marginTop" to 12)), "login-cta-text" to _pS(_uM("fontSize" to 14, "color" to "var(--primary-color)")), "banner" to _pS(_uM("marginTop" to 0, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "paddingTop" to 10, "paddingRight" to 12, "paddingBottom" to 10, "paddingLeft" to 12, "borderRadius" to 8, "backgroundColor" to "var(--dialog-soft-bg)")), "banner-error" to _pS(_uM("backgroundColor" to "rgba(239, 68, 68, 0.08)")), "banner-text" to _pS(_uM("fontSize" to 13, "color" to "var(--text-main)")), "benefit-card" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderRadius" to 12, "backgroundColor" to "var(--pro-gold-bg)")), "section-title" to _pS(_uM("fontSize" to 15, "fontWeight" to "700", "color" to "var(--text-main)", "marginBottom" to 8)), "benefit-item" to _pS(_uM("fontSize" to 14, "lineHeight" to "24px", "color" to "var(--text-sub)")), "plan-list" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16)), "plan-item" to _pS(_uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center", "paddingTop" to 12, "paddingBottom" to 12)), "plan-name" to _pS(_uM("flexGrow" to 1, "fontSize" to 15, "color" to "var(--text-main)")), "plan-price" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "var(--pro-gold)")), "plan-original" to _pS(_uM("marginLeft" to 8, "fontSize" to 12, "color" to "var(--text-third)", "textDecorationLine" to "line-through")), "purchase-btn" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "height" to 48, "borderRadius" to 24, "backgroundColor" to "var(--pro-gold)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "purchase-btn-text" to _pS(_uM("fontSize" to 16, "fontWeight" to "700", "color" to "#ffffff")), "special-entry" to _pS(_uM("marginTop" to 4, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "paddingTop" to 12, "paddingBottom" to 12, "display" to "flex", "alignItems" to "center")), "special-entry-text" to _pS(_uM("fontSize" to 14, "color" to "var(--primary-color)")), "redeem-card" to _pS(_uM("marginTop" to 8, "marginRight" to 16, "marginBottom" to 8, "marginLeft" to 16, "paddingTop" to 16, "paddingRight" to 16, "paddingBottom" to 16, "paddingLeft" to 16, "borderRadius" to 12, "backgroundColor" to "var(--card-bg)")), "redeem-input" to _pS(_uM("height" to 44, "fontSize" to 15, "color" to "var(--text-main)", "backgroundColor" to "var(--input-bg)", "borderRadius" to 8, "paddingLeft" to 12)), "redeem-btn" to _pS(_uM("marginTop" to 12, "height" to 40, "borderRadius" to 20, "backgroundColor" to "var(--dialog-accent-bg)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")), "redeem-btn-text" to _pS(_uM("fontSize" to 15, "color" to "var(--dialog-accent-text)")), "footer-links" to _pS(_uM("display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "paddingTop" to 16, "paddingBottom" to 32)), "footer-link" to _pS(_uM("marginLeft" to 12, "marginRight" to 12, "fontSize" to 13, "color" to "var(--text-sub)")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page takes no props; its state comes from the load options and the server.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
