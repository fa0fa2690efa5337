package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.times
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/** The signed-in session: tokens and user, restored from storage on first use. */
val authState: SessionState by lazy {
    val state = SessionState()
    readStoredSession(state)
    state
}

val userStore: UserStore = reactive(UserStore(UserInfo__1("", "", false, 0, "", "", null, null)))

val accountCompletionState: AccountCompletionStatus = reactive(AccountCompletionStatus("", "", "", ""))

fun normalizeSessionText(value: String?): String = value?.trim() ?: ""

/** A blank preference counts as none. */
fun normalizeRecordPreference(value: String?): String? {
    val text = value?.trim() ?: return null
    return if (text == "") null else text
}

private fun readStoredSession(state: SessionState) {
    val stored = getStorageSync(AUTH_SESSION_KEY)
    if (stored !is UTSJSONObject) {
        state.tokens = AuthTokens("", "", 0)
        state.user = null
        state.isAuthenticated = false
        state.isReady = true
        return
    }
    val tokens = stored["tokens"] as? UTSJSONObject
    val user = stored["user"] as? UTSJSONObject
    if (tokens != null) {
        state.tokens = AuthTokens(
            accessToken = tokens["accessToken"]?.toString(10) ?: "",
            refreshToken = tokens["refreshToken"]?.toString(10) ?: "",
            expiresAt = tokens["expiresAt"] as? Number ?: 0
        )
    }
    if (user != null) {
        state.user = SessionUser(
            id = user["id"]?.toString(10),
            nickname = user["nickname"]?.toString(10),
            avatar = user["avatar"]?.toString(10),
            mobile = user["mobile"]?.toString(10),
            vipLevel = user["vipLevel"] as? Number ?: 0,
            isPro = user["isPro"] == true,
            recordPreference = user["recordPreference"]?.toString(10)
        )
    }
    state.isAuthenticated = state.tokens.accessToken != ""
    state.isReady = true
}

private fun persistAuthSession() {
    val user = authState.user
    setStorageSync(AUTH_SESSION_KEY, _uO(
        "tokens" to _uO("accessToken" to authState.tokens.accessToken, "refreshToken" to authState.tokens.refreshToken, "expiresAt" to authState.tokens.expiresAt),
        "user" to (if (user == null) null else _uO("id" to user.id, "nickname" to user.nickname, "avatar" to user.avatar, "mobile" to user.mobile, "vipLevel" to user.vipLevel, "isPro" to user.isPro, "recordPreference" to user.recordPreference))
    ))
}

/** Reads the stored session again (after a restart of the app); true when it holds a token. */
fun restoreAuthSession(): Boolean {
    readStoredSession(authState)
    return authState.isAuthenticated
}

fun saveAuthSession(tokens: AuthTokens, user: SessionUser?) {
    authState.tokens = tokens
    authState.user = user
    authState.isAuthenticated = tokens.accessToken != ""
    persistAuthSession()
}

/**
 * Keeps a login's answer: its tokens (an expiry given in seconds becomes a time) and its user (the
 * current one where it names none); the user's id also goes under USER_ID_KEY, which a login reads
 * beforehand to tell an account switch.
 */
fun saveAuthSession(result: AuthResult) {
    val accessToken = if (result.accessToken != null && result.accessToken != "") result.accessToken!! else (result.token ?: "")
    val expiresAt: Number = if (result.expiresAt != null) {
        result.expiresAt!!
    } else if (result.expiresIn != null) {
        Date.now() + result.expiresIn!! * 1000
    } else {
        0
    }
    val info = result.userInfo
    val user = if (info == null) authState.user else SessionUser(info.id, info.nickname, info.avatar, info.mobile, info.vipLevel, info.isPro, info.recordPreference)
    saveAuthSession(AuthTokens(accessToken, result.refreshToken, expiresAt), user)
    if (user != null && user.id != "") {
        setStorageSync(USER_ID_KEY, user.id)
    }
}

fun updateAuthTokens(tokens: AuthTokens) {
    authState.tokens = tokens
    authState.isAuthenticated = tokens.accessToken != ""
    persistAuthSession()
}

fun updateSessionUser(user: SessionUser) {
    authState.user = user
    persistAuthSession()
}

/** Forgets the session, in memory and in storage, and tells the app why (AUTH_LOGOUT_EVENT). */
fun clearAuthSession(reason: String) {
    authState.tokens = AuthTokens("", "", 0)
    authState.user = null
    authState.isAuthenticated = false
    removeStorageSync(AUTH_SESSION_KEY)
    `$emit`(AUTH_LOGOUT_EVENT, reason)
}

fun getAccessToken(): String = authState.tokens.accessToken

fun getRefreshToken(): String = authState.tokens.refreshToken

/** True when the access token ends within skewMs of now; a token without an expiry never does. */
fun isTokenExpired(now: Number, skewMs: Number): Boolean {
    val expiresAt = authState.tokens.expiresAt
    if (expiresAt <= 0) {
        return false
    }
    return now + skewMs >= expiresAt
}

/** Copies the session user into the user store that the "me" pages read. */
fun syncUserStoreWithSession() {
    val user = authState.user
    val info = userStore.userInfo
    if (user == null) {
        info.nickname = ""
        info.avatar = ""
        info.isPro = false
        info.recordPreference = null
        return
    }
    info.nickname = user.nickname
    info.avatar = user.avatar
    info.isPro = user.isPro
    info.recordPreference = user.recordPreference
}

