/*
 * Tests the history list page with records saved through PageDriver. It checks the count and price
 * totals, paging, the sort toggle, and filters set from the filter sheet or from URL query
 * parameters. titles() reads the record titles in the order they are drawn on screen. Each test
 * signs out afterwards.
 */
package uni.UNI1E0128A

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class HistoryListTest {
    /**
     * One day in milliseconds; show times are spaced by whole days from start.
     */
    private val day = 86400000L
    private val start = 1704540600000L

    @After
    fun signOut() = TestBackend.signOut()

    /**
     * Collects every quoted value after "item-title" in the screen text, in screen order.
     */
    private fun titles(): List<String> = Regex("item-title \"([^\"]+)\"").findAll(screen()).map { it.groupValues[1] }.toList()

    @Test
    fun countsTotalsSortsLoadsMoreFiltersAndClears() {
        PageDriver.start()
        // Even indexes go to one venue and odd ones to the other; only the first three records get
        // the mood. The totals are 31 records and 31 × 100 = 3100 yuan.
        for (i in 0 until 31) {
            PageDriver.save("第" + (i + 1) + "场", start + i * day, venue = if (i % 2 == 0) "国家大剧院" else "上海大剧院", price = 100, mood = if (i < 3) "u1f60d" else null)
        }
        open("/pages/content/list")
        assertTrue(screen().contains("共 31 条记录") && screen().contains("约 3100 元"))
        // The first page holds 30 records, newest show time first, so 第31场 leads and 第1场 only
        // appears after "加载更多".
        assertEquals(30, titles().size)
        assertEquals("第31场", titles()[0])
        tap("加载更多")
        assertEquals(31, titles().size)
        assertTrue(screen().contains("已加载全部"))
        tap("时间降序")
        assertEquals("第1场", titles()[0])
        tap("filter-3-line")
        tap("花痴")
        tap("应用")
        // Only the three records given the mood in the loop above match this mood filter.
        assertEquals(listOf("第1场", "第2场", "第3场"), titles())
        assertTrue(screen().contains("共 3 条记录"))
        tap("清空")
        assertTrue(screen().contains("共 31 条记录"))
    }

    /** Filters are combined: each one narrows what the others left. */
    @Test
    fun filtersCombineVenueDateMoodTagAndPrice() {
        PageDriver.start()
        val tag = PageDriver.tag("经典")
        PageDriver.save("A", start, venue = "国家大剧院", price = 180, mood = "u1f60d", tagIds = io.dcloud.uts._uA(tag.id))
        PageDriver.save("B", start + day, venue = "国家大剧院", price = 380, mood = "u1f60d")
        PageDriver.save("C", start + 2 * day, venue = "国家大剧院", mood = "u1f60d")
        PageDriver.save("D", start + 40 * day, venue = "国家大剧院", price = 200, mood = "u1f60d")
        PageDriver.save("E", start, venue = "上海大剧院", price = 200, mood = "u1f60d")
        // The query sets venue and mood in advance, which drops E. The rest are listed newest show
        // first: D, C, B, A.
        open("/pages/content/list?venues=" + "国家大剧院" + "&moods=u1f60d")
        assertEquals(listOf("D", "C", "B", "A"), titles())
        tap("filter-3-line")
        tap("开始日期")
        input("x-picker-date-input", "2024-01-01")
        tap("x-picker-date-confirm")
        tap("结束日期")
        input("x-picker-date-input", "2024-01-31")
        tap("x-picker-date-confirm")
        tap("含价格")
        input("x-slider-double-1", "300")
        tap("应用")
        // B fails the price cap (380 > 300) and C has no price for "含价格". D is 40 days after start
        // and falls outside the picked dates, so only A (180) is left.
        assertEquals(listOf("A"), titles())
        assertTrue(screen().contains("约 180 元"))
        tap("filter-3-line")
        // Switching to records without a price keeps the date range and venue, so only C, which
        // has no price, is left.
        tap("无价格")
        tap("应用")
        assertEquals(listOf("C"), titles())
        // Only A has the tag 经典, and it is at the other venue, so combining both gives zero.
        open("/pages/content/list?tagName=经典&venues=上海大剧院")
        assertTrue(screen().contains("共 0 条记录"))
    }
}
