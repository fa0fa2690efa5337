/*
 * Sends HTTP requests through the uni network module and manages a bearer-token session around
 * them. A 2xx response resolves with its body. Other statuses and transport failures reject with a
 * uniform object holding statusCode, message, data and error, plus code and details when present.
 * request restores the session once, checks whether the access token needs a refresh, adds the
 * Authorization header and sends through requestRaw; on a 401 it refreshes and retries once.
 * Concurrent refreshes share one pending promise in refreshPromise, and a refresh ruled invalid or
 * a retry that is still unauthorized clears the session through notifyLogout.
 */
package uni.UNI1E0128A

import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.gson.reflect.TypeToken
import uts.sdk.modules.DCloudUniNetwork.NetworkManager
import uts.sdk.modules.DCloudUniNetwork.RequestFail
import uts.sdk.modules.DCloudUniNetwork.RequestNetworkListener
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess

/**
 * Each instance keeps its own logout flag, restore flag and pending refresh, while the trace
 * counter HTTP_DEBUG_SEQ is declared outside the class and shared.
 */
open class HttpRequest {
	/**
	 * Set by notifyLogout so clearAuthSession runs once per logout; reset when injectAuthHeader
	 * finds a non-empty token or a refresh stores new tokens.
	 */
	private var hasNotifiedLogout = false
	private var hasRestoredSession = false
	/**
	 * Non-null only while a refresh is in flight; refreshTokenSingleFlight sets it and clears it
	 * before resolving.
	 */
	private var refreshPromise: UTSPromise<String>? = null
	private var baseUrl = API_BASE

	/**
	 * The flag is set after restoreAuthSession returns, so if that call throws, the next request
	 * tries the restore again.
	 */
	private fun ensureSessionRestored() {
		if (hasRestoredSession) {
			return
		}
		restoreAuthSession()
		hasRestoredSession = true
	}

	/**
	 * Any URL starting with "http", https included, is used as given; otherwise no slash is
	 * inserted, so "/users" becomes baseUrl + "/users".
	 */
	private fun buildUrl(rawUrl: String): String {
		if (rawUrl.startsWith("http")) {
			return rawUrl
		}
		return baseUrl + rawUrl
	}

	/**
	 * Joins the millisecond clock and the incremented counter, e.g. clock 12345 with the counter
	 * going from 2 to 3 gives "12345_3".
	 */
	private fun createTraceId(): String {
		HTTP_DEBUG_SEQ += 1
		return Date.now().toString(10) + "_" + HTTP_DEBUG_SEQ.toString(10)
	}

	/**
	 * All three debug helpers do nothing unless HTTP_DEBUG_ENABLED is set, and they leave the
	 * payload argument out when it is null.
	 */
	private fun debugLog(traceId: String, stage: String, payload: Any? = null) {
		if (!HTTP_DEBUG_ENABLED) {
			return
		}
		if (payload == null) {
			console.log("[http][" + traceId + "] " + stage)
			return
		}
		console.log("[http][" + traceId + "] " + stage, payload)
	}

	private fun debugWarn(traceId: String, stage: String, payload: Any? = null) {
		if (!HTTP_DEBUG_ENABLED) {
			return
		}
		if (payload == null) {
			console.warn("[http][" + traceId + "] " + stage)
			return
		}
		console.warn("[http][" + traceId + "] " + stage, payload)
	}

	private fun debugError(traceId: String, stage: String, payload: Any? = null) {
		if (!HTTP_DEBUG_ENABLED) {
			return
		}
		if (payload == null) {
			console.error("[http][" + traceId + "] " + stage)
			return
		}
		console.error("[http][" + traceId + "] " + stage, payload)
	}

	/**
	 * statusCode wins over code, and each is read with parseInt, so {statusCode: "x", code: 500}
	 * gives 500. A non-numeric business code such as "E_AUTH" gives NaN and so 0.
	 */
	private fun parseStatusCode(payload: Any?): Number {
		if (payload !is UTSJSONObject) {
			return 0
		}
		payload.get("statusCode")?.let { statusCode ->
			val parsed = parseInt(statusCode.toString(10))
			if (!isNaN(parsed)) {
				return parsed
			}
		}
		payload.get("code")?.let { code ->
			val parsed = parseInt(code.toString(10))
			if (!isNaN(parsed)) {
				return parsed
			}
		}
		return 0
	}

