package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.host.Screen
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.encodeURIComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.advance
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.calls
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

@RunWith(RobolectricTestRunner::class)
class VenuePagesTest {
    @After
    fun signOut() {
        clearPromptState()
        HostAnswers.reset()
        TestBackend.signOut()
    }

    private fun becomePro() {
        TestBackend.start().setPaid(resolveCurrentUserId())
        assertTrue(EventLoop.runUntilSettled(refreshMembershipStateForCurrentUser()))
    }

    /** A record saved on the server and synced down (no medal dialog to close). */
    private fun saveAt(title: String, theaterId: String, theaterName: String) {
        EventLoop.runUntilSettled(createExperience(ExperiencePayload(title = title, showTime = 1714995000000L, theaterId = theaterId, theaterName = theaterName, currency = "CNY")))
        EventLoop.runUntilSettled(db.syncNow())
    }

    /** The keyboard's confirm key in that input. */
    private fun confirm(target: String) {
        invokeHandler(Screen.find(target)!!.last().props!!["onConfirm"])
        advance(100)
    }

    /** The venue search page opened at the Palace Museum; the first time, location is allowed. */
    private fun openSearchNearby(firstTime: Boolean = true) {
        HostAnswers.location = 39.9163 to 116.3972
        open("/pages/venue/search")
        advance(300)
        if (firstTime) {
            tap("允许获取位置")
            answer("confirm")
        }
        advance(500)
    }

    private fun selected(): UTSArray<UTSJSONObject> {
        val out = UTSArray<UTSJSONObject>()
        `$on`("venue-selected", fun(payload: Any?) { out.push(payload as UTSJSONObject) })
        return out
    }

    @Test
    fun myVenuesFromTheCatalogueWithCountsAndAVenuePickedOrCreatedForTheEditor() {
        PageDriver.start()
        becomePro()
        saveAt("茶馆", "cat_bj_ncpa", "国家大剧院")
        saveAt("雷雨", "cat_bj_ncpa", "国家大剧院")
        // Add from the catalogue (Pro), then my venues list it A-Z with its records.
        open("/pages/venue/add-venue")
        input("输入剧场名称...", "国家")
        tap("搜索")
        advance(100)
        tap("添加")
        advance(100)
        assertTrue(screen().contains("已添加"))
        // The first venue of one's own earns a medal.
        tap("close-line")
        open("/pages/venue/index")
        advance(100)
        assertTrue(screen(), screen().contains("\"G\"") && screen().contains("2 次"))
        tap("国家大剧院")
        assertTrue(calls().contains("navigateTo: /pages/content/list?venues=" + encodeURIComponent("国家大剧院")))
        // A venue picked near the device (or from the recommended list) goes back to the editor.
        val picked = selected()
        openSearchNearby()
        assertTrue(screen(), screen().contains("当前城市 · 北京市"))
        tap("国家大剧院")
        assertEquals("cat_bj_ncpa", picked[0]["id"])
        openSearchNearby(firstTime = false)
        tap("找不到地点？")
        input("例如：上海大剧院", "老舍茶馆")
        tap("确认创建")
        advance(100)
        tap("close-line")
        assertEquals("老舍茶馆", picked[1]["name"])
        assertTrue(db.theater.search("老舍").length.toInt() == 1)
    }

    @Test
    fun aFreeUserIsSentToTheProPageAndASearchWithoutHitSaysSo() {
        PageDriver.start()
        openSearchNearby()
        input("搜索剧场或地点...", "不存在的剧场")
        confirm("搜索剧场或地点...")
        assertTrue(screen().contains("北京市 暂无匹配场馆，可切换城市或手动创建。"))
        tap("找不到地点？")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=创建自定义地点"))
        open("/pages/venue/add-venue")
        input("输入剧场名称...", "国家")
        tap("搜索")
        assertTrue(calls().contains("navigateTo: /pages/user/pro?feature=添加剧院"))
    }
}
