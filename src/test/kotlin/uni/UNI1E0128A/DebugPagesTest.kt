/*
 * Drives two debug pages through PageDriver, the same way the start command does. On the database
 * demo page a new tag and a titled record are saved, then read back through the app's database and
 * found on screen. On the file utilities page a generated JPEG is picked, and the page must show
 * its SHA-256 and its EXIF time and position. Each test signs out afterwards.
 */
package uni.UNI1E0128A

import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.pick
import uni.UNI1E0128A.PageDriver.route
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class DebugPagesTest {
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun signOut() = TestBackend.signOut()

    @Test
    fun theDbDemoSavesATagAndARecordWithIt() {
        PageDriver.start()
        open("/pages/debug/index")
        tap("Debug Logs")
        assertEquals("pages/debug/debug", route())
        open("/pages/debug/db-demo")
        tap("+ 新标签")
        answer("confirm 音乐剧")
        input("输入剧目名称 (例如: 剧院魅影)", "剧院魅影")
        tap("保存 (自动同步)")
        PageDriver.closeMedalDialogs()
        // The saved record is read back through the app's own db with its relations loaded, so the
        // tag is checked as stored, not as it is drawn.
        val saved = db.experience.search(ExperienceFilter(keyword = "剧院魅影")).map { db.experience.findWithRelations(it.id)!! }
        assertEquals(listOf("音乐剧"), saved.single().tags!!.map { it.name })
        assertTrue(screen().contains("text.font-bold.text-lg \"剧院魅影\""))
    }

    @Test
    fun theFileUtilitiesShowAPickedPhotosHashesAndExif() {
        PageDriver.start()
        val photo = TestImages.photo(dir.newFile("p.jpg"), "2025:03:14 18:02:00", 39.9042, 116.4074)
        open("/pages/debug/test-file-utils")
        tap("选择图片")
        pick(photo)
        val text = screen()
        // The hash is computed independently over the file's bytes as lowercase two-digit hex, the
        // form the page has to show.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(java.io.File(photo).readBytes()).joinToString("") { "%02x".format(it) }
        // Each value must appear in quotes in the screen text; the coordinates are shown to six
        // decimals. On failure the message carries the whole screen.
        for (shown in listOf(sha256, "2025-03-14 18:02:00", "39.904200", "116.407400", "TestCam")) assertTrue(shown + "\n" + text, text.contains("\"$shown\""))
    }
}
