package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.padStart
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.hUtsWidget.buildCompatScheduleSnapshot
import uts.sdk.modules.hUtsWidget.consumeWidgetLaunchTarget
import uts.sdk.modules.hUtsWidget.defaultMemoryWidgetSnapshot
import uts.sdk.modules.hUtsWidget.defaultScheduleWidgetSnapshot
import uts.sdk.modules.hUtsWidget.refreshAllWidgets
import uts.sdk.modules.hUtsWidget.saveMemoryWidgetSnapshotPayload
import uts.sdk.modules.hUtsWidget.saveScheduleWidgetSnapshotPayload

/** How far ahead the schedule widget looks for the next show. */
val WIDGET_UPCOMING_DAYS: Number = 30

private val DAY_MS: Number = 86400000

/** A widget tap that arrived before the app could open a page; the launch opens it once. */
var pendingWidgetLaunchUrl: String = ""

private fun twoDigits(n: Number): String = n.toString(10).padStart(2, "0")

private fun startOfDay(time: Number): Number {
    val d = Date(time)
    return Date(d.getFullYear(), d.getMonth(), d.getDate()).getTime()
}

/** "YYYY-MM-DD" of a time. */
private fun formatWidgetDate(time: Number): String {
    val d = Date(time)
    return d.getFullYear().toString(10) + "-" + twoDigits(d.getMonth() + 1) + "-" + twoDigits(d.getDate())
}

/** This year's count against last year's as "+20%" / "-5%"; "--" when last year had none. */
private fun compareYearText(thisYear: Number, lastYear: Number): String {
    if (lastYear <= 0) {
        return "--"
    }
    val percent = Math.round((thisYear - lastYear) * 100 / lastYear)
    return (if (percent >= 0) "+" else "") + percent.toString(10) + "%"
}

private fun toAppLaunchTarget(target: uts.sdk.modules.hUtsWidget.WidgetLaunchTarget): WidgetLaunchTarget =
    WidgetLaunchTarget(target = target.target, recordId = target.recordId)

private fun toAppSchedule(s: uts.sdk.modules.hUtsWidget.ScheduleWidgetSnapshot): ScheduleWidgetSnapshot =
    ScheduleWidgetSnapshot(state = s.state, recordId = s.recordId, title = s.title, venueText = s.venueText, countdownText = s.countdownText, footerText = s.footerText, yearTotalCount = s.yearTotalCount, yearCompareText = s.yearCompareText, launchTarget = toAppLaunchTarget(s.launchTarget))

private fun toAppMemory(s: uts.sdk.modules.hUtsWidget.MemoryWidgetSnapshot): MemoryWidgetSnapshot =
    MemoryWidgetSnapshot(state = s.state, recordId = s.recordId, title = s.title, subtitleText = s.subtitleText, coverUrl = s.coverUrl, launchTarget = toAppLaunchTarget(s.launchTarget))

/**
 * The two widgets' contents from the local records: the next show within 30 days with its
 * countdown, else this year's count, else the empty hint; and a past record picked at random, else
 * the empty memory.
 */
