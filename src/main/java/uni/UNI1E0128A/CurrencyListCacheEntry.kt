/*
 * Holds one cached currency list together with the locale it belongs to and a timestamp.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class CurrencyListCacheEntry (
    @JsonNotNull
    var locale: String,
    @JsonNotNull
    var timestamp: Number,
    @JsonNotNull
    var list: UTSArray<CurrencyItem>,
) : UTSObject()
