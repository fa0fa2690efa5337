/*
 * Checks how a failed API call turns into what a page shows: the rejection is caught,
 * normalizeApiError turns it into an error object with status and flags, and resolveErrorFeedback
 * maps that error for a named scene to field errors, a toast, a banner and a call to action. The
 * backend replacement starts with each test instance and every test signs out afterwards.
 */
package uni.UNI1E0128A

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
import java.net.ServerSocket

/** Failures of the API calls as the pages see them: normalizeApiError, then the scene's feedback. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {
    private val server = TestBackend.start()

    @After
    fun signOut() = TestBackend.signOut()

    /** What the page's catch gets: the rejection thrown by await. */
    private fun thrown(promise: UTSPromise<*>): Throwable {
        try {
            // A rejected promise surfaces here as the exception runUntilSettled throws, which is
            // returned as what the page's catch would get.
            EventLoop.runUntilSettled(promise)
        } catch (e: Throwable) {
            return e
        }
        fail("the call did not fail")
        // fail always throws; this line only gives the function a value on every path.
        throw IllegalStateException()
    }

    @Test
    fun aFieldErrorReachesItsFieldAndTheToast() {
        // The first account's mobile becomes taken; signing out and in again gives a second
        // account, so binding that mobile is a conflict (409).
        val (_, takenMobile) = TestBackend.signIn()
        TestBackend.signOut()
        TestBackend.signIn()
        val error = normalizeApiError(thrown(updateUserPhone(_uO("mobile" to takenMobile, "code" to "123456"))), 0)
        val feedback = resolveErrorFeedback("user.updatePhone", error)
        assertEquals(409, error.statusCode.toInt())
        assertEquals("该手机号已被其他账号绑定", readFieldError(feedback.fieldErrors, "mobile"))
        // A field without an error reads as the empty string.
        assertEquals("", readFieldError(feedback.fieldErrors, "code"))
        assertEquals("该手机号已被其他账号绑定", feedback.toast)
        assertEquals("", feedback.cta)
    }

    @Test
    fun anEndedSessionAsksToLogInAgainExceptOnTheLoginScenes() {
        val (userId, _) = TestBackend.signIn()
        // With both tokens expired the refresh attempt fails as well, so the error is the
        // auth-expired kind.
        server.expireAccessTokens(userId)
        server.expireRefreshTokens(userId)
        val error = normalizeApiError(thrown(updateUserPhone(_uO("mobile" to "13900000001", "code" to "123456"))), 0)
        assertTrue(error.isAuthExpired)
        assertEquals("relogin", resolveErrorFeedback("user.updatePhone", error).cta)
        // The same error gives no relogin prompt on the login scene.
        assertEquals("", resolveErrorFeedback("auth.login", error).cta)
    }

    @Test
    fun aRefusedConnectionIsANetworkFailure() {
        // Binding port 0 and closing the socket yields a port with no listener, so the connection
        // is refused.
        val port = ServerSocket(0).use { it.localPort }
        // auth = false sends no access token, so the call needs no sign-in.
        val error = normalizeApiError(thrown(http.get<Any>("http://127.0.0.1:$port/theaters", null, HttpRequestOptions(auth = false))), 0)
        assertTrue(error.isNetwork)
        assertTrue(error.retryable)
        // A network failure has no HTTP status and reports 0.
        assertEquals(0, error.statusCode.toInt())
        val feedback = resolveErrorFeedback("theater.list", error)
        assertEquals("网络连接失败，请检查网络后重试", feedback.toast)
        assertEquals(feedback.toast, feedback.banner)
    }
}
