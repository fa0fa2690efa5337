package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

/** When the last back press was, for the double-press exit. */
var lastBackPressAt: Number = 0

/** The agreement the splash records ("1"; "true" counts too). */
fun hasLaunchPrivacyAgreed(): Boolean {
    val value = getStorageSync(LAUNCH_PRIVACY_KEY)?.toString(10) ?: ""
    return value == "1" || value == "true"
}

/** The route of the top page, with its leading slash; "" with no page. */
fun getCurrentRoutePath(): String {
    val pages = getCurrentPages()
    if (pages.length <= 0) {
        return ""
    }
    return "/" + pages[pages.length - 1].route
}

/** Only the fallback route asks for a second back press before the app exits. */
fun shouldConfirmExit(route: String): Boolean = route == EXIT_FALLBACK_ROUTE

/** The day count since the app's first start on this device, the first day being day 1. */
fun getAppOnlineDays(): Number {
    val now = Date.now()
    var first = parseInt(getStorageSync(APP_FIRST_LAUNCH_KEY)?.toString(10) ?: "")
    if (first.toDouble().isNaN() || first <= 0) {
        first = now
        setStorageSync(APP_FIRST_LAUNCH_KEY, now.toString(10))
    }
    return Math.floor((now - first) / 86400000) + 1
}

/** A route given as text, with a leading slash; anything else is the fallback. */
fun normalizeRouteValue(value: Any?, fallback: String): String {
    if (value !is String) {
        return fallback
    }
    val text = value.trim()
    if (text == "") {
        return fallback
    }
    return if (text.startsWith("/")) text else "/" + text
}

/** Where the signed-in state lets a route go: the login page without a user, else the route. */
fun getAuthRedirectByState(path: String): String {
    val user = authState.user
    if (user == null || user.id == "") {
        return AUTH_LOGIN_ROUTE
    }
    if (accountCompletionState.loaded && accountCompletionState.needsCompletion && !accountCompletionState.dismissedInSession) {
        return COMPLETE_PROFILE_ROUTE
    }
    return path
}

/** The page a shared link asked for: the "path" the app was opened with, or "". */
fun extractShareHintPath(): String {
    val path = xProvitae.onLoadOpts.get("path")
    return if (path is String) path.trim() else ""
}

/** A route split into its path and query. */
open class DeepLinkContext(open var path: String, open var query: String)

fun resolveDeepLinkContext(path: String): DeepLinkContext {
    val at = path.indexOf("?")
    if (at < 0) {
        return DeepLinkContext(path, "")
    }
    return DeepLinkContext(path.substring(0, at), path.substring(at + 1))
}

/** A deep link is a route with a query; a bare route is none (null). */
fun buildDeepLinkTarget(context: DeepLinkContext): String? {
    if (context.query == "") {
        return null
    }
    return context.path + "?" + context.query
}

/** Runs the app's foreground work after a delay, for a signed-in user only. */
fun runAppForegroundTasks(tag: String, options: AppForegroundTaskOptions) {
    setTimeout(fun() {
        if (getAccessToken() == "") {
            return
        }
        if (options.includeSync != false) {
            refreshSessionInBackground(tag)
        }
        if (options.includeUpdateCheck == true) {
            runUpdateCheck(RunUpdateCheckOptions(trigger = tag, silent = true, promptIfUpdate = true))
        }
    }, options.delayMs ?: 0)
}

/** Refreshes the session user from the server; a failure keeps the local one. */
fun refreshSessionInBackground(tag: String) {
    checkSession().then(fun(user: UserInfo) {
        updateSessionUser(SessionUser(user.id, user.nickname, user.avatar, user.mobile, user.vipLevel, user.isPro, user.recordPreference))
        syncUserStoreWithSession()
    }, fun(_err: Any?) {})
}
