/*
 * Holds one entity name with an optional untyped payload, used as a bootstrap item.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class SyncBootstrapItem (
    @JsonNotNull
    open var entity: String,
    open var payload: Any? = null,
) : UTSObject() {
}
