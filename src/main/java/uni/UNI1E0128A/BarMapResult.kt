/*
 * Holds a list of string domain values and a minY and maxY number, all non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class BarMapResult(
    @JsonNotNull
    var domain: UTSArray<String>,
    @JsonNotNull
    var minY: Number,
    @JsonNotNull
    var maxY: Number
) : UTSObject() {
}
