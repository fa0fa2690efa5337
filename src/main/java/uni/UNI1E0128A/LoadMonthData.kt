/*
 * Loads one month's statistics into reactive refs. After normalizing the month and writing it
 * back, it checks for a session. Without a session, or if the local build throws, resetStatsState
 * runs instead. Otherwise buildMonthlyLocal's totals and lists are copied into the local refs.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await

suspend fun loadMonthData(normalizeMonth:(String) -> String, selectedDate:Ref<String>, isLoggedIn:Ref<Boolean>, resetStatsState:() -> Unit, serverShows:Ref<Number?>, serverDurationMinutes:Ref<Number?>, serverTotalSpent:Ref<Number?>, localShows:Ref<Number?>, localDurationMinutes:Ref<Number?>, localTotalSpent:Ref<Number?>, localAverageSpent:Ref<Number?>, localMaxSpent:Ref<Number?>, localAverageRating:Ref<Number?>, collection:Ref<UTSArray<FeedItem>>, moodData:Ref<UTSArray<MoodItem>>, venueStats:Ref<UTSArray<MonthlyCounterItem>>, trendData:Ref<UTSArray<MonthlyTrendItem>>, mapProgramItem:(MonthlyProgramItem) -> FeedItem) {
    val monthKey = normalizeMonth(selectedDate.value)
    // Writes the normalized key back so later reads of selectedDate match the key used for the
    // query.
    selectedDate.value = monthKey
    isLoggedIn.value = hasSession()
    if (!isLoggedIn.value) {
        resetStatsState()
        return
    }
    // Server figures are cleared so an earlier month's values do not linger.
    serverShows.value = null
    serverDurationMinutes.value = null
    serverTotalSpent.value = null
    try {
        val result = buildMonthlyLocal(monthKey).await()
        localShows.value = result.shows
        localDurationMinutes.value = result.totalDurationMinutes
        localTotalSpent.value = result.totalSpent
        localAverageSpent.value = result.averageSpent
        localMaxSpent.value = result.maxSpent
        localAverageRating.value = result.averageRating
        collection.value = result.programCollection.map({ item: MonthlyProgramItem -> mapProgramItem(item) })
        moodData.value = result.moodDistribution.map({ item: MoodDistributionItem -> MoodItem(item.name, item.count) })
        // At most the first 8 theater entries are kept, while slice() with no arguments copies the
        // whole trend list.
        venueStats.value = result.topTheaterStats.slice(0, 8)
        trendData.value = result.monthlyTrend.slice()
    }
    catch (_: Throwable) {
        resetStatsState()
    }
}
