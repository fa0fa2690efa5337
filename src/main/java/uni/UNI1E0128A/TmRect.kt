/*
 * Holds four required Number fields, x, y, w and h, with no checks on their values.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TmRect (
    @JsonNotNull
    open var x: Number,
    @JsonNotNull
    open var y: Number,
    @JsonNotNull
    open var w: Number,
    @JsonNotNull
    open var h: Number,
) : UTSObject()
