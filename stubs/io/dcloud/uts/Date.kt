// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): JavaScript's Date, in the local time zone,
// with 0-based months and out-of-range fields rolling over as in JavaScript; now is the event
// loop's clock (EventLoop.clock), which the host's wait moves.
package io.dcloud.uts

import java.util.Calendar
import java.util.TimeZone

/**
 * Keeps the moment as a double of milliseconds and reads or moves it through a java.util.Calendar
 * in the default time zone. Unlike JavaScript, a fractional or out-of-range timestamp given to the
 * constructor or to setTime is kept as given, not truncated or turned into NaN. The field
 * constructor does not map years 0 to 99 onto 1900 to 1999. A NaN passed to a setter counts as 0
 * instead of making the date invalid. toISOString does not use JavaScript's signed six-digit year
 * for years outside 0 to 9999.
 */
open class Date {
    private var time: Double

    constructor() {
        time = EventLoop.clock().toDouble()
    }

    /** A timestamp in ms, a date string, or another Date. */
    constructor(value: Any?) {
        time = when (value) {
            is Date -> value.time
            is Number -> value.toDouble()
            is String -> parseDate(value)
            null -> 0.0
            else -> Double.NaN
        }
    }

    constructor(year: Number, month: Number, day: Number = 1, hours: Number = 0, minutes: Number = 0, seconds: Number = 0, ms: Number = 0) {
        time = localTime(year.toDouble(), month.toDouble(), day.toDouble(), hours.toDouble(), minutes.toDouble(), seconds.toDouble(), ms.toDouble())
    }

    private fun field(f: Int): Number {
        if (time.isNaN()) return Double.NaN
        val c = Calendar.getInstance()
        c.timeInMillis = time.toLong()
        return c.get(f)
    }

    private fun update(block: (Calendar) -> Unit): Number {
        if (time.isNaN()) return Double.NaN
        val c = Calendar.getInstance()
        c.isLenient = true
        c.timeInMillis = time.toLong()
        block(c)
        time = c.timeInMillis.toDouble()
        return getTime()
    }

    fun getTime(): Number = jsNumber(time)
    fun valueOf(): Number = getTime()
    fun getFullYear(): Number = field(Calendar.YEAR)
    fun getMonth(): Number = field(Calendar.MONTH)
    fun getDate(): Number = field(Calendar.DAY_OF_MONTH)
    fun getDay(): Number = if (time.isNaN()) Double.NaN else field(Calendar.DAY_OF_WEEK).toInt() - 1
    fun getHours(): Number = field(Calendar.HOUR_OF_DAY)
    fun getMinutes(): Number = field(Calendar.MINUTE)
    fun getSeconds(): Number = field(Calendar.SECOND)
    fun getMilliseconds(): Number = field(Calendar.MILLISECOND)
    fun getTimezoneOffset(): Number = if (time.isNaN()) Double.NaN else -TimeZone.getDefault().getOffset(time.toLong()) / 60000

    @get:JvmName("fullYearProperty") val fullYear: Number get() = getFullYear()
    @get:JvmName("monthProperty") val month: Number get() = getMonth()
    @get:JvmName("dateProperty") val date: Number get() = getDate()
    @get:JvmName("dayProperty") val day: Number get() = getDay()
    @get:JvmName("hoursProperty") val hours: Number get() = getHours()
    @get:JvmName("minutesProperty") val minutes: Number get() = getMinutes()
    @get:JvmName("secondsProperty") val seconds: Number get() = getSeconds()

    fun setTime(ms: Number): Number {
        time = ms.toDouble()
        return getTime()
    }

    fun setFullYear(year: Number, month: Number? = null, day: Number? = null): Number = update {
        it.set(Calendar.YEAR, year.toInt())
        if (month != null) it.set(Calendar.MONTH, month.toInt())
        if (day != null) it.set(Calendar.DAY_OF_MONTH, day.toInt())
    }

    fun setMonth(month: Number, day: Number? = null): Number = update {
        it.set(Calendar.MONTH, month.toInt())
        if (day != null) it.set(Calendar.DAY_OF_MONTH, day.toInt())
    }

    fun setDate(day: Number): Number = update { it.set(Calendar.DAY_OF_MONTH, day.toInt()) }

    fun setHours(hours: Number, minutes: Number? = null, seconds: Number? = null, ms: Number? = null): Number = update {
        it.set(Calendar.HOUR_OF_DAY, hours.toInt())
        if (minutes != null) it.set(Calendar.MINUTE, minutes.toInt())
        if (seconds != null) it.set(Calendar.SECOND, seconds.toInt())
        if (ms != null) it.set(Calendar.MILLISECOND, ms.toInt())
    }

