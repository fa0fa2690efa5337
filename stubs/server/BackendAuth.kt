// Stand-in for the app's own backend server: users, SMS codes (logged, not sent), image captchas,
// passwords, access and refresh tokens with their lifetimes, profile, phone binding, account
// deletion, devices and activity reports, and membership (unpaid unless a test says otherwise).
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64

internal fun now(): Long = System.currentTimeMillis()

internal class User(val id: String, var mobile: String, var username: String) {
    var nickname = ""
    var avatar = ""
    var bio = ""
    var password: String? = null
    var recordPreference: String? = null
    val createdAt = now()
    var updatedAt = createdAt
    var paid = false
    var trialEndAt = 0L
    var trialClaimed = false
    var deleted = false
    val devices = LinkedHashSet<String>()
    var icsToken: String? = null
    var icsUpdatedAt = 0L
    val badges = LinkedHashMap<String, Long>()

    fun isPro(): Boolean = paid || trialEndAt > now()
}

/** One issued token: whose, in which sign-in session, until when. */
internal class Grant(val userId: String, val sessionId: String, var expiresAt: Long)

private class SmsCode(val code: String, val expiresAt: Long)

internal class ServerState(val server: BackendServer) {
    val users = LinkedHashMap<String, User>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Grant>()
    private val sessionDevices = HashMap<String, String>()
    private val smsCodes = HashMap<String, SmsCode>()
    private val lastCodes = HashMap<String, String>()
    private val captchas = HashMap<String, SmsCode>()
    var lastCaptchaCode: String? = null
    val sync = SyncStore(this)
    val assets = AssetStore()
    private val random = SecureRandom()
    private var nextUser = 1

    fun token(bytes: Int = 24): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    fun digits(n: Int): String = (1..n).joinToString("") { random.nextInt(10).toString() }

    fun userById(id: String): User = users[id]?.takeIf { !it.deleted } ?: throw ApiFailure(404, "USER_NOT_FOUND", "用户不存在")

    fun userByMobile(mobile: String): User? = users.values.firstOrNull { !it.deleted && it.mobile == mobile }

    fun userByAccount(account: String): User? = users.values.firstOrNull { !it.deleted && (it.mobile == account || it.username == account) }

    fun createUser(mobile: String, username: String? = null): User {
        val id = "u" + (100000 + nextUser++)
        val user = User(id, mobile, username ?: ("user_" + id.substring(1)))
        users[id] = user
        server.log("user ${user.id} created (mobile ${mobile.ifEmpty { "-" }})")
        return user
    }

    // ---- tokens ----

    fun issueTokens(user: User, sessionId: String = token(8)): JsonObject {
        val access = token()
        val refresh = token()
        val accessExpiresAt = now() + ACCESS_TTL_MS
        accessTokens[access] = Grant(user.id, sessionId, accessExpiresAt)
        refreshTokens[refresh] = Grant(user.id, sessionId, now() + REFRESH_TTL_MS)
        val out = JsonObject()
        out.addProperty("accessToken", access)
        out.addProperty("refreshToken", refresh)
        out.addProperty("expiresIn", ACCESS_TTL_MS / 1000)
        out.addProperty("expiresAt", accessExpiresAt)
        return out
    }

    fun authResult(user: User, sessionId: String = token(8)): JsonObject {
        val out = issueTokens(user, sessionId)
        out.add("userInfo", userInfo(user))
        return out
    }

    fun grantOfAccessToken(header: String?): Grant {
        val raw = header?.trim() ?: ""
        val token = if (raw.startsWith("Bearer ", ignoreCase = true)) raw.substring(7).trim() else ""
        if (token == "") throw ApiFailure(401, "AUTH_REQUIRED", "请先登录")
        val grant = accessTokens[token] ?: throw ApiFailure(401, "AUTH_TOKEN_INVALID", "登录已失效")
        if (grant.expiresAt <= now()) throw ApiFailure(401, "AUTH_TOKEN_EXPIRED", "登录已过期")
        val user = users[grant.userId]
        if (user == null || user.deleted) throw ApiFailure(401, "AUTH_TOKEN_INVALID", "登录已失效")
        return grant
    }

    fun userOfAccessToken(header: String?): User = users[grantOfAccessToken(header).userId]!!

