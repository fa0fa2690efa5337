package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A delete received from the server (or applied locally after a 404); a null version keeps the
 * stored one.
 */
open class RemoteDelete (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var deletedAt: Number,
    open var version: Number? = null
) : UTSObject()
