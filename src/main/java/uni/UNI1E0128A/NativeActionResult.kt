/*
 * Plain result record holding a success flag and a message; ok defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class NativeActionResult(ok: Boolean = false, message: String): UTSObject() {
    @JsonNotNull
    var ok: Boolean = ok
    @JsonNotNull
    var message: String = message
}
