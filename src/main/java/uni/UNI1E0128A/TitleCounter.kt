/*
 * Holds a title with a count and a first index, all required in JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TitleCounter (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var firstIndex: Number,
) : UTSObject()
