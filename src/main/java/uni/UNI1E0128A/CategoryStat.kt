/*
 * Holds one labelled category entry with its count, percent and color string, all marked JSON
 * non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CategoryStat(
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var percent: Number,
    @JsonNotNull
    open var color: String
) : UTSObject()
