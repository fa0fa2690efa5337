/*
 * Carries one month's figures as a single UTSObject record: a show count, duration and spending
 * totals, spending and rating averages, and several lists of MoodDistributionItem,
 * MonthlyProgramItem, MonthlyCounterItem and MonthlyTrendItem entries. Every field is set straight
 * from the constructor and marked JsonNotNull, and none has a default.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class LocalMonthlyStats(
    month: String,
    shows: Number,
    totalDurationMinutes: Number,
    totalSpent: Number,
    averageSpent: Number,
    maxSpent: Number,
    averageRating: Number,
    moodDistribution: UTSArray<MoodDistributionItem>,
    highRatedShows: UTSArray<MonthlyProgramItem>,
    programCollection: UTSArray<MonthlyProgramItem>,
    topTheaters: UTSArray<String>,
    topTheaterStats: UTSArray<MonthlyCounterItem>,
    monthlyTrend: UTSArray<MonthlyTrendItem>,
    calculatedAt: Number
) : UTSObject() {
    @JsonNotNull
    open var month: String = month
    @JsonNotNull
    open var shows: Number = shows
    @JsonNotNull
    open var totalDurationMinutes: Number = totalDurationMinutes
    @JsonNotNull
    open var totalSpent: Number = totalSpent
    @JsonNotNull
    open var averageSpent: Number = averageSpent
    @JsonNotNull
    open var maxSpent: Number = maxSpent
    @JsonNotNull
    open var averageRating: Number = averageRating
    @JsonNotNull
    open var moodDistribution: UTSArray<MoodDistributionItem> = moodDistribution
    @JsonNotNull
    open var highRatedShows: UTSArray<MonthlyProgramItem> = highRatedShows
    @JsonNotNull
    open var programCollection: UTSArray<MonthlyProgramItem> = programCollection
    /**
     * topTheaters holds plain strings while topTheaterStats holds MonthlyCounterItem entries;
     * nothing in this class keeps the two lists the same length or order.
     */
    @JsonNotNull
    open var topTheaters: UTSArray<String> = topTheaters
    @JsonNotNull
    open var topTheaterStats: UTSArray<MonthlyCounterItem> = topTheaterStats
    @JsonNotNull
    open var monthlyTrend: UTSArray<MonthlyTrendItem> = monthlyTrend
    /**
     * calculatedAt is a bare Number, and this class fixes no unit or clock for it.
     */
    @JsonNotNull
    open var calculatedAt: Number = calculatedAt
}
