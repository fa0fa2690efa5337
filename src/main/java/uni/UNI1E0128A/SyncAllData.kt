package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The background sync after a sign-in: the database ready, auto sync on, one sync now. */
fun syncAllData(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        db.startAutoSync()
        await(db.syncNow())
    })
}
