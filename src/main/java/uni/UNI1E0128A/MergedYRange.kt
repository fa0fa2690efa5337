/*
 * Plain data pairing a list of domain strings with minY and maxY bounds.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MergedYRange (
    @JsonNotNull
    open var domain: UTSArray<String>,
    @JsonNotNull
    open var minY: Number,
    @JsonNotNull
    open var maxY: Number
) : UTSObject()
