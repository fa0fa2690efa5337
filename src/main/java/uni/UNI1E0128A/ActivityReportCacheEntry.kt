/*
 * Holds a user id, a device id and a reportedAt number as a plain non-reactive object.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ActivityReportCacheEntry (
	userId: String,
	deviceId: String,
	reportedAt: Number,
): UTSObject() {
	@JsonNotNull
	open var userId: String = userId
	@JsonNotNull
	open var deviceId: String = deviceId
	@JsonNotNull
	open var reportedAt: Number = reportedAt
}
