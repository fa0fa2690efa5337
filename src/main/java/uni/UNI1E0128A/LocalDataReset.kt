package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise

/**
 * Empties the local records, tags, groups, theaters, search index and sync state and stops auto
 * sync, so the next sync starts with a bootstrap; the session stays. Listeners of
 * BUSINESS_DATA_CLEARED_EVENT get the reason.
 */
fun clearBusinessDataOnly(reason: String) {
    val store = DataStore.getInstance()
    store.stopAutoSync()
    DB.getInstance().init()
    initSchema()
    store.clearCanonicalTables(true)
    store.resetSyncRuntimeState()
    `$emit`(BUSINESS_DATA_CLEARED_EVENT, reason)
}

/** Clears the local business data once running syncs have settled; false when that failed. */
fun resetLocalDataPreservingSession(): UTSPromise<Boolean> {
    return wrapUTSPromise(suspend w@{
        try {
            await(DataStore.getInstance().waitForIdle())
            clearBusinessDataOnly("reset_local_data")
            return@w true
        } catch (e: Throwable) {
            console.error("[storage] reset local data failed", e)
            return@w false
        }
    })
}
