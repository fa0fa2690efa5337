/*
 * Proxies a StorageCleanupSummary, routing reads of its array, counter and text through _tRG.
 * Writes go through __v_canSet and _tRS against the raw instance. All clones share that raw object
 * and differ only in their readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

internal class StorageCleanupSummaryReactiveObject (
    __v_raw: StorageCleanupSummary,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): StorageCleanupSummary(__v_raw.items, __v_raw.activeItems, __v_raw.summaryText), IUTSReactive<StorageCleanupSummary> {
    override var __v_raw: StorageCleanupSummary = __v_raw

    override var __v_isReadonly: Boolean = __v_isReadonly

    override var __v_isShallow: Boolean = __v_isShallow

    override var __v_skip: Boolean = __v_skip

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StorageCleanupSummaryReactiveObject {
        return StorageCleanupSummaryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var items: UTSArray<StorageCleanupItemSummary>
        get() {
            // The whole array is passed to _tRG together with both flags; this getter does no
            // per-element work of its own.
            return _tRG(__v_raw, "items", __v_raw.items, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("items")) {
                return
            }
            // Replacing items swaps the array reference on the raw object; activeItems and
            // summaryText are not recomputed here and must be set separately.
            val oldValue = __v_raw.items
            __v_raw.items = value
            _tRS(__v_raw, "items", oldValue, value)
        }

    override var activeItems: Number
        get() {
            return _tRG(__v_raw, "activeItems", __v_raw.activeItems, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("activeItems")) {
                return
            }
            val oldValue = __v_raw.activeItems
            __v_raw.activeItems = value
            _tRS(__v_raw, "activeItems", oldValue, value)
        }

    override var summaryText: String
        get() {
            return _tRG(__v_raw, "summaryText", __v_raw.summaryText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A write refused by __v_canSet leaves summaryText as it was and sends nothing to
            // _tRS.
            if (!__v_canSet("summaryText")) {
                return
            }
            val oldValue = __v_raw.summaryText
            __v_raw.summaryText = value
            _tRS(__v_raw, "summaryText", oldValue, value)
        }
}
