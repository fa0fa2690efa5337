package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.toString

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
