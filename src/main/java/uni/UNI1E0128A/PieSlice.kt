/*
 * Describes one pie slice: its index, label, value, percent, color, start and end angles, midRad
 * and radius, all held as non-null fields.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PieSlice (
    @JsonNotNull
    var index: Number,
    @JsonNotNull
    var label: String,
    @JsonNotNull
    var value: Number,
    @JsonNotNull
    var percent: Number,
    @JsonNotNull
    var color: String,
    @JsonNotNull
    var startAngle: Number,
    @JsonNotNull
    var endAngle: Number,
    @JsonNotNull
    var midRad: Number,
    @JsonNotNull
    var radius: Number,
) : UTSObject()
