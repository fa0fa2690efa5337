/*
 * Holds a seat as rawText, its floor, row and seat parts and a displayText. Every field is
 * required, and hasStructured defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExperienceSeatMeta (
    @JsonNotNull
    open var rawText: String,
    @JsonNotNull
    open var floor: String,
    @JsonNotNull
    open var row: String,
    @JsonNotNull
    open var seat: String,
    @JsonNotNull
    open var displayText: String,
    @JsonNotNull
    open var hasStructured: Boolean = false,
) : UTSObject() {
}
