import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.StepRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/**
 * The start command (README): starts the backend replacement on a free port of 127.0.0.1 and points
 * the app's API base (the system property api.base, read once when the API file loads) at it, then
 * starts the program under Robolectric and runs the steps file given as -Dsteps=FILE, printing each
 * screen and the server's log lines. -Dstart.login and -Dstart.records sign in and add records first
 * (StartSession); -Dstart.widgets=true places the home-screen widgets (StartWidgets). The server's
 * SMS code is -Dsms.code (default 123456) and its image captcha -Dcaptcha.code (default 1234), so a
 * steps file can type them. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(log = true, smsCode = System.getProperty("sms.code", "123456"), captchaCode = System.getProperty("captcha.code", "1234"))
        System.setProperty("api.base", server.baseUrl)
        try {
            val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() } ?: emptyList()
            uni.UNI1E0128A.StartSession.apply(server)
            // -Dstart.widget=TARGET:RECORD_ID starts the program as a tap on a home-screen widget does.
            val widget = System.getProperty("start.widget")?.takeIf { it.isNotEmpty() }?.split(":")
            val intent = if (widget == null) null else android.content.Intent().putExtra("widgetTarget", widget[0]).putExtra("recordId", widget.getOrElse(1) { "" })
            // -Dstart.widgets=true places the schedule and the memory widget first (StartWidgets).
            if (System.getProperty("start.widgets") == "true") StartWidgets.place()
            StartWidgets.steps(Robolectric.buildActivity(HostActivity::class.java, intent).setup())
            StepRunner.run(steps)
        } finally {
            server.stop()
        }
    }
}
