/*
 * Calls refresh(true) up to maxAttempts times, returning true on the first success and false once
 * attempts run out.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

suspend fun DataStore.refreshWithRetry(maxAttempts: Number): Boolean {
    // Zero or negative counts still give one attempt.
    val safeMaxAttempts: Number = if (maxAttempts > 0) maxAttempts else 1
    var attempt: Number = 0
    while (attempt < safeMaxAttempts) {
        val loaded = this.refresh(true).await()
        if (loaded) {
            return true
        }
        if (numberEquals(attempt, safeMaxAttempts - 1)) {
            return false
        }
        val nextRetryAt = dataState.nextRetryAt
        // Sleeps until dataState.nextRetryAt when that lies ahead, otherwise 1500 ms; the last
        // attempt returns before any sleep.
        val sleepDurationMs: Number = if (nextRetryAt > Date.now()) (nextRetryAt - Date.now()) else 1500
        this.sleep(sleepDurationMs).await()
        attempt++
    }
    return false
}
