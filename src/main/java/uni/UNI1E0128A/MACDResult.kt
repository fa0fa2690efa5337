/*
 * Holds the dif, dea and hist number series of a MACD calculation. JsonNotNull marks each one as
 * required.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class MACDResult (
    @JsonNotNull
    open var dif: UTSArray<Number>,
    @JsonNotNull
    open var dea: UTSArray<Number>,
    @JsonNotNull
    open var hist: UTSArray<Number>,
) : UTSObject()
