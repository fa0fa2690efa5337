/*
 * Carries optional filters for product ids, channel, entitlement type, duration and price ranges,
 * flags, paging and platform; all thirteen fields are nullable and default to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class MembershipProductsQuery (
    var productIds: String? = null,
    var channel: String? = null,
    var channelProductIds: String? = null,
    var entitlementType: String? = null,
    var minDurationDays: Number? = null,
    var maxDurationDays: Number? = null,
    var minPrice: Number? = null,
    var maxPrice: Number? = null,
    var isFree: Boolean? = null,
    var isActive: Boolean? = null,
    var page: Number? = null,
    var limit: Number? = null,
    var platform: String? = null
) : UTSObject()
