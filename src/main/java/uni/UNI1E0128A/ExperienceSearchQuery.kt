package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * startDate and endDate bound showTime (ms); sortBy "createdAt" sorts by creation, anything else by
 * showTime.
 */
open class ExperienceSearchQuery (
    open var keyword: String? = null,
    open var startDate: Number? = null,
    open var endDate: Number? = null,
    open var tagIds: UTSArray<String>? = null,
    open var limit: Number? = null,
    open var offset: Number? = null,
    open var sortBy: String? = null
) : UTSObject()