	/**
	 * The same code field may also feed parseStatusCode, so a numeric code such as 401 becomes
	 * both the status and the business code "401".
	 */
	private fun parseBusinessCode(payload: Any?): String {
		if (payload !is UTSJSONObject) {
			return ""
		}
		val rawCode = payload.get("code") ?: return ""
		val normalized = rawCode.toString(10).trim()
		if (normalized == "") {
			return ""
		}
		return normalized
	}

	/**
	 * Lookup order is message, msg, then error, skipping empty strings. An array message is joined
	 * with ", " after dropping empty items, so ["a", "", "b"] gives "a, b"; an array of only empty
	 * items falls through to the plain toString path.
	 */
	private fun parseErrorMessage(payload: Any?): String {
		if (payload !is UTSJSONObject) {
			return ""
		}
		val body = payload
		val message = body.get("message")
		if (UTSArray.isArray(message)) {
			val list = message as UTSArray<Any>
			val messages = UTSArray<String>()
			list.forEach(fun(item: Any){
				val normalized = item.toString(10)
				if (normalized != "") {
					messages.push(normalized)
				}
			})
			if (messages.length > 0) {
				return messages.join(", ")
			}
		}
		if (message != null) {
			val normalizedMessage = message.toString(10)
			if (normalizedMessage != "") {
				return normalizedMessage
			}
		}
		val msg = body.get("msg")
		if (msg != null) {
			val normalizedMsg = msg.toString(10)
			if (normalizedMsg != "") {
				return normalizedMsg
			}
		}
		val error = body.get("error")
		if (error != null) {
			val normalizedError = error.toString(10)
			if (normalizedError != "") {
				return normalizedError
			}
		}
		return ""
	}

	/**
	 * details is kept only when it converts to a non-array JSON object.
	 */
	private fun parseErrorDetails(payload: Any?): UTSJSONObject? {
		if (payload !is UTSJSONObject) {
			return null
		}
		return toJsonObject(payload.get("details"))
	}

	/**
	 * Values that are not already UTSJSONObject are round-tripped through JSON. Arrays, null and
	 * primitives such as 5 give null, and any thrown exception also gives null.
	 */
	private fun toJsonObject(value: Any?): UTSJSONObject? {
		if (value == null) {
			return null
		}
		if (value is UTSJSONObject) {
			return value
		}
		try {
			val raw = JSON.stringify(value)
			if (raw == "" || raw == "null") {
				return null
			}
			val parsed = JSON.parse<Any>(raw)
			if (parsed == null) {
				return null
			}
			if (UTSArray.isArray(parsed)) {
				return null
			}
			if (parsed is UTSJSONObject) {
				return parsed
			}
			if (UTSAndroid.`typeof`(parsed) == "object") {
				return UTSJSONObject(parsed)
			}
			return null
		}
		catch (_: Throwable) {
			return null
		}
	}

	/**
	 * Strings, ArrayBuffer and UTSJSONObject pass through. Other values become a UTSJSONObject
	 * when toJsonObject can build one; otherwise, as with arrays or numbers, the original value is
	 * sent.
	 */
	private fun normalizeRequestData(value: Any?): Any? {
		if (value == null) {
			return null
		}
		if (UTSAndroid.`typeof`(value) == "string" || value is ArrayBuffer || value is UTSJSONObject) {
			return value
		}
		val jsonValue = toJsonObject(value)
		if (jsonValue != null) {
			return jsonValue
		}
		return value
	}

	/**
	 * A 401 counts from the transport status or from the body, so transport status 200 with body
	 * {code: 401} is unauthorized.
	 */
	private fun isUnauthorized(statusCode: Number, payload: Any?): Boolean {
		if (numberEquals(statusCode, 401)) {
			return true
		}
		return numberEquals(parseStatusCode(payload), 401)
	}

	/**
	 * The message is stored under both "message" and "error". code and details are added only when
	 * non-empty.
	 */
	private fun createHttpError(
		statusCode: Number,
		message: String,
		data: Any?,
		code: String = "",
		details: UTSJSONObject? = null
	): UTSJSONObject {
		val err = _uO()
		err.set("statusCode", statusCode)
		err.set("message", message)
		err.set("data", data)
		err.set("error", message)
		if (code != "") {
			err.set("code", code)
		}
		if (details != null) {
			err.set("details", details)
		}
		return err
	}

