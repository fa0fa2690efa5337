/*
 * Pairs a whereSql string with its params list, whose elements may be of any type.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class HistoryQueryParts (
    @JsonNotNull
    open var whereSql: String,
    @JsonNotNull
    open var params: UTSArray<Any>
) : UTSObject()
