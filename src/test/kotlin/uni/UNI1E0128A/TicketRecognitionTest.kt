/*
 * Prints a ticket image with TestImages, adds it as a photo in the content editor and opens ticket
 * recognition. Results are checked in the screen dump. Paid users get title, date-time and price
 * parsed from the printed lines, and can apply them to the form. Free users see an upgrade offer
 * instead, and a file that is not an image produces a read-failure message. Files go into the
 * TemporaryFolder rule, which JUnit deletes after each test.
 */
package uni.UNI1E0128A

import io.dcloud.uts.EventLoop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.pick
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class TicketRecognitionTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun signOut() = TestBackend.signOut()

    /** The editor with one photo added, its user made paid by the test when asked. */
    private fun openEditorWith(photo: String, paid: Boolean) {
        PageDriver.start()
        if (paid) {
            // Sets the user paid on the server, then fetches the status and syncs it into the app
            // before the editor opens.
            TestBackend.start().setPaid(getCurrentUser()!!.id)
            syncMembershipStatus(EventLoop.runUntilSettled(getMembershipStatus(null))!!)
        }
        open("/pages/content/edit")
        tap("photo-add")
        pick(photo)
        // Opens recognition for the picked photo, which shows the panel for a paid user and the
        // offer for a free one.
        tap("识别票面")
    }

    @Test
    fun aProUsersTicketTextFillsTheResultAndTheForm() {
        openEditorWith(TestImages.ticket(dir.newFile("ticket.png"), "话剧《茶馆》", "2025年03月14日 19:30", "票价：¥380.00"), paid = true)
        tap("开始识别")
        val result = screen()
        // The screen dump quotes each text node, so values are matched as text.field-value "...";
        // the printed price 380.00 shows as 380.
        for (value in listOf("\"茶馆\"", "\"2025-03-14 19:30\"", "\"380\"")) assertTrue(result, result.contains("text.field-value $value"))
        tap("应用已选项")
        val form = screen()
        assertTrue(form, form.contains("input#title-input.field-input [茶馆]"))
        assertTrue(form, form.contains("input#price-input.field-input [380]"))
        // The regex requires the date on the line right after the start-time picker, so it must
        // land in that field.
        assertTrue(form, Regex("view#start-time.field-picker\\n\\s+text.field-value \"2025-03-14 19:30\"").containsMatchIn(form))
    }

    @Test
    fun aFreeUserIsOfferedProInsteadOfRecognition() {
        openEditorWith(TestImages.ticket(dir.newFile("ticket.png"), "话剧《茶馆》"), paid = false)
        assertFalse(screen().contains("开始识别"))
        tap("开通 PRO")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=AI 智能识别"))
    }

    @Test
    fun anUnreadableImageIsReportedAsSuch() {
        // The file keeps a .png name but holds plain text.
        openEditorWith(dir.newFile("broken.png").apply { writeText("not a picture") }.absolutePath, paid = true)
        tap("开始识别")
        assertTrue(screen().contains("图片读取失败，请重新选择后重试"))
    }
}
