/*
 * Holds an index and a column, both required non-null Number values.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LimeDraCalculateTargetResult(
    @JsonNotNull
    var index: Number,
    @JsonNotNull
    var column: Number
) : UTSObject()
