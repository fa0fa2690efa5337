/*
 * Holds a number axis's tick values together with its min and max bounds as a plain UTSObject
 * record.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class LinearAxisRange(
    ticks: UTSArray<Number>,
    min: Number,
    max: Number
) : UTSObject() {
    @JsonNotNull
    open var ticks: UTSArray<Number> = ticks
    @JsonNotNull
    open var min: Number = min
    @JsonNotNull
    open var max: Number = max
}
