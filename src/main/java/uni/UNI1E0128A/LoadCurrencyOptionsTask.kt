/*
 * Fetches the currency list once, deduplicates it and publishes it to shared refs. Any fetch
 * error, dedupe error or empty result goes to handleCurrencyLoadFailure; only a non-empty result
 * replaces currencies, marks the state loaded and then re-syncs the selection.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo

internal class LoadCurrencyOptionsTask(private val hasAttemptedCurrencyLoad: Ref<Boolean>, private val currencyLoadState: Ref<String>, private val dedupeCurrenciesByCode: Function1<UTSArray<CurrencyItem>, UTSArray<CurrencyItem>>, private val handleCurrencyLoadFailure: Function0<Unit>, private val currencies: Ref<UTSArray<CurrencyItem>>, private val syncSelectedCurrency: Function0<Unit>) {
    suspend operator fun invoke() {
        if (hasAttemptedCurrencyLoad.value == true || currencyLoadState.value == "loading") {
            return
        }
        // The attempt flag is set before awaiting and never reset here, so even a failed load is
        // not retried by this task.
        hasAttemptedCurrencyLoad.value = true
        currencyLoadState.value = "loading"
        var dbCurrencies: UTSArray<CurrencyItem>
        try {
            dbCurrencies = await(getCurrencyList(""))
        } catch (e: Throwable) {
            handleCurrencyLoadFailure()
            return
        }
        try {
            val deduped = dedupeCurrenciesByCode(dbCurrencies)
            if (deduped.length <= 0) {
                handleCurrencyLoadFailure()
                return
            }
            currencies.value = deduped
            currencyLoadState.value = "loaded"
            syncSelectedCurrency()
        } catch (e: Throwable) {
            handleCurrencyLoadFailure()
        }
    }
}
