/*
 * A plain name and count pair; unlike MonthlyCounterItem it has no reactive wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MoodDistributionItem (
    @JsonNotNull
    open var name: String,
    @JsonNotNull
    open var count: Number
) : UTSObject() {
}
