/*
 * Names list plus an updatedAt number, the same two non-null fields as ThanksListPayload.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ThanksRemotePayload(@JsonNotNull open var names: UTSArray<String>, @JsonNotNull open var updatedAt: Number) : UTSObject() {
}
