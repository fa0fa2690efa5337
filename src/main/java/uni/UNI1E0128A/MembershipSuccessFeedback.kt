/*
 * Plain data for a membership success notice: show flag, renewal flag, optional expiry time,
 * expiry text and days added.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MembershipSuccessFeedback (
    @JsonNotNull
    open var shouldShow: Boolean = false,
    @JsonNotNull
    open var isRenewal: Boolean = false,
    open var expireTime: String? = null,
    @JsonNotNull
    open var expireText: String,
    @JsonNotNull
    open var extendDays: Number
) : UTSObject()
