/*
 * Carries one price with its text forms. Currency and every text field are required,
 * originalAmount and cnyAmount stay null when absent, and hasPrice defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExperiencePriceMeta (
    @JsonNotNull
    open var currency: String,
    open var originalAmount: Number? = null,
    open var cnyAmount: Number? = null,
    @JsonNotNull
    open var originalText: String,
    @JsonNotNull
    open var cnyText: String,
    @JsonNotNull
    open var primaryText: String,
    @JsonNotNull
    open var secondaryText: String,
    @JsonNotNull
    open var compactText: String,
    @JsonNotNull
    open var hasPrice: Boolean = false,
) : UTSObject() {
}
