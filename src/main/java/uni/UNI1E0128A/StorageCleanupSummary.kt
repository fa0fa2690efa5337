/*
 * Aggregates per-item cleanup summaries with a numeric activeItems value and a text line, as a
 * reactive record.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class StorageCleanupSummary (
    @JsonNotNull
    open var items: UTSArray<StorageCleanupItemSummary>,
    @JsonNotNull
    open var activeItems: Number,
    @JsonNotNull
    open var summaryText: String
): UTSReactiveObject() {
    /**
     * Hands this instance to the wrapper as its raw target.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StorageCleanupSummaryReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