	private fun createSessionExpiredError(data: Any? = null): UTSJSONObject {
		return createHttpError(401, "Session expired", data, "HTTP_UNAUTHORIZED", null)
	}

	private fun createRefreshUnavailableError(data: Any? = null): UTSJSONObject {
		return createHttpError(503, "Session refresh temporarily unavailable", data, "AUTH_REFRESH_UNAVAILABLE", null)
	}

	/**
	 * Maps transport failures to error objects with statusCode 0 and a code of
	 * NETWORK_TLS_INVALID, NETWORK_TIMEOUT or NETWORK_REQUEST_FAILED. A null failure instead gets
	 * 500.
	 */
	private fun normalizeRuntimeError(err: Any?): Any? {
		if (err == null) {
			return createHttpError(500, "Request failed", null, "NETWORK_REQUEST_FAILED", null)
		}
		// An object that already has a non-blank code is returned unchanged; so is one with
		// neither errMsg, message nor error.
		if (err is UTSJSONObject) {
			val rawCode = err.get("code")
			if (rawCode == null || rawCode.toString(10).trim() == "") {
				val runtimeMessage = (err.get("errMsg") ?: err.get("message") ?: err.get("error"))?.toString(10)?.trim() ?: ""
				if (runtimeMessage != "") {
					val normalized = runtimeMessage.lowercase()
					// The TLS test runs before the timeout test, so a message containing both
					// "ssl" and "timeout" is classed as NETWORK_TLS_INVALID.
					val code = when {
						normalized.contains("trust anchor for certification path not found")
							|| normalized.contains("certpathvalidatorexception")
							|| normalized.contains("certificateexception")
							|| normalized.contains("certificate")
							|| normalized.contains("ssl") -> "NETWORK_TLS_INVALID"
						normalized.contains("timeout")
							|| normalized.contains("timed out")
							|| runtimeMessage.contains("超时") -> "NETWORK_TIMEOUT"
						else -> "NETWORK_REQUEST_FAILED"
					}
					return createHttpError(0, runtimeMessage, err, code, null)
				}
			}
			return err
		}
		// An object that converts to JSON is classified like a JSON failure object. A UTSError or
		// a string is classified by type only when the JSON conversion yields no object.
		val jsonValue = toJsonObject(err)
		if (jsonValue != null) {
			// The recursion ends after one step, since jsonValue is a UTSJSONObject and takes the
			// first branch.
			return normalizeRuntimeError(jsonValue)
		}
		if (err is UTSError) {
			val normalizedMessage = err.message.lowercase()
			val code = when {
				normalizedMessage.contains("trust anchor for certification path not found")
					|| normalizedMessage.contains("certpathvalidatorexception")
					|| normalizedMessage.contains("certificateexception")
					|| normalizedMessage.contains("certificate")
					|| normalizedMessage.contains("ssl") -> "NETWORK_TLS_INVALID"
				normalizedMessage.contains("timeout")
					|| normalizedMessage.contains("timed out")
					|| err.message.contains("超时") -> "NETWORK_TIMEOUT"
				else -> "NETWORK_REQUEST_FAILED"
			}
			return createHttpError(0, err.message, null, code, null)
		}
		if (UTSAndroid.`typeof`(err) == "string") {
			val runtimeMessage = err as String
			val normalizedMessage = runtimeMessage.lowercase()
			val code = when {
				normalizedMessage.contains("trust anchor for certification path not found")
					|| normalizedMessage.contains("certpathvalidatorexception")
					|| normalizedMessage.contains("certificateexception")
					|| normalizedMessage.contains("certificate")
					|| normalizedMessage.contains("ssl") -> "NETWORK_TLS_INVALID"
				normalizedMessage.contains("timeout")
					|| normalizedMessage.contains("timed out")
					|| runtimeMessage.contains("超时") -> "NETWORK_TIMEOUT"
				else -> "NETWORK_REQUEST_FAILED"
			}
			return createHttpError(0, runtimeMessage, null, code, null)
		}
		// Values of any other type are passed on unchanged.
		return err
	}

