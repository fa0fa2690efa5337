/*
 * Holds one chart click's payload: series type, data index, title and data list are @JsonNotNull,
 * while record defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class ChartClickEvent(
    @JsonNotNull
    open var seriesType: String,
    @JsonNotNull
    open var dataIndex: Number,
    @JsonNotNull
    open var title: String,
    open var record: UTSJSONObject? = null,
    @JsonNotNull
    open var data: UTSArray<UTSJSONObject>
) : UTSObject()
