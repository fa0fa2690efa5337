package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * consistent defaults to false, but callers must always supply reason.
 */
open class ManifestCompareResult (
    @JsonNotNull
    open var consistent: Boolean = false,
    @JsonNotNull
    open var reason: String,
) : UTSObject()
