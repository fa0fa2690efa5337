/*
 * Awaits one change fetch after sinceSeq with SYNC_PAGE_LIMIT, then parses the raw result.
 */
package uni.UNI1E0128A

import io.dcloud.uts.await

private suspend fun DataStore.fetchChangesPayload(sinceSeq: String): SyncChangesPayload {
    val rawResult = fetchSyncChanges(sinceSeq, SYNC_PAGE_LIMIT).await()
    return parseChangesPayload(rawResult)
}
