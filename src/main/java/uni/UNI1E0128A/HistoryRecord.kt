/*
 * Holds one history entry. It has id, title, venue, date, cover, comment, mood and currency
 * strings, a tag list, and two optional numbers, price and priceCny, which default to null and
 * lack @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING")
open class HistoryRecord (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var venue: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var cover: String,
    @JsonNotNull
    open var comment: String,
    @JsonNotNull
    open var tags: UTSArray<String>,
    @JsonNotNull
    open var mood: String,
    open var price: Number? = null,
    open var priceCny: Number? = null,
    @JsonNotNull
    open var currency: String
) : UTSReactiveObject() {
    /**
     * Wraps this record in a HistoryRecordReactiveObject built with the given flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return HistoryRecordReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
