import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.StepRunner
import io.dcloud.uts.EventLoop
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import uni.UNI1E0128A.loginBySms
import uni.UNI1E0128A.markUserMobile
import uni.UNI1E0128A.sendSmsCode

/**
 * The start command (README): starts the backend replacement on a free port of 127.0.0.1 and points
 * the app's API base (the system property api.base, read once when the API file loads) at it, then
 * starts the program under Robolectric and runs the steps file given as -Dsteps=FILE, printing each
 * screen and the server's log lines. The server's SMS code is -Dsms.code (default 123456) and its
 * image captcha -Dcaptcha.code (default 1234), so a steps file can type them. -Dstart.login=MOBILE
 * signs that phone number in (a new one signs up) through the app's own loginBySms before the first
 * screen. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(log = true, smsCode = System.getProperty("sms.code", "123456"), captchaCode = System.getProperty("captcha.code", "1234"))
        System.setProperty("api.base", server.baseUrl)
        try {
            val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() } ?: emptyList()
            System.getProperty("start.login")?.takeIf { it.isNotEmpty() }?.let { mobile ->
                EventLoop.runUntilSettled(sendSmsCode(mobile))
                EventLoop.runUntilSettled(loginBySms(mobile, server.lastSmsCode(mobile)!!))
                markUserMobile(mobile)
            }
            Robolectric.buildActivity(HostActivity::class.java).setup()
            StepRunner.run(steps)
        } finally {
            server.stop()
        }
    }
}
