/*
 * Runs db.init(false) and reports success, mapping any thrown error to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.await

suspend fun doInitLogic(): Boolean {
    try {
        db.init(false).await()
        return true
    }
    catch (err: Throwable) {
        return false
    }
}
