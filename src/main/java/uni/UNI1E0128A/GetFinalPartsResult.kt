/*
 * Result object carrying three non-null strings: head, body and tail.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetFinalPartsResult(
    @JsonNotNull
    open var head: String,
    @JsonNotNull
    open var body: String,
    @JsonNotNull
    open var tail: String,
) : UTSObject() {}
