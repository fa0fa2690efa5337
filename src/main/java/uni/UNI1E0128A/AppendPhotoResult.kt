/*
 * Carries two required counts, analyzedCount and groupedCount, as a UTSObject result.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class AppendPhotoResult (
    @JsonNotNull
    open var analyzedCount: Number,
    @JsonNotNull
    open var groupedCount: Number,
) : UTSObject()
