package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** A tag created on the server under the id the device chose; baseVersion is null for a new record. */
open class CreateTagParams (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var deviceId: String,
    @JsonNotNull
    open var mutationId: String,
    open var baseVersion: Number?,
    @JsonNotNull
    open var name: String,
    open var groupId: String?
) : UTSObject()
