/*
 * Reports base activity for the current user and device. It returns false when the user or device
 * id is empty or when shouldSkipActivityReport says to skip. Otherwise it binds the device, sends
 * the active report and writes a cache entry stamped with the current time. Only a report and
 * cache write that both succeed return true.
 */
package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.console

internal suspend fun syncBaseActivityTask(
    force: Boolean,
    scene: String
): Boolean {
    val userId = resolveCurrentUserId()
    if (userId == "") {
        return false
    }
    val payload = createBaseActiveReportPayload(userId)
    if (payload.userId == "" || payload.deviceId == "") {
        return false
    }
    if (shouldSkipActivityReport(payload, force)) {
        return false
    }
    // A failed bind is only logged, and the report is still attempted.
    try {
        await(bindDevice(payload.deviceId, scene))
    }
     catch (err: Throwable) {
        console.warn("[activity-report] bind_device_failed", _uO(
                "scene" to scene,
            "deviceId" to payload.deviceId,
            "err" to err
        ))
    }
    // A failed report returns false and leaves the cache unwritten.
    try {
        await(v2ActiveReport(payload, scene))
    }
     catch (err: Throwable) {
        console.error("[activity-report] active_report_failed", _uO(
                "scene" to scene,
            "userId" to payload.userId,
            "deviceId" to payload.deviceId,
            "err" to err
        ))
        return false
    }
    try {
        writeActivityReportCache(ActivityReportCacheEntry(payload.userId, payload.deviceId, Date.now()))
        return true
    }
     catch (err: Throwable) {
        console.error("[activity-report] active_report_failed", _uO(
                "scene" to scene,
            "userId" to payload.userId,
            "deviceId" to payload.deviceId,
            "err" to err
        ))
    }
    return false
}
