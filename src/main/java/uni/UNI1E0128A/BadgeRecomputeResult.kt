/*
 * Groups a granted badge list, a total, a full badges list and a checkedAt number, all marked
 * non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class BadgeRecomputeResult(
    @JsonNotNull
    var granted: UTSArray<MyBadgeItem>,
    @JsonNotNull
    var total: Number,
    @JsonNotNull
    var badges: UTSArray<MyBadgeItem>,
    @JsonNotNull
    var checkedAt: Number
) : UTSObject() {
}
