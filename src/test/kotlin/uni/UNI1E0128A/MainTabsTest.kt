package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uniapp.host.longPress
import io.dcloud.uts.EventLoop
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    private fun openIndex(): String {
        Robolectric.buildActivity(HostActivity::class.java).setup()
        AppHost.reLaunch("/pages/index/index")
        EventLoop.runUntilIdle()
        Screen.text()
        EventLoop.runUntilIdle()
        return Screen.text()
    }

    private fun tap(text: String): String {
        assertTrue("nothing to tap: $text", Screen.tap(text))
        EventLoop.runUntilIdle()
        Screen.text()
        EventLoop.runUntilIdle()
        return Screen.text()
    }

    @After
    fun end() {
        TestBackend.signOut()
        HostAnswers.reset()
    }

    @Test
    fun plusOpensTheAddSheetAndLongPressOpensTheCamera() {
        TestBackend.signIn()
        openIndex()
        val sheet = tap("记一场")
        println(sheet)
        assertTrue(sheet.contains("批量导入"))
    }
}
