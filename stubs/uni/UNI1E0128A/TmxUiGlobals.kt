// Stand-in for the tmx-ui UI library's globals that the pages read (a third-party UI part the tree
// lacks): the theme and colour config (xConfig, also as xStore.xConfig), the page-state object
// (xProvitae) and the i18n helper whose t() the pages call.
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts._uO

/** tmx-ui i18n options. */
open class I18nOptionsReally(
    open var locale: String = "zh-Hans",
    open var fallbackLocale: String = "zh-Hans",
    open var messages: UTSJSONObject = _uO()
) : UTSObject()

typealias I18nOptions = I18nOptionsReally

typealias DateTimeFormat = DateTimeFormatReal

/** Looks keys up in the merged messages of the locale (then the fallback); an unknown key is itself. */
open class XI18n : Tmui4xI18nTml {
    override var locale: String = "zh-Hans"
    override var fallbackLocale: String = "zh-Hans"
    override var ops: I18nOptionsReally = I18nOptionsReally()

    override fun availableLocales(): UTSArray<String> = UTSArray(ops.messages.toMap().keys)
    override fun setOptions(args: I18nOptions) { ops = args; locale = args.locale; fallbackLocale = args.fallbackLocale }
    override fun mergeLocaleMessage(local: String, newMessage: UTSJSONObject) {
        val current = ops.messages[local] as? UTSJSONObject ?: UTSJSONObject().also { ops.messages[local] = it }
        for ((k, v) in newMessage.toMap()) current[k] = v
    }
    override fun te(key: String, locale: String): Boolean = (ops.messages[locale] as? UTSJSONObject)?.get(key) != null

    /** The message of the key, with {0}, {1}, ... filled from the arguments. */
    override fun t(key: String, vararg argsopts: Any): String {
        val text = ((ops.messages[locale] as? UTSJSONObject)?.get(key) ?: (ops.messages[fallbackLocale] as? UTSJSONObject)?.get(key))?.toString() ?: key
        var out = text
        for ((i, a) in argsopts.withIndex()) out = out.replace("{$i}", a.toString())
        return out
    }
    override fun n(value: Number, formatName: String, opts: NumberFormat): String = io.dcloud.uts.jsNumberToString(value)
    override fun d(value: Any, formatName: String, opts: DateTimeFormat): String = value.toString()
    override fun rt(timeValues: Any, units: String, locale: String): String = "$timeValues $units"
}

/** tmx-ui's global config: theme ("light" or "dark"), main colour, unit and the i18n helper. */
open class XConfigState(
    open var dark: String = "light",
    open var color: String = "#2b6cee",
    open var unit: String = "px",
    open var borderDarkColor: String = "#2c2c2e",
    open var inputDarkColor: String = "#2c2c2e",
    open var i18n: Tmui4xI18nTml = XI18n()
)

open class XStoreState {
    val xConfig = XConfigState()
    @get:JvmName("getXConfigCapitalised")
    val XConfig: XConfigState get() = xConfig
    @JvmName("xConfigOf")
    fun getXConfig(): XConfigState = xConfig
    fun setDarkModel(mode: String) {
        xConfig.dark = mode
    }
}

/** tmx-ui's page state: the scroll position, the options of the page's onLoad, whether it is ready. */
open class XProvitaeState(
    open var scrollTop: Number = 0,
    open var onLoadOpts: UTSJSONObject = _uO(),
    open var pageReady: Boolean = false
)

val xStore = XStoreState()

val xConfig: XConfigState get() = xStore.xConfig

@get:JvmName("getXConfigCapitalised")
val XConfig: XConfigState get() = xStore.xConfig

val xProvitae = XProvitaeState()

@get:JvmName("getXProvitaeCapitalised")
val XProvitae: XProvitaeState get() = xProvitae
