package uni.UNI1E0128A

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSPromiseRejection
import org.junit.Assert.fail
import server.BackendServer

/**
 * One backend replacement per test JVM. The app reads its API base once, when the API file loads,
 * so a test that reaches the backend calls start() before anything else of the API.
 */
object TestBackend {
    private val server: BackendServer by lazy {
        val started = BackendServer.start(log = false)
        System.setProperty("api.base", started.baseUrl)
        started
    }

    fun start(): BackendServer {
        val started = server
        check(API_BASE == started.baseUrl) { "the API file was loaded before TestBackend.start(); call it first in that test class" }
        return started
    }

    fun <T> await(promise: UTSPromise<T>): T = EventLoop.runUntilSettled(promise)

    /** The error object a rejected API call carries (statusCode, code, message, ...). */
    fun failure(promise: UTSPromise<*>): UTSJSONObject {
        try {
            EventLoop.runUntilSettled(promise)
        } catch (e: UTSPromiseRejection) {
            return e.reason as UTSJSONObject
        }
        fail("the call did not fail")
        throw IllegalStateException()
    }

    /** Forgets the session a test signed in with: the app's session state outlives the test. */
    fun signOut() {
        if (getAccessToken() != "" || authState.user != null) {
            clearAuthSession("test_end")
        }
    }

    /** Signs a new user in by SMS with the code the server logged; returns the user's id and mobile. */
    fun signIn(): Pair<String, String> {
        val s = start()
        val mobile = "139" + (10000000 + (Math.random() * 89999999).toLong())
        await(sendSmsCode(mobile))
        val result = await(loginBySms(mobile, s.lastSmsCode(mobile)!!))
        return result.userInfo!!.id to mobile
    }
}
