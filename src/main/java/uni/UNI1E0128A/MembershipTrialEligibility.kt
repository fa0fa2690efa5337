/*
 * Result of a trial eligibility check, holding the verdict, pro status, whether a pro record
 * exists and was reliably checked, a reason and an optional membership.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MembershipTrialEligibility (
    @JsonNotNull
    open var eligible: Boolean = false,
    @JsonNotNull
    open var isPro: Boolean = false,
    @JsonNotNull
    open var hasProRecord: Boolean = false,
    @JsonNotNull
    open var recordCheckReliable: Boolean = false,
    @JsonNotNull
    open var reason: String,
    open var membership: MembershipStatus? = null
) : UTSObject()
