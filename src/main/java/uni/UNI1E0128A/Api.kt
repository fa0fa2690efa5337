package uni.UNI1E0128A

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.wrapUTSPromise

/** The backend's address: the setting api.base (a system property); the start command and the tests point it at the server. */
val API_BASE: String = System.getProperty("api.base", "http://127.0.0.1:8787")

/** Every backend path the API functions call, relative to API_BASE; chosen here and nowhere else. */
object ApiPaths {
    const val AUTH_SMS_SEND = "/auth/sms/send"
    const val AUTH_SMS_LOGIN = "/auth/sms/login"
    const val AUTH_LOGIN = "/auth/login"
    const val AUTH_REGISTER = "/auth/register"
    const val AUTH_DEV_LOGIN = "/auth/dev-login"
    const val AUTH_REFRESH = "/auth/refresh"
    const val AUTH_SESSION = "/auth/session"
    const val AUTH_LOGOUT = "/auth/logout"
    const val AUTH_CAPTCHA = "/auth/captcha"
    const val AUTH_VERIFY_CODE = "/auth/verify-code"
    const val AUTH_LEGACY_UPGRADE = "/auth/legacy-upgrade"
    const val AUTH_COMPLETE_PROFILE = "/auth/complete-profile"
    const val AUTH_ACCOUNT_COMPLETION = "/auth/account-completion"
    const val AUTH_DELETE_ACCOUNT = "/auth/delete-account"
    const val DEVICE_BIND = "/devices/bind"
    const val DEVICE_UNBIND = "/devices/unbind"
    const val ACTIVITY_REPORT = "/activity/report"
    const val USER_PROFILE = "/user/profile"
    const val USER_PASSWORD = "/user/password"
    const val USER_PHONE = "/user/phone"
    const val MEMBERSHIP_STATUS = "/membership/status"
    const val MEMBERSHIP_TRIAL_ELIGIBILITY = "/membership/trial-eligibility"
    const val MEMBERSHIP_FREE_BENEFIT = "/membership/free-benefit"
    const val MEMBERSHIP_REDEEM = "/membership/redeem"
    const val MEMBERSHIP_PRODUCTS = "/membership/products"
    const val SYNC_MANIFEST = "/sync/manifest"
    const val SYNC_BOOTSTRAP = "/sync/bootstrap"
    const val SYNC_CHANGES = "/sync/changes"
    const val EXPERIENCES = "/experiences"
    const val TAGS = "/tags"
    const val TAG_GROUPS = "/tag-groups"
    const val THEATERS = "/theaters"
    const val THEATERS_MINE = "/theaters/mine"
    const val THEATERS_NEARBY = "/theaters/nearby"
    const val THEATER_LOCATION = "/theaters/location"
    const val ANNOUNCEMENT = "/announcement"
    const val THANKS = "/thanks"
    const val CURRENCIES = "/currencies"
    const val BADGES = "/badges"
    const val BADGES_MINE = "/badges/mine"
    const val BADGES_RECOMPUTE = "/badges/recompute"
    const val ICS = "/ics"
    const val ICS_ENABLE = "/ics/enable"
    const val ICS_DISABLE = "/ics/disable"
    const val ICS_RESET = "/ics/reset"
    const val AI_TICKET_RECOGNIZE = "/ai/ticket-recognize"
    const val ASSET_UPLOAD_TOKEN = "/assets/upload-token"
    const val APP_VERSION = "/app/version"

    /** One record under a collection path, e.g. /tags/<id>. */
    fun item(collection: String, id: String): String = collection + "/" + (encodeURIComponent(id) ?: id)
}

/** The path that issues a new access token for a refresh token. */
val REFRESH_URL: String = ApiPaths.AUTH_REFRESH

var HTTP_DEBUG_ENABLED: Boolean = System.getProperty("http.debug") == "true"
var HTTP_DEBUG_SEQ: Number = 0
val HTTP_INSECURE_TLS_ENABLED: Boolean = false

/** One HTTP answer: its status and parsed body. */
open class RequestResult(
    open var statusCode: Number,
    open var data: Any?,
    open var header: Any?
) : UTSObject()

/** The one HTTP client the API calls share (its token refresh is single-flight per client). */
val http: HttpRequest = HttpRequest()

/** Binds a JSON answer to a typed class; a missing required field fails the call. */
inline fun <reified T> bindResponse(data: Any?): T {
    return JSON.parse<T>(JSON.stringify(data)) ?: throw io.dcloud.uts.UTSError("unexpected response: " + JSON.stringify(data))
}

/** A request without the bearer token (sign-in, refresh-free calls). */
fun noAuth(): HttpRequestOptions = HttpRequestOptions(auth = false)

/** PUT and DELETE, which HttpRequest has no shorthand for; the body goes as JSON. */
fun <T> httpPut(url: String, data: Any?): UTSPromise<T> {
    return http.request<T>(HttpRequestOptions(url = url, method = "PUT", data = data))
}

fun <T> httpDelete(url: String, data: Any?): UTSPromise<T> {
    return http.request<T>(HttpRequestOptions(url = url, method = "DELETE", data = data))
}

/** The signed-in user as the server knows it. */
fun checkSession(): UTSPromise<UserInfo> {
    return wrapUTSPromise(suspend {
        bindResponse<UserInfo>(await(http.get<Any>(ApiPaths.AUTH_SESSION)))
    })
}
