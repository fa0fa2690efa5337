package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * inSync defaults to false, but callers must always supply reason.
 */
open class ManifestCompareResult (
    @JsonNotNull
    open var inSync: Boolean = false,
    @JsonNotNull
    open var reason: String,
) : UTSObject()
