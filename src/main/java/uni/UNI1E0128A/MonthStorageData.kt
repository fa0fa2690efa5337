/*
 * Pairs a year with a numeric months array; both fields carry @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MonthStorageData (
    @JsonNotNull
    open var months: UTSArray<Number>,
    @JsonNotNull
    open var year: Number
) : UTSObject() {
}
