/*
 * Result object pairing a numeric frame buffer array with a width; both fields are marked JSON
 * non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class GenerateFrameResult(
    @JsonNotNull
    open var frameBuffer: UTSArray<Number>,

    @JsonNotNull
    open var width: Number
) : UTSObject() {}
