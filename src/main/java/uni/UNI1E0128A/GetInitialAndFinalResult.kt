/*
 * Result object carrying two non-null strings: final and initial.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class GetInitialAndFinalResult(
    @JsonNotNull
    open var `final`: String,
    @JsonNotNull
    open var initial: String,
) : UTSObject() {}
