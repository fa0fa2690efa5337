/*
 * Describes one change: seq, entity, entityId and action are required strings and createdAt is a
 * required number, while version, payload, deviceId and clientMutationId may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SyncChangeRecord (
    @JsonNotNull
    open var seq: String,
    @JsonNotNull
    open var entity: String,
    @JsonNotNull
    open var entityId: String,
    @JsonNotNull
    open var action: String,
    open var version: Number? = null,
    open var payload: Any? = null,
    open var deviceId: String? = null,
    open var clientMutationId: String? = null,
    @JsonNotNull
    open var createdAt: Number,
) : UTSObject() {
}
