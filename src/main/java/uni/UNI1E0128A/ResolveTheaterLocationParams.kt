package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** A point to name: latitude and longitude. */
open class ResolveTheaterLocationParams (
    @JsonNotNull
    open var lat: Number,
    @JsonNotNull
    open var lng: Number
) : UTSObject()
