/*
 * Copies locally built overview stats into the shared user stats, optionally syncing remotely
 * first.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await

internal suspend fun refreshLocalOverview(
	syncRemote: Boolean,
	userStats: Ref<UserStatsType>,
	resetOverviewStats: () -> Unit
): Unit {
	try {
		val stats = buildOverviewLocal(syncRemote).await();
		userStats.value.shows = stats.shows;
		userStats.value.venues = stats.venues;
		userStats.value.spent = stats.totalSpent;
	}
	catch (e: Throwable) {
		// Any failure, including from the await, resets the stats.
		resetOverviewStats();
	}
}
