package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * A null field keeps the group's current value.
 */
open class TagGroupUpsertPayload (
    open var name: String? = null,
    open var icon: String? = null
) : UTSObject()
