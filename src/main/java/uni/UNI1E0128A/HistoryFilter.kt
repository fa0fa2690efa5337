/*
 * Carries filter criteria as venue, tag and mood lists, start and end date strings, a numeric
 * priceRange and an optional hasPrice that defaults to null; only hasPrice lacks @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class HistoryFilter (
    @JsonNotNull
    open var venues: UTSArray<String>,
    @JsonNotNull
    open var startDate: String,
    @JsonNotNull
    open var endDate: String,
    @JsonNotNull
    open var tags: UTSArray<String>,
    @JsonNotNull
    open var moods: UTSArray<String>,
    @JsonNotNull
    open var priceRange: UTSArray<Number>,
    open var hasPrice: Boolean? = null
) : UTSReactiveObject() {
    /**
     * Hands this instance to a new HistoryFilterReactiveObject built with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HistoryFilterReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
