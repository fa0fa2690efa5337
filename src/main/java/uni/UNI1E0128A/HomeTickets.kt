/*
 * Turns a DbExperience record into the three ticket shapes shown on the home page: upcoming,
 * history and recent. All three converters share the same cover and venue fallbacks, and they
 * format the show time from local, zero-padded date parts. The calls keep no state and can run in
 * any order.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.toString

/** Cover of a record: its cover image, else its first photo, else the bundled logo. */
fun resolveExperienceCover(exp: DbExperience): String {
    if (exp.coverImage != null && exp.coverImage != "") {
        return exp.coverImage!!
    }
    if (exp.photos != null && exp.photos!!.length > 0) {
        return exp.photos!![0]
    }
    return "/static/logo.png"
}

/** Venue of a record: the theater name, else the theater id, else "". */
fun resolveExperienceVenue(exp: DbExperience): String {
    if (exp.theaterName != null && exp.theaterName != "") {
        return exp.theaterName!!
    }
    return exp.theaterId ?: ""
}

private fun pad2(value: Number): String {
    // Pads single digits only, so 7 becomes "07" and 12 stays "12".
    return if (value < 10) "0" + value.toString(10) else value.toString(10)
}

/** yyyy.MM.dd of a time, with " HH:mm" when withTime. */
fun formatShowDate(time: Number, withTime: Boolean): String {
    val d = Date(time)
    // getMonth counts from zero, so March (2) prints as 03.
    val day = d.getFullYear().toString(10) + "." + pad2(d.getMonth() + 1) + "." + pad2(d.getDate())
    return if (withTime) day + " " + pad2(d.getHours()) + ":" + pad2(d.getMinutes()) else day
}

fun toUpcomingTicket(exp: DbExperience): UpcomingTicket {
    return UpcomingTicket(id = exp.id, title = exp.title, venue = resolveExperienceVenue(exp), date = formatShowDate(exp.showTime, true), cover = resolveExperienceCover(exp))
}

fun toHistoryTicket(exp: DbExperience): HistoryTicket {
    // Compares calendar years only, so a show late in one year, viewed early the next, gives 1.
    val yearsAgo = Date().getFullYear() - Date(exp.showTime).getFullYear()
    return HistoryTicket(exp.id, exp.title, resolveExperienceVenue(exp), yearsAgo, resolveExperienceCover(exp))
}

fun toRecentTicket(exp: DbExperience): RecentTicket {
    val tags = UTSArray<String>()
    // A null tag list yields empty tags instead of failing.
    for (tag in exp.tags ?: UTSArray<DbTag>()) {
        tags.push(tag.name)
    }
    // Missing notes become an empty comment.
    return RecentTicket(id = exp.id, title = exp.title, venue = resolveExperienceVenue(exp), date = formatShowDate(exp.showTime, false), cover = resolveExperienceCover(exp), comment = exp.notes ?: "", tags = tags)
}
