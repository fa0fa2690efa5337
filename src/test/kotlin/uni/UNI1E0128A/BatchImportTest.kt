/*
 * Drives the batch photo import page: test images carrying capture time and location, or ticket
 * text, or neither, are picked, the page groups them, and the test regroups, edits and submits
 * before reading the created records from the local db. groups() turns the screen dump into
 * "name:count" entries in display order, and each test signs out afterwards.
 */
package uni.UNI1E0128A

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.pick
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class BatchImportTest {
    /**
     * JUnit gives each test a fresh folder for its image files and deletes it afterwards.
     */
    @get:Rule
    val dir = TemporaryFolder()

    @After
    fun signOut() = TestBackend.signOut()

    /** The names of the groups on the page, in order, each with its photo count. */
    private fun groups(): List<String> = Regex("text\\.group-name \"([^\"]+)\"\\n\\s+text\\.group-meta \"[^\"]*?(\\d+) 张").findAll(screen()).map { it.groupValues[1] + ":" + it.groupValues[2] }.toList()

    @Test
    fun photosAreGroupedByDateRegroupedByHandAndImportedAsOneRecordPerGroup() {
        PageDriver.start()
        // a1 and a2 share one day and place, b1 and b2 share another day and a different place,
        // and n1 has no metadata, so the page shows two groups of 2 and one ungrouped photo.
        val a1 = TestImages.photo(dir.newFile("a1.jpg"), "2025:03:14 18:02:00", 39.9042, 116.4074)
        val a2 = TestImages.photo(dir.newFile("a2.jpg"), "2025:03:14 21:40:00", 39.9042, 116.4074)
        val b1 = TestImages.photo(dir.newFile("b1.jpg"), "2025:04:02 19:10:00", 31.2304, 121.4737)
        val b2 = TestImages.photo(dir.newFile("b2.jpg"), "2025:04:02 22:05:00", 31.2304, 121.4737)
        val n1 = TestImages.photo(dir.newFile("n1.jpg"), null)
        open("/pages/content/import")
        tap("import-pick")
        pick(a1, a2, b1, b2, n1)
        assertEquals(listOf("未命名演出:2", "未命名演出:2", "未分组:1"), groups())
        assertTrue(screen().contains("2025-03-14 18:02"))

        tap("import-submit")
        // The first submit must stop at a modal about ungrouped photos; the test answers it and
        // goes on editing before the real submit.
        assertTrue(calls().last().startsWith("modal: 还有未分组的照片"))
        answer("confirm")

        // Moves the first photo of group 1 into the group chosen by answer 0, so the counts 2 and
        // 2 become 3 and 1.
        tap("group-1-photo-0-move")
        answer("0")
        assertEquals(listOf("未命名演出:3", "未命名演出:1", "未分组:1"), groups())

        // The ungrouped photo gets its own named group; group 0 is then renamed and given a ticket
        // price of 380, leaving three groups.
        tap("ungrouped-photo-0")
        tap("ungrouped-create-group")
        input("自动识别或手动输入", "后台花絮")
        tap("保存")
        tap("group-0-edit")
        input("自动识别或手动输入", "茶馆")
        input("请输入门票金额", "380")
        tap("保存")
        assertEquals(listOf("茶馆:3", "未命名演出:1", "后台花絮:1"), groups())

        tap("import-submit")
        // Three groups give three records; medal dialogs are closed before the db is read.
        assertTrue(calls().contains("toast: 导入成功（3条）"))
        PageDriver.closeMedalDialogs()
        val records = db.experience.search(ExperienceFilter()).map { db.experience.findWithRelations(it.id)!! }
        assertEquals(setOf("茶馆", "未命名演出", "后台花絮"), records.map { it.title }.toSet())
        val tea = records.first { it.title == "茶馆" }
        assertEquals(380, tea.price!!.toInt())
        assertEquals(3, tea.photos!!.size)
        // Every photo of the record must be a URL on the backend replacement.
        assertTrue(tea.photos!!.all { it.startsWith(TestBackend.start().baseUrl) })
    }

    @Test
    fun undatedPhotosGroupByRecognisedTitleThenByPlace() {
        PageDriver.start()
        val t1 = TestImages.ticket(dir.newFile("t1.png"), "话剧《茶馆》")
        val t2 = TestImages.ticket(dir.newFile("t2.png"), "话剧《茶馆》")
        // p1 and p2 lie a few hundred-thousandths of a degree apart, far is 0.01 degree of
        // latitude (about 1.1 km) away, and none has no location; the two tickets carry the same
        // title.
        val p1 = TestImages.photo(dir.newFile("p1.jpg"), null, 31.23041, 121.47372)
        val p2 = TestImages.photo(dir.newFile("p2.jpg"), null, 31.23038, 121.47368)
        val far = TestImages.photo(dir.newFile("far.jpg"), null, 31.2404, 121.4737)
        val none = TestImages.photo(dir.newFile("none.jpg"), null)
        open("/pages/content/import")
        tap("import-pick")
        pick(t1, t2, p1, p2, far, none)
        assertEquals(listOf("茶馆:2", "未命名演出:2", "未命名演出:1", "未分组:1"), groups())
        // Five of the six images are grouped automatically; only the one with neither a title nor
        // a location stays ungrouped.
        assertTrue(calls().contains("toast: 已分析 6 张，自动归组 5 张"))
    }
}
