/*
 * Runs sign-in and account calls end to end: the app's API functions talk to the backend
 * replacement, whose helpers reveal the last SMS and captcha codes and expire a user's tokens.
 * Each test checks both the server's answers and the client state the calls leave behind
 * (authState, the stored access token, accountCompletionState). Sign-out runs after every test so
 * no session carries over.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await
import uni.UNI1E0128A.TestBackend.failure

/** Sign-in, session and profile calls through the app's API functions against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AuthApiTest {
    /**
     * The server starts in the field initializer, before any test body runs.
     */
    private val server = TestBackend.start()

    @After
    fun signOut() = TestBackend.signOut()

    @Test
    fun theLoggedSmsCodeSignsInAndTheSessionIsKept() {
        val (userId, mobile) = TestBackend.signIn()
        assertEquals(userId, authState.user!!.id)
        assertEquals(mobile, await(checkSession()).mobile)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val mobile = "13700001111"
        await(sendSmsCode(mobile))
        // Chooses a code that surely differs from the issued one: 111111 if the server issued
        // 000000, otherwise 000000.
        val wrong = if (server.lastSmsCode(mobile) == "000000") "111111" else "000000"
        val error = failure(loginBySms(mobile, wrong))
        // failure returns the rejection's fields; a wrong code gives status 400 and code
        // SMS_CODE_INVALID.
        assertEquals(400, (error["statusCode"] as Number).toInt())
        assertEquals("SMS_CODE_INVALID", error["code"])
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        val (userId, _) = TestBackend.signIn()
        // Only the access token expires, so the client refreshes it, retries the profile call, and
        // the stored token changes.
        val before = getAccessToken()
        server.expireAccessTokens(userId)
        assertEquals(userId, await(getUserProfile()).id)
        assertNotEquals(before, getAccessToken())
    }

    @Test
    fun anExpiredRefreshTokenEndsTheSession() {
        val (userId, _) = TestBackend.signIn()
        val reasons = ArrayList<Any?>()
        // The listener returns Unit so it fits the event callback; finally removes it so later
        // tests do not record into this list.
        val listener = { reason: Any? -> reasons.add(reason); Unit }
        `$on`(AUTH_LOGOUT_EVENT, listener)
        try {
            server.expireAccessTokens(userId)
            server.expireRefreshTokens(userId)
            assertEquals(401, (failure(getUserProfile())["statusCode"] as Number).toInt())
            // Exactly one logout event, with reason refresh_failed, and the stored access token is
            // cleared to the empty string.
            assertEquals(listOf<Any?>("refresh_failed"), reasons)
            assertEquals("", getAccessToken())
        } finally {
            `$off`(AUTH_LOGOUT_EVENT, listener)
        }
    }

    @Test
    fun aCompletedProfileAllowsPasswordSignIn() {
        val (_, mobile) = TestBackend.signIn()
        // A fresh SMS account starts incomplete; after completeProfile both the refreshed status
        // and the shared accountCompletionState report it complete.
        assertEquals(true, await(refreshAccountCompletionStatus())!!.needsCompletion)
        await(completeProfile(CompleteProfileParams(nickname = "看戏的人", password = "secret-1", recordPreference = "general_minimal")))
        assertFalse(await(refreshAccountCompletionStatus())!!.needsCompletion)
        assertFalse(accountCompletionState.needsCompletion)
        // The password set during completion now signs in, with the mobile as the account.
        val result = await(loginByPassword(LoginParams(account = mobile, password = "secret-1", type = "password", mobile = mobile)))
        assertEquals("看戏的人", result.userInfo!!.nickname)
        assertEquals("看戏的人", await(getUserProfile()).nickname)
    }

    @Test
    fun aNewPhoneIsBoundWithTheCaptchaAndItsSmsCode() {
        TestBackend.signIn()
        val newMobile = "13600002222"
        // Binding needs an image captcha first: its id and the code the server generated go with
        // the verify-code request, and the SMS code the server then logged for the new number
        // completes the update.
        val captcha = await(getCaptcha("bind_phone"))
        await(sendVerifyCode(newMobile, "bind_phone", SendCodeCaptchaPayload(captcha.captchaId, server.lastCaptchaCode()!!)))
        val profile = await(updateUserPhone(_uO("mobile" to newMobile, "code" to server.lastSmsCode(newMobile))))
        assertEquals(newMobile, profile.mobile)
    }
}
