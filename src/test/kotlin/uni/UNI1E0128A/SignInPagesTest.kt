/*
 * Starts the app on a Robolectric-hosted activity with the privacy notice already agreed and lets
 * the splash page pass, which lands on login when there is no session. The tests then drive the
 * login and complete-profile pages by visible text, read captcha and SMS codes back from the
 * backend, and check the session, the recorded host calls and the current route. Every tap and
 * input asserts that its target exists and then runs the event loop until idle. The backend
 * session and the developer-build flag are cleared after every test.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.Screen
import io.dcloud.uts.EventLoop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import uni.UNI1E0128A.TestBackend.await

/** The login and complete-profile pages as the entry registers them, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SignInPagesTest {
    /**
     * The backend is started when each test instance is created, so the server is available to
     * every helper.
     */
    private val server = TestBackend.start()

    @After
    fun end() {
        TestBackend.signOut()
        System.clearProperty("app.dev")
    }

    /** A start of the program with the privacy notice agreed; the splash goes on by itself. */
    private fun start() {
        // Agreeing the privacy notice in storage and restoring any session come before the
        // activity starts, so the launch already sees both. 3000 ms of simulated time let the
        // splash page move on.
        setStorageSync(LAUNCH_PRIVACY_KEY, "1")
        restoreAuthSession()
        Robolectric.buildActivity(HostActivity::class.java).setup()
        EventLoop.advance(3000)
    }

    private fun startAtLogin() {
        start()
        assertEquals(AUTH_LOGIN_ROUTE, getCurrentRoutePath())
    }

    private fun tap(target: String) {
        assertTrue("nothing to tap: $target", Screen.tap(target))
        EventLoop.runUntilIdle()
    }

    private fun input(target: String, value: String) {
        assertTrue("no input: $target", Screen.input(target, value))
        EventLoop.runUntilIdle()
    }

    /**
     * Same construction as in the settings tests: 137 followed by 8 random digits.
     */
    private fun newMobile() = "137" + (10000000 + (Math.random() * 89999999).toLong())

    /** The SMS code of a number: the image captcha answered first (its input sits over the page's). */
    private fun requestCode(mobile: String) {
        // The captcha opens over the page, so the second "请输入验证码" input reached is the captcha's,
        // not the SMS field.
        input("请输入手机号", mobile)
        tap("获取验证码")
        assertTrue(Screen.text().contains("安全验证"))
        input("请输入验证码", server.lastCaptchaCode()!!)
        tap("确认")
    }

    /** An account with a nickname and a password, made through the API; the session is left. */
    private fun accountWithPassword(password: String): String {
        // Signs in through the API and keeps only the mobile number; the session stays active.
        val mobile = TestBackend.signIn().second
        // Completing the profile sets the nickname and the password, sent as a legacy password
        // payload.
        await(completeProfile(CompleteProfileParams("票根", buildLegacyPasswordPayload(password), recordPreference = "general_minimal")))
        return mobile
    }

    @Test
    fun aCodeIsSentAfterTheCaptchaWithA60sCountdownAndAWrongPhoneIsRefused() {
        startAtLogin()
        // A 7-digit number is refused before any captcha is shown.
        input("请输入手机号", "1380013")
        tap("获取验证码")
        assertTrue(HostRecord.calls.contains("toast: 请输入正确的手机号"))
        assertFalse(Screen.text().contains("安全验证"))
        val mobile = newMobile()
        requestCode(mobile)
        assertNotNull(server.lastSmsCode(mobile))
        // After a code is sent, the button shows a 60 s countdown. Advancing 60,000 ms brings back
        // its label.
        assertTrue(Screen.text().contains("\"60s\""))
        EventLoop.advance(60_000)
        assertTrue(Screen.text().contains("\"获取验证码\""))
    }

    @Test
    fun anSmsSignUpRunsTheUpgradeSavesTheSessionAndLeadsToCompleteTheProfile() {
        startAtLogin()
        val mobile = newMobile()
        requestCode(mobile)
        input("请输入验证码", server.lastSmsCode(mobile)!!)
        // The agreement checkbox must be ticked before login, as the next test shows.
        tap("checkbox")
        tap("验证码登录/注册")
        // Sign-up runs the legacy-data upgrade, shown by its loading message, within the 1000 ms
        // advanced.
        EventLoop.advance(1000)
        assertTrue(HostRecord.calls.contains("loading: 同步旧版数据..."))
        assertEquals(mobile, authState.user!!.mobile)
        // The session was saved to storage and can be restored.
        assertTrue(restoreAuthSession())
        assertEquals(COMPLETE_PROFILE_ROUTE, getCurrentRoutePath())
    }

    @Test
    fun theAgreementBoxIsRequired() {
        startAtLogin()
        input("请输入手机号", newMobile())
        input("请输入验证码", "123456")
        tap("验证码登录/注册")
        assertTrue(HostRecord.calls.contains("toast: 请先同意用户协议与隐私政策"))
        // Without the agreement no session is created.
        assertFalse(hasSession())
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        startAtLogin()
        val mobile = newMobile()
        requestCode(mobile)
        // Always enters a code that differs from the real one: "000000", unless that is the real
        // code, in which case "111111".
        input("请输入验证码", if (server.lastSmsCode(mobile) == "000000") "111111" else "000000")
        tap("checkbox")
        tap("验证码登录/注册")
        assertTrue(HostRecord.calls.contains("toast: 验证码错误或已过期"))
        assertFalse(hasSession())
        assertEquals(AUTH_LOGIN_ROUTE, getCurrentRoutePath())
    }

    @Test
    fun aPasswordLoginSyncsTheUserStoreAndTheAccountsDataThenGoesHome() {
        val mobile = accountWithPassword("secret66")
        // A tag created on the server while signed in should reach the local database at the next
        // password login.
        await(createTag(CreateTagParams("tag_opera", "dev-1", "m-1", null, "歌剧", null)))
        TestBackend.signOut()
        startAtLogin()
        tap("使用账号密码登录")
        input("请输入手机号或用户名", mobile)
        input("请输入登录密码", "secret66")
        tap("checkbox")
        tap("登录")
        EventLoop.advance(1000)
        assertEquals("票根", userStore.userInfo.nickname)
        assertTrue(HostRecord.calls.contains("reLaunch: $HOME_ROUTE"))
        // The tag made through the API is now in the local database.
        assertEquals(listOf("歌剧"), db.tag.findAll().map { it.name })
    }

    @Test
    fun developerLoginOnlyInADeveloperBuild() {
        startAtLogin()
        // Without the developer-build property, no developer login is offered; the app is then
        // started again with the property set.
        assertFalse(Screen.text().contains("开发登录"))
        System.setProperty("app.dev", "true")
        startAtLogin()
        // The first tap opens the developer login and the second, after the phone number is
        // entered, submits it.
        tap("开发登录")
        tap("手机号")
        val mobile = newMobile()
        input("请输入手机号", mobile)
        tap("开发登录")
        EventLoop.advance(1000)
        // The developer login creates a new account, so the test expects to be sent on to complete
        // its profile.
        assertEquals(mobile, authState.user!!.mobile)
        assertEquals(COMPLETE_PROFILE_ROUTE, getCurrentRoutePath())
    }

    /** The complete-profile page opened with a new account's session. */
    private fun openCompleteProfile() {
        TestBackend.signIn()
        start()
        // Relaunches on the account completion URL built for a login that returns home afterwards.
        reLaunch(ReLaunchOptions(url = buildAccountCompletionUrl("login", HOME_ROUTE)))
        EventLoop.runUntilIdle()
        assertEquals(COMPLETE_PROFILE_ROUTE, getCurrentRoutePath())
    }

    @Test
    fun completingTheProfileUploadsTheAvatarAndRefusesAShortPassword() {
        openCompleteProfile()
        tap("点击设置头像")
        // Choosing entry "0" of the avatar source sheet leads the page to ask for album access,
        // which is then allowed and answered with a local image file.
        HostAnswers.answer("0")
        EventLoop.advance(500)
        tap("允许访问相册")
        HostAnswers.answer("confirm")
        HostAnswers.pick(listOf("src/main/res/drawable/widget_placeholder.png"))
        EventLoop.advance(1000)
        // The picked image is uploaded and confirmed with a toast.
        assertTrue(HostRecord.calls.contains("toast: 头像已更新"))
        input("给自己取个名字吧", "小剧场")
        input("至少 6 个字符", "12345")
        tap("演出票据")
        tap("保存")
        // A 5-character password is refused when saving.
        assertTrue(HostRecord.calls.contains("toast: 密码至少 6 位"))
        input("至少 6 个字符", "123456")
        tap("保存")
        EventLoop.advance(1000)
        val profile = await(getUserProfile())
        assertEquals(listOf("小剧场", true, "performance_ticket"), listOf(profile.nickname, profile.hasPassword, profile.recordPreference))
        // The avatar is stored as a backend asset under the user avatar folder.
        assertTrue(profile.avatar.contains("/assets/files/user_avatar/"))
        assertTrue(HostRecord.calls.contains("reLaunch: $HOME_ROUTE"))
    }

    @Test
    fun skippingDismissesTheCompletionForThisSession() {
        openCompleteProfile()
        tap("稍后设置")
        // Skipping only dismisses completion for the current session, and the page goes home.
        assertTrue(accountCompletionState.dismissedInSession)
        assertTrue(HostRecord.calls.contains("reLaunch: $HOME_ROUTE"))
    }
}
