/*
 * Declares a contract with a current locale, a fallback locale, options, a list of available
 * locales and a way to merge new messages into a locale. Implementations also provide te, t, n, d
 * and rt.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

interface Tmui4xI18nTml {
    var locale: String
    var fallbackLocale: String
    var ops: I18nOptionsReally
    fun availableLocales(): UTSArray<String>
    fun setOptions(args: I18nOptions)
    fun mergeLocaleMessage(local: String, newMessage: UTSJSONObject)
    fun te(key: String, locale: String): Boolean
    fun t(key: String, vararg argsopts: Any): String
    fun n(value: Number, formatName: String, opts: NumberFormat): String
    fun d(value: Any, formatName: String, opts: DateTimeFormat): String
    fun rt(timeValues: Any, units: String, locale: String): String
}
