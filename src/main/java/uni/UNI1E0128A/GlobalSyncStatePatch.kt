package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * Every field defaults to null, so callers name only the fields they set. lastReplayAt and
 * lastAppliedServerTime (the server time of the last applied page) are taken but not stored:
 * sync_state has no column for them.
 */
open class GlobalSyncStatePatch(
    open var cursor: String? = null,
    open var updatedAt: Number? = null,
    open var lastPulledAt: Number? = null,
    open var lastPushedAt: Number? = null,
    open var lastAppliedSeq: String? = null,
    open var lastBootstrapCursor: String? = null,
    open var lastManifestChecksum: String? = null,
    open var lastVerifiedAt: Number? = null,
    open var repairState: String? = null,
    open var lastReplayAt: Number? = null,
    open var lastAppliedServerTime: Number? = null
) : UTSObject()
