package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * A null field keeps the tag's current value.
 */
open class TagUpsertPayload (
    open var name: String? = null,
    open var groupId: String? = null
) : UTSObject()
