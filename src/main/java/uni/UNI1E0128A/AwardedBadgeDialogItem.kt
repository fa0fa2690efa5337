/*
 * Holds a badge's code, name, description and icon, each a string marked non-null for JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AwardedBadgeDialogItem(
    @JsonNotNull
    var code: String,
    @JsonNotNull
    var name: String,
    @JsonNotNull
    var description: String,
    @JsonNotNull
    var icon: String
) : UTSObject() {
}
