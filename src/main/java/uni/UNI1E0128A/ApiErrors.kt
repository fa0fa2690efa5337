package uni.UNI1E0128A

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromiseRejection
import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.toString

private fun readErrorText(value: Any?): String {
    if (value == null) {
        return ""
    }
    if (UTSArray.isArray(value)) {
        val parts = UTSArray<String>()
        (value as UTSArray<Any?>).forEach(fun(item: Any?) {
            val text = readErrorText(item)
            if (text != "") {
                parts.push(text)
            }
        })
        return parts.join(", ")
    }
    return value.toString(10).trim()
}

private fun readErrorStatus(value: Any?): Number? {
    if (value == null) {
        return null
    }
    val parsed = parseInt(value.toString(10))
    return if (isNaN(parsed)) null else parsed
}

/** The first of the candidates that is a JSON object with at least one key. */
private fun pickFieldErrors(vararg candidates: Any?): UTSJSONObject? {
    for (candidate in candidates) {
        if (candidate is UTSJSONObject && candidate.toMap().isNotEmpty()) {
            return candidate
        }
    }
    return null
}

/**
 * Any failure (an HTTP error object from the client, a rejected promise, a UTSError, a UniError or
 * a text) in one shape: status (fallbackStatus when it has none; 0 for no HTTP answer), code,
 * message, the server's field errors (details.fieldErrors) and what kind of failure it is.
 */
fun normalizeApiError(error: Any?, fallbackStatus: Number): NormalizedApiError {
    var source = error
    if (source is UTSPromiseRejection) {
        source = source.reason
    }
    var statusCode: Number? = null
    var code = ""
    var message = ""
    var fieldErrors: UTSJSONObject? = null
    if (source is UTSJSONObject) {
        val body = source["data"] as? UTSJSONObject
        val details = source["details"] as? UTSJSONObject
        statusCode = readErrorStatus(source["statusCode"])
        code = readErrorText(source["code"])
        message = readErrorText(source["message"])
        if (message == "") {
            message = readErrorText(source["msg"] ?: source["error"] ?: source["errMsg"])
        }
        fieldErrors = pickFieldErrors(source["fieldErrors"], details?.get("fieldErrors"), body?.get("fieldErrors"), (body?.get("details") as? UTSJSONObject)?.get("fieldErrors"))
    } else if (source is UniError) {
        code = source.errCode.toString(10)
        message = source.errMsg
    } else if (source is UTSError) {
        message = source.message
    } else if (source is Throwable) {
        message = source.message ?: ""
    } else if (source is String) {
        message = source.trim()
    }
    val status = statusCode ?: fallbackStatus
    // No HTTP answer: a classified transport failure, an explicit status 0, or a bare failure
    // object of the network module (errMsg without any status).
    val isNetwork = code.startsWith("NETWORK_") || (statusCode != null && numberEquals(status, 0)) || (source is UTSJSONObject && statusCode == null && source["errMsg"] != null)
    val isTls = code == "NETWORK_TLS_INVALID"
    val isAuthExpired = numberEquals(status, 401) || code == "HTTP_UNAUTHORIZED"
    val retryable = isNetwork || status >= 500 || numberEquals(status, 408) || numberEquals(status, 429)
    return NormalizedApiError(statusCode = status, code = code, message = message, fieldErrors = fieldErrors, retryable = retryable, isNetwork = isNetwork, isTls = isTls, isAuthExpired = isAuthExpired, raw = error)
}

/** The text of one field's error ("" when the field has none); a list gives its first entry. */
fun readFieldError(fieldErrors: UTSJSONObject?, key: String): String {
    if (fieldErrors == null) {
        return ""
    }
    val value = fieldErrors[key] ?: return ""
    if (UTSArray.isArray(value)) {
        val list = value as UTSArray<Any?>
        return if (list.length > 0) readErrorText(list[0]) else ""
    }
    return readErrorText(value)
}

/** The scenes where a 401 answers the credentials given, not an expired session. */
private val CREDENTIAL_SCENES: UTSArray<String> = UTSArray(listOf("auth.login", "auth.register", "auth.devLogin", "login"))

/** The scenes whose page shows a banner in place of a list it could not load. */
private val BANNER_SCENES: UTSArray<String> = UTSArray(listOf("theater.list", "theater.search", "membership.load"))

private fun networkText(error: NormalizedApiError): String {
    if (error.isTls) {
        return "网络安全校验失败，请检查系统时间或网络环境后重试"
    }
    if (error.code == "NETWORK_TIMEOUT") {
        return "网络请求超时，请稍后重试"
    }
    return "网络连接失败，请检查网络后重试"
}

/**
 * What the page of a scene shows for a failure: the toast, a banner for list pages, a modal's
 * title and content, the field errors, and a call to action (relogin after an expired session;
 * switch_to_password_login when a phone number is already registered; bind_phone when an account
 * without a phone asks for an SMS step).
 */
fun resolveErrorFeedback(feature: String, error: NormalizedApiError): ErrorFeedback {
    var toast = error.message
    var banner = ""
    var modalTitle = ""
    var modalContent = ""
    var cta = ""
    val code = error.code.uppercase()
    if (error.isNetwork) {
        toast = networkText(error)
    } else if (error.isAuthExpired && CREDENTIAL_SCENES.indexOf(feature) < 0) {
        toast = "登录状态已失效，请重新登录"
        cta = "relogin"
    } else if (error.isAuthExpired) {
        if (toast == "" || toast == "Session expired") {
            toast = "账号或密码错误"
        }
    } else if (feature == "auth.register" && (numberEquals(error.statusCode, 409) || code.contains("REGISTERED") || code.contains("EXISTS"))) {
        toast = "该手机号已注册，已切换到密码登录"
        cta = "switch_to_password_login"
    } else if (feature == "auth.deleteAccount" && (code.contains("NOT_BOUND") || code.contains("MOBILE_REQUIRED"))) {
        toast = ""
        modalTitle = "请先绑定手机号"
        modalContent = if (error.message != "") error.message else "当前账号尚未绑定手机号，请先完成绑定后再使用短信验证码注销账号。"
        cta = "bind_phone"
    } else if (numberEquals(error.statusCode, 429)) {
        toast = "操作太频繁，请稍后再试"
    } else if (error.statusCode >= 500) {
        toast = "服务暂时不可用，请稍后重试"
    } else if (toast == "Request failed") {
        toast = ""
    }
    if (BANNER_SCENES.indexOf(feature) >= 0) {
        banner = toast
    }
    return ErrorFeedback(toast = toast, banner = banner, modalTitle = modalTitle, modalContent = modalContent, fieldErrors = error.fieldErrors, cta = cta)
}

/** The toast for a failed SMS code request (captcha step included); fallback when nothing better is known. */
fun resolveSendCodeErrorMessage(error: Any, fallback: String): String {
    val normalized = normalizeApiError(error, 0)
    if (normalized.isNetwork) {
        return networkText(normalized)
    }
    if (numberEquals(normalized.statusCode, 429)) {
        return "验证码发送太频繁，请稍后再试"
    }
    val fieldMessage = readFieldError(normalized.fieldErrors, "captchaCode")
    if (fieldMessage != "") {
        return fieldMessage
    }
    if (normalized.message != "" && normalized.message != "Request failed") {
        return normalized.message
    }
    return fallback
}
