package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise

/**
 * Keeps the session a sign-in answered with: the tokens (an absolute expiresAt wins over expiresIn,
 * read as seconds) and the user.
 */
private fun keepAuthResult(result: AuthResult) {
    val accessToken = if (result.accessToken != null && result.accessToken != "") result.accessToken!! else (result.token ?: "")
    var expiresAt: Number = 0
    if (result.expiresAt != null) {
        expiresAt = result.expiresAt!!
    } else if (result.expiresIn != null) {
        expiresAt = Date.now() + result.expiresIn!! * 1000
    }
    val info = result.userInfo
    val user = if (info == null) authState.user else SessionUser(info.id, info.nickname, info.avatar, info.mobile, info.vipLevel, info.isPro, info.recordPreference)
    saveAuthSession(AuthTokens(accessToken = accessToken, refreshToken = result.refreshToken, expiresAt = expiresAt), user)
}

/** Posts a sign-in and keeps the session it answers with. */
private fun signIn(path: String, data: Any?, auth: Boolean): UTSPromise<AuthResult> {
    return wrapUTSPromise(suspend {
        val options = if (auth) HttpRequestOptions() else noAuth()
        val result = bindResponse<AuthResult>(await(http.post<Any>(path, data, options)))
        keepAuthResult(result)
        result
    })
}

/** Sends the sign-in SMS code to the phone. */
fun sendSmsCode(mobile: String): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.AUTH_SMS_SEND, _uO("mobile" to mobile), noAuth())
}

/** Signs in (or up, for a new number) with the SMS code; the session is kept. */
fun loginBySms(mobile: String, code: String): UTSPromise<AuthResult> {
    return signIn(ApiPaths.AUTH_SMS_LOGIN, _uO("mobile" to mobile, "code" to code), false)
}

/** Signs in with account and password; the session is kept. */
fun loginByPassword(params: LoginParams): UTSPromise<AuthResult> {
    return signIn(ApiPaths.AUTH_LOGIN, params, false)
}

fun login(params: LoginParams): UTSPromise<AuthResult> {
    return loginByPassword(params)
}

/** Signs up with a phone number and its "register" SMS code; the session is kept. */
fun register(params: RegisterParams): UTSPromise<AuthResult> {
    return signIn(ApiPaths.AUTH_REGISTER, params, false)
}

/** Developer sign-in by user id, mobile or user name; the session is kept. */
fun devLogin(params: DevLoginParams): UTSPromise<AuthResult> {
    return signIn(ApiPaths.AUTH_DEV_LOGIN, params, false)
}

/** Moves the account's data of the old app version; it may run before the sign-in, so it goes without a token. */
fun upgradeLegacyData(request: UpgradeRequest): UTSPromise<UpgradeResult?> {
    return wrapUTSPromise(suspend {
        bindResponse<UpgradeResult>(await(http.post<Any>(ApiPaths.AUTH_LEGACY_UPGRADE, request, noAuth())))
    })
}

fun upgradeV3ToV4(request: UpgradeRequest): UTSPromise<UpgradeResult> {
    return wrapUTSPromise(suspend {
        await(upgradeLegacyData(request))!!
    })
}

/** A new image captcha for an SMS scene (register, bind_phone, delete_account). */
fun getCaptcha(scene: String): UTSPromise<CaptchaInfo> {
    return wrapUTSPromise(suspend {
        bindResponse<CaptchaInfo>(await(http.get<Any>(ApiPaths.AUTH_CAPTCHA, _uO("scene" to scene), noAuth())))
    })
}

/** Sends the SMS code of a scene, once the captcha is answered. */
fun sendVerifyCode(mobile: String, scene: String, captcha: SendCodeCaptchaPayload?): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.AUTH_VERIFY_CODE, _uO(
        "mobile" to mobile,
        "scene" to scene,
        "captchaId" to captcha?.captchaId,
        "captchaCode" to captcha?.captchaCode
    ), noAuth())
}

/** Ends the sign-in session of this refresh token on the server. */
fun logout(refreshToken: String): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.AUTH_LOGOUT, _uO("refreshToken" to refreshToken), noAuth())
}

/** Sets nickname, password and preference of a new account; the server answers with a new session, which is kept. */
fun completeProfile(params: CompleteProfileParams): UTSPromise<AuthResult> {
    return signIn(ApiPaths.AUTH_COMPLETE_PROFILE, params, true)
}

/**
 * Reads what the account still lacks into accountCompletionState and returns it; without a
 * session, or when the call fails, it resolves null and the state stays as it was.
 */
fun refreshAccountCompletionStatus(): UTSPromise<AccountCompletionStatus?> {
    return wrapUTSPromise(suspend w@{
        if (getAccessToken() == "") {
            return@w null
        }
        try {
            val state = accountCompletionState
            val data = await(http.get<UTSJSONObject>(ApiPaths.AUTH_ACCOUNT_COMPLETION))
            // The dismissal is this device's own; the server knows nothing of it.
            data["dismissedInSession"] = state.dismissedInSession
            data["loaded"] = true
            val status = bindResponse<AccountCompletionStatus>(data)
            state.userId = status.userId
            state.username = status.username
            state.nickname = status.nickname
            state.avatar = status.avatar
            state.hasNickname = status.hasNickname
            state.hasPassword = status.hasPassword
            state.hasAvatar = status.hasAvatar
            state.recordPreference = status.recordPreference
            state.hasRecordPreference = status.hasRecordPreference
            state.needsCompletion = status.needsCompletion
            state.loaded = true
            return@w status
        } catch (e: Throwable) {
            return@w null
        }
    })
}

/** Binds this device to the account. */
fun bindDevice(deviceId: String, scene: String): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.DEVICE_BIND, _uO("deviceId" to deviceId, "scene" to scene))
}

/** Unbinds the device this sign-in session bound. */
fun unbindCurrentDeviceFromBase(): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.DEVICE_UNBIND, _uO())
}

/** Reports the day's activity: the payload's user, device and app fields, with the scene. */
fun v2ActiveReport(payload: Any, scene: String): UTSPromise<Any?> {
    val body = UTSJSONObject(payload)
    body["scene"] = scene
    return http.post<Any?>(ApiPaths.ACTIVITY_REPORT, body)
}