	/**
	 * The transport status is used unless it is 0 or below; then the body status is used, and 500
	 * if that is also 0. For example, status 0 with body {code: "E_X", message: "bad"} gives 500,
	 * "bad" and code "E_X".
	 */
	private fun buildHttpError(statusCode: Number, payload: Any?): UTSJSONObject {
		val payloadStatusCode = parseStatusCode(payload)
		var effectiveStatusCode = statusCode
		if (effectiveStatusCode <= 0) {
			effectiveStatusCode = payloadStatusCode
		}
		val backendMessage = parseErrorMessage(payload)
		val businessCode = parseBusinessCode(payload)
		val details = parseErrorDetails(payload)
		return createHttpError(
			if (effectiveStatusCode > 0) effectiveStatusCode else 500,
			if (backendMessage != "") backendMessage else "Request failed",
			payload,
			businessCode,
			details
		)
	}

	/**
	 * Resolves for every HTTP response whatever its status; status checks are left to request,
	 * retryAfterRefresh and doRefreshToken. It rejects only on transport failure, with the
	 * normalized error.
	 */
	private fun requestRaw(options: HttpRequestOptions, traceId: String = ""): UTSPromise<RequestResult> {
		val requestUrl = buildUrl(options.url ?: "")
		val method = options.method ?: "GET"
		val timeout = options.timeout ?: 12000
		val header = options.header ?: _uO()
		val requestData = normalizeRequestData(options.data)
		// Reusing the caller's trace id keeps the entry, refresh and retry log lines of one call
		// under a single id.
		val requestTraceId = if (traceId == "") createTraceId() else traceId
		val startAt = Date.now()
		// The bearer token is kept out of the debug log
		val loggedHeader: Any = if (header.get("Authorization") != null) "[redacted]" else header
		debugLog(requestTraceId, "request_start", _uO(
			"url" to requestUrl,
			"method" to method,
			"timeout" to timeout,
			"sslVerify" to !HTTP_INSECURE_TLS_ENABLED,
			"auth" to (options.auth ?: true),
			"header" to loggedHeader,
			"data" to requestData,
		))
		return UTSPromise<RequestResult>(fun(resolve, reject){
			val requestOptions = RequestOptions<Any>(
				url = requestUrl,
				data = requestData,
				header = header,
				method = method,
				timeout = timeout,
				sslVerify = HTTP_INSECURE_TLS_ENABLED == false,
				success = fun(success: RequestSuccess<Any>){
					debugLog(requestTraceId, "request_success", _uO(
						"statusCode" to success.statusCode,
						"data" to success.data,
						"costMs" to Date.now() - startAt,
					))
					resolve(RequestResult(statusCode = success.statusCode, data = success.data, header = ""))
				},
				fail = fun(fail: RequestFail){
					val normalizedFailure = normalizeRuntimeError(fail)
					debugError(requestTraceId, "request_fail", _uO(
						"err" to normalizedFailure,
						"costMs" to Date.now() - startAt,
					))
					reject(normalizedFailure)
				},
			)
			// Both type arguments come from a TypeToken of Any, matching RequestOptions<Any>.
			val requestListener = RequestNetworkListener<Any>(requestOptions, object : TypeToken<Any>() {}.getType(), object : TypeToken<Any>() {
			}.getRawType().getName())
			NetworkManager.getInstance().request(requestOptions, requestListener)
		})
	}

	/**
	 * Returns a copy with defaults filled in: GET, auth true and a 12000 ms timeout. The header
	 * object is not copied, so a caller-supplied header receives the Authorization entry too. With
	 * an empty token, no header is added.
	 */
	private fun injectAuthHeader(options: HttpRequestOptions): HttpRequestOptions {
		val nextOptions = HttpRequestOptions(
			url = options.url ?: "",
			method = options.method ?: "GET",
			data = options.data,
			header = options.header ?: _uO(),
			auth = options.auth ?: true,
			timeout = options.timeout ?: 12000
		)
		if (nextOptions.auth == true) {
			val token = getAccessToken()
			if (token != "") {
				hasNotifiedLogout = false
				val headers = nextOptions.header ?: _uO()
				headers.set("Authorization", "Bearer " + token)
				nextOptions.header = headers
			}
		}
		return nextOptions
	}

