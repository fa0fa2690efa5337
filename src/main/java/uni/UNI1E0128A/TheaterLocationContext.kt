package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** Where a point is: city, district and address, the point itself, and what named it. */
open class TheaterLocationContext (
    @JsonNotNull
    open var city: String,
    @JsonNotNull
    open var district: String,
    @JsonNotNull
    open var address: String,
    open var latitude: Number?,
    open var longitude: Number?,
    @JsonNotNull
    open var source: String
) : UTSObject()
