/*
 * Tests ensurePermissionWithTip with the location permissions under Robolectric's permission
 * state. ask() starts the flow, logs "granted" or "denied" through its callbacks, and moves the
 * clock past the tip's appearance. Refusals and confirmations come from HostAnswers, which is
 * reset after each test.
 */
package uni.UNI1E0128A

import android.app.Application
import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ensurePermissionWithTip over Android's permission state: the tip first, then the system's question. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    private val outcome = ArrayList<String>()

    private fun ask() {
        // The strings passed here are what the tests look for on screen: the tip text, the
        // "允许获取位置" button and the denied message.
        ensurePermissionWithTip(EnsurePermissionOptions(LOCATION_PERMISSIONS, "获取当前位置", "需要精确定位来获取你的当前经纬度。", "无法获取位置", "定位权限未开启，请在系统设置中开启后重试。", 5000, "允许获取位置"), { outcome.add("granted") }, { outcome.add("denied") })
        EventLoop.advance(400)
    }

    @After
    fun reset() = HostAnswers.reset()

    @Test
    fun aGrantedPermissionGoesStraightOn() {
        // Permissions granted before the call lead to "granted" with no tip, and this test needs
        // no activity.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(*LOCATION_PERMISSIONS.toTypedArray())
        ask()
        assertEquals(listOf("granted"), outcome)
    }

    @Test
    fun theTipLeadsToTheSystemQuestionAndARefusalShowsTheDeniedTip() {
        // The tip is drawn on the host activity's screen, so the activity is set up before asking.
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilIdle()
        ask()
        assertTrue(Screen.text().contains("需要精确定位来获取你的当前经纬度。"))
        assertTrue(Screen.tap("允许获取位置"))
        EventLoop.advance(400)
        // Cancelling the system question refuses the permission: the denied callback runs and the
        // denied tip appears.
        HostAnswers.answer("cancel")
        EventLoop.advance(400)
        assertEquals(listOf("denied"), outcome)
        assertFalse(hasGrantedPermissions(LOCATION_PERMISSIONS))
        assertTrue(Screen.text().contains("定位权限未开启"))

        outcome.clear()
        // The clock is moved 6 s on before the second round, in which a confirm grants the
        // permission and the granted callback runs.
        EventLoop.advance(6000)
        ask()
        Screen.tap("允许获取位置")
        EventLoop.advance(400)
        HostAnswers.answer("confirm")
        EventLoop.advance(400)
        assertEquals(listOf("granted"), outcome)
        assertTrue(hasGrantedPermissions(LOCATION_PERMISSIONS))
    }
}
