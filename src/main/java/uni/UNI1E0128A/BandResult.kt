/*
 * Holds three number arrays, mb, up and dn, each marked non-null for JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class BandResult(
    @JsonNotNull
    var mb: UTSArray<Number>,
    @JsonNotNull
    var up: UTSArray<Number>,
    @JsonNotNull
    var dn: UTSArray<Number>
) : UTSObject() {
}
