package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** 附近影院查询参数 */
open class QueryNearbyTheatersParams (
	var lat: Number? = null,
	var lng: Number? = null,
	var city: String? = null,
	var radiusKm: Number? = null,
	var limit: Number? = null
) : UTSObject()
