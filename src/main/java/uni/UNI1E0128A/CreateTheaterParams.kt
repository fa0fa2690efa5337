package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** A user's own venue; only the name is required. */
open class CreateTheaterParams (
    open var deviceId: String? = null,
    open var mutationId: String? = null,
    open var baseServerSeq: String? = null,
    @JsonNotNull
    open var name: String,
    open var address: String? = null,
    open var city: String? = null,
    open var country: String? = null,
    open var latitude: Number? = null,
    open var longitude: Number? = null
) : UTSObject()
