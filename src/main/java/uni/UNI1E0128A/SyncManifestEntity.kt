/*
 * Summarises one entity with a required count, a tombstoneCount and a checksum, each marked
 * @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SyncManifestEntity (
    @JsonNotNull
    open var entity: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var tombstoneCount: Number,
    @JsonNotNull
    open var checksum: String,
) : UTSObject() {
}
