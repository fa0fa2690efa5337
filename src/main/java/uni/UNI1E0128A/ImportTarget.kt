/*
 * Pairs a GroupItem with a suggested index and an ungrouped index, all three fields marked
 * @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ImportTarget: UTSObject {
    @JsonNotNull
    open var group: GroupItem
    @JsonNotNull
    open var suggestedIndex: Number
    @JsonNotNull
    open var ungroupedIndex: Number
    constructor(group: GroupItem, suggestedIndex: Number, ungroupedIndex: Number) : super() {
        this.group = group
        this.suggestedIndex = suggestedIndex
        this.ungroupedIndex = ungroupedIndex
    }
}
