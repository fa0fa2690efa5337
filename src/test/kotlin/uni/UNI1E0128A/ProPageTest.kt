/*
 * Exercises the Pro page through the PageDriver helpers against TestBackend, whose billing never
 * reports a payment. Each test opens the page, acts on it by visible text, and then checks both
 * the screen and the membership status fetched again from the backend. The tests cover restoring
 * purchases, the purchase notice and the interrupt dialog, refusal of an activation code, the
 * exit-trial offer and the special free-benefit entry. PageDriver.end runs after every test.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.back
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap
import uni.UNI1E0128A.PageDriver.top

/** The Pro page against the backend replacement, whose billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ProPageTest {
    @After
    fun end() = PageDriver.end()

    /**
     * Fetches the membership status through the app's own API, with a null argument, and waits for
     * it. The !! fails the test if no status comes back.
     */
    private fun membership() = TestBackend.await(getMembershipStatus(null))!!

    @Test
    fun aFreeUserSeesItRestoresNothingAndPaysOnTheWebPage() {
        PageDriver.start()
        // The feature query parameter is echoed in the PRO-only message that the next assertion
        // checks.
        open("/pages/user/pro?feature=日历订阅")
        assertTrue(screen().contains("\"免费用户\""))
        assertTrue(screen().contains("「日历订阅」为 PRO 专属功能"))
        tap("恢复购买")
        // Unpaid billing leaves nothing to restore, so only a toast is expected.
        assertTrue(PageDriver.recorded("toast: 暂未检测到可恢复的 PRO 权益"))
        tap("开通 PRO")
        // The notice dialog opens after a delay, so 200 ms of simulated time pass before the route
        // is checked.
        PageDriver.advance(200)
        assertEquals("pages/dialog/pro-purchase-notice", top())
        // The notice dialog hosts a web view, which is where payment happens.
        assertTrue(screen().contains("web-view.webview"))
        tap("我知道了，放心支付")
        back()
        // Back without Pro: the payment did not go through, and the interrupt dialog asks why.
        assertEquals("pages/dialog/pro-purchase-interrupt", top())
        // The backend still reports the membership as inactive after the interrupted purchase.
        assertFalse(membership().isActive)
    }

    @Test
    fun anActivationCodeIsRefused() {
        PageDriver.start()
        open("/pages/user/pro")
        // The backend answers this code as invalid or already used, as the next assertion expects.
        input("请输入激活码", "PRO-2024-0001")
        tap("兑换")
        // The recorded host calls are passed as the failure message, so a mismatch shows what was
        // actually shown.
        assertTrue(HostRecord.calls.toString(), PageDriver.recorded("modal: 兑换失败 | 激活码无效或已被使用"))
        assertTrue(screen().contains("\"免费用户\""))
        assertFalse(membership().isActive)
    }

    @Test
    fun leavingOffersTheTrialWhoseClaimMakesPro() {
        PageDriver.start()
        open("/pages/user/pro")
        // Leaving the Pro page as a free user opens the exit-trial dialog instead of going
        // straight back.
        back()
        assertEquals("pages/dialog/exit-trial", top())
        tap("免费开启 7 天体验")
        assertEquals("pages/dialog/vip-success", top())
        assertTrue(screen().contains("\"PRO 会员\""))
        assertTrue(membership().isActive)
        // checkIsPro agrees with the backend once the trial is claimed.
        assertTrue(checkIsPro())
        tap("开启戏剧之旅")
        back()
        // After the success dialog is closed, going back lands on the splash page.
        assertEquals("pages/splash/index", top())
    }

    @Test
    fun theTrialIsNotOfferedTwice() {
        PageDriver.start()
        open("/pages/user/pro")
        back()
        // Declining the trial closes the dialog and leaves the page.
        tap("暂时不用")
        assertEquals("pages/splash/index", top())
        open("/pages/user/pro")
        back()
        assertEquals("pages/splash/index", top())
        // Across both exits the exit-trial dialog is opened exactly once; the second exit goes
        // straight back.
        assertEquals(1, HostRecord.calls.count { it.startsWith("openDialogPage: /pages/dialog/exit-trial") })
    }

    @Test
    fun theSpecialEntryClaimsTheFreeBenefit() {
        PageDriver.start()
        open("/pages/user/pro")
        // The newcomer entry claims the 7-day PRO benefit without going through the exit dialog.
        tap("新人福利：免费领取 7 天 PRO")
        assertEquals("pages/dialog/vip-success", top())
        assertTrue(screen().contains("\"PRO 会员\""))
        assertTrue(membership().isActive)
    }
}