	/**
	 * Result bodies are cast to T unchecked; any mismatch surfaces only where the caller uses the
	 * value.
	 */
	open fun <T> request(options: HttpRequestOptions): UTSPromise<T> {
		ensureSessionRestored()
		val traceId = createTraceId()
		debugLog(traceId, "request_entry", _uO(
			"url" to (options.url ?: ""),
			"method" to (options.method ?: "GET"),
			"auth" to (options.auth ?: true),
			"timeout" to (options.timeout ?: 12000),
		))
		return UTSPromise(fun(resolve, reject){
			prepareTokenForRequest(options, traceId).then(fun(okToRequest){
				// Only auth requests can be blocked, and prepareTokenForRequest resolves false
				// only when no access token exists or the refresh was ruled invalid.
				if (okToRequest == false && (options.auth ?: true)) {
					debugWarn(traceId, "request_blocked_session_expired")
					reject(createSessionExpiredError())
					return
				}
				val nextOptions = injectAuthHeader(options)
				requestRaw(nextOptions, traceId).then(fun(result){
					// Only one refresh-and-retry happens, because retryAfterRefresh resends
					// through requestRaw rather than request.
					if (isUnauthorized(result.statusCode, result.data) && nextOptions.auth == true) {
						debugWarn(traceId, "request_unauthorized_retry_after_refresh", _uO(
							"statusCode" to result.statusCode,
						))
						retryAfterRefresh<T>(nextOptions, traceId).then(fun(value: T){
							debugLog(traceId, "request_retry_success")
							resolve(value)
						}, fun(error: Any?){
							debugError(traceId, "request_retry_failed", error)
							reject(error)
						})
						return
					}
					// Any other status, e.g. 404 or 500, is turned into an error by
					// buildHttpError.
					if (result.statusCode >= 200 && result.statusCode < 300) {
						debugLog(traceId, "request_resolve_success", _uO(
							"statusCode" to result.statusCode,
						))
						resolve(result.data as T)
						return
					}
					val httpError = buildHttpError(result.statusCode, result.data)
					debugWarn(traceId, "request_reject_http_error", httpError)
					reject(httpError)
				}, fun(error: Any?){
					debugError(traceId, "request_reject_raw_error", error)
					reject(error)
				})
			}, fun(error: Any?){
				debugError(traceId, "request_prepare_token_error", error)
				reject(error)
			})
		})
	}

	/**
	 * Resolves with the retried body or rejects with a 401 session-expired error, a 503
	 * refresh-unavailable error, an HTTP error or a transport error.
	 */
	private fun <T> retryAfterRefresh(options: HttpRequestOptions, traceId: String): UTSPromise<T> {
		return UTSPromise(fun(resolve, reject){
			// A 401 from the refresh endpoint itself cannot be cured by another refresh, so the
			// session is cleared instead.
			if (options.url == REFRESH_URL || (options.url != null && options.url!!.endsWith(REFRESH_URL))) {
				debugWarn(traceId, "refresh_loop_detected")
				notifyLogout("refresh_loop")
				reject(createSessionExpiredError())
				return
			}
			debugLog(traceId, "refresh_start")
			refreshTokenSingleFlight(traceId).then(fun(refreshResult){
				// For "invalid", refreshTokenSingleFlight has already called notifyLogout.
				// "failed" maps to 503, so callers can tell a temporary outage from an expired
				// session.
				if (refreshResult == "invalid") {
					debugWarn(traceId, "refresh_failed")
					reject(createSessionExpiredError())
					return
				}
				if (refreshResult == "failed") {
					debugWarn(traceId, "refresh_temporarily_unavailable")
					reject(createRefreshUnavailableError())
					return
				}
				debugLog(traceId, "refresh_success_retry_request")
				// injectAuthHeader runs again so the resend carries the freshly stored token.
				requestRaw(injectAuthHeader(options), traceId).then(fun(result){
					// Still unauthorized with a fresh token means the session cannot be recovered;
					// the rejection carries the response body.
					if (isUnauthorized(result.statusCode, result.data)) {
						debugWarn(traceId, "retry_after_refresh_still_unauthorized", _uO(
							"statusCode" to result.statusCode,
						))
						notifyLogout("refresh_retry_failed")
						reject(createSessionExpiredError(result.data))
						return
					}
					if (result.statusCode >= 200 && result.statusCode < 300) {
						debugLog(traceId, "retry_after_refresh_success", _uO(
							"statusCode" to result.statusCode,
						))
						resolve(result.data as T)
						return
					}
					val httpError = buildHttpError(result.statusCode, result.data)
					debugWarn(traceId, "retry_after_refresh_http_error", httpError)
					reject(httpError)
				}, fun(error: Any?){
					debugError(traceId, "retry_after_refresh_request_error", error)
					reject(error)
				})
			}, fun(error: Any?){
				debugError(traceId, "refresh_exception", error)
				reject(error)
			})
		})
	}

