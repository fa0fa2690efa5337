package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

// The calendar subscription. enable, disable and reset are values: the ICS page passes them on as
// the request to run.

fun getIcsStatus(): UTSPromise<IcsSubscriptionStatus> {
    return wrapUTSPromise(suspend {
        bindResponse<IcsSubscriptionStatus>(await(http.get<Any>(ApiPaths.ICS)))
    })
}

private fun changeIcs(path: String): UTSPromise<IcsSubscriptionStatus> {
    return wrapUTSPromise(suspend {
        bindResponse<IcsSubscriptionStatus>(await(http.post<Any>(path, _uO())))
    })
}

val enableIcs: () -> UTSPromise<IcsSubscriptionStatus> = fun(): UTSPromise<IcsSubscriptionStatus> {
    return changeIcs(ApiPaths.ICS_ENABLE)
}

val disableIcs: () -> UTSPromise<IcsSubscriptionStatus> = fun(): UTSPromise<IcsSubscriptionStatus> {
    return changeIcs(ApiPaths.ICS_DISABLE)
}

/** A new subscription address; the old one stops working. */
val resetIcs: () -> UTSPromise<IcsSubscriptionStatus> = fun(): UTSPromise<IcsSubscriptionStatus> {
    return changeIcs(ApiPaths.ICS_RESET)
}
