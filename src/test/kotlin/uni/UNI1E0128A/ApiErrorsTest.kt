package uni.UNI1E0128A

import com.sun.net.httpserver.HttpServer
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.ServerSocket

/** Failures of the app's HTTP client as the pages see them: normalizeApiError, then the scene's feedback. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        server?.stop(0)
    }

    /** A server that answers every request with that status and JSON body (the backend's error shape). */
    private fun answering(status: Int, body: String): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            val bytes = body.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:" + s.address.port
    }

    private fun rejection(promise: UTSPromise<*>): Any? {
        try {
            EventLoop.runUntilSettled(promise)
        } catch (e: Throwable) {
            return e
        }
        fail("the request did not fail")
        return null
    }

    @Test
    fun aFieldErrorReachesItsFieldAndTheToast() {
        val base = answering(400, """{"statusCode":400,"code":"PASSWORD_MISMATCH","message":"原密码错误","details":{"fieldErrors":{"oldPassword":"原密码错误"}}}""")
        val error = normalizeApiError(rejection(http.post<Any>("$base/user/password", _uO("oldPassword" to "x", "newPassword" to "secret-2"), HttpRequestOptions(auth = false))), 0)
        val feedback = resolveErrorFeedback("user.updatePassword", error)
        assertEquals(400, error.statusCode.toInt())
        assertEquals("原密码错误", readFieldError(feedback.fieldErrors, "oldPassword"))
        assertEquals("", readFieldError(feedback.fieldErrors, "newPassword"))
        assertEquals("原密码错误", feedback.toast)
        assertEquals("", feedback.cta)
    }

    @Test
    fun aMissingSessionAsksToLogInAgainExceptOnTheLoginScenes() {
        saveAuthSession(AuthTokens("", "", 0), null)
        val error = normalizeApiError(rejection(http.get<Any>("http://127.0.0.1:9/user/profile")), 0)
        assertTrue(error.isAuthExpired)
        assertEquals("relogin", resolveErrorFeedback("user.updatePhone", error).cta)
        assertEquals("", resolveErrorFeedback("auth.login", error).cta)
    }

    @Test
    fun aRefusedConnectionIsANetworkFailure() {
        val port = ServerSocket(0).use { it.localPort }
        val error = normalizeApiError(rejection(http.get<Any>("http://127.0.0.1:$port/theaters", null, HttpRequestOptions(auth = false))), 0)
        assertTrue(error.isNetwork)
        assertTrue(error.retryable)
        assertEquals(0, error.statusCode.toInt())
        val feedback = resolveErrorFeedback("theater.list", error)
        assertEquals("网络连接失败，请检查网络后重试", feedback.toast)
        assertEquals(feedback.toast, feedback.banner)
    }
}
