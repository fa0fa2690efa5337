package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** 影院查询参数 */
open class QueryTheatersParams (
	var keyword: String? = null,
	var city: String? = null,
	var limit: Number? = null
) : UTSObject()
