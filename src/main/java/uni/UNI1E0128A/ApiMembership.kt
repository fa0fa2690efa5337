package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The account's membership as the server holds it (level, active, vip level, end, source). */
fun getMembershipStatus(params: Any?): UTSPromise<MembershipStatus?> {
    return wrapUTSPromise(suspend {
        bindResponse<MembershipStatus>(await(http.get<Any>(ApiPaths.MEMBERSHIP_STATUS, params)))
    })
}

/** Whether the account may still take the free trial, and why. */
fun getMembershipTrialEligibility(params: Any?): UTSPromise<MembershipTrialEligibility> {
    return wrapUTSPromise(suspend {
        bindResponse<MembershipTrialEligibility>(await(http.get<Any>(ApiPaths.MEMBERSHIP_TRIAL_ELIGIBILITY, params)))
    })
}

/** Claims a free benefit (the trial); the answer says whether it was granted. */
fun claimFreeMembershipBenefit(params: ClaimFreeMembershipBenefitParams?): UTSPromise<ClaimFreeMembershipBenefitResult> {
    return wrapUTSPromise(suspend {
        bindResponse<ClaimFreeMembershipBenefitResult>(await(http.post<Any>(ApiPaths.MEMBERSHIP_FREE_BENEFIT, params ?: ClaimFreeMembershipBenefitParams())))
    })
}

/** Redeems an activation code. */
fun redeemActivationCode(params: RedeemActivationCodeParams): UTSPromise<Any?> {
    return http.post<Any?>(ApiPaths.MEMBERSHIP_REDEEM, params)
}

/** The membership products on sale. */
fun getMembershipProducts(query: MembershipProductsQuery?): UTSPromise<UTSArray<MembershipProduct>> {
    return wrapUTSPromise(suspend {
        bindResponse<UTSArray<MembershipProduct>>(await(http.get<Any>(ApiPaths.MEMBERSHIP_PRODUCTS, query)))
    })
}