fun buildWidgetSnapshotsFromLocalData(): UTSPromise<WidgetSnapshotBundle> {
    return wrapUTSPromise(suspend {
        val records = db.experience.search(ExperienceFilter(limit = 100000, offset = 0))
        val now = Date.now()
        val today = startOfDay(now)
        val horizon = today + WIDGET_UPCOMING_DAYS * DAY_MS
        val year = Date(now).getFullYear()
        var thisYear: Number = 0
        var lastYear: Number = 0
        val upcoming = UTSArray<DbExperience>()
        val past = UTSArray<DbExperience>()
        for (record in records) {
            val showYear = Date(record.showTime).getFullYear()
            if (showYear == year) thisYear = thisYear + 1
            if (showYear == year - 1) lastYear = lastYear + 1
            if (record.showTime >= today && record.showTime < horizon) {
                upcoming.push(record)
            } else if (record.showTime < now) {
                past.push(record)
            }
        }
        val compare = compareYearText(thisYear, lastYear)
        val schedule = if (upcoming.length > 0) {
            upcoming.sort(fun(a: DbExperience, b: DbExperience): Number { return a.showTime - b.showTime })
            val next = upcoming[0]
            val daysLeft = Math.floor((startOfDay(next.showTime) - today) / DAY_MS)
            val shownAt = Date(next.showTime)
            val time = twoDigits(shownAt.getMonth() + 1) + "-" + twoDigits(shownAt.getDate()) + " " + twoDigits(shownAt.getHours()) + ":" + twoDigits(shownAt.getMinutes())
            val venue = next.theaterName ?: ""
            ScheduleWidgetSnapshot(
                state = "upcoming",
                recordId = next.id,
                title = next.title,
                venueText = if (venue != "") venue + " · " + time else time,
                countdownText = if (daysLeft > 0) daysLeft.toString(10) + "天后" else "今天",
                footerText = "共 " + upcoming.length.toString(10) + " 场待看",
                yearTotalCount = thisYear,
                yearCompareText = compare,
                launchTarget = WidgetLaunchTarget(target = "detail", recordId = next.id)
            )
        } else if (thisYear > 0) {
            toAppSchedule(buildCompatScheduleSnapshot(thisYear, if (compare == "--") "" else compare))
        } else {
            toAppSchedule(defaultScheduleWidgetSnapshot())
        }
        val memory = if (past.length > 0) {
            val pick = past[Math.floor(Math.random() * past.length)]
            val venue = pick.theaterName ?: ""
            val date = formatWidgetDate(pick.showTime)
            val photos = pick.photos
            val cover = pick.coverImage ?: (if (photos != null && photos.length > 0) photos[0] else "")
            MemoryWidgetSnapshot(
                state = "memory",
                recordId = pick.id,
                title = pick.title,
                subtitleText = if (venue != "") date + " · " + venue else date,
                coverUrl = cover,
                launchTarget = WidgetLaunchTarget(target = "detail", recordId = pick.id)
            )
        } else {
            toAppMemory(defaultMemoryWidgetSnapshot())
        }
        WidgetSnapshotBundle(schedule = schedule, memory = memory)
    })
}

/** Writes the snapshots for the widget plug-in and has the widgets on the desktop redraw. */
fun syncWidgetsFromLocalData(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend {
        val bundle = io.dcloud.uts.await(buildWidgetSnapshotsFromLocalData())
        val s = bundle.schedule
        saveScheduleWidgetSnapshotPayload(s.state, s.recordId ?: "", s.title, s.venueText, s.countdownText, s.footerText, s.yearTotalCount.toInt(), s.yearCompareText, s.launchTarget.target, s.launchTarget.recordId ?: "")
        val m = bundle.memory
        saveMemoryWidgetSnapshotPayload(m.state, m.recordId ?: "", m.title, m.subtitleText, m.coverUrl, m.launchTarget.target, m.launchTarget.recordId ?: "")
        refreshAllWidgets()
    })
}

/** Refreshes the widgets; a failure is logged and leaves them as they were. */
fun syncWidgetsSafely() {
    syncWidgetsFromLocalData().`catch`(fun(error: Any?) {
        console.warn("[widget] sync failed", error)
    })
}

/** The page a widget's tap target opens; "home" opens none. */
fun resolveWidgetLaunchUrl(target: String, recordId: String?): String {
    val id = recordId ?: ""
    if (target == "detail" && id != "") {
        return "/pages/content/detail?id=" + id
    }
    if (target == "edit") {
        return if (id != "") "/pages/content/edit?id=" + id else "/pages/content/edit"
    }
    return ""
}

/**
 * Opens the page of the widget tap the app was launched with (each tap once). Before the privacy
 * agreement, or while the splash still runs, it is kept for the launch to open.
 */
fun handleWidgetLaunchOnAppShow() {
    val target = consumeWidgetLaunchTarget() ?: return
    val url = resolveWidgetLaunchUrl(target.target, target.recordId)
    if (url == "") {
        return
    }
    val route = getCurrentRoutePath()
    if (!hasLaunchPrivacyAgreed() || route == "" || route == SPLASH_ROUTE) {
        pendingWidgetLaunchUrl = url
        return
    }
    navigateTo(NavigateToOptions(url = url))
}

/** The widget launch kept for the splash, once; "" when there is none. */
fun consumePendingWidgetLaunchUrl(): String {
    val url = pendingWidgetLaunchUrl
    pendingWidgetLaunchUrl = ""
    return url
}
