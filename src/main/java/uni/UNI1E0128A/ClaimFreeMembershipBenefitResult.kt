/*
 * Holds the outcome of claiming a free membership benefit: claimed defaults to false and is marked
 * @JsonNotNull, while every other field may stay null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
open class ClaimFreeMembershipBenefitResult (
    @JsonNotNull
    open var claimed: Boolean = false,
    open var source: String? = null,
    open var message: String? = null,
    open var product: MembershipProduct? = null,
    open var order: MembershipOrder? = null,
    open var membership: MembershipStatus? = null,
) : UTSObject() {
}
