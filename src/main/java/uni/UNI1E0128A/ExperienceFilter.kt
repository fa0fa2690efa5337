package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Every field is optional; ExperienceRepository.search hands them on to searchAdvanced.
 */
open class ExperienceFilter (
    open var keyword: String? = null,
    open var tagIds: UTSArray<String>? = null,
    open var startDate: Number? = null,
    open var endDate: Number? = null,
    open var limit: Number? = null,
    open var offset: Number? = null,
    open var sortBy: String? = null
) : UTSObject()
