/*
 * Holds where one pie slice's label goes: the slice index and mid angle, edge and elbow points,
 * text, color, an isRight side flag that defaults to false, and finalY.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PieLabelEntry (
    @JsonNotNull
    var sliceIdx: Number,
    @JsonNotNull
    var midRad: Number,
    @JsonNotNull
    var edgeX: Number,
    @JsonNotNull
    var edgeY: Number,
    @JsonNotNull
    var elbowX: Number,
    @JsonNotNull
    var elbowY: Number,
    @JsonNotNull
    var labelText: String,
    @JsonNotNull
    var color: String,
    @JsonNotNull
    var isRight: Boolean = false,
    @JsonNotNull
    var finalY: Number,
) : UTSObject()
