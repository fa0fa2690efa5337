/*
 * Checks the record detail page for records created with PageDriver.save: the fields shown, the
 * photo preview, navigation from a tag to the list filtered by that tag, and deletion guarded by a
 * confirm modal. The backend session is signed out after every test.
 */
package uni.UNI1E0128A

import io.dcloud.uts._uA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.route
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class RecordDetailTest {
    @After
    fun signOut() = TestBackend.signOut()

    @Test
    fun showsTheRecordPreviewsItsPhotoAndOpensTheListOfItsTag() {
        PageDriver.start()
        // The tag is created first so that its id can be attached to the record.
        val tag = PageDriver.tag("莎士比亚")
        val r = PageDriver.save("哈姆雷特", 1741174200000, venue = "国家大剧院", price = 280, mood = "u1f60d", notes = "第一幕\n第二幕", tagIds = _uA(tag.id), photos = _uA("https://img.example/hamlet.png"))
        // A second, untagged record makes the later count of 1 prove that the list is filtered by
        // the tag.
        PageDriver.save("雷雨", 1741174200000, venue = "人艺")
        open("/pages/content/detail?id=" + r.id)
        val text = screen()
        // The price is expected as "¥280", each line of the notes as separate text, and the mood
        // as the file name of its image.
        for (part in listOf("哈姆雷特", "国家大剧院", "¥280", "第一幕", "第二幕", "莎士比亚", "u1f60d.png")) {
            // The whole screen text is included in the failure message.
            assertTrue(part + "\n" + text, text.contains(part))
        }
        // The photo is tapped by its file name.
        tap("hamlet.png")
        assertTrue(calls().any { it.startsWith("previewImage: https://img.example/hamlet.png") })
        tap("莎士比亚")
        assertEquals("pages/content/list", route())
        // Only the tagged record of the two is listed.
        assertTrue(screen().contains("共 1 条记录"))
    }

    @Test
    fun deletesTheRecordOnlyAfterTheModalIsConfirmed() {
        PageDriver.start()
        val r = PageDriver.save("哈姆雷特", 1741174200000)
        // The list is opened first, so that leaving the detail page after deletion returns to it.
        open("/pages/content/list")
        open("/pages/content/detail?id=" + r.id)
        tap("delete-bin-line")
        // A cancelled modal must leave the record in the local database.
        PageDriver.answer("cancel")
        assertNotNull(db.experience.findById(r.id))
        tap("delete-bin-line")
        PageDriver.answer("confirm")
        // Navigation back to the list happens after a delay, so 600 ms of simulated time pass
        // first.
        PageDriver.advance(600)
        assertNull(db.experience.findById(r.id))
        assertEquals("pages/content/list", route())
        // The list is refreshed after the deletion and shows no records.
        assertTrue(screen().contains("共 0 条记录"))
    }
}
