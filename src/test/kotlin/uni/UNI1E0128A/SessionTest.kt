/*
 * Calls the auth-session functions directly, without rendering pages. The tests check that a
 * stored session can be restored after the in-memory state is dropped, that logging out emits the
 * logout event with its reason and clears storage, how the Pro flag follows user data and
 * membership syncs, and that a guest is routed to login by a prompt. After each test, the session
 * is cleared only if one exists, and the host's answers are reset.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.EventLoop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * Saves a session with fixed access and refresh tokens and a one-hour expiry. isPro sets both
     * the numeric membership level (1 or 0) and the boolean flag.
     */
    private fun login(isPro: Boolean) = saveAuthSession(AuthResult(accessToken = "access-1", refreshToken = "refresh-1", expiresIn = 3600, userInfo = UserInfo("u-1", "看戏的人", "", "13800000000", if (isPro) 1 else 0, isPro)))

    @After
    fun logout() {
        if (hasSession()) clearAuthSession("test_end")
        HostAnswers.reset()
    }

    @Test
    fun aSessionOutlivesARestartAndLogoutClearsItWithTheEvent() {
        login(false)
        // Saving a session also writes the user id to storage.
        assertEquals("u-1", getStorageSync(USER_ID_KEY))
        // a restart: the process forgets, the device keeps what was stored
        saveAuthSessionInMemoryOnly()
        assertFalse(hasSession())
        // Restoring reads the session back from storage, because the in-memory state was emptied.
        assertTrue(restoreAuthSession())
        assertEquals("access-1", getAccessToken())
        assertEquals("refresh-1", getRefreshToken())
        assertEquals("看戏的人", authState.user!!.nickname)
        assertTrue(hasValidSession())

        val reasons = ArrayList<Any?>()
        val listener = { reason: Any? -> reasons.add(reason); Unit }
        `$on`(AUTH_LOGOUT_EVENT, listener)
        // The listener is removed in the finally block, so it cannot receive events from later
        // tests even if clearing throws.
        try {
            clearAuthSession("manual_logout")
        } finally {
            `$off`(AUTH_LOGOUT_EVENT, listener)
        }
        assertEquals(listOf<Any?>("manual_logout"), reasons)
        // Nothing is left in storage to restore.
        assertFalse(restoreAuthSession())
        assertNull(authState.user)
    }

    /**
     * Empties only the in-memory auth state (empty tokens, no user, not authenticated) and leaves
     * storage as it was.
     */
    private fun saveAuthSessionInMemoryOnly() {
        authState.tokens = AuthTokens("", "", 0)
        authState.user = null
        authState.isAuthenticated = false
    }

    @Test
    fun proFollowsTheUserDataAndTheMembershipAnswer() {
        // With no session, the user is not Pro.
        assertFalse(checkIsPro())
        login(false)
        assertFalse(checkIsPro())
        // An active PRO status turns Pro on and is copied into the user store.
        syncMembershipStatus(MembershipStatus(level = "PRO", isActive = true, vipLevel = 1, endAt = "2099-01-01"))
        assertTrue(checkIsPro())
        assertTrue(userStore.userInfo.isPro)
        // A FREE, inactive status turns Pro off again.
        syncMembershipStatus(MembershipStatus(level = "FREE", isActive = false, vipLevel = 0))
        assertFalse(checkIsPro())
        // A new login whose user data says Pro is enough on its own.
        login(true)
        assertTrue(checkIsPro())
    }

    @Test
    fun aGuestIsOfferedTheLoginPageAndTheFeatureWaits() {
        val ready = requireSessionWithPrompt("日历", "/pages/calendar/calendar")
        // The modal asking the guest to log in is confirmed; the feature's promise still resolves
        // false because no session exists yet.
        HostAnswers.answer("confirm")
        assertFalse(EventLoop.runUntilSettled(ready))
        // The login URL carries the route to return to, percent-encoded:
        // "/pages/calendar/calendar" becomes "%2Fpages%2Fcalendar%2Fcalendar".
        assertTrue(HostRecord.calls.toString(), HostRecord.calls.contains("navigateTo: /pages/auth/login?needLoginToast=0&navMode=replace&redirect=%2Fpages%2Fcalendar%2Fcalendar"))
        login(false)
        // With a session in place, the check resolves true without any prompt or target route.
        assertTrue(EventLoop.runUntilSettled(requireSessionWithPrompt("日历")))
    }
}
