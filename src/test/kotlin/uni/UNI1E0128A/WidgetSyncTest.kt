/*
 * Starts the host activity signed in with the local database ready. Records are written directly
 * through db.createExperience with show times relative to now in days. The test then reads the
 * schedule and memory widgets' views through Robolectric's AppWidgetManager shadow. It also checks
 * the widget snapshot bundle, the widget guide page, and the pending launch URL left by a widget
 * tap. The schedule widget counts down to an upcoming show, the memory widget shows a past one,
 * and a show more than thirty days away falls back to a count for the year.
 */
package uni.UNI1E0128A

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import io.dcloud.uni_modules.h_uts_widget.R
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uts.Date
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.hUtsWidget.MemoryWidgetProvider
import uts.sdk.modules.hUtsWidget.ScheduleWidgetProvider

@RunWith(RobolectricTestRunner::class)
class WidgetSyncTest {
    /**
     * Milliseconds in one day.
     */
    private val day = 86400000L

    /** Starts the program signed in, with its local database ready. */
    private fun start(intent: Intent? = null) {
        // The backend starts first so the API base is set; the session is then restored and a user
        // signed in before the activity is built with the optional tap intent.
        TestBackend.start()
        restoreAuthSession()
        TestBackend.signIn()
        Robolectric.buildActivity(HostActivity::class.java, intent).setup()
        // The database must be initialised before records are saved into it.
        EventLoop.runUntilSettled(db.init(false))
    }

    @org.junit.After
    fun signOut() = TestBackend.signOut()

    private fun save(title: String, inDays: Long) {
        // Example: inDays -40 gives a show time 40 days ago, and 3 gives one three days ahead.
        EventLoop.runUntilSettled(db.createExperience(ExperienceUpsertPayload(title = title, showTime = System.currentTimeMillis() + inDays * day, theaterName = "Globe", currency = "CNY", tagIds = UTSArray())))
        // Gives the work queued after the save 100 ms of simulated time to run.
        EventLoop.advance(100)
    }

    private fun texts(provider: Class<out android.appwidget.AppWidgetProvider>, vararg ids: Int): List<String> {
        val manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        // Creates a widget of that provider with widget_schedule_empty as its first layout, then
        // reads the view the provider last set; each id's TextView must exist.
        val view = manager.getViewFor(manager.createWidget(provider, R.layout.widget_schedule_empty))
        return ids.map { view.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun savedRecordsReachTheWidgets() {
        start()
        save("Cats", -40)
        save("Hamlet", 3)
        // Hamlet, three days away, drives the countdown, while Cats, 40 days past, appears on the
        // memory widget.
        assertEquals(listOf("3", "天后", "Hamlet"), texts(ScheduleWidgetProvider::class.java, R.id.widget_countdown, R.id.widget_countdown_suffix, R.id.widget_title))
        assertEquals("Cats", texts(MemoryWidgetProvider::class.java, R.id.widget_title)[0])
    }

    @Test
    fun aShowBeyondThirtyDaysFallsBackToTheYearCount() {
        start()
        val now = Date()
        // Whole days until January 1 of next year. For example, with 100 days left the record goes
        // 31 days ahead, and with 20 left it goes 31 days back. Either way it stays in this year
        // and more than 30 days from now.
        val daysLeftInYear = (Date(now.getFullYear().toInt() + 1, 0, 1).getTime().toLong() - System.currentTimeMillis()) / day
        if (daysLeftInYear > 32) save("Later", 31) else save("Earlier", -31)
        val bundle = EventLoop.runUntilSettled(buildWidgetSnapshotsFromLocalData())
        assertEquals("stats_fallback", bundle.schedule.state)
        // That single record is the year's count, which shows as "1场".
        assertEquals("1场", bundle.schedule.countdownText)
    }

    @Test
    fun theGuidePageShowsStepsPreviewAndOpensThePicker() {
        start()
        save("Hamlet", 3)
        io.dcloud.uniapp.framework.AppHost.navigateTo("/pages/widget/widget-guide")
        EventLoop.advance(100)
        val screen = io.dcloud.uniapp.host.Screen.text()
        assertTrue(screen, screen.contains("Hamlet") && screen.contains("天后"))
        assertTrue(io.dcloud.uniapp.host.Screen.tap("打开小组件列表"))
        EventLoop.runUntilIdle()
        // Tapping the button starts another activity, which the shadow records.
        assertTrue(shadowOf(io.dcloud.uts.UTSAndroid.getUniActivity()!!).nextStartedActivity != null)
        save("Cats", 1)
        // Refreshing the preview picks up Cats, saved after the page opened.
        assertTrue(io.dcloud.uniapp.host.Screen.tap("刷新预览数据"))
        EventLoop.advance(100)
        assertTrue(io.dcloud.uniapp.host.Screen.text().contains("Cats"))
    }

    @Test
    fun aWidgetTapBeforeTheSplashEndsIsKeptForTheLaunchOnce() {
        val tap = Intent().putExtra("widgetTarget", "detail").putExtra("recordId", "r7")
        start(tap)
        // The URL from the widget tap is returned once, and a second call gets an empty string.
        assertEquals("/pages/content/detail?id=r7", consumePendingWidgetLaunchUrl())
        assertEquals("", consumePendingWidgetLaunchUrl())
    }
}
