/*
 * Holds one complete sync-progress record: cursor, pull, push and verify times, last applied
 * sequence, bootstrap cursor, manifest checksum and repair state, each marked @JsonNotNull so
 * every value must be present.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GlobalSyncState(
    @JsonNotNull
    open var cursor: String,
    @JsonNotNull
    open var updatedAt: Number,
    @JsonNotNull
    open var lastPulledAt: Number,
    @JsonNotNull
    open var lastPushedAt: Number,
    @JsonNotNull
    open var lastAppliedSeq: String,
    @JsonNotNull
    open var lastBootstrapCursor: String,
    @JsonNotNull
    open var lastManifestChecksum: String,
    @JsonNotNull
    open var lastVerifiedAt: Number,
    @JsonNotNull
    open var repairState: String
) : UTSObject()
