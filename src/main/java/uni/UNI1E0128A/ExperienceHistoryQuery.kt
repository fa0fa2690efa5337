/*
 * Query settings as a UTSObject with every field null by default, so a caller fills in only the
 * venue, date, tag, mood and price filters, paging and sort it wants.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ExperienceHistoryQuery(
    var venues: UTSArray<String>? = null,
    var startDate: Number? = null,
    var endDate: Number? = null,
    var tagNames: UTSArray<String>? = null,
    var moods: UTSArray<String>? = null,
    var priceRange: UTSArray<Number>? = null,
    var hasPrice: Boolean? = null,
    var limit: Number? = null,
    var offset: Number? = null,
    var sortAsc: Boolean? = null
) : UTSObject()
