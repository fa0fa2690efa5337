/*
 * Holds one sync message. Entity, seq, serverTime and awardedBadges are marked JSON non-null,
 * while record and version may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CanonicalSyncEnvelope(
    @JsonNotNull
    open var entity: String,
    open var record: Any? = null,
    open var version: Number? = null,
    @JsonNotNull
    open var seq: String,
    @JsonNotNull
    open var serverTime: Number,
    @JsonNotNull
    open var awardedBadges: UTSArray<Any>
) : UTSObject()
