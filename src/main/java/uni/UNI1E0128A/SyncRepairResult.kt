/*
 * Reports a repair outcome through three flags that default to false, plus a required reason and
 * serverSeq strings.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SyncRepairResult (
    @JsonNotNull
    open var ok: Boolean = false,
    @JsonNotNull
    open var repaired: Boolean = false,
    @JsonNotNull
    open var driftDetected: Boolean = false,
    @JsonNotNull
    open var reason: String,
    @JsonNotNull
    open var serverSeq: String,
) : UTSObject() {
}
