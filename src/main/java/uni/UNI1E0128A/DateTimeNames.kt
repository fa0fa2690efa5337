/*
 * Holds three string arrays named long, short and narrow, all non-null; the constructor stores the
 * given arrays by reference.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class DateTimeNames : UTSObject {
    @JsonNotNull
    open var long: UTSArray<String>
    @JsonNotNull
    open var short: UTSArray<String>
    @JsonNotNull
    open var narrow: UTSArray<String>
    constructor(long: UTSArray<String>, short: UTSArray<String>, narrow: UTSArray<String>) : super() {
        this.long = long
        this.short = short
        this.narrow = narrow
    }
}
