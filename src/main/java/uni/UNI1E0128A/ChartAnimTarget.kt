/*
 * Pairs a Shape and a property name with startVal and endVal numbers; all four fields are JSON
 * non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChartAnimTarget(
    @JsonNotNull
    open var shape: Shape,
    @JsonNotNull
    open var prop: String,
    @JsonNotNull
    open var startVal: Number,
    @JsonNotNull
    open var endVal: Number
) : UTSObject()
