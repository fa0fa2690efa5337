/*
 * Carries a batch of change records with a nextSinceSeq string, a hasMore flag that defaults to
 * false, and server time.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SyncChangesPayload (
    @JsonNotNull
    open var changes: UTSArray<SyncChangeRecord>,
    @JsonNotNull
    open var nextSinceSeq: String,
    @JsonNotNull
    open var hasMore: Boolean = false,
    @JsonNotNull
    open var serverTime: Number,
) : UTSObject() {
}
