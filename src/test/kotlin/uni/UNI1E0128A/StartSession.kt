package uni.UNI1E0128A

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uts.EventLoop
import io.dcloud.uts.jsNumber
import java.io.File
import java.util.Calendar
import server.BackendServer

/**
 * Start options of the start command (README): -Dstart.login=MOBILE signs that phone in through the
 * app's own sendSmsCode and loginBySms before the first screen (keeping its mobile, as a sign-in
 * does); -Dstart.records=FILE then adds the records of that JSON array through the app's
 * createExperience API and brings them into the local database with the app's sync (db.syncNow()).
 * -Dstart.records without -Dstart.login instead makes
 * the account of -Dstart.records.mobile (default 13800138000; nickname 看戏的人, password
 * -Dstart.records.password, default secret66, through the app's completeProfile), adds the records
 * and signs out again, for the steps to log in through the login page, whose sync brings them in.
 * In the file, showTime and createdAt are epoch ms, offsets from now such as "+3d", "-2h", "-1M" or
 * "-1y", or "MM-DD" (19:30 that day of this year).
 */
object StartSession {
    fun apply(server: BackendServer) {
        val login = System.getProperty("start.login")?.takeIf { it.isNotEmpty() }
        val file = System.getProperty("start.records")?.takeIf { it.isNotEmpty() }
        if (login == null && file == null) return
        val mobile = login ?: System.getProperty("start.records.mobile")?.takeIf { it.isNotEmpty() } ?: "13800138000"
        EventLoop.runUntilSettled(sendSmsCode(mobile))
        EventLoop.runUntilSettled(loginBySms(mobile, server.lastSmsCode(mobile)!!))
        markUserMobile(mobile)
        if (login == null) {
            val password = System.getProperty("start.records.password")?.takeIf { it.isNotEmpty() } ?: "secret66"
            EventLoop.runUntilSettled(completeProfile(CompleteProfileParams(nickname = "看戏的人", password = buildLegacyPasswordPayload(password), recordPreference = "performance_ticket")))
        }
        if (file == null) return
        for (item in JsonParser.parseString(File(file).readText()).asJsonArray) {
            EventLoop.runUntilSettled(createExperience(payloadOf(item.asJsonObject)))
        }
        if (login != null) {
            EventLoop.runUntilSettled(db.syncNow())
        } else {
            clearAuthSession("start_records")
        }
    }

    fun payloadOf(o: JsonObject): ExperiencePayload {
        fun text(k: String): String? = o.get(k)?.takeIf { !it.isJsonNull }?.asString
        fun num(k: String): Number? = o.get(k)?.takeIf { !it.isJsonNull }?.asDouble?.let { jsNumber(it) }
        return ExperiencePayload(title = text("title"), showTime = time(o.get("showTime")), theaterId = text("theaterId"), theaterName = text("theaterName"), price = num("price"), priceCny = num("priceCny"), currency = text("currency") ?: "CNY", rating = num("rating"), mood = text("mood"), notes = text("notes"), seat = text("seat"), durationInMinutes = num("durationInMinutes"), coverImage = text("coverImage"), createdAt = time(o.get("createdAt")))
    }

    /** Epoch ms as given, now moved by an offset ("+3d", "-1y"; units h, d, M, y), or a day of this year ("01-15"). */
    fun time(value: JsonElement?): Number? {
        if (value == null || value.isJsonNull) return null
        val text = value.asString
        val c = Calendar.getInstance()
        val day = Regex("^(\\d\\d)-(\\d\\d)$").find(text)
        if (day != null) {
            c.set(c.get(Calendar.YEAR), day.groupValues[1].toInt() - 1, day.groupValues[2].toInt(), 19, 30, 0)
            return jsNumber(c.timeInMillis.toDouble())
        }
        val m = Regex("^([+-]\\d+)([hdMy])$").find(text) ?: return jsNumber(text.toDouble())
        val field = mapOf("h" to Calendar.HOUR_OF_DAY, "d" to Calendar.DAY_OF_MONTH, "M" to Calendar.MONTH, "y" to Calendar.YEAR).getValue(m.groupValues[2])
        c.add(field, m.groupValues[1].toInt())
        return jsNumber(c.timeInMillis.toDouble())
    }
}
