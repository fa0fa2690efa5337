/*
 * Drives the month-picker and captcha popups directly on an activity hosted by Robolectric. After
 * each step it runs the event loop until idle, so page opening and click handlers finish before
 * the assertions. The first test expects a month to be reported only after moving to a year that
 * the year loader supplied, and it records which years the loader is asked for. The second test
 * queues a captcha behind an open month picker and expects clearing the prompt state to settle it
 * as cancelled. nodeOfClass searches the rendered trees for buttons that have no text to tap by.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A popup opener shows its dialog page (as the entry registers it) and hands on what the page reports. */
@RunWith(RobolectricTestRunner::class)
class PopupDialogTest {
    /**
     * Collects, depth first and in document order, every element node (one whose type is a
     * tag-name string) whose class attribute, split on single spaces, contains cls. Component
     * nodes are never collected, but their children are still walked, so a match can be found
     * under any node.
     */
    private fun nodeOfClass(node: VNode, cls: String, out: MutableList<VNode>) {
        if (node.type is String && _nC(node.props?.get("class")).split(' ').contains(cls)) out.add(node)
        for (c in Renderer.childNodes(node)) nodeOfClass(c, cls, out)
    }

    @Test
    fun theMonthPickerAsksForEachYearsMonthsAndReportsThePick() {
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilIdle()
        val picked = ArrayList<String>()
        val asked = ArrayList<Number>()
        // The options open on year 2024, month 3, with months 3 and 5 available. The trailing
        // lambda is the year loader, and for any year it answers that only month 1 is available.
        // The first lambda receives the pick and the second receives a cancel, and both write to
        // picked so that the test can tell them apart.
        showPopupMonthPickerDialog(PopupMonthPickerOptions(2024, 3, UTSArray(listOf<Number>(3, 5))), { r -> picked.add("${r.year}-${r.month}") }, { picked.add("cancel") }) { year ->
            asked.add(year)
            PopupMonthPickerYearData(UTSArray(listOf<Number>(1)))
        }
        EventLoop.runUntilIdle()
        assertEquals("pages/dialog/month-picker", AppHost.current()!!.route)
        // The year label appears as a quoted string in the screen's text dump.
        assertTrue(Screen.text().contains("\"2024年\""))

        // April is not among the given months 3 and 5, so the tap must report nothing, neither a
        // pick nor a cancel.
        assertTrue(Screen.tap("4月"))
        EventLoop.runUntilIdle()
        assertEquals(emptyList<String>(), picked)

        // The navigation buttons have no text to tap by. The last nav-btn in tree order is taken
        // to be the next-year button.
        val next = ArrayList<VNode>().also { out -> Screen.trees().forEach { nodeOfClass(it, "nav-btn", out) } }.last()
        invokeHandler(next.props!!["onClick"])
        EventLoop.runUntilIdle()
        // The loader is asked only for 2025. The months for the opening year 2024 come from the
        // options, not from the loader.
        assertEquals(listOf<Number>(2025), asked)
        assertTrue(Screen.tap("1月"))
        EventLoop.runUntilIdle()

        // "2025-1" is built from the year moved to and the single month the loader returned for
        // it. No "cancel" appears, so the cancel callback was not called.
        assertEquals(listOf("2025-1"), picked)
        assertFalse(Screen.text().contains("-- dialog"))
    }

    @Test
    fun aCaptchaStillWaitingWhenThePromptsAreClearedSettlesAsCancelled() {
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.runUntilIdle()
        // The month picker is opened first, so that the captcha requested next is still waiting
        // when the prompts are cleared.
        showPopupMonthPickerDialog(PopupMonthPickerOptions(2024, 3, UTSArray(listOf<Number>(3))), {}, {}) { PopupMonthPickerYearData(UTSArray()) }
        val captcha = showPopupCaptchaDialog(PopupCaptchaDialogOptions("https://example.invalid/captcha.png"))
        EventLoop.runUntilIdle()
        // The month picker is still the top page, so the captcha dialog has not been shown yet.
        assertEquals("pages/dialog/month-picker", AppHost.current()!!.route)

        clearPromptState()
        // runUntilSettled pumps the loop until the captcha's result is ready. The pending request
        // must resolve with action "cancel" rather than staying open.
        assertEquals("cancel", EventLoop.runUntilSettled(captcha).action)
    }
}
