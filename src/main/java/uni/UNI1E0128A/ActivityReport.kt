package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uO
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

/** The storage key of the last activity report (ActivityReportCacheEntry's fields). */
val ACTIVITY_REPORT_CACHE_KEY: String = "activity_report_cache_v1"

/** What the daily activity report sends: who, on which device, with the app and device metadata. */
open class BaseActiveReportPayload(
    @JsonNotNull
    open var userId: String,
    @JsonNotNull
    open var deviceId: String,
    metadata: BaseActivityMetadata
) : BaseActivityMetadata(metadata.platform, metadata.versionName, metadata.versionCode, metadata.deviceBrand, metadata.deviceModel, metadata.deviceType, metadata.osName, metadata.osVersion, metadata.systemName)

/** The app version and the device this runs on. */
fun readBaseActivityMetadata(): BaseActivityMetadata {
    val app = getAppBaseInfo(null)
    val release = android.os.Build.VERSION.RELEASE ?: ""
    return BaseActivityMetadata(platform = "android", versionName = app.appVersion ?: "", versionCode = app.appVersionCode ?: "", deviceBrand = android.os.Build.BRAND ?: "", deviceModel = android.os.Build.MODEL ?: "", deviceType = "phone", osName = "android", osVersion = release, systemName = "Android " + release)
}

/** The report payload of the user on this device (the data layer's device id). */
fun createBaseActiveReportPayload(userId: String): BaseActiveReportPayload {
    return BaseActiveReportPayload(userId, db.ensureDeviceId(), readBaseActivityMetadata())
}

private fun dayKey(time: Number): String {
    val date = Date(time)
    return date.getFullYear().toString(10) + "-" + date.getMonth().toString(10) + "-" + date.getDate().toString(10)
}

/** A report already made today for the same user and device is skipped, unless forced. */
fun shouldSkipActivityReport(payload: BaseActiveReportPayload, force: Boolean): Boolean {
    if (force) {
        return false
    }
    val cached = getStorageSync(ACTIVITY_REPORT_CACHE_KEY) as? UTSJSONObject ?: return false
    val reportedAt = cached["reportedAt"] as? Number ?: return false
    return cached["userId"] == payload.userId && cached["deviceId"] == payload.deviceId && dayKey(reportedAt) == dayKey(Date.now())
}

fun writeActivityReportCache(entry: ActivityReportCacheEntry) {
    setStorageSync(ACTIVITY_REPORT_CACHE_KEY, _uO("userId" to entry.userId, "deviceId" to entry.deviceId, "reportedAt" to entry.reportedAt))
}

/** Binds the device and reports the day's activity without holding up the caller. */
fun syncBaseActivityInBackground(scene: String, force: Boolean) {
    wrapUTSPromise(suspend {
        syncBaseActivityTask(force, scene)
    })
}
