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

@RunWith(RobolectricTestRunner::class)
class WidgetSnapshotTest {

    @After
    fun tearDown() {
        UTSAndroid.hostActivity = null
    }

    @Test
    fun schedulePayloadIsStoredWithUnknownValuesFallingBack() {
        saveScheduleWidgetSnapshotPayload("bogus", "", "Hamlet", "Globe", "3天后", "more", 5, "+10%", "nowhere", "")
        val snapshot = loadScheduleWidgetSnapshot(RuntimeEnvironment.getApplication())
        assertEquals("empty", snapshot.state)
        assertNull(snapshot.recordId)
        assertEquals("Hamlet", snapshot.title)
        assertEquals(5, snapshot.yearTotalCount.toInt())
        assertEquals("home", snapshot.launchTarget.target)
        assertNull(snapshot.launchTarget.recordId)

        saveMemoryWidgetSnapshotPayload("memory", "r9", "Cats", "2024-05-01", "", "bogus", "r9")
        val memory = loadMemoryWidgetSnapshot(RuntimeEnvironment.getApplication())
        assertEquals("memory", memory.state)
        assertEquals("edit", memory.launchTarget.target)
        assertEquals("r9", memory.launchTarget.recordId)
    }

    @Test
    fun launchTargetIsConsumedOnceAndUnknownTargetsAreDropped() {
        val intent = Intent().putExtra(EXTRA_WIDGET_TARGET, "detail").putExtra(EXTRA_RECORD_ID, "r1")
        UTSAndroid.hostActivity = Robolectric.buildActivity(Activity::class.java, intent).get()
        val payload = JSON.parse(consumeWidgetLaunchPayload()) as UTSJSONObject
        assertEquals("detail", payload["target"])
        assertEquals("r1", payload["recordId"])
        assertEquals("", consumeWidgetLaunchPayload())

        val unknown = Intent().putExtra(EXTRA_WIDGET_TARGET, "settings").putExtra(EXTRA_RECORD_ID, "r2")
        val activity = Robolectric.buildActivity(Activity::class.java, unknown).get()
        UTSAndroid.hostActivity = activity
        assertEquals("", consumeWidgetLaunchPayload())
        assertNull(activity.intent.getStringExtra(EXTRA_RECORD_ID))
    }

    @Test
    fun metricTextSplitsAtTheFirstNonDigit() {
        assertEquals(listOf("12", "天后"), splitMetricText(" 12天后 "))
        assertEquals(listOf("今天", ""), splitMetricText("今天"))
        assertEquals(listOf("365", ""), splitMetricText("365"))
        assertEquals(listOf("--", ""), splitMetricText("  "))
    }

    @Test
    fun compatSnapshotShowsTheWholeYearCount() {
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
