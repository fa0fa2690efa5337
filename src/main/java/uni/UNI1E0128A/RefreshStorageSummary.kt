/*
 * Publishes the quick summary at once, then replaces it when the true-filesize hydration resolves.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await

internal suspend fun refreshStorageSummary(summary: (Ref<StorageCleanupSummary>)) {
    val baseSummary = getStorageCleanupSummary()
    summary.value = baseSummary
    summary.value = hydrateCleanupSummaryWithTrueFilesize(baseSummary).await()
}
