/*
 * Searches records seeded with PageDriver.save and reads the results back from the screen text.
 * The search matches titles, notes, venues and tag names. When the input is empty, the page shows
 * hints of past keywords followed by tags, and tapping a hint and then a result leads to the
 * detail page. A keyword with no hit shows the empty state.
 */
package uni.UNI1E0128A

import io.dcloud.uts._uA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.route
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @After
    fun signOut() = TestBackend.signOut()

    /**
     * Typing alone does not search; the button must be tapped.
     */
    private fun search(keyword: String) {
        input("search-input", keyword)
        tap("search-btn")
    }

    /**
     * Takes the quoted text of each result node whose class is result-item-highlight or
     * result-item-title, in screen order.
     */
    private fun found(): List<String> = Regex("result-item-(?:highlight|title) \"([^\"]*)\"").findAll(screen()).map { it.groupValues[1] }.toList()

    @Test
    fun findsRecordsByTitleNotesVenueAndTagWithHintsWhenEmpty() {
        PageDriver.start()
        val tag = PageDriver.tag("音乐剧")
        PageDriver.save("歌剧魅影", 1741174200000, venue = "上海大剧院", tagIds = _uA(tag.id))
        PageDriver.save("雷雨", 1741174200000, venue = "北京人艺", notes = "谢幕时全场起立")
        open("/pages/search/search")
        search("魅影")
        assertEquals(listOf("歌剧魅影"), found())
        search("全场起立")
        assertEquals(listOf("雷雨"), found())
        search("北京人艺")
        assertEquals(listOf("雷雨"), found())
        // "音乐" matches no title, notes or venue, only the tag name "音乐剧", which is also shown as a
        // "#" chip.
        search("音乐")
        assertEquals(listOf("歌剧魅影"), found())
        assertTrue(screen().contains("#音乐剧"))
        // Clearing the input switches the page from results to hints.
        input("search-input", "")
        val hints = Regex("hint-text \"([^\"]*)\"").findAll(screen()).map { it.groupValues[1] }.toList()
        // The past keywords are expected newest first, in the reverse order of the four searches
        // above, followed by the tag name.
        assertEquals(listOf("音乐", "北京人艺", "全场起立", "魅影", "音乐剧"), hints)
        // Tapping a hint searches it again, and tapping the result opens its detail page.
        tap("魅影")
        tap("歌剧魅影")
        assertEquals("pages/content/detail", route())
    }

    @Test
    fun aKeywordWithNoHitShowsTheEmptyState() {
        PageDriver.start()
        PageDriver.save("雷雨", 1741174200000, venue = "北京人艺")
        open("/pages/search/search")
        search("不存在的剧")
        assertTrue(screen().contains("没有找到相关记录"))
        assertEquals(emptyList<String>(), found())
    }
}
