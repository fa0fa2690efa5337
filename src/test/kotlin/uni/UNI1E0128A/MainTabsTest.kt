/*
 * Tests the tabs page: home, month statistics, the Me tab, and the tab bar with its add sheet.
 * start() restores the session and signs in unless the user is a guest, builds the host activity
 * and clears local business data. It then creates the records through the API and syncs them in
 * before relaunching the index page. settle() renders after each action. Assertions read the
 * rendered Screen text and the host calls that HostRecord logs, such as navigation, modals and
 * canvas drawing. Every test signs out and resets the host's prepared answers afterwards.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uniapp.host.longPress
import io.dcloud.uts.EventLoop
import io.dcloud.uts.jsNumber
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await

/** The tabs page (home, month stats, Me, the tab bar and its add sheet) with records made through the API. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    init {
        TestBackend.start()
    }

    private val day = 86400000L

    @After
    fun end() {
        TestBackend.signOut()
        // Clears answers that a test prepared for host dialogs, so none carry over into the next
        // test.
        HostAnswers.reset()
    }

    /**
     * Only the fields a test cares about are passed; venue defaults to "Globe" and currency to
     * "CNY".
     */
    private fun show(title: String, showTime: Long, createdAt: Long? = null, venue: String = "Globe", price: Number? = null, currency: String = "CNY", priceCny: Number? = null, rating: Number? = null, mood: String? = null, minutes: Number? = null) =
        ExperiencePayload(title = title, showTime = showTime, createdAt = createdAt, theaterName = venue, price = price, currency = currency, priceCny = priceCny, rating = rating, mood = mood, durationInMinutes = minutes)

    /** Starts the program (signed in with these records, synced in, unless guest) and opens the tabs page. */
    private fun start(vararg records: ExperiencePayload, guest: Boolean = false): String {
        restoreAuthSession()
        if (!guest) TestBackend.signIn()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        // Clears local records left over from earlier tests before this test's records are
        // created.
        clearBusinessDataOnly("test")
        for (r in records) await(createExperience(r))
        // The records were created through the API, so a sync is needed to bring them into the
        // local database the pages read; a guest skips it and sees none.
        if (!guest) await(db.syncNow())
        AppHost.reLaunch("/pages/index/index")
        return settle()
    }

    /** Renders until what the mounted pages load is on screen. */
    private fun settle(): String {
        // Runs the loop and renders three times so that pages mounted by one render can load and
        // draw their data. It then moves the clock 300 ms for delayed work.
        repeat(3) {
            EventLoop.runUntilIdle()
            Screen.text()
        }
        EventLoop.advance(300)
        return Screen.text()
    }

    private fun tap(text: String): String {
        assertTrue("nothing to tap: $text", Screen.tap(text))
        return settle()
    }

    /**
     * indexOf gives -1 for a title that is absent, so callers compare positions or require them to
     * be greater than 0.
     */
    private fun order(screen: String, vararg titles: String) = titles.map { screen.indexOf("\"$it\"") }

    @Test
    fun homeShowsTheUpcomingShowThisDayInPastYearsTheRecentListAndTheAnnouncement() {
        val now = System.currentTimeMillis()
        // Hamlet is 3 days ahead ("3 天后") and Cats is 366 days back ("1年前").
        val screen = start(show("Hamlet", now + 3 * day, createdAt = now - 2 * day), show("Cats", now - 366 * day), show("Rent", now - 10 * day), show("Wicked", now + 365 * day))
        assertTrue(screen.contains("\"即将观演\"") && screen.contains("\"3 天后\"") && screen.contains("upcoming-title \"Hamlet\""))
        assertTrue(screen.contains("\"往年今日\"") && screen.contains("\"1年前\"") && screen.contains("history-title \"Cats\""))
        assertTrue(screen.contains("\"最近记录\"") && order(screen, "Rent", "Hamlet").all { it > 0 })
        tap("欢迎使用观演日记")
        assertTrue(HostRecord.calls.any { it.startsWith("modal: 欢迎使用观演日记 | ") })
    }

    @Test
    fun theRecentListSortsByCreatedTimeOrByShowTime() {
        val now = System.currentTimeMillis()
        // Early has no createdAt and is expected before Late, whose createdAt is 3 days back. By
        // show time, Late (5 days back) must come before Early (30 days back).
        val screen = start(show("Early", now - 30 * day), show("Late", now - 5 * day, createdAt = now - 3 * day))
        val byCreated = order(screen, "Early", "Late")
        assertTrue(byCreated.toString(), byCreated[0] < byCreated[1])
        val toggled = tap("最近记录")
        val byShow = order(toggled, "Early", "Late")
        assertTrue(toggled.contains("\"最近观演\"") && byShow[1] < byShow[0])
    }

    @Test
    fun tabsSwitchAndPlusOpensTheAddSheetWhileALongPressOpensTheCamera() {
        start()
        assertTrue(tap("我的").contains("\"打卡场馆\""))
        assertTrue(tap("统计").contains("\"观演场次\""))
        assertTrue(tap("首页").contains("\"我的观演票夹\""))
        val sheet = tap("记一场")
        // The sheet offers four entries; after tapping "批量导入" the sheet is no longer on screen.
        assertTrue(sheet.contains("\"拍照识别\"") && sheet.contains("\"手动填写\"") && sheet.contains("\"批量导入\"") && sheet.contains("\"限免\""))
        tap("批量导入")
        assertTrue(HostRecord.calls.contains("navigateTo: /pages/content/import"))
        assertFalse(Screen.text().contains("\"手动填写\""))
        AppHost.navigateBack()
        settle()
        assertTrue(Screen.longPress("记一场"))
        settle()
        assertTrue(HostRecord.calls.contains("navigateTo: /pages/content/edit?mode=camera"))
        // The long press sets this storage flag as well as opening the camera edit page.
        assertEquals(true, getStorageSync("has_long_pressed_tabbar"))
    }

    @Test
    fun monthStatsOfTheMonthPickedInTheDialog() {
        val c = Calendar.getInstance()
        // January, or February when the current month is January, so the picked month is never the
        // one the stats tab opens on.
        val month = if (c.get(Calendar.MONTH) == 0) 1 else 0
        // Day d of the picked month in the current year at 20:00:00; the milliseconds keep their
        // current value.
        fun at(d: Int): Long = Calendar.getInstance().apply { set(get(Calendar.YEAR), month, d, 20, 0, 0) }.timeInMillis
        start(
            show("Cats", at(5), venue = "Palladium", price = 380, rating = 4, mood = "开心", minutes = 140),
            show("Hamilton", at(12), venue = "Palladium", price = 120, currency = "USD", priceCny = 860, rating = 5, mood = "震撼", minutes = 165),
            show("Rain", at(20), venue = "Globe", price = 180, rating = 4.5, mood = "开心", minutes = 150)
        )
        tap("统计")
        tap("month-picker")
        val screen = tap("${month + 1}月")
        // 3 shows, 140+165+150 = 455 minutes, 380+860+180 = 1420 yuan (the USD show counts through
        // priceCny 860). That gives 1420/3 = 473.33 on average and 860 as the most expensive; the
        // ratings 4, 5 and 4.5 average 4.5.
        listOf("\"3\"", "\"455\"", "\"¥1420\"", "\"¥473.33\"", "\"¥860\"", "\"4.5\"").forEach { assertTrue(it, screen.contains("stat-value $it")) }
        // 开心 is the mood of two shows and Palladium the venue of two.
        assertTrue(screen.contains("row-name \"开心\"") && screen.contains("\"2 次\"") && screen.contains("row-name \"Palladium\"") && screen.contains("\"2 场\""))
        assertTrue(screen.contains("trend-item.trend-item-active \"${month + 1}月 3\""))
        assertTrue(HostRecord.calls.any { it.startsWith("canvas: ") && it.contains("\"${month + 1}月\"") })
    }

    @Test
    fun aMonthWithoutRecordsShowsZerosAndSaysSo() {
        // The only record is 400 days old, so the current month, which the stats tab opens on, has
        // none.
        start(show("Cats", System.currentTimeMillis() - 400 * day))
        val screen = tap("统计")
        assertTrue(screen.contains("\"本月还没有观演记录\"") && screen.contains("stat-value \"0\"") && !screen.contains("\"本月剧目\""))
    }

    @Test
    fun meShowsTheServerProfileTheLocalOverviewAndTheMedalCountAndOpensItsLinks() {
        val now = System.currentTimeMillis()
        start(show("Cats", now - 40 * day, venue = "Palladium", price = 1200), show("Rent", now - 9 * day, venue = "Globe", price = 234))
        val screen = tap("我的")
        assertTrue(screen.contains("user-name \"" + await(getUserProfile()).username + "\""))
        // 1200 + 234 = 1434, shown with a thousands separator, and two records unlock one medal.
        assertTrue(screen.contains("stat-value \"2\"") && screen.contains("\"1,434\"") && screen.contains("\"已解锁 1 枚勋章\""))
        tap("标签管理")
        assertTrue(HostRecord.calls.contains("navigateTo: /pages/tag/index"))
    }

    @Test
    fun aGuestSeesTheGuestStateAndIsAskedToLogIn() {
        assertTrue(start(guest = true).contains("\"大幕尚未拉开\""))
        val me = tap("我的")
        assertTrue(me.contains("user-name \"游客\"") && me.contains("\"登录后同步云端资料与统计\""))
        tap("观演成就墙")
        assertTrue(HostRecord.calls.contains("modal: 需要登录 | 登录后即可使用勋章墙，是否现在登录？"))
        // Cancelling the login modal must not navigate anywhere.
        HostAnswers.answer("cancel")
        settle()
        assertFalse(HostRecord.calls.any { it.startsWith("navigateTo:") })
        assertTrue(tap("统计").contains("\"月度观演统计\""))
    }
}
