/*
 * Groups bootstrap items with a snapshot id, a highWatermarkSeq string, a nextCursor string and a
 * server time, all marked @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SyncBootstrapPayload (
    @JsonNotNull
    open var snapshotId: String,
    @JsonNotNull
    open var highWatermarkSeq: String,
    @JsonNotNull
    open var items: UTSArray<SyncBootstrapItem>,
    @JsonNotNull
    open var nextCursor: String,
    @JsonNotNull
    open var serverTime: Number,
) : UTSObject() {
}
