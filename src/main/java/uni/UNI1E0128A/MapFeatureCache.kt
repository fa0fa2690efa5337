/*
 * Holds one named map feature as rings of number arrays plus cx and cy numbers. All four fields
 * are required in JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MapFeatureCache (
    @JsonNotNull
    open var rings: UTSArray<UTSArray<Number>>,
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var cx: Number,
    @JsonNotNull
    open var cy: Number,
) : UTSObject()