    fun refresh(refreshToken: String?): JsonObject {
        val grant = refreshTokens[refreshToken ?: ""] ?: throw ApiFailure(401, "AUTH_REFRESH_INVALID", "登录已失效，请重新登录")
        if (grant.expiresAt <= now()) throw ApiFailure(401, "AUTH_REFRESH_EXPIRED", "登录已过期，请重新登录")
        val user = users[grant.userId]
        if (user == null || user.deleted) throw ApiFailure(401, "AUTH_REFRESH_INVALID", "登录已失效，请重新登录")
        // The refresh token is used once: a new pair replaces it within the same session.
        refreshTokens.remove(refreshToken)
        return issueTokens(user, grant.sessionId)
    }

    fun revokeTokens(sessionId: String) {
        accessTokens.values.removeIf { it.sessionId == sessionId }
        refreshTokens.values.removeIf { it.sessionId == sessionId }
    }

    fun endSession(sessionId: String) {
        revokeTokens(sessionId)
        sessionDevices.remove(sessionId)
    }

    fun endSessionOfRefreshToken(refreshToken: String?) {
        val grant = refreshTokens[refreshToken ?: ""] ?: return
        endSession(grant.sessionId)
    }

    fun endAllSessions(userId: String) {
        accessTokens.values.removeIf { it.userId == userId }
        refreshTokens.values.removeIf { it.userId == userId }
    }

    fun expireTokens(userId: String, access: Boolean) {
        val past = now() - 1
        (if (access) accessTokens else refreshTokens).values.filter { it.userId == userId }.forEach { it.expiresAt = past }
    }

    fun bindDevice(user: User, grant: Grant, deviceId: String) {
        user.devices.add(deviceId)
        sessionDevices[grant.sessionId] = deviceId
    }

    fun unbindDevice(user: User, grant: Grant): String? {
        val deviceId = sessionDevices.remove(grant.sessionId) ?: return null
        user.devices.remove(deviceId)
        return deviceId
    }

    // ---- SMS codes and captchas ----

    fun sendCode(mobile: String, scene: String) {
        if (!MOBILE.matches(mobile)) throw ApiFailure(400, "MOBILE_INVALID", "请输入正确的手机号", mapOf("mobile" to "请输入正确的手机号"))
        val code = server.fixedSmsCode ?: digits(6)
        smsCodes["$mobile|$scene"] = SmsCode(code, now() + CODE_TTL_MS)
        lastCodes[mobile] = code
        server.log("SMS code for $mobile ($scene): $code")
    }

    /** Takes a code: it must be the one sent to this mobile for this scene, unexpired; it works once. */
    fun consumeCode(mobile: String, scene: String, code: String?) {
        val key = "$mobile|$scene"
        val sent = smsCodes[key]
        if (sent == null || sent.expiresAt <= now() || sent.code != code?.trim()) {
            throw ApiFailure(400, "SMS_CODE_INVALID", "验证码错误或已过期", mapOf("code" to "验证码错误或已过期"))
        }
        smsCodes.remove(key)
    }

    fun lastSmsCode(mobile: String): String? = lastCodes[mobile]

    fun newCaptcha(scene: String): JsonObject {
        val id = token(8)
        val code = server.fixedCaptchaCode ?: digits(4)
        captchas[id] = SmsCode(code, now() + CAPTCHA_TTL_MS)
        lastCaptchaCode = code
        server.log("captcha $id ($scene): $code")
        val svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"120\" height=\"44\"><rect width=\"120\" height=\"44\" fill=\"#eef2f7\"/>" +
            "<text x=\"60\" y=\"30\" font-size=\"24\" text-anchor=\"middle\" font-family=\"monospace\" fill=\"#1f2937\">$code</text></svg>"
        val out = JsonObject()
        out.addProperty("captchaId", id)
        out.addProperty("captchaUrl", "data:image/svg+xml;base64," + Base64.getEncoder().encodeToString(svg.toByteArray()))
        out.addProperty("expiresIn", CAPTCHA_TTL_MS / 1000)
        return out
    }

    fun consumeCaptcha(id: String?, code: String?) {
        val sent = captchas.remove(id ?: "")
        if (sent == null || sent.expiresAt <= now() || sent.code != code?.trim()) {
            throw ApiFailure(400, "CAPTCHA_INVALID", "图形验证码错误", mapOf("captchaCode" to "图形验证码错误"))
        }
    }

    // ---- shapes ----

    fun userInfo(user: User): JsonObject {
        val out = JsonObject()
        out.addProperty("id", user.id)
        out.addProperty("nickname", user.nickname)
        out.addProperty("avatar", user.avatar)
        out.addProperty("mobile", user.mobile)
        out.addProperty("vipLevel", if (user.isPro()) 1 else 0)
        out.addProperty("isPro", user.isPro())
        out.addProperty("recordPreference", user.recordPreference)
        return out
    }

