package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/** The order a claimed benefit or a purchase made. */
open class MembershipOrder (
    open var orderId: String? = null,
    open var productId: String? = null,
    open var status: String? = null,
    open var amount: Number? = null,
    open var createdAt: Number? = null
) : UTSObject()
