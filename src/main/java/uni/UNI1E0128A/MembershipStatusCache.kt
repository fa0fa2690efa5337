/*
 * Stores userId, level, isActive, vipLevel, endAt and savedAt as a plain UTSObject; only endAt may
 * be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MembershipStatusCache (
    @JsonNotNull var userId: String,
    @JsonNotNull var level: String,
    @JsonNotNull var isActive: Boolean = false,
    @JsonNotNull var vipLevel: Number,
    var endAt: String? = null,
    @JsonNotNull var savedAt: Number
) : UTSObject()
