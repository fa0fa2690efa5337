package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

/**
 * Captures the five values so runLambda83 receives them whenever this zero-argument function is
 * invoked.
 */
internal class GenPagesContentEditLambda83(private val `$bucket`: Function1<Any?, Any?>, private val `$receiver`: Ref<*>, private val `$this`: CurrencyItem, private val `$expandedCurrencyCode`: Ref<*>, private val `$resolveCurrencySymbol`: Function1<Any?, Any?>): Function0<Any?> {
    override fun invoke(): Any? {
        return GenPagesContentEdit.runLambda83(`$bucket`, `$receiver`, `$this`, `$expandedCurrencyCode`, `$resolveCurrencySymbol`)
    }
}
