package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * onClick of one currency in the open currency list: captures the five values so selectCurrency
 * receives them whenever this zero-argument function is invoked.
 */
internal class GenPagesContentEditSelectCurrency(private val setPriceSymbol: Function1<Any?, Any?>, private val selectedCurrency: Ref<*>, private val item: CurrencyItem, private val expandedCurrencyCode: Ref<*>, private val resolveCurrencySymbol: Function1<Any?, Any?>): Function0<Any?> {
    override fun invoke(): Any? {
        return GenPagesContentEdit.selectCurrency(setPriceSymbol, selectedCurrency, item, expandedCurrencyCode, resolveCurrencySymbol)
    }
}
