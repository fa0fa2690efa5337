package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/** The currencies a price may be in; a keyword narrows them by code or name. */
fun getCurrencyList(keyword: String): UTSPromise<UTSArray<CurrencyItem>> {
    return wrapUTSPromise(suspend {
        bindResponse<UTSArray<CurrencyItem>>(await(http.get<Any>(ApiPaths.CURRENCIES, _uO("keyword" to keyword), noAuth())))
    })
}
