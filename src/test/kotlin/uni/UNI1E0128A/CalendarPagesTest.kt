/*
 * Drives the calendar month view, its day list and the month share poster. Three shows are created
 * on the server with createExperience and pulled into the local db with syncNow, all on day 10 of
 * a month other than the current one, so the tests page to that month before tapping its marked
 * cell. A free and a paid account differ in how many posters a day cell shows, and a guest gets
 * the login prompt.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uts.EventLoop
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.advance
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class CalendarPagesTest {
    @After
    fun signOut() = TestBackend.signOut()

    /** Day 10 of another month of this year, 19:30: (time, "YYYY-MM"). */
    private fun otherMonthDay(): Pair<Long, String> {
        val c = Calendar.getInstance()
        // Takes the previous month, or February when the current month is January, so the day
        // stays in this year but never falls in this month.
        c.set(Calendar.MONTH, if (c.get(Calendar.MONTH) > 0) c.get(Calendar.MONTH) - 1 else 1)
        c.set(Calendar.DAY_OF_MONTH, 10)
        c.set(Calendar.HOUR_OF_DAY, 19)
        c.set(Calendar.MINUTE, 30)
        // Calendar months count from 0, so one is added for the string; month index 2 formats as
        // -03.
        return c.timeInMillis to String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1)
    }

    /** Three shows that day, two with posters, saved on the server and synced down. */
    private fun saveShows(time: Long) {
        for ((title, cover) in listOf("剧院魅影" to "https://img.example/a.jpg", "悲惨世界" to "https://img.example/b.jpg", "茶馆" to null)) {
            // All three shows share the time, the theater and 150 minutes; only two carry a cover
            // image.
            EventLoop.runUntilSettled(createExperience(ExperiencePayload(title = title, showTime = time, theaterName = "上海大剧院", durationInMinutes = 150, coverImage = cover, currency = "CNY")))
        }
        // syncNow brings the server's records into the local db that the pages read.
        EventLoop.runUntilSettled(db.syncNow())
    }

    @Test
    fun theMonthShowsItsShowsInBothStylesTheDayListsThemAndProShowsMorePosters() {
        PageDriver.start()
        val (time, month) = otherMonthDay()
        saveShows(time)
        open("/pages/calendar/calendar")
        tap("settings-line")
        tap("画廊海报")
        // The chosen gallery style is kept in storage under calendar_view_style_v1.
        assertEquals("gallery", getStorageSync("calendar_view_style_v1"))
        // One tap on the down arrow must reach the month holding the shows; each 300 ms advance
        // lets the page settle before the next tap.
        tap("arrow-down-s-line")
        advance(300)
        tap(".month-cell-has-data")
        advance(300)
        // The header shows the year, then the month without a leading zero: "03" becomes 3.
        assertTrue(screen().contains(month.substring(0, 4) + "年" + month.substring(5).toInt() + "月"))
        // A free account: one poster and "+1"; the day's list has the three shows and the Pro tip.
        assertTrue(screen().contains("poster-tile-one") && screen().contains("+1"))
        tap(".poster-item")
        assertTrue(screen().contains("剧院魅影") && screen().contains("悲惨世界") && screen().contains("茶馆"))
        tap("日历需要同时显示多张海报？")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=日历同时显示多张海报"))
        // Pro: both posters on the day, no tip.
        TestBackend.start().setPaid(resolveCurrentUserId())
        EventLoop.runUntilSettled(refreshMembershipStateForCurrentUser())
        io.dcloud.uniapp.framework.AppHost.reLaunch("/pages/calendar/calendar")
        advance(100)
        tap("arrow-down-s-line")
        advance(300)
        tap(".month-cell-has-data")
        advance(300)
        assertTrue(screen().contains("poster-tile-two-left"))
        tap(".poster-item")
        assertFalse(screen().contains("日历需要同时显示多张海报？"))
    }

    @Test
    fun theMonthPosterHasTheMonthsCountsMinutesAndPostersAndIsSavedAndShared() {
        PageDriver.start()
        val (time, month) = otherMonthDay()
        saveShows(time)
        open("/pages/calendar/share-month?month=$month")
        advance(300)
        val poster = screen()
        // Three shows and 3 × 150 = 450 minutes, plus both cover URLs.
        assertTrue(poster.contains("\"3\"") && poster.contains("\"450\"") && poster.contains("img.example/a.jpg") && poster.contains("img.example/b.jpg"))
        tap(".color-circle")
        // After tapping the first colour circle, the dump must show it selected followed by two
        // unselected circles.
        assertTrue(screen().contains("color-circle.color-selected\n            view.color-circle\n            view.color-circle"))
        tap("保存并分享")
        // Advances 3000 ms so saving and sharing the poster finish before the calls are checked.
        advance(3000)
        assertTrue(calls().any { it.startsWith("saveImageToPhotosAlbum: ") })
        assertTrue(calls().any { it.startsWith("share: 我的观演月报") })
    }

    @Test
    fun aGuestSeesTheLoginStateAndAMonthWithoutRecordsHasNothingToShare() {
        TestBackend.start()
        // Starts the server and restores the session without signing in, then launches the host
        // activity directly, so the calendar opens for a guest.
        restoreAuthSession()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        open("/pages/calendar/calendar")
        assertTrue(screen().contains("点亮剧院日历"))
        tap("记一场")
        assertTrue(calls().contains("modal: 需要登录 | 登录后即可使用日历，是否现在登录？"))
        answer("cancel")
        // A normal session follows; no shows are saved in this test, so sharing the current month
        // reports no data and a month without records shows a count of 0.
        PageDriver.start()
        open("/pages/calendar/calendar")
        tap("share-forward-fill")
        assertTrue(calls().contains("toast: 当月暂无数据"))
        open("/pages/calendar/share-month?month=2020-01")
        advance(300)
        assertTrue(screen().contains("text.stat-num \"0\""))
    }
}
