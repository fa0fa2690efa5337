/*
 * Describes one cleanup entry with an id, text, count and data flag, which defaults to false when
 * omitted.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class StorageCleanupItemSummary (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var detail: String,
    @JsonNotNull
    open var count: Number,
    @JsonNotNull
    open var hasData: Boolean = false
): UTSReactiveObject() {
    /**
     * Wraps this instance as the raw target of a reactive proxy.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StorageCleanupItemSummaryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