    fun profile(user: User): JsonObject {
        val out = JsonObject()
        out.addProperty("id", user.id)
        out.addProperty("username", user.username)
        out.addProperty("nickname", user.nickname)
        out.addProperty("avatar", user.avatar)
        out.addProperty("bio", user.bio)
        out.addProperty("mobile", user.mobile)
        out.addProperty("hasPassword", user.password != null)
        out.addProperty("recordPreference", user.recordPreference)
        out.addProperty("createdAt", user.createdAt)
        out.addProperty("updatedAt", user.updatedAt)
        return out
    }

    fun completion(user: User): JsonObject {
        val out = JsonObject()
        val hasNickname = user.nickname.isNotBlank()
        val hasPassword = user.password != null
        val hasPreference = user.recordPreference != null
        out.addProperty("userId", user.id)
        out.addProperty("username", user.username)
        out.addProperty("nickname", user.nickname)
        out.addProperty("avatar", user.avatar)
        out.addProperty("hasNickname", hasNickname)
        out.addProperty("hasPassword", hasPassword)
        out.addProperty("hasAvatar", user.avatar.isNotBlank())
        out.addProperty("recordPreference", user.recordPreference)
        out.addProperty("hasRecordPreference", hasPreference)
        out.addProperty("needsCompletion", !hasNickname || !hasPassword || !hasPreference)
        return out
    }

    fun membership(user: User): JsonObject {
        val out = JsonObject()
        val pro = user.isPro()
        out.addProperty("level", if (pro) "PRO" else "FREE")
        out.addProperty("isActive", pro)
        out.addProperty("vipLevel", if (pro) 1 else 0)
        out.addProperty("endAt", if (!user.paid && user.trialEndAt > 0) Instant.ofEpochMilli(user.trialEndAt).toString() else null)
        out.addProperty("source", if (user.paid) "purchase" else if (user.trialEndAt > 0) "trial" else null)
        return out
    }

    companion object {
        val MOBILE = Regex("^1\\d{10}$")
        const val ACCESS_TTL_MS = 2 * 60 * 60 * 1000L
        const val REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000
        const val CODE_TTL_MS = 5 * 60 * 1000L
        const val CAPTCHA_TTL_MS = 5 * 60 * 1000L
        const val TRIAL_MS = 7L * 24 * 60 * 60 * 1000
        val RECORD_PREFERENCES = setOf("general_minimal", "performance_ticket")
    }
}

internal fun ok(vararg pairs: Pair<String, Any?>): JsonObject {
    val out = JsonObject()
    for ((k, v) in pairs) when (v) {
        null -> out.add(k, null)
        is Boolean -> out.addProperty(k, v)
        is Number -> out.addProperty(k, v)
        else -> out.addProperty(k, v.toString())
    }
    return out
}

