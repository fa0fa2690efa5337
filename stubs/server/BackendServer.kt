// Stand-in for the app's own backend server (absent): a small working replacement on the JDK's
// com.sun.net.httpserver with Gson, state in memory, bound to 127.0.0.1 on a free port. It serves the
// paths that the app's API functions call (uni/UNI1E0128A/Api.kt, ApiPaths) and does their work.
// The SMS gateway is a plain stand-in (the code is logged, not sent); billing answers unpaid and only
// a test's own call (setPaid) makes a user paid; an activation code is always refused; the AI ticket
// recognition recognises nothing.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A refusal with its HTTP status, business code and message (and per-field messages). */
internal class ApiFailure(val status: Int, val code: String, override val message: String, val fieldErrors: Map<String, String>? = null) : RuntimeException(message)

/** What a handler answers with other than JSON: raw bytes of a content type. */
internal class RawBody(val contentType: String, val bytes: ByteArray)

internal class Route(val method: String, val pattern: Regex, val handler: Call.(MatchResult) -> Any?)

/** One request as the handlers see it. */
internal class Call(val exchange: HttpExchange, val server: BackendServer) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = parseQuery(exchange.requestURI.rawQuery)
    val rawBody: ByteArray = exchange.requestBody.readAllBytes()
    val body: JsonObject by lazy {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        if (rawBody.isEmpty() || !type.contains("json")) JsonObject() else try {
            JsonParser.parseString(String(rawBody, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        } catch (e: Exception) {
            throw ApiFailure(400, "BAD_JSON", "请求格式错误")
        }
    }

    /** A text field from the body, else the query; blank counts as absent. */
    fun str(name: String): String? {
        val v = body.get(name)
        val text = if (v != null && !v.isJsonNull && v.isJsonPrimitive) v.asString else query[name]
        return text?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun num(name: String): Double? = str(name)?.toDoubleOrNull()

    fun required(name: String, label: String): String = str(name) ?: throw ApiFailure(400, "FIELD_REQUIRED", "请填写$label", mapOf(name to "请填写$label"))

    /** The signed-in user of the bearer token; 401 when there is none or it has expired. */
    fun user(): User = server.state.userOfAccessToken(exchange.requestHeaders.getFirst("Authorization"))

    fun grant(): Grant = server.state.grantOfAccessToken(exchange.requestHeaders.getFirst("Authorization"))

    companion object {
        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            val out = LinkedHashMap<String, String>()
            for (part in raw.split('&')) {
                if (part.isEmpty()) continue
                val i = part.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) part else part.substring(0, i), Charsets.UTF_8)
                val v = if (i < 0) "" else URLDecoder.decode(part.substring(i + 1), Charsets.UTF_8)
                out[k] = v
            }
            return out
        }
    }
}

class BackendServer private constructor(private val log: Boolean, dataDir: File, internal val fixedSmsCode: String?, internal val fixedCaptchaCode: String?) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    internal val gson: Gson = GsonBuilder().serializeNulls().create()
    internal val data = ServerData(dataDir)
    internal val state = ServerState(this)
    private val routes = ArrayList<Route>()

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        authRoutes()
        syncRoutes()
        contentRoutes()
        http.createContext("/") { exchange -> handle(exchange) }
    }

    internal fun route(method: String, pattern: String, handler: Call.(MatchResult) -> Any?) {
        routes.add(Route(method, Regex(pattern), handler))
    }

    internal fun log(line: String) {
        if (log) println("[server] $line")
    }

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var contentType = "application/json; charset=utf-8"
        var bytes: ByteArray
        val call = try {
            Call(exchange, this)
        } catch (e: Exception) {
            exchange.close()
            return
        }
        try {
            val matches = routes.mapNotNull { r -> r.pattern.matchEntire(call.path)?.let { r to it } }
            val hit = matches.firstOrNull { it.first.method == call.method }
            val result: Any? = when {
                hit != null -> synchronized(state) { hit.first.handler(call, hit.second) }
                matches.isNotEmpty() -> throw ApiFailure(405, "METHOD_NOT_ALLOWED", "不支持的请求方法")
                else -> throw ApiFailure(404, "NOT_FOUND", "接口不存在")
            }
            if (result is RawBody) {
                contentType = result.contentType
                bytes = result.bytes
            } else {
                bytes = gson.toJson(result ?: JsonNull.INSTANCE).toByteArray(Charsets.UTF_8)
            }
        } catch (f: ApiFailure) {
            status = f.status
            bytes = gson.toJson(failureBody(f)).toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
            status = 500
            bytes = gson.toJson(failureBody(ApiFailure(500, "SERVER_ERROR", e.toString()))).toByteArray(Charsets.UTF_8)
        }
        log("${call.method} ${call.path} -> $status")
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun failureBody(f: ApiFailure): JsonObject {
        val out = JsonObject()
        out.addProperty("statusCode", f.status)
        out.addProperty("code", f.code)
        out.addProperty("message", f.message)
        if (f.fieldErrors != null) {
            out.add("fieldErrors", gson.toJsonTree(f.fieldErrors))
            out.add("details", JsonObject().apply { add("fieldErrors", gson.toJsonTree(f.fieldErrors)) })
        }
        return out
    }

    internal fun toJson(value: Any?): JsonElement = gson.toJsonTree(value)

    // ---- what a test (never the app) may do ----

    /** The last SMS code "sent" to this mobile (any scene), as the log shows it. */
    fun lastSmsCode(mobile: String): String? = synchronized(state) { state.lastSmsCode(mobile) }

    /** The code of the last image captcha issued. */
    fun lastCaptchaCode(): String? = synchronized(state) { state.lastCaptchaCode }

    /** Marks a user paid (a purchase the billing stand-in never makes), or not. */
    fun setPaid(userId: String, paid: Boolean = true) = synchronized(state) { state.userById(userId).paid = paid }

    /** Lets the user's access tokens run out, as the passing of their lifetime would. */
    fun expireAccessTokens(userId: String) = synchronized(state) { state.expireTokens(userId, access = true) }

    /** Lets the user's refresh tokens run out too. */
    fun expireRefreshTokens(userId: String) = synchronized(state) { state.expireTokens(userId, access = false) }

    fun stop() = http.stop(0)

    companion object {
        /**
         * Starts a server on a free port of 127.0.0.1; log prints each request and each SMS code.
         * smsCode and captchaCode, when given, are the codes the SMS gateway and the captcha always
         * issue (a steps file of the start command can then type them); otherwise they are random.
         */
        fun start(log: Boolean = true, smsCode: String? = null, captchaCode: String? = null, dataDir: File = File(System.getProperty("server.data", "stubs/server"))): BackendServer {
            val server = BackendServer(log, dataDir, smsCode, captchaCode)
            server.http.start()
            server.log("listening on ${server.baseUrl}")
            return server
        }
    }
}