/** Forgets what is known of the account's completion (a new session checks again). */
fun resetAccountCompletionState() {
    val state = accountCompletionState
    state.userId = ""
    state.username = ""
    state.nickname = ""
    state.avatar = ""
    state.hasNickname = false
    state.hasPassword = false
    state.hasAvatar = false
    state.recordPreference = null
    state.hasRecordPreference = false
    state.needsCompletion = false
    state.dismissedInSession = false
    state.loaded = false
}

/** True when the session holds an access token (an expired one is refreshed by the HTTP layer). */
fun hasSession(): Boolean = authState.isAuthenticated && authState.tokens.accessToken != ""

/** True when the session holds an access token that has not expired yet. */
fun hasValidSession(): Boolean = hasSession() && !isTokenExpired(Date.now(), 0)

/** The signed-in user, or null for a guest. */
fun getCurrentUser(): SessionUser? = if (hasSession()) authState.user else null

/** The signed-in user's id, or "" for a guest. */
fun resolveCurrentUserId(): String = getCurrentUser()?.id ?: ""

/** The login page's URL: a toast that asks to log in, and the page to go to after it. */
private fun buildLoginUrl(needLoginToast: Boolean, redirect: String?): String {
    var url = AUTH_LOGIN_ROUTE + "?needLoginToast=" + (if (needLoginToast) "1" else "0")
    if (redirect != null && redirect != "") {
        url = url + "&navMode=replace&redirect=" + encodeURIComponent(redirect)
    }
    return url
}

/**
 * For pages that need a session: true with one; without, the page gives way to the login page
 * (which comes back to it afterwards) and this resolves false.
 */
fun ensureSession(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend {
        if (hasSession()) {
            true
        } else {
            redirectTo(RedirectToOptions(url = buildLoginUrl(true, getCurrentRoutePath())))
            false
        }
    })
}

/**
 * For features that need a session: true with one; without, a modal names the feature and offers
 * the login page (going on to redirectUrl after it), and this resolves false.
 */
fun requireSessionWithPrompt(featureName: String, redirectUrl: String? = null): UTSPromise<Boolean> {
    return UTSPromise(fun(resolve, _reject) {
        if (hasSession()) {
            resolve(true)
            return
        }
        showModal(ShowModalOptions(title = "需要登录", content = "登录后即可使用" + featureName + "，是否现在登录？", confirmText = "去登录", cancelText = "暂不登录", success = fun(res: UniShowModalResult) {
            if (res.confirm) {
                navigateTo(NavigateToOptions(url = buildLoginUrl(false, redirectUrl)))
            }
            resolve(false)
        }, fail = fun(_: UniShowModalFail) {
            resolve(false)
        }))
    })
}

/** Whether the signed-in user is a Pro member (a guest never is). */
fun checkIsPro(): Boolean {
    val user = getCurrentUser() ?: return false
    return user.isPro
}

/** Whether a membership status from the server counts as Pro (none does not). */
fun isMembershipStatusPro(status: MembershipStatus?): Boolean {
    if (status == null) {
        return false
    }
    return status.isActive && (status.level.lowercase() == "pro" || status.vipLevel > 0)
}

/** Takes a membership status from the server into the session user and the user store. */
fun syncMembershipStatus(status: MembershipStatus) {
    val isPro = isMembershipStatusPro(status)
    val user = authState.user
    if (user != null) {
        updateSessionUser(SessionUser(user.id, user.nickname, user.avatar, user.mobile, status.vipLevel, isPro, user.recordPreference))
    }
    userStore.userInfo.isPro = isPro
    userStore.userInfo.proExpireTime = status.endAt
}

/** Keeps the user's mobile for the pages that show it without a session user. */
fun markUserMobile(mobile: String) {
    setStorageSync(USER_MOBILE_KEY, mobile)
}

/** Notes that this device has signed in; logging out and deleting the account clear it. */
fun markDeviceLogin() {
    setStorageSync(DEVICE_LOGIN_KEY, Date.now())
}

fun clearDeviceLoginMark() {
    removeStorageSync(DEVICE_LOGIN_KEY)
}

/** A record preference counts once it is not blank. */
fun hasRecordPreference(value: String?): Boolean = normalizeRecordPreference(value) != null

/** Takes what the profile says into the account completion state. */
fun applyAccountCompletionProfile(profile: UserProfile) {
    val state = accountCompletionState
    state.userId = profile.id
    state.username = profile.username
    state.nickname = profile.nickname
    state.avatar = profile.avatar
    state.hasNickname = profile.nickname.trim() != ""
    state.hasPassword = profile.hasPassword
    state.hasAvatar = profile.avatar.trim() != ""
    state.recordPreference = normalizeRecordPreference(profile.recordPreference)
    state.hasRecordPreference = state.recordPreference != null
    state.needsCompletion = !state.hasNickname || !state.hasPassword || !state.hasRecordPreference
    state.loaded = true
}

/** "Later" on the completion page: it is not offered again in this session. */
fun dismissAccountCompletionForSession() {
    accountCompletionState.dismissedInSession = true
}

fun clearAccountCompletionDismiss() {
    accountCompletionState.dismissedInSession = false
}

/** The account completion page, told where it was opened from and where to go after it. */
fun buildAccountCompletionUrl(source: String, redirect: String): String {
    return COMPLETE_PROFILE_ROUTE + "?source=" + encodeURIComponent(source) + "&redirect=" + encodeURIComponent(redirect)
}

/** After a logout: back to the home page, with a toast when the session ended by itself. */
fun navigateToHomeByAuthEvent(showToast: Boolean) {
    reLaunch(ReLaunchOptions(url = HOME_ROUTE))
    if (showToast) {
        showToast(ShowToastOptions(title = "登录已失效，请重新登录", icon = "none"))
    }
}
