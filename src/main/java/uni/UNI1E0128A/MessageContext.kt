/*
 * Bundles what one message formatting step works with: positional and named values, a plural index
 * with optional plural rules, and modifier, interpolate and normalize callbacks, as a UTSObject.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * pluralRule, when set, receives the index, the length and orgRule as a third argument, so it can
 * fall back to the base rule; both rules may be null.
 */
open class MessageContext (
    @JsonNotNull
    open var list: UTSArray<Any>,
    @JsonNotNull
    open var named: UTSJSONObject,
    @JsonNotNull
    open var pluralIndex: Number,
    open var pluralRule: ((index: Number, length: Number, orgRule: (index: Number, length: Number) -> Number) -> Number)? = null,
    open var orgPluralRule: ((index: Number, length: Number) -> Number)? = null,
    open var modifier: (name: String) -> String,
    @JsonNotNull
    open var message: Any,
    @JsonNotNull
    open var type: String,
    open var interpolate: (value: Any) -> String,
    open var normalize: (values: UTSArray<Any>) -> UTSArray<Any>,
    @JsonNotNull
    open var values: UTSArray<Any>
) : UTSObject() {
}
