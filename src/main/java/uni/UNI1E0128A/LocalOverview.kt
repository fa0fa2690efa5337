package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

/**
 * Totals of the local records: shows, venues visited and the amount spent in CNY. With syncRemote
 * the records are synced with the server first, and a failed sync rejects. Badges are counted by
 * the server (countUnlockedBadges), so the local overview carries none.
 */
fun buildOverviewLocal(syncRemote: Boolean): UTSPromise<LocalOverviewStats> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        if (syncRemote) {
            await(db.syncNow())
        }
        val totals = db.experience.getHistoryStats(ExperienceHistoryQuery())
        val venues = db.experience.getHistoryFilterOptions().venues
        LocalOverviewStats(shows = totals.count, venues = venues.length, totalSpent = totals.totalAmount, medals = 0, calculatedAt = Date.now())
    })
}

/**
 * The Me tab's figures: the local totals and, for a signed-in user, the badge count from the server
 * (0 when it can't be fetched, which is logged unless silent).
 */
suspend fun loadLocalOverview(silent: Boolean): UserStatsType {
    val stats = await(buildOverviewLocal(false))
    var medals: Number = 0
    if (hasSession()) {
        try {
            medals = await(countUnlockedBadges(false))
        } catch (e: Throwable) {
            if (!silent) {
                console.error("[user] badge count failed", e)
            }
        }
    }
    return UserStatsType(shows = stats.shows, venues = stats.venues, spent = stats.totalSpent, medals = medals)
}

/** An amount as whole yuan, rounded ("1234.5" gives "1235"); grouping is left to the caller. */
fun formatMoneyIntegerText(value: Number): String {
    return Math.round(value).toString()
}