    fun setMinutes(minutes: Number, seconds: Number? = null, ms: Number? = null): Number = update {
        it.set(Calendar.MINUTE, minutes.toInt())
        if (seconds != null) it.set(Calendar.SECOND, seconds.toInt())
        if (ms != null) it.set(Calendar.MILLISECOND, ms.toInt())
    }

    fun setSeconds(seconds: Number, ms: Number? = null): Number = update {
        it.set(Calendar.SECOND, seconds.toInt())
        if (ms != null) it.set(Calendar.MILLISECOND, ms.toInt())
    }

    fun toISOString(): String {
        if (time.isNaN()) throw UTSError("Invalid time value")
        val f = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.ROOT)
        f.timeZone = TimeZone.getTimeZone("UTC")
        return f.format(java.util.Date(time.toLong()))
    }

    fun toJSON(): Any? = if (time.isNaN()) null else toISOString()

    override fun toString(): String {
        if (time.isNaN()) return "Invalid Date"
        val f = java.text.SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z", java.util.Locale.ROOT)
        return f.format(java.util.Date(time.toLong()))
    }

    override fun equals(other: Any?): Boolean = other is Date && other.time == time

    override fun hashCode(): Int = time.hashCode()

    companion object {
        fun now(): Number = EventLoop.clock()

        fun parse(text: String): Number = jsNumber(parseDate(text))

        private fun localTime(y: Double, m: Double, d: Double, h: Double, mi: Double, s: Double, ms: Double): Double {
            if (listOf(y, m, d, h, mi, s, ms).any { it.isNaN() || it.isInfinite() }) return Double.NaN
            val c = Calendar.getInstance()
            c.isLenient = true
            c.clear()
            c.set(y.toInt(), 0, 1, 0, 0, 0)
            c.add(Calendar.MONTH, m.toInt())
            c.add(Calendar.DAY_OF_MONTH, d.toInt() - 1)
            c.add(Calendar.HOUR_OF_DAY, h.toInt())
            c.add(Calendar.MINUTE, mi.toInt())
            c.add(Calendar.SECOND, s.toInt())
            c.add(Calendar.MILLISECOND, ms.toInt())
            return c.timeInMillis.toDouble()
        }

        private val ISO = Regex("^([+-]?\\d{4,6})(?:-(\\d{2})(?:-(\\d{2}))?)?(?:T(\\d{2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,9}))?)?)?(Z|[+-]\\d{2}:?\\d{2})?$")
        private val LOOSE = Regex("^(\\d{4})[-/.](\\d{1,2})[-/.](\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3}))?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?$")

        /** ISO dates (a date alone is UTC, a date-time without zone is local), and "y/m/d h:mm[:ss]" as local. */
        internal fun parseDate(raw: String): Double {
            val text = raw.trim()
            val iso = ISO.find(text)
            val m = iso ?: LOOSE.find(text) ?: return Double.NaN
            val g = m.groupValues
            val y = g[1].toDouble()
            val mon = if (g[2].isEmpty()) 0.0 else g[2].toDouble() - 1
            val d = if (g[3].isEmpty()) 1.0 else g[3].toDouble()
            val h = if (g[4].isEmpty()) 0.0 else g[4].toDouble()
            val mi = if (g[5].isEmpty()) 0.0 else g[5].toDouble()
            val s = if (g[6].isEmpty()) 0.0 else g[6].toDouble()
            val ms = if (g[7].isEmpty()) 0.0 else (g[7] + "00").substring(0, 3).toDouble()
            if (mon < 0 || mon > 11 || d < 1 || d > 31 || h > 24 || mi > 59 || s > 59) return Double.NaN
            val zone = g[8]
            val dateOnly = iso != null && g[4].isEmpty()
            if (zone.isEmpty() && !dateOnly) return localTime(y, mon, d, h, mi, s, ms)
            val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            c.clear()
            c.set(y.toInt(), mon.toInt(), d.toInt(), h.toInt(), mi.toInt(), s.toInt())
            c.set(Calendar.MILLISECOND, ms.toInt())
            var t = c.timeInMillis.toDouble()
            if (zone.isNotEmpty() && zone != "Z") {
                val digits = zone.substring(1).replace(":", "")
                val offset = (digits.substring(0, 2).toInt() * 60 + digits.substring(2, 4).toInt()) * 60000
                t -= if (zone[0] == '+') offset else -offset
            }
            return t
        }
    }
}
