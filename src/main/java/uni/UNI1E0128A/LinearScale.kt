/*
 * Pairs a value range, min to max, with a pixel span, startPx to endPx, in a plain UTSObject
 * record.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LinearScale(
    min: Number,
    max: Number,
    startPx: Number,
    endPx: Number
) : UTSObject() {
    @JsonNotNull
    open var min: Number = min
    @JsonNotNull
    open var max: Number = max
    @JsonNotNull
    open var startPx: Number = startPx
    @JsonNotNull
    open var endPx: Number = endPx
}
