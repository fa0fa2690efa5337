package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** Which free benefit to claim; without it the server grants its default one. */
open class ClaimFreeMembershipBenefitParams (
    open var rewardAsset: String? = null
) : UTSObject()