	// Concurrent callers share one pending refresh
	private fun refreshTokenSingleFlight(traceId: String = ""): UTSPromise<String> {
		// The slot is cleared inside both handlers before resolving, so callers that arrive after
		// settlement start a new refresh. The task never rejects, because a rejected refresh
		// becomes "failed".
		val existingRefresh = refreshPromise
		if (existingRefresh != null) {
			debugLog(traceId, "refresh_reuse_pending")
			return existingRefresh
		}
		val requestTraceId = if (traceId == "") createTraceId() else traceId
		debugLog(requestTraceId, "refresh_create_pending")
		val refreshTask = UTSPromise<String>(fun(resolve, reject){
			doRefreshToken(requestTraceId).then(fun(refreshResult){
				if (refreshResult == "invalid") {
					// Logout happens once inside the shared task, not once per waiting caller.
					notifyLogout("refresh_failed")
				}
				refreshPromise = null
				resolve(refreshResult)
			}, fun(_error: Any?){
				refreshPromise = null
				resolve("failed")
			})
		})
		refreshPromise = refreshTask
		return refreshTask
	}

	/**
	 * Resolves true to send, or false when there is no token or the refresh was ruled invalid;
	 * rejects with 503 only when the refresh failed and the token check with margin 0 also reports
	 * expiry. No-auth requests and refresh calls skip all token checks.
	 */
	private fun prepareTokenForRequest(options: HttpRequestOptions, traceId: String = ""): UTSPromise<Boolean> {
		if (options.auth == false) {
			debugLog(traceId, "prepare_token_skip_no_auth")
			return UTSPromise.resolve(true)
		}
		if (options.url == REFRESH_URL || (options.url != null && options.url!!.endsWith(REFRESH_URL))) {
			debugLog(traceId, "prepare_token_skip_refresh_api")
			return UTSPromise.resolve(true)
		}
		val token = getAccessToken()
		if (token == "") {
			debugWarn(traceId, "prepare_token_missing_access_token")
			return UTSPromise.resolve(false)
		}
		// Refresh once the token expires within the next five minutes
		if (!isTokenExpired(Date.now(), 300000)) {
			debugLog(traceId, "prepare_token_valid")
			return UTSPromise.resolve(true)
		}
		debugWarn(traceId, "prepare_token_expiring_refresh")
		return UTSPromise(fun(resolve, reject){
			refreshTokenSingleFlight(traceId).then(fun(refreshResult){
				if (refreshResult == "success") {
					resolve(true)
					return
				}
				if (refreshResult == "invalid") {
					resolve(false)
					return
				}
				// After a failed refresh, the old token is still used while the margin-0 check
				// passes, e.g. a token flagged within the 300000 margin but not yet past 0.
				if (!isTokenExpired(Date.now(), 0)) {
					debugWarn(traceId, "prepare_token_refresh_failed_use_existing")
					resolve(true)
					return
				}
				reject(createRefreshUnavailableError())
			}, fun(_error: Any?){
				if (!isTokenExpired(Date.now(), 0)) {
					debugWarn(traceId, "prepare_token_refresh_error_use_existing")
					resolve(true)
					return
				}
				reject(createRefreshUnavailableError())
			})
		})
	}

