/*
 * Bundles a serverSeq string, a list of per-entity manifest entries and a generatedAt number.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class SyncManifestPayload (
    @JsonNotNull
    open var serverSeq: String,
    @JsonNotNull
    open var entities: UTSArray<SyncManifestEntity>,
    @JsonNotNull
    open var generatedAt: Number,
) : UTSObject() {
}
