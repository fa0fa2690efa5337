import io.dcloud.uniapp.host.HostActivity
import io.dcloud.uniapp.host.StepRunner
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import uni.UNI1E0128A.ExperienceUpsertPayload
import uni.UNI1E0128A.db
import uni.UNI1E0128A.loginBySms
import uni.UNI1E0128A.sendSmsCode

/**
 * The start command (README): starts the backend replacement on a free port of 127.0.0.1 and points
 * the app's API base (the system property api.base, read once when the API file loads) at it, then
 * starts the program under Robolectric and runs the steps file given as -Dsteps=FILE, printing each
 * screen and the server's log lines. The server's SMS code is -Dsms.code (default 123456) and its
 * image captcha -Dcaptcha.code (default 1234), so a steps file can type them. -Dstart.login=MOBILE
 * signs that number in by SMS before the program starts, so it starts logged in; with it,
 * -Dstart.records=FILE (a JSON array of records: title, showTime as "YYYY-MM-DD HH:mm", and any
 * other field the editor saves) saves each record through the app's data layer, as the editor's
 * save does. Its name keeps it out of the plain test run.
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
                EventLoop.runUntilSettled(loginBySms(mobile, System.getProperty("sms.code", "123456")))
                System.getProperty("start.records")?.takeIf { it.isNotEmpty() }?.let { saveRecords(File(it).readText()) }
            }
            Robolectric.buildActivity(HostActivity::class.java).setup()
            StepRunner.run(steps)
        } finally {
            server.stop()
        }
    }

    /** Saves each record of the JSON array through the data layer; a text showTime is local time. */
    private fun saveRecords(text: String) {
        EventLoop.runUntilSettled(db.init(false))
        for (raw in JSON.parse<UTSArray<Any>>(text)!!) {
            val record = raw as io.dcloud.uts.UTSJSONObject
            val time = record["showTime"]
            if (time is String) {
                val local = java.time.LocalDateTime.parse(time.replace(' ', 'T'))
                record["showTime"] = local.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            }
            if (record["currency"] == null) record["currency"] = "CNY"
            if (record["tagIds"] == null) record["tagIds"] = UTSArray<String>()
            EventLoop.runUntilSettled(db.createExperience(JSON.parse<ExperienceUpsertPayload>(JSON.stringify(record))!!))
        }
    }
}