internal fun BackendServer.authRoutes() {
    val s = state
    route("POST", "/auth/sms/send") {
        s.sendCode(required("mobile", "手机号"), "login")
        ok("sent" to true)
    }
    route("POST", "/auth/sms/login") {
        val mobile = required("mobile", "手机号")
        s.consumeCode(mobile, "login", str("code"))
        // A phone number seen for the first time signs up.
        s.authResult(s.userByMobile(mobile) ?: s.createUser(mobile))
    }
    route("POST", "/auth/login") {
        val account = required("account", "账号")
        val password = required("password", "密码")
        val user = s.userByAccount(account) ?: throw ApiFailure(400, "AUTH_INVALID_CREDENTIALS", "账号或密码错误")
        if (user.password == null) throw ApiFailure(400, "AUTH_PASSWORD_NOT_SET", "该账号未设置密码，请使用验证码登录")
        if (user.password != password) throw ApiFailure(400, "AUTH_INVALID_CREDENTIALS", "账号或密码错误", mapOf("password" to "账号或密码错误"))
        s.authResult(user)
    }
    route("POST", "/auth/register") {
        val mobile = required("mobile", "手机号")
        s.consumeCode(mobile, "register", str("code"))
        if (s.userByMobile(mobile) != null) throw ApiFailure(409, "AUTH_MOBILE_REGISTERED", "该手机号已注册，请使用密码登录")
        s.authResult(s.createUser(mobile))
    }
    route("POST", "/auth/dev-login") {
        val userId = str("userId")
        val mobile = str("mobile")
        val username = str("username")
        val found = when {
            userId != null -> s.users[userId]?.takeIf { !it.deleted }
            mobile != null -> s.userByMobile(mobile)
            username != null -> s.userByAccount(username)
            else -> throw ApiFailure(400, "FIELD_REQUIRED", "请填写要登录的账号")
        }
        val autoRegister = body.get("autoRegister")?.takeIf { it.isJsonPrimitive }?.asBoolean == true
        val user = found ?: if (autoRegister && userId == null) s.createUser(mobile ?: "", username) else throw ApiFailure(404, "USER_NOT_FOUND", "用户不存在")
        s.authResult(user)
    }
    route("POST", "/auth/refresh") { s.refresh(str("refreshToken")) }
    route("GET", "/auth/session") { s.userInfo(user()) }
    route("POST", "/auth/logout") {
        s.endSessionOfRefreshToken(str("refreshToken"))
        ok("loggedOut" to true)
    }
    route("GET", "/auth/captcha") { s.newCaptcha(str("scene") ?: "") }
    route("POST", "/auth/verify-code") {
        val mobile = required("mobile", "手机号")
        val scene = required("scene", "场景")
        s.consumeCaptcha(str("captchaId"), str("captchaCode"))
        when (scene) {
            "register" -> {}
            "bind_phone" -> if (s.userByMobile(mobile) != null) throw ApiFailure(409, "MOBILE_IN_USE", "该手机号已被其他账号绑定", mapOf("mobile" to "该手机号已被其他账号绑定"))
            "delete_account" -> if (s.userByMobile(mobile) == null) throw ApiFailure(404, "USER_NOT_FOUND", "该手机号未注册")
            else -> throw ApiFailure(400, "SCENE_INVALID", "不支持的验证码场景")
        }
        s.sendCode(mobile, scene)
        ok("sent" to true)
    }
    route("POST", "/auth/legacy-upgrade") {
        // No data of the old app version is kept here, so there is never anything to move.
        val out = JsonObject()
        out.addProperty("done", true)
        out.add("legacyUserIds", JsonArray())
        out.add("migrated", ok("users" to 0, "tags" to 0, "experiencesUpserted" to 0, "experiencesDeleted" to 0, "experienceTags" to 0, "theaters" to 0, "photos" to 0, "assets" to 0))
        out.add("skipped", ok("newerV4" to 0, "invalidRows" to 0, "imageAssets" to 0, "orphanImageRefs" to 0))
        out.addProperty("finishedAt", now())
        out
    }
    route("POST", "/auth/complete-profile") {
        val grant = grant()
        val user = s.userById(grant.userId)
        val nickname = str("nickname") ?: throw ApiFailure(400, "FIELD_REQUIRED", "请填写昵称", mapOf("nickname" to "请填写昵称"))
        val password = str("password") ?: throw ApiFailure(400, "FIELD_REQUIRED", "请设置密码", mapOf("password" to "请设置密码"))
        val preference = str("recordPreference")
        if (preference != null && preference !in ServerState.RECORD_PREFERENCES) throw ApiFailure(400, "FIELD_INVALID", "记录偏好无效", mapOf("recordPreference" to "记录偏好无效"))
        user.nickname = nickname
        user.password = password
        if (preference != null) user.recordPreference = preference
        str("avatar")?.let { user.avatar = it }
        user.updatedAt = now()
        // New tokens for the completed account replace the session's old ones.
        s.revokeTokens(grant.sessionId)
        s.authResult(user, grant.sessionId)
    }
    route("GET", "/auth/account-completion") { s.completion(user()) }
    route("POST", "/auth/delete-account") {
        val user = user()
        when (str("accountType") ?: str("verifyType")) {
            "sms" -> {
                if (user.mobile == "") throw ApiFailure(400, "MOBILE_NOT_BOUND", "当前账号尚未绑定手机号")
                s.consumeCode(user.mobile, "delete_account", str("code"))
            }
            "password" -> {
                if (user.password == null || user.password != str("password")) throw ApiFailure(400, "PASSWORD_MISMATCH", "密码错误", mapOf("password" to "密码错误"))
            }
            else -> throw ApiFailure(400, "FIELD_INVALID", "请选择验证方式")
        }
        user.deleted = true
        s.endAllSessions(user.id)
        s.sync.dropUser(user.id)
        server.log("user ${user.id} deleted")
        ok("deleted" to true)
    }
    route("POST", "/devices/bind") {
        val grant = grant()
        val deviceId = required("deviceId", "设备")
        s.bindDevice(s.userById(grant.userId), grant, deviceId)
        ok("bound" to true, "deviceId" to deviceId)
    }
    route("POST", "/devices/unbind") {
        val grant = grant()
        ok("unbound" to (s.unbindDevice(s.userById(grant.userId), grant) != null))
    }
    route("POST", "/activity/report") {
        val user = user()
        val deviceId = required("deviceId", "设备")
        if ((str("userId") ?: user.id) != user.id) throw ApiFailure(403, "FORBIDDEN", "用户不匹配")
        server.log("activity of ${user.id} on $deviceId (${str("scene") ?: "-"}, ${str("platform") ?: "-"} ${str("versionName") ?: ""})")
        ok("recorded" to true, "reportedAt" to now())
    }

    route("GET", "/user/profile") { s.profile(user()) }
    route("PUT", "/user/profile") {
        val user = user()
        if (body.has("nickname")) user.nickname = str("nickname") ?: throw ApiFailure(400, "FIELD_REQUIRED", "请填写昵称", mapOf("nickname" to "请填写昵称"))
        if (body.has("avatar")) user.avatar = str("avatar") ?: ""
        if (body.has("bio")) user.bio = str("bio") ?: ""
        if (body.has("recordPreference")) {
            val preference = str("recordPreference")
            if (preference != null && preference !in ServerState.RECORD_PREFERENCES) throw ApiFailure(400, "FIELD_INVALID", "记录偏好无效", mapOf("recordPreference" to "记录偏好无效"))
            user.recordPreference = preference
        }
        user.updatedAt = now()
        s.profile(user)
    }
    route("PUT", "/user/password") {
        val user = user()
        val newPassword = str("newPassword") ?: throw ApiFailure(400, "FIELD_REQUIRED", "请填写新密码", mapOf("newPassword" to "请填写新密码"))
        if (user.password != null && user.password != str("oldPassword")) throw ApiFailure(400, "PASSWORD_MISMATCH", "原密码错误", mapOf("oldPassword" to "原密码错误"))
        user.password = newPassword
        user.updatedAt = now()
        ok("updated" to true)
    }
    route("PUT", "/user/phone") {
        val user = user()
        val mobile = required("mobile", "手机号")
        val other = s.userByMobile(mobile)
        if (other != null && other.id != user.id) throw ApiFailure(409, "MOBILE_IN_USE", "该手机号已被其他账号绑定", mapOf("mobile" to "该手机号已被其他账号绑定"))
        s.consumeCode(mobile, "bind_phone", str("code"))
        user.mobile = mobile
        user.updatedAt = now()
        s.profile(user)
    }

    route("GET", "/membership/status") { s.membership(user()) }
    route("GET", "/membership/trial-eligibility") {
        val user = user()
        val hasRecord = user.paid || user.trialClaimed
        val out = JsonObject()
        out.addProperty("eligible", !hasRecord)
        out.addProperty("isPro", user.isPro())
        out.addProperty("hasProRecord", hasRecord)
        out.addProperty("recordCheckReliable", true)
        out.addProperty("reason", if (user.isPro()) "already_pro" else if (hasRecord) "has_pro_record" else "eligible")
        out.add("membership", s.membership(user))
        out
    }
    route("POST", "/membership/free-benefit") {
        // The one free benefit: seven days of PRO, once, for an account that never had PRO.
        val user = user()
        val out = JsonObject()
        if (user.paid || user.trialClaimed) {
            out.addProperty("claimed", false)
            out.addProperty("source", null as String?)
            out.addProperty("message", "该账号已领取过试用或已是会员")
        } else {
            user.trialClaimed = true
            user.trialEndAt = now() + ServerState.TRIAL_MS
            out.addProperty("claimed", true)
            out.addProperty("source", "trial")
            out.addProperty("message", "已领取 7 天 PRO 试用")
            out.add("product", data.trialProduct())
            out.add("order", ok("orderId" to "ord_" + s.token(6), "productId" to "trial_7d", "status" to "PAID", "amount" to 0, "rewardAsset" to (str("rewardAsset") ?: "trial_7d"), "createdAt" to now()))
            server.log("user ${user.id} claimed the 7-day trial")
        }
        out.add("membership", s.membership(user))
        out
    }
    route("POST", "/membership/redeem") {
        user()
        required("code", "激活码")
        throw ApiFailure(400, "ACTIVATION_CODE_INVALID", "激活码无效或已被使用", mapOf("code" to "激活码无效或已被使用"))
    }
    route("GET", "/membership/products") {
        user()
        data.products()
    }
}
