package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * A theater as the venue pages list it; distanceKm is set only for nearby results.
 */
open class TheaterItem (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var address: String,
    @JsonNotNull
    open var city: String,
    @JsonNotNull
    open var country: String,
    open var latitude: Number? = null,
    open var longitude: Number? = null,
    open var source: String? = null,
    @JsonNotNull
    open var createdAt: Number,
    @JsonNotNull
    open var updatedAt: Number,
    open var distanceKm: Number? = null
) : UTSObject()
