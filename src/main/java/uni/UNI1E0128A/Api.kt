package uni.UNI1E0128A

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The backend's address: the setting api.base (a system property); the start command and the tests point it at the server. */
val API_BASE: String = System.getProperty("api.base", "http://127.0.0.1:8787")

/** The path that issues a new access token for a refresh token. */
val REFRESH_URL: String = "/auth/refresh"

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

/** The signed-in user as the server knows it. */
fun checkSession(): UTSPromise<UserInfo> {
    return wrapUTSPromise(suspend {
        bindResponse<UserInfo>(await(http.get<Any>("/auth/session")))
    })
}
