/*
 * Fills in the record editor field by field through the PageDriver helpers, saves, and reads the
 * result back from the local database, including its relations. It then reopens the same record
 * for editing and checks that saving updates it in place. A second test walks the validations in
 * the order the editor applies them and expects nothing to be saved.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class RecordEditorTest {
    @After
    fun signOut() = TestBackend.signOut()

    /**
     * Lists every saved record with a default history query.
     */
    private fun records() = db.experience.searchHistory(ExperienceHistoryQuery())

    /**
     * Opening the date picker, typing into its input and confirming must happen in this order; the
     * value is a "yyyy-MM-dd HH:mm" string.
     */
    private fun pickTime(field: String, value: String) {
        tap(field)
        input("x-picker-date-input", value)
        tap("x-picker-date-confirm")
    }

    @Test
    fun createsARecordWithEveryFieldAndEditsItAgain() {
        PageDriver.start()
        open("/pages/content/edit")
        input("title-input", "哈姆雷特")
        pickTime("start-time", "2025-03-05 19:30")
        pickTime("end-time", "2025-03-05 22:00")
        // The venue page sends the venue picked there back on "venue-selected", then closes.
        tap("venue-pick")
        assertTrue(calls().contains("navigateTo: /pages/venue/search"))
        // Stands in for the venue page by emitting the event itself and then going back. The event
        // loop is run so that the editor handles both before the next tap.
        `$emit`("venue-selected", _uO("id" to "th_ncpa", "name" to "国家大剧院", "address" to "西长安街2号"))
        io.dcloud.uniapp.framework.AppHost.navigateBack()
        io.dcloud.uts.EventLoop.runUntilIdle()
        tap("currency-toggle")
        tap("currency-GBP")
        // The price is entered in GBP, and the CNY amount is entered separately rather than
        // converted.
        input("price-input", "85")
        input("price-cny-input", "780")
        input("seat-input", "1楼 5排 12号")
        // Tapping the fifth star twice leaves a rating of 4.5 in the saved record, as asserted
        // below.
        tap("x-rate-star-5")
        tap("x-rate-star-5")
        tap("mood-pick")
        tap("u1f60d")
        tap("tag-open")
        input("tag-search-input", "莎士比亚")
        // A tag is created from the search text and then selected, before the sheet is closed and
        // confirmed.
        tap("tag-create-open")
        tap("tag-create-confirm")
        tap("close-line")
        tap("tag-done")
        tap("photo-add")
        // Two local files are picked; the assertion below expects both to be stored as backend
        // asset URLs.
        PageDriver.pick("examples/files/ticket-front.png", "examples/files/ticket-back.png")
        tap("保存票据")
        tap("close-line")
        // Saving finishes after a delay, so 600 ms of simulated time pass before the database is
        // read.
        PageDriver.advance(600)

        val saved = records()
        assertEquals(1, saved.size)
        val r = db.experience.findWithRelations(saved[0].id)!!
        assertEquals(listOf("哈姆雷特", "th_ncpa", "国家大剧院", "GBP", "1楼 5排 12号", "u1f60d"), listOf(r.title, r.theaterId, r.theaterName, r.currency, r.seat, r.mood))
        // The duration comes from the two picked times: 19:30 to 22:00 is 2 h 30 min, which is 150
        // minutes.
        assertEquals(listOf(85.0, 780.0, 4.5, 150.0), listOf(r.price!!, r.priceCny!!, r.rating!!, r.durationInMinutes!!).map { it.toDouble() })
        assertEquals(listOf("莎士比亚"), r.tags!!.map { it.name })
        assertEquals(2, r.photos!!.size)
        assertTrue(r.photos!!.all { it.startsWith(API_BASE + "/assets/files/") })

        open("/pages/content/edit?id=" + r.id)
        input("title-input", "哈姆雷特（复排）")
        // Removes the photo at index 1, the second one, so only the first photo should remain.
        tap("photo-remove-1")
        tap("保存修改")
        PageDriver.advance(600)
        val edited = db.experience.findWithRelations(r.id)!!
        // Still one record, so saving an edit updates the record instead of inserting a new one.
        assertEquals(1, records().size)
        assertEquals("哈姆雷特（复排）", edited.title)
        assertEquals(listOf(r.photos!![0]), edited.photos!!.toList())
        // Tags not touched in the edit are kept.
        assertEquals(listOf("莎士比亚"), edited.tags!!.map { it.name })
    }

    @Test
    fun theEditorRefusesAMissingTitleAndAnEndBeforeTheStart() {
        PageDriver.start()
        open("/pages/content/edit")
        tap("保存票据")
        assertTrue(calls().contains("toast: 请输入剧目名称"))
        input("title-input", "雷雨")
        pickTime("start-time", "2025-03-05 19:30")
        // An end equal to the start is refused, so the end must be strictly later.
        pickTime("end-time", "2025-03-05 19:30")
        tap("保存票据")
        assertTrue(calls().contains("toast: 结束时间需晚于开始时间"))
        input("price-input", "12.3.4")
        // The end time is corrected here, so the malformed price is the only error left.
        pickTime("end-time", "2025-03-05 21:00")
        tap("保存票据")
        assertTrue(calls().contains("toast: 金额格式不正确"))
        // None of the refused saves reached the database.
        assertEquals(0, records().size)
    }
}
