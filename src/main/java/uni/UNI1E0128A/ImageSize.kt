/*
 * Holds a width and height pair as a UTS object, with both fields marked @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ImageSize: UTSObject {
    @JsonNotNull
    open var width: Number
    @JsonNotNull
    open var height: Number
    constructor(width: Number, height: Number) : super() {
        this.width = width
        this.height = height
    }
}
