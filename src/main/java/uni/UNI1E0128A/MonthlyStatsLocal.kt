/*
 * Builds one month's figures from the local experience records for a "YYYY-MM" key.
 * buildMonthlyLocal waits for the database, loads that month's records oldest first and sums
 * minutes, CNY spent and ratings in one pass. resolveCnyAmount picks each record's CNY amount, and
 * countByName ranks the collected moods and venues. It then queries each month of the trend window
 * separately, ending with the asked month, and keys each month with monthKeyOf.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.split
import io.dcloud.uts.times
import io.dcloud.uts.toUpperCase
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/** How many months the trend covers, ending with the month asked for. */
private val MONTHLY_TREND_SPAN: Number = 6

/** The amount of a record in CNY: its price when priced in CNY (or no currency), else its CNY equivalent. */
private fun resolveCnyAmount(exp: DbExperience): Number? {
    // A blank currency counts as CNY, and upper-casing lets "cny" match too.
    val currency = if (exp.currency.trim() != "") exp.currency.trim().toUpperCase() else "CNY"
    // A null here marks the record as unpriced, and buildMonthlyLocal then leaves it out of the
    // total, average and largest spent.
    return if (currency == "CNY") exp.price else exp.priceCny
}

private fun monthKeyOf(year: Number, month: Number): String {
    // Pads the month to two digits: (2024, 3) gives "2024-03", (2024, 11) gives "2024-11".
    return year.toString(10) + "-" + (if (month < 10) "0" else "") + month.toString(10)
}

/** Counts of each name, most frequent first, ties by name. */
private fun countByName(names: UTSArray<String>): UTSArray<MonthlyCounterItem> {
    val result = UTSArray<MonthlyCounterItem>()
    for (name in names) {
        // Names match exactly, so the caller trims them first.
        val found = result.find(fun(item: MonthlyCounterItem): Boolean {
            return item.name == name
        })
        if (found != null) {
            found.count = found.count + 1
        } else {
            result.push(MonthlyCounterItem(name, 1))
        }
    }
    // Example: ["A", "B", "A"] gives A with 2, then B with 1. Equal counts fall back to the string
    // order of the names.
    return result.sort(fun(a: MonthlyCounterItem, b: MonthlyCounterItem): Number {
        if (!numberEquals(a.count, b.count)) {
            return b.count - a.count
        }
        return if (a.name < b.name) -1 else if (a.name > b.name) 1 else 0
    })
}

/**
 * One month of the local records ("YYYY-MM"): count, minutes, CNY spent (total, average and
 * largest of the priced records), average rating of the rated records, moods, the shows in date
 * order, the theaters by visits, and the show count of the months up to this one.
 */
fun buildMonthlyLocal(monthKey: String): UTSPromise<LocalMonthlyStats> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        val parts = monthKey.split("-")
        val year = parseInt(parts[0])
        // The key's month is 1-based, while Date takes a 0-based month, hence month - 1 below.
        val month = parseInt(parts[1])
        val start = Date(year, month - 1, 1).getTime()
        // The range ends 1 ms before the next month's first day. Date rolls month 12 over, so
        // "2024-12" ends just before 2025-01-01 local time.
        val end = Date(year, month, 1).getTime() - 1
        val items = db.experience.searchHistory(ExperienceHistoryQuery(startDate = start, endDate = end, sortAsc = true))
        var totalMinutes: Number = 0
        var totalSpent: Number = 0
        var pricedCount: Number = 0
        var maxSpent: Number = 0
        var ratingSum: Number = 0
        var ratedCount: Number = 0
        val moods = UTSArray<String>()
        val venues = UTSArray<String>()
        val programs = UTSArray<MonthlyProgramItem>()
        for (exp in items) {
            // A record without a duration adds nothing.
            totalMinutes = totalMinutes + (exp.durationInMinutes ?: 0)
            val amount = resolveCnyAmount(exp)
            if (amount != null) {
                totalSpent = totalSpent + amount
                pricedCount++
                maxSpent = Math.max(maxSpent, amount)
            }
            // A rating of 0 or none counts as unrated and stays out of the average. The program
            // item still carries 0.
            val rating = exp.rating ?: 0
            if (rating > 0) {
                ratingSum = ratingSum + rating
                ratedCount++
            }
            if (exp.mood != null && exp.mood!!.trim() != "") {
                moods.push(exp.mood!!.trim())
            }
            val venue = resolveExperienceVenue(exp)
            if (venue.trim() != "") {
                venues.push(venue.trim())
            }
            val tags = UTSArray<String>()
            for (tag in exp.tags ?: UTSArray<DbTag>()) {
                tags.push(tag.name)
            }
            programs.push(MonthlyProgramItem(id = exp.id, title = exp.title, image = resolveExperienceCover(exp), date = formatShowDate(exp.showTime, false), location = venue, rating = rating, mood = exp.mood ?: "", showTime = exp.showTime, durationMinutes = exp.durationInMinutes ?: 0, tags = tags))
        }
        val theaterStats = countByName(venues)
        val moodCounts = countByName(moods)
        val trend = UTSArray<MonthlyTrendItem>()
        var offset: Number = MONTHLY_TREND_SPAN - 1
        while (offset >= 0) {
            // A negative month index rolls back a year: for "2024-02", offset 5 gives Date(2024,
            // -4, 1), which is September 2023.
            val first = Date(year, month - 1 - offset, 1)
            val next = Date(first.getFullYear(), first.getMonth() + 1, 1)
            val count = db.experience.getHistoryStats(ExperienceHistoryQuery(startDate = first.getTime(), endDate = next.getTime() - 1)).count
            // Only the last entry, offset 0, is the asked month and is marked active. The label is
            // the month number followed by 月.
            trend.push(MonthlyTrendItem(month = monthKeyOf(first.getFullYear(), first.getMonth() + 1), label = (first.getMonth() + 1).toString(10) + "月", count = count, active = numberEquals(offset, 0)))
            offset = offset - 1
        }
        LocalMonthlyStats(
            month = monthKey,
            shows = items.length,
            totalDurationMinutes = totalMinutes,
            totalSpent = Math.round(totalSpent * 100) / 100,
            averageSpent = if (pricedCount > 0) Math.round(totalSpent / pricedCount * 100) / 100 else 0,
            maxSpent = maxSpent,
            averageRating = if (ratedCount > 0) Math.round(ratingSum / ratedCount * 10) / 10 else 0,
            moodDistribution = moodCounts.map(fun(item: MonthlyCounterItem): MoodDistributionItem {
                return MoodDistributionItem(item.name, item.count)
            }),
            highRatedShows = programs.filter(fun(item: MonthlyProgramItem): Boolean {
                // Shows rated 4 or more count as high rated.
                return item.rating >= 4
            }),
            programCollection = programs,
            topTheaters = theaterStats.map(fun(item: MonthlyCounterItem): String {
                return item.name
            }),
            topTheaterStats = theaterStats,
            monthlyTrend = trend,
            calculatedAt = Date.now()
        )
    })
}
