/*
 * Robolectric tests of the widget code: snapshot payloads saved and read back with unknown values
 * replaced, the texts the schedule and memory providers draw, the launch payload taken once from
 * the host activity's intent, metric text splitting and the fallback year-count snapshot. The
 * tests share the app's stored snapshots and the static UTSAndroid.hostActivity, and tearDown
 * clears the activity after each one.
 */
package uts.sdk.modules.hUtsWidget

import android.app.Activity
import android.content.Intent
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.appwidget.AppWidgetManager
import android.widget.TextView
import io.dcloud.uni_modules.h_uts_widget.R

@RunWith(RobolectricTestRunner::class)
class WidgetSnapshotTest {

    @After
    fun tearDown() {
        // hostActivity is static state, so clearing it stops one test's activity and intent from
        // reaching the next.
        UTSAndroid.hostActivity = null
    }

    @Test
    fun schedulePayloadIsStoredWithUnknownValuesFallingBack() {
        // The unknown state "bogus" is expected to load as "empty" with no record id, and the
        // unknown launch target "nowhere" to fall back to "home" with no record.
        saveScheduleWidgetSnapshotPayload("bogus", "", "Hamlet", "Globe", "3天后", "more", 5, "+10%", "nowhere", "")
        val snapshot = loadScheduleWidgetSnapshot(RuntimeEnvironment.getApplication())
        assertEquals("empty", snapshot.state)
        assertNull(snapshot.recordId)
        assertEquals("Hamlet", snapshot.title)
        assertEquals(5, snapshot.yearTotalCount.toInt())
        assertEquals("home", snapshot.launchTarget.target)
        assertNull(snapshot.launchTarget.recordId)

        // Here the unknown target "bogus" is sent with a record id, and the test expects it to
        // come back as "edit" on r9 rather than "home".
        saveMemoryWidgetSnapshotPayload("memory", "r9", "Cats", "2024-05-01", "", "bogus", "r9")
        val memory = loadMemoryWidgetSnapshot(RuntimeEnvironment.getApplication())
        assertEquals("memory", memory.state)
        assertEquals("edit", memory.launchTarget.target)
        assertEquals("r9", memory.launchTarget.recordId)
    }

    /**
     * Creates a fresh widget for the provider on Robolectric's AppWidgetManager shadow, starting
     * from the empty schedule layout, and reads the text of each view id from what was drawn; an
     * id missing from that view fails with a NullPointerException.
     */
    private fun textsOf(provider: Class<out android.appwidget.AppWidgetProvider>, vararg ids: Int): List<String> {
        val manager = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        val widgetId = manager.createWidget(provider, R.layout.widget_schedule_empty)
        val view = manager.getViewFor(widgetId)
        return ids.map { view.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun providersDrawTheStoredSnapshotOrTheirEmptyState() {
        assertEquals(listOf("未来 30 天暂无演出", "点击添加观演记录"), textsOf(ScheduleWidgetProvider::class.java, R.id.widget_empty_text, R.id.widget_empty_hint))
        saveScheduleWidgetSnapshotPayload("upcoming", "r1", "Hamlet", "Globe", "12", "more", 3, "", "detail", "r1")
        assertEquals(listOf("12", "天后", "Hamlet", "Globe"), textsOf(ScheduleWidgetProvider::class.java, R.id.widget_countdown, R.id.widget_countdown_suffix, R.id.widget_title, R.id.widget_venue))
        // The test expects the compat snapshot for 7 to draw its countdown "7场" split into the
        // number and its suffix.
        writeScheduleWidgetSnapshot(buildCompatScheduleSnapshot(7, ""))
        assertEquals(listOf("7", "场"), textsOf(ScheduleWidgetProvider::class.java, R.id.widget_countdown, R.id.widget_countdown_suffix))
        assertEquals(listOf("还没有时光切片"), textsOf(MemoryWidgetProvider::class.java, R.id.widget_empty_text))
        saveMemoryWidgetSnapshotPayload("memory", "r2", "Cats", "2024-05-01 · Palladium", "", "detail", "r2")
        assertEquals(listOf("Cats", "2024-05-01 · Palladium"), textsOf(MemoryWidgetProvider::class.java, R.id.widget_title, R.id.widget_date))
    }

    @Test
    fun launchTargetIsConsumedOnceAndUnknownTargetsAreDropped() {
        val intent = Intent().putExtra(EXTRA_WIDGET_TARGET, "detail").putExtra(EXTRA_RECORD_ID, "r1")
        UTSAndroid.hostActivity = Robolectric.buildActivity(Activity::class.java, intent).get()
        val payload = JSON.parse(consumeWidgetLaunchPayload()) as UTSJSONObject
        assertEquals("detail", payload["target"])
        assertEquals("r1", payload["recordId"])
        // The payload is handed out only once, so a second call gives "".
        assertEquals("", consumeWidgetLaunchPayload())

        val unknown = Intent().putExtra(EXTRA_WIDGET_TARGET, "settings").putExtra(EXTRA_RECORD_ID, "r2")
        val activity = Robolectric.buildActivity(Activity::class.java, unknown).get()
        UTSAndroid.hostActivity = activity
        assertEquals("", consumeWidgetLaunchPayload())
        // An unknown target gives "" and also removes the record id extra from the activity's
        // intent.
        assertNull(activity.intent.getStringExtra(EXTRA_RECORD_ID))
    }

    @Test
    fun metricTextSplitsAtTheFirstNonDigit() {
        // Surrounding spaces are trimmed before the split; text with no leading digits stays whole
        // with an empty suffix, and blank text shows "--".
        assertEquals(listOf("12", "天后"), splitMetricText(" 12天后 "))
        assertEquals(listOf("今天", ""), splitMetricText("今天"))
        assertEquals(listOf("365", ""), splitMetricText("365"))
        assertEquals(listOf("--", ""), splitMetricText("  "))
    }

    @Test
    fun compatSnapshotShowsTheWholeYearCount() {
        // 12.9 shows as 12, so the count is cut to a whole number rather than rounded.
        val snapshot = buildCompatScheduleSnapshot(12.9, "+20%")
        assertEquals("stats_fallback", snapshot.state)
        assertEquals("12场", snapshot.countdownText)
        assertEquals("今年已记录 12 场", snapshot.venueText)
        assertEquals("较去年 +20%", snapshot.footerText)
        val none = buildCompatScheduleSnapshot(0, "")
        assertEquals("今年还没有记录", none.venueText)
        assertEquals("继续记录你的下一场演出", none.footerText)
    }
}
