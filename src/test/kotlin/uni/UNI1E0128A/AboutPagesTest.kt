/*
 * Drives the about, thanks, contact and web-view pages and every dialog page through PageDriver,
 * checking the rendered screen text, the clipboard, storage and the events the pages emit. Each
 * test begins its own session with PageDriver.start. The dialog test opens each dialog through
 * AppHost.openDialog with a distinct dialogKey, lets the event loop run, taps one button and
 * collects the action the dialog reports.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.back
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap

/** About, contact, thanks, the web pages and the dialog pages. */
@RunWith(RobolectricTestRunner::class)
class AboutPagesTest {
    /**
     * Runs PageDriver.end after every test, whether it passed or failed.
     */
    @After
    fun end() = PageDriver.end()

    @Test
    fun aboutThanksContactAndTheWebPages() {
        PageDriver.start()
        open("/pages/about/about")
        assertTrue(screen().contains("text.stat-value \"1\""))
        tap("特别鸣谢")
        // The thanks page must cache the names under about_thanks_names_v1; the first name is then
        // taken from getThanksList, so the check follows whatever list the backend serves rather
        // than a fixed name.
        assertNotNull(getStorageSync("about_thanks_names_v1"))
        val first = TestBackend.await(getThanksList()).names[0]
        assertTrue(screen().contains(first))
        // back returns to the about page so its contact entry can be tapped.
        back()
        tap("服务支持")
        tap("复制")
        assertEquals("sample_wx_id", HostAnswers.clipboard)
        open("/pages/webview/index?url=faq")
        val web = io.dcloud.uniapp.host.Screen.find("web-view")!!.last()
        // The short url=faq query must expand to the full portal address with its app, layout and
        // theme parameters.
        assertEquals("https://portal.example/login-ask.html?app=1&layout=compact&theme=light", web.props!!["src"])
    }

    /** Each dialog page opened with a key reports its button's action on "<key>:result". */
    @Test
    fun eachDialogReportsItsButton() {
        PageDriver.start()
        // Each triple is a route with its query, the thing to tap (a label, an icon name or a
        // selector such as .renew-btn) and the one action the dialog must report.
        val cases = listOf(
            Triple("exit-trial", "免费开启 7 天体验", "claim"),
            Triple("pro-purchase-interrupt", "给作者留言 / 反馈", "contact"),
            Triple("pro-purchase-notice", "我知道了，放心支付", "confirm"),
            Triple("share-app", "复制分享文案", "share"),
            Triple("update-alert?version=4.2.0&updateList=%5B%22a%22%5D&updateButtonText=%E6%9B%B4%E6%96%B0", "更新", "update"),
            Triple("update-progress", "close-line", "close"),
            Triple("vip-renew?expireDate=2026-01-01&isExpired=true", ".renew-btn", "renew"),
            Triple("vip-success?expireDate=2026-01-01&isRenewal=false&extendDays=7", "开启戏剧之旅", "start")
        )
        for ((i, case) in cases.withIndex()) {
            val (route, button, action) = case
            // A fresh key per case (k0, k1, ...) gives each dialog its own result event, so
            // earlier listeners, which are never removed, cannot add to this case's list.
            val key = "k$i"
            val results = ArrayList<String>()
            `$on`("$key:result", { json: Any? -> results.add(JSON.parseObject(json as String)!!["action"].toString()) })
            // Joins dialogKey with & when the route already has a query and with ? otherwise; e.g.
            // update-progress becomes update-progress?dialogKey=k5.
            AppHost.openDialog("/pages/dialog/$route" + (if (route.contains("?")) "&" else "?") + "dialogKey=$key")
            // Moves the event loop 400 ms on so the opened dialog is on screen before the tap.
            EventLoop.advance(400)
            tap(button)
            // The route is the assertion message, so a failure names the dialog.
            assertEquals(route, listOf(action), results)
        }
        // The permission tip reports on "<tipKey>:<result>".
        val tips = ArrayList<String>()
        // The permission tip sends a plain value rather than JSON, so its string form is recorded
        // directly.
        `$on`("tip:confirm", { r: Any? -> tips.add(r.toString()) })
        AppHost.openDialog("/pages/dialog/permission-tip?tipKey=tip&showConfirm=true&confirmText=%E5%85%81%E8%AE%B8&title=T")
        EventLoop.advance(400)
        tap("允许")
        EventLoop.advance(400)
        assertEquals(listOf("confirm"), tips)
    }
}
