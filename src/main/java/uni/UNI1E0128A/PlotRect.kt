/*
 * Four non-null edge coordinates of a plot area: left, top, right and bottom.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PlotRect (
    @JsonNotNull
    var left: Number,
    @JsonNotNull
    var top: Number,
    @JsonNotNull
    var right: Number,
    @JsonNotNull
    var bottom: Number,
) : UTSObject()
