/*
 * Carries the same formatting settings as NumberFormat in a stricter form. Style, local, currency,
 * currencyDisplay and minimumIntegerDigits are required, useGrouping defaults to false, and only
 * the fraction and significant-digit limits may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class NumberFormatOpts(
    @JsonNotNull
    open var style: String,
    @JsonNotNull
    open var local: String,
    @JsonNotNull
    open var currency: String,
    @JsonNotNull
    open var currencyDisplay: String,
    @JsonNotNull
    open var useGrouping: Boolean = false,
    @JsonNotNull
    open var minimumIntegerDigits: Number,
    open var minimumFractionDigits: Number? = null,
    open var maximumFractionDigits: Number? = null,
    open var minimumSignificantDigits: Number? = null,
    open var maximumSignificantDigits: Number? = null
) : UTSObject()
