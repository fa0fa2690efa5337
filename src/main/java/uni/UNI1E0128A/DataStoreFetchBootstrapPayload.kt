/*
 * Awaits one bootstrap fetch from the cursor with SYNC_PAGE_LIMIT, then parses the raw result.
 */
package uni.UNI1E0128A

import io.dcloud.uts.await

private suspend fun DataStore.fetchBootstrapPayload(cursor: String): SyncBootstrapPayload {
    val rawResult = fetchSyncBootstrap(cursor, SYNC_PAGE_LIMIT).await()
    return parseBootstrapPayload(rawResult)
}
