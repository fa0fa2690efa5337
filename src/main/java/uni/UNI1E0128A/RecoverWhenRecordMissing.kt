package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals

suspend fun recoverWhenRecordMissing(err: Any, db: DataStore, loadData: () -> UTSPromise<Unit>): Unit {
    val normalized = normalizeApiError(err, 0) as NormalizedApiError
    // Only a 404 triggers recovery; any other error leaves the page data untouched.
    if (!numberEquals(normalized.statusCode, 404)) {
        return
    }
    try {
        await(db.refresh(true))
    }
     catch (_: Throwable) {
        // a failed refresh is ignored; the page data is reloaded either way
    }
    await(loadData())
}
