/*
 * Collects optional number-formatting settings such as style, currency, grouping and digit limits.
 * Every field is nullable and defaults to null, so unset options stay absent.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class NumberFormat(
    open var style: String? = null,
    open var currency: String? = null,
    open var local: String? = null,
    open var currencyDisplay: String? = null,
    open var useGrouping: Boolean? = null,
    open var minimumIntegerDigits: Number? = null,
    open var minimumFractionDigits: Number? = null,
    open var maximumFractionDigits: Number? = null,
    open var minimumSignificantDigits: Number? = null,
    open var maximumSignificantDigits: Number? = null
) : UTSObject()
