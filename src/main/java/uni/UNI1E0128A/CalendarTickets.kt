package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString

/** The day's key in the calendar, "YYYY-MM-DD" with month 1-12. */
fun buildCalendarDateKey(year: Number, month: Number, day: Number): String {
    val mm = (if (month < 10) "0" else "") + month.toString(10)
    val dd = (if (day < 10) "0" else "") + day.toString(10)
    return year.toString(10) + "-" + mm + "-" + dd
}

/** Whether the show falls in that month (1-12), by the device's local time. */
fun isTicketInCalendarMonth(ticket: Ticket, year: Number, month: Number): Boolean {
    val date = Date(ticket.showTime)
    return numberEquals(date.getFullYear(), year) && numberEquals(date.getMonth() + 1, month)
}

/** Whether the show falls on that day, by the device's local time. */
fun isTicketOnCalendarDay(ticket: Ticket, year: Number, month: Number, day: Number): Boolean {
    return isTicketInCalendarMonth(ticket, year, month) && numberEquals(Date(ticket.showTime).getDate(), day)
}
