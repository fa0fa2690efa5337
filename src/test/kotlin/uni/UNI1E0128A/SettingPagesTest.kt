/*
 * Exercises the settings page and the pages it opens against TestBackend, using PageDriver
 * helpers. Results are checked on screen, in the recorded host calls, in storage, and by asking
 * the backend directly, either for the profile or by trying calls that should now fail. Captcha
 * and SMS codes are read back from the backend. The version override property is cleared and
 * PageDriver ends after every test.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.getStorageSync
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.PageDriver.answer
import uni.UNI1E0128A.PageDriver.input
import uni.UNI1E0128A.PageDriver.open
import uni.UNI1E0128A.PageDriver.recorded
import uni.UNI1E0128A.PageDriver.screen
import uni.UNI1E0128A.PageDriver.tap
import uni.UNI1E0128A.PageDriver.top

/** Settings and the pages it opens: phone, password, account deletion, storage, calendar subscription. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    @After
    fun end() {
        // The version override is cleared even when a test fails midway, so that it cannot leak
        // into other tests.
        System.clearProperty("app.versionCode")
        PageDriver.end()
    }

    /**
     * Fetches the current user's profile from the backend and waits for it.
     */
    private fun profile() = TestBackend.await(getUserProfile())

    /** The image captcha, then the SMS code the server logged for that phone and scene. */
    private fun passCaptcha() {
        // Enters the latest image captcha code the backend issued into the captcha's input and
        // confirms it. Callers still have to enter the SMS code afterwards.
        input("请输入验证码", TestBackend.start().lastCaptchaCode()!!)
        tap("确认")
    }

    @Test
    fun themeAndRecordPreference() {
        PageDriver.start()
        open("/pages/setting/setting")
        tap("显示模式")
        // The answer picks an entry of the sheet; here "1" leads to the dark theme class and the
        // saved mode "dark".
        answer("1")
        assertTrue(screen().contains("view.page-root.theme-dark"))
        assertEquals("dark", getSavedThemeMode())
        tap("显示模式")
        answer("2")
        assertTrue(screen().contains("view.page-root.theme-light"))
        // "2" is shown as "跟随系统" (follow the system) and renders with the light class.
        assertTrue(screen().contains("\"跟随系统\""))
        tap("记录偏好")
        answer("1")
        // The record preference is saved on the server, not only on screen.
        assertEquals("performance_ticket", profile().recordPreference)
        assertTrue(screen().contains("\"演出票据\""))
    }

    @Test
    fun theUpdateCheckFollowsTheManifest() {
        PageDriver.start()
        open("/pages/setting/setting")
        // With a version code of 420 the app counts as current. Once the override is cleared,
        // v4.2.0 from the manifest is offered.
        System.setProperty("app.versionCode", "420")
        tap("检查更新")
        assertTrue(recorded("toast: 当前已是最新版本"))
        System.clearProperty("app.versionCode")
        tap("检查更新")
        assertEquals("pages/dialog/update-alert", top())
        assertTrue(screen().contains("v4.2.0"))
        tap("立即更新")
        assertEquals("pages/dialog/update-progress", top())
        assertTrue(screen().contains("安装包已就绪"))
        tap("立即安装")
        // The install call must name the downloaded package file.
        assertTrue(HostRecord.calls.any { it.startsWith("installApk: ") && it.contains("show-diary-4.2.0.apk") })
        // The update state moves to "installing" once the install is started.
        assertEquals("installing", getAppUpdateState().phase)
    }

    @Test
    fun logoutClearsTheSessionAndTheLocalData() {
        PageDriver.start()
        val cleared = ArrayList<Any?>()
        `$on`(BUSINESS_DATA_CLEARED_EVENT, { reason: Any? -> cleared.add(reason) })
        // The refresh token is captured before logging out, so the test can check afterwards that
        // the server no longer accepts it.
        val refreshToken = getRefreshToken()
        open("/pages/setting/setting")
        tap("退出登录")
        answer("confirm")
        assertEquals("", getAccessToken())
        // Logging out removes the stored session, not only the in-memory tokens.
        assertEquals("", getStorageSync(AUTH_SESSION_KEY))
        assertTrue(cleared.toString(), cleared.contains("manual_logout"))
        assertTrue(recorded("reLaunch: /pages/index/index"))
        // Refreshing with the old token must fail with 401. noAuth() sends the call without the
        // session header.
        assertEquals(401, TestBackend.failure(http.post<Any>(ApiPaths.AUTH_REFRESH, io.dcloud.uts._uO("refreshToken" to refreshToken), noAuth()))["statusCode"])
    }

    @Test
    fun aNewPhoneIsBoundWithTheCaptchaAndTheSmsCode() {
        PageDriver.start()
        val server = TestBackend.start()
        open("/pages/setting/phone")
        // A random number: 10000000 plus up to 89999999 always gives 8 digits, so the result is
        // 137 followed by 8 digits, 11 in all.
        val mobile = "137" + (10000000 + (Math.random() * 89999999).toLong())
        input("请输入手机号", mobile)
        tap("获取验证码")
        passCaptcha()
        // The SMS code the backend logged for this number is read and entered.
        input("请输入验证码", server.lastSmsCode(mobile)!!)
        tap("立即绑定")
        assertEquals(mobile, profile().mobile)
        // The new number is also written to local storage.
        assertEquals(mobile, getStorageSync(USER_MOBILE_KEY))
    }

    @Test
    fun thePasswordIsChangedAndSignsIn() {
        // PageDriver.start returns the signed-in user's id and mobile number.
        val (_, mobile) = PageDriver.start()
        open("/pages/setting/password")
        // The test expects the change to succeed whatever text is given as the current password.
        input("请输入当前密码", "anything")
        input("请输入新密码", "newpass66")
        input("请再次输入新密码", "newpass66")
        tap("确认修改")
        assertTrue(recorded("toast: 修改成功"))
        TestBackend.signOut()
        // Signing in with the new password proves the change reached the server.
        val result = TestBackend.await(login(LoginParams(account = mobile, password = buildLegacyPasswordPayload("newpass66"), type = "password")))
        assertEquals(mobile, result.userInfo!!.mobile)
    }

    @Test
    fun thePasswordChecksComeBeforeTheServer() {
        PageDriver.start()
        open("/pages/setting/password")
        // The checks run locally in this order: missing old password, then new password shorter
        // than 6 characters, then mismatched repeat.
        tap("确认修改")
        assertTrue(recorded("toast: 请输入原密码"))
        input("请输入当前密码", "oldpass1")
        input("请输入新密码", "12345")
        tap("确认修改")
        assertTrue(recorded("toast: 新密码不能少于6位"))
        input("请输入新密码", "123456")
        input("请再次输入新密码", "1234567")
        tap("确认修改")
        assertTrue(recorded("toast: 两次输入的密码不一致"))
        // No password was ever set on the server, so none of the attempts got past the local
        // checks.
        assertFalse(profile().hasPassword)
    }

    @Test
    fun theAccountIsDeletedBySmsCode() {
        val (userId, mobile) = PageDriver.start()
        open("/pages/setting/account-delete")
        tap("获取验证码")
        passCaptcha()
        input("请输入短信验证码", TestBackend.start().lastSmsCode(mobile)!!)
        // The acknowledgement must be ticked before the deletion can be confirmed.
        tap("我已知悉")
        tap("确认注销账号")
        answer("confirm")
        assertTrue(recorded("reLaunch: /pages/auth/login"))
        assertEquals("", getAccessToken())
        // The phone number now signs up a new account: the old one is gone.
        TestBackend.await(sendSmsCode(mobile))
        // The same number now creates an account with a different id.
        assertNotEquals(userId, TestBackend.await(loginBySms(mobile, TestBackend.start().lastSmsCode(mobile)!!)).userInfo!!.id)
    }

    @Test
    fun theAccountIsDeletedByPassword() {
        val (_, mobile) = PageDriver.start()
        // Sets a password through the API first, with an empty old password, so that the password
        // method of deletion has something to check.
        TestBackend.await(updateUserPassword(io.dcloud.uts._uO("oldPassword" to "", "newPassword" to "delete66")))
        open("/pages/setting/account-delete")
        tap("登录密码")
        // A wrong password is entered first; the test expects a toast and no deletion.
        input("请输入登录密码", "delete67")
        tap("我已知悉")
        tap("确认注销账号")
        answer("confirm")
        assertTrue(recorded("toast: 密码错误"))
        input("请输入登录密码", "delete66")
        tap("确认注销账号")
        answer("confirm")
        assertTrue(recorded("reLaunch: /pages/auth/login"))
        assertEquals("", getAccessToken())
        // The password no longer signs anyone in: the account is gone.
        assertEquals("AUTH_INVALID_CREDENTIALS", TestBackend.failure(login(LoginParams(account = mobile, password = buildLegacyPasswordPayload("delete66"), type = "password")))["code"])
    }

    @Test
    fun storageClearsCachesAndRepairs() {
        PageDriver.start()
        // Seeds two search keywords and one log entry. Opening the thanks page is expected to
        // cache its names under the key checked later.
        saveSearchKeyword("茶馆")
        saveSearchKeyword("哈姆雷特")
        Logger.getInstance().error("a failed query")
        open("/pages/about/thanks")
        PageDriver.back()
        open("/pages/setting/storage")
        // The storage page counts the two saved keywords.
        assertTrue(screen().contains("\"2 条搜索记录\""))
        tap("系统日志")
        answer("confirm")
        // Clearing the system log empties the logger.
        assertEquals(0, Logger.getInstance().logs.length)
        tap("一键清理")
        answer("confirm")
        assertEquals("", getStorageSync(SEARCH_HISTORY_KEY))
        // The one-tap cleanup removes both the search history and the cached thanks names.
        assertEquals("", getStorageSync("about_thanks_names_v1"))
        // After cleanup the page may either say there is nothing to clean or hide the button; both
        // are accepted.
        assertTrue(screen().contains("暂无可清理内容") || !screen().contains("\"一键清理\""))
        tap("遇到应用异常？")
        tap("修复数据不同步")
        answer("confirm")
        assertTrue(HostRecord.calls.any { it.startsWith("toast: 校验完成") })
        tap("修复搜索无结果")
        answer("confirm")
        assertTrue(recorded("toast: 本地索引已重建"))
        tap("清空本地并重新下载")
        answer("confirm")
        assertTrue(recorded("toast: 本地已清空，并已按云端快照重建"))
    }

    /**
     * Returns the HTTP status of a GET to the URL; a 404 is returned as a number rather than
     * thrown.
     */
    private fun feed(url: String): Int = (URI(url).toURL().openConnection() as HttpURLConnection).responseCode

    @Test
    fun theCalendarSubscriptionIsEnabledResetAndDisabled() {
        PageDriver.start()
        open("/pages/setting/ics")
        // The subscription switch has no text, so it is tapped by its CSS class.
        tap(".cs-track")
        answer("confirm")
        val first = TestBackend.await(getIcsStatus()).url
        // The feed must be served at the URL the backend reports, and that URL is shown on the
        // page.
        assertEquals(200, feed(first))
        assertTrue(screen().contains(first))
        tap("复制地址")
        assertEquals(first, HostAnswers.clipboard)
        tap("重置地址")
        answer("confirm")
        val second = TestBackend.await(getIcsStatus()).url
        assertNotEquals(first, second)
        // After a reset the old URL answers 404 and a new one is issued.
        assertEquals(404, feed(first))
        tap(".cs-track")
        answer("confirm")
        assertFalse(TestBackend.await(getIcsStatus()).enabled)
        // After the subscription is disabled, even the current URL answers 404.
        assertEquals(404, feed(second))
    }
}
