/*
 * Panel record holding nested numeric line arrays, bar numbers with string signs, a fixed Y range
 * and a label; fixedYMin and fixedYMax are required even though useFixedY defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PanelComputedSet (
    @JsonNotNull
    open var lines: UTSArray<UTSArray<Number>>,
    @JsonNotNull
    open var bars: UTSArray<Number>,
    @JsonNotNull
    open var barSigns: UTSArray<String>,
    @JsonNotNull
    open var fixedYMin: Number,
    @JsonNotNull
    open var fixedYMax: Number,
    @JsonNotNull
    open var useFixedY: Boolean = false,
    @JsonNotNull
    open var label: String
) : UTSObject()
