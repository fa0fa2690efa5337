// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): NetworkManager, the
// engine behind uni.request. A real HTTP exchange with java.net.HttpURLConnection on a background
// (daemon) thread; the outcome goes to the listener, which posts the callbacks to the event loop.
// Any HTTP status is a success; only a transport failure is a fail (codes in RequestFail.kt).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.jsString
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.SocketTimeoutException
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.Charset
import java.security.cert.X509Certificate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

open class NetworkManager {
    private val threadCount = AtomicInteger()
    private val executor: ExecutorService = Executors.newCachedThreadPool { task ->
        Thread(task, "uni-request-" + threadCount.incrementAndGet()).apply { isDaemon = true }
    }

    /** Starts the request and returns at once; the listener's callbacks arrive on the event loop. */
    open fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>) {
        EventLoop.beginExternal()
        executor.execute {
            try {
                perform(options, listener)
            } catch (e: Throwable) {
                listener.onFailure(failureOf(e))
            } finally {
                EventLoop.endExternal()
            }
        }
    }

    private fun <T> perform(options: RequestOptions<T>, listener: RequestNetworkListener<T>) {
        val method = (options.method ?: "GET").trim().uppercase().ifEmpty { "GET" }
        val timeout = options.timeout?.toDouble()?.takeIf { it > 0 && !it.isNaN() }?.toLong()?.coerceAtMost(Int.MAX_VALUE.toLong())?.toInt() ?: DEFAULT_TIMEOUT
        val headers = LinkedHashMap<String, String>()
        entriesOf(options.header)?.forEach { (k, v) -> if (v != null) headers[k] = textOf(v) }
        val contentType = headers.entries.firstOrNull { it.key.equals("Content-Type", ignoreCase = true) }?.value
        var url = options.url
        var body: ByteArray? = null
        val data = options.data
        if (method == "GET" || method == "HEAD") {
            url = appendQuery(url, data)
        } else if (data != null) {
            body = when {
                data is String -> data.toByteArray(Charsets.UTF_8)
                data is ByteArray -> data
                contentType != null && contentType.contains("application/x-www-form-urlencoded", ignoreCase = true) ->
                    (queryOf(data) ?: JSON.stringify(data)).toByteArray(Charsets.UTF_8)
                else -> JSON.stringify(data).toByteArray(Charsets.UTF_8)
            }
            if (contentType == null) headers["Content-Type"] = "application/json"
        }

        val parsed = URI(url)
        val scheme = parsed.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") throw MalformedURLException("unsupported or missing scheme: $url")
        val conn = parsed.toURL().openConnection() as HttpURLConnection
        try {
            if (conn is HttpsURLConnection && options.sslVerify == false) trustEverything(conn)
            setMethod(conn, method)
            conn.connectTimeout = timeout
            conn.readTimeout = timeout
            conn.useCaches = false
            conn.instanceFollowRedirects = true
            for ((k, v) in headers) conn.setRequestProperty(k, v)
            if (body != null) {
                conn.doOutput = true
                conn.setFixedLengthStreamingMode(body.size)
                conn.outputStream.use { it.write(body) }
            }
            val status = conn.responseCode
            val header = UTSJSONObject()
            val cookies = UTSArray<String>()
            for ((name, values) in conn.headerFields) {
                if (name == null || values == null) continue
                header[name] = values.joinToString(", ")
                if (name.equals("Set-Cookie", ignoreCase = true)) cookies.addAll(values)
            }
            val stream: InputStream? = if (method == "HEAD") null else if (status >= 400) conn.errorStream else try {
                conn.inputStream
            } catch (e: IOException) {
                conn.errorStream
            }
            val bytes = stream?.use { readAll(it) } ?: ByteArray(0)
            val text = String(bytes, charsetOf(conn.contentType))
            listener.onResponse(status, header, cookies, text)
        } finally {
            conn.disconnect()
        }
    }

    /** HttpURLConnection refuses PATCH on the JDK: the method field is then written directly. */
    private fun setMethod(conn: HttpURLConnection, method: String) {
        try {
            conn.requestMethod = method
            return
        } catch (e: ProtocolException) {
            // not one of GET POST HEAD OPTIONS PUT DELETE TRACE
        }
        conn.requestMethod = "POST"
        val field = HttpURLConnection::class.java.getDeclaredField("method")
        val offset = unsafe.objectFieldOffset(field)
        unsafe.putObject(conn, offset, method)
        // HTTPS wraps the real connection in a "delegate" field.
        var c: Class<*>? = conn.javaClass
        while (c != null && c != HttpURLConnection::class.java) {
            val delegate = try { c.getDeclaredField("delegate") } catch (e: NoSuchFieldException) { null }
            if (delegate != null) {
                val inner = unsafe.getObject(conn, unsafe.objectFieldOffset(delegate))
                if (inner is HttpURLConnection) unsafe.putObject(inner, offset, method)
                break
            }
            c = c.superclass
        }
    }

    private fun trustEverything(conn: HttpsURLConnection) {
        val trustAll = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}
            override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
        }
        val context = SSLContext.getInstance("TLS")
        context.init(null, arrayOf<TrustManager>(trustAll), java.security.SecureRandom())
        conn.sslSocketFactory = context.socketFactory
        conn.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
    }

    companion object {
        const val DEFAULT_TIMEOUT = 60000

        private val shared: NetworkManager by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = shared

        private val unsafe: sun.misc.Unsafe by lazy {
            val f = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
            f.isAccessible = true
            f.get(null) as sun.misc.Unsafe
        }

        /** The kind of a transport failure, as uni-app X error codes (see RequestFail.kt). */
        internal fun failureOf(e: Throwable): RequestFail {
            val detail = RequestNetworkListener.describe(e)
            return when (e) {
                is SocketTimeoutException, is java.io.InterruptedIOException -> RequestFail(5, "timeout ($detail)", cause = e)
                is MalformedURLException, is URISyntaxException, is IllegalArgumentException -> RequestFail(600009, "invalid URL ($detail)", cause = e)
                is SSLException -> RequestFail(600003, "ssl error ($detail)", cause = e)
                is IOException -> RequestFail(600003, "network interrupted error ($detail)", cause = e)
                else -> RequestFail(602001, "request system error ($detail)", cause = e)
            }
        }

        private fun entriesOf(value: Any?): Map<String, Any?>? = when (value) {
            null -> null
            is UTSJSONObject -> value.toMap()
            is Map<*, *> -> value.entries.associate { (k, v) -> k.toString() to v }
            is UTSObject -> (JSON.toModel(value) as? UTSJSONObject)?.toMap()
            else -> null
        }

        /** A header or query value as text: strings as-is, numbers as JavaScript prints them, objects as JSON. */
        private fun textOf(value: Any?): String = when (value) {
            null -> ""
            is String -> value
            is UTSJSONObject, is Map<*, *>, is UTSObject -> JSON.stringify(value)
            is List<*> -> value.joinToString(",") { if (it == null) "" else textOf(it) }
            else -> jsString(value)
        }

        /** key=value&... with encodeURIComponent, or null when data is not an object. */
        private fun queryOf(data: Any?): String? {
            val entries = entriesOf(data) ?: return null
            return entries.entries.joinToString("&") { (k, v) -> encodeURIComponent(k) + "=" + encodeURIComponent(textOf(v)) }
        }

        /** GET data: an object becomes a query string, a string is appended as it is. */
        private fun appendQuery(url: String, data: Any?): String {
            val query = when (data) {
                null -> return url
                is String -> data.removePrefix("?")
                else -> queryOf(data) ?: return url
            }
            if (query.isEmpty()) return url
            val hash = url.indexOf('#')
            val base = if (hash >= 0) url.substring(0, hash) else url
            val fragment = if (hash >= 0) url.substring(hash) else ""
            val sep = if (!base.contains('?')) "?" else if (base.endsWith("?") || base.endsWith("&")) "" else "&"
            return base + sep + query + fragment
        }

        private fun charsetOf(contentType: String?): Charset {
            val name = contentType?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
                ?.substring(8)?.trim('"', ' ')
            return try {
                if (name.isNullOrEmpty()) Charsets.UTF_8 else Charset.forName(name)
            } catch (e: Exception) {
                Charsets.UTF_8
            }
        }

        private fun readAll(input: InputStream): ByteArray {
            val out = ByteArrayOutputStream()
            input.copyTo(out)
            return out.toByteArray()
        }
    }
}