	/**
	 * Returns "success", "invalid" when there is no refresh token or the server answers 401, or
	 * "failed" for other statuses, bad bodies or transport errors. It calls requestRaw directly
	 * with auth false, so the refresh never re-enters prepareTokenForRequest.
	 */
	private fun doRefreshToken(traceId: String = ""): UTSPromise<String> {
		val currentRefreshToken = getRefreshToken()
		if (currentRefreshToken == "") {
			debugWarn(traceId, "refresh_no_refresh_token")
			return UTSPromise.resolve("invalid")
		}
		val requestHeader = _uO()
		return UTSPromise(fun(resolve, reject){
			val requestOptions = HttpRequestOptions(url = REFRESH_URL, method = "POST", data = _uO("refreshToken" to currentRefreshToken), header = requestHeader, auth = false)
			requestRaw(requestOptions, traceId).then(fun(result){
				if (isUnauthorized(result.statusCode, result.data)) {
					debugWarn(traceId, "refresh_session_invalid", _uO(
						"statusCode" to result.statusCode,
						"data" to result.data,
					))
					resolve("invalid")
					return
				}
				if (result.statusCode < 200 || result.statusCode >= 300) {
					debugWarn(traceId, "refresh_http_status_invalid", _uO(
						"statusCode" to result.statusCode,
						"data" to result.data,
					))
					resolve("failed")
					return
				}
				val payload = result.data
				if (payload !is UTSJSONObject) {
					debugWarn(traceId, "refresh_payload_invalid", payload)
					resolve("failed")
					return
				}
				val body = payload
				val accessTokenValue = body.get("accessToken")
				val tokenValue = body.get("token")
				val refreshTokenValue = body.get("refreshToken")
				val expiresAtValue = body.get("expiresAt")
				val expiresInValue = body.get("expiresIn")
				// accessToken is preferred; token is the fallback, and an empty result makes the
				// refresh count as failed.
				val initialAccessToken = if (accessTokenValue != null && accessTokenValue.toString(10) != "") {
					accessTokenValue.toString(10)
				} else if (tokenValue != null) {
					tokenValue.toString(10)
				} else {
					""
				}
				if (initialAccessToken == "") {
					debugWarn(traceId, "refresh_access_token_empty", payload)
					resolve("failed")
					return
				}
				// Prefers an absolute expiresAt; otherwise expiresIn is read as seconds, so 3600
				// gives Date.now() + 3600000. If neither yields a positive value, 0 is stored.
				var finalExpiresAt: Number = 0
				if (expiresAtValue != null) {
					val parsedExpiresAt = parseInt(expiresAtValue.toString(10))
					if (!isNaN(parsedExpiresAt)) {
						finalExpiresAt = parsedExpiresAt
					}
				}
				if (finalExpiresAt <= 0 && expiresInValue != null) {
					val expiresIn = parseInt(expiresInValue.toString(10))
					if (!isNaN(expiresIn) && expiresIn > 0) {
						finalExpiresAt = Date.now() + (expiresIn * 1000)
					}
				}
				// A rotated refresh token replaces the old one; otherwise the current one is kept.
				val finalRefreshToken = if (refreshTokenValue != null && refreshTokenValue.toString(10) != "") {
					refreshTokenValue.toString(10)
				} else {
					currentRefreshToken
				}
				updateAuthTokens(AuthTokens(
					accessToken = initialAccessToken,
					refreshToken = finalRefreshToken,
					expiresAt = finalExpiresAt
				))
				debugLog(traceId, "refresh_tokens_updated", _uO(
					"expiresAt" to finalExpiresAt,
				))
				// A fresh token pair allows a later session loss to trigger notifyLogout again.
				hasNotifiedLogout = false
				resolve("success")
			}, fun(error: Any?){
				debugError(traceId, "refresh_request_error", error)
				// Transport errors count as "failed", not "invalid", so a network outage never
				// clears the session.
				resolve("failed")
			})
		})
	}

	private fun notifyLogout(reason: String) {
		if (hasNotifiedLogout) {
			return
		}
		debugWarn("auth", "notify_logout", _uO(
			"reason" to reason,
		))
		hasNotifiedLogout = true
		clearAuthSession(reason)
	}

	/**
	 * The url, data and method fields are overwritten on the options object, which is the caller's
	 * own object when one is passed.
	 */
	open fun <T> get(url: String, data: Any? = null, options: HttpRequestOptions = HttpRequestOptions()): UTSPromise<T> {
		options.url = url
		options.data = data
		options.method = "GET"
		return request<T>(options)
	}

	/**
	 * Like get, this writes url, data and method into the given options, here with POST.
	 */
	open fun <T> post(url: String, data: Any? = null, options: HttpRequestOptions = HttpRequestOptions()): UTSPromise<T> {
		options.url = url
		options.data = data
		options.method = "POST"
		return request<T>(options)
	}
}
