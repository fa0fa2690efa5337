/*
 * Holds one row of display data as five required strings (label, value, meta, icon and iconClass)
 * in a plain UTSObject with no reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class HighlightRow (
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: String,
    @JsonNotNull
    open var meta: String,
    @JsonNotNull
    open var icon: String,
    @JsonNotNull
    open var iconClass: String
) : UTSObject()
