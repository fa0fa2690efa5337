/*
 * Tests the splash screen's privacy notice under Robolectric. Each test starts the host activity,
 * reads the screen text, taps buttons by their label and moves the event loop's clock. It then
 * checks the stored agreement, the reLaunch calls that HostRecord captured and the AppHost exit
 * flag. The login relaunch comes only after the agreement, whether tapped or already stored, and
 * once simulated time has moved on.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    /** A new start of the program reads the session the device stored (none here). */
    private fun start() {
        restoreAuthSession()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        // Runs the first page's queued work so the screen holds the notice before any assertion
        // reads it.
        EventLoop.runUntilIdle()
    }

    private fun tap(text: String) {
        // Screen.tap returns false when no element has that text, so a missing button fails here
        // and names the label.
        assertTrue("nothing to tap: $text", Screen.tap(text))
        // Lets the tap's handlers finish so the next screen read sees their result.
        EventLoop.runUntilIdle()
    }

    @Test
    fun agreeingRecordsTheAgreementAndRelaunchesTheLoginRoute() {
        start()
        assertEquals("/pages/splash/index", getCurrentRoutePath())
        assertTrue(Screen.text().contains("温馨提醒"))
        tap("同意")
        assertEquals("1", getStorageSync("launch_privacy_agreed_v1"))
        assertFalse(Screen.text().contains("温馨提醒"))
        // Moves the simulated clock by 3000 ms so the delayed relaunch to the login route runs and
        // is recorded.
        EventLoop.advance(3000)
        assertTrue(HostRecord.calls.toString(), HostRecord.calls.contains("reLaunch: /pages/auth/login"))
    }

    @Test
    fun aStoredAgreementSkipsTheNotice() {
        // The stored value "true" differs from the "1" a tap writes, and it still counts as
        // agreed.
        setStorageSync("launch_privacy_agreed_v1", "true")
        start()
        assertFalse(Screen.text().contains("温馨提醒"))
        EventLoop.advance(3000)
        assertTrue(HostRecord.calls.contains("reLaunch: /pages/auth/login"))
    }

    @Test
    fun theFirstRefusalShowsTheShortNoticeAndTheSecondExits() {
        start()
        tap("不同意并退出")
        assertTrue(Screen.text().contains("如您不同意"))
        assertFalse(AppHost.exited)
        tap("放弃使用，退出应用")
        assertTrue(AppHost.exited)
        // Refusing twice exits without ever writing the agreement key.
        assertEquals("", getStorageSync("launch_privacy_agreed_v1"))
    }
}
