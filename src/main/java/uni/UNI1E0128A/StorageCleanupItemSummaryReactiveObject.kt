/*
 * Proxies a StorageCleanupItemSummary so each of its five fields is read from and written to the
 * raw instance rather than the wrapper's own fields. Reads pass through _tRG with the readonly and
 * shallow flags. Writes are gated by __v_canSet and then reported to _tRS with the old and new
 * value. Clones made by __v_clone point at the same raw object, so they differ only in their
 * flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values, hasData included, are passed to the superclass constructor, but the overridden
 * accessors below never read those copies.
 */
internal class StorageCleanupItemSummaryReactiveObject (
    __v_raw: StorageCleanupItemSummary,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): StorageCleanupItemSummary(__v_raw.id, __v_raw.title, __v_raw.detail, __v_raw.count, __v_raw.hasData), IUTSReactive<StorageCleanupItemSummary> {
    override var __v_raw: StorageCleanupItemSummary = __v_raw

    override var __v_isReadonly: Boolean = __v_isReadonly

    override var __v_isShallow: Boolean = __v_isShallow

    override var __v_skip: Boolean = __v_skip

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StorageCleanupItemSummaryReactiveObject {
        return StorageCleanupItemSummaryReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before assignment so _tRS receives both sides of the
            // change.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }

    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }

    override var detail: String
        get() {
            return _tRG(__v_raw, "detail", __v_raw.detail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("detail")) {
                return
            }
            val oldValue = __v_raw.detail
            __v_raw.detail = value
            _tRS(__v_raw, "detail", oldValue, value)
        }

    override var count: Number
        get() {
            return _tRG(__v_raw, "count", __v_raw.count, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("count")) {
                return
            }
            val oldValue = __v_raw.count
            __v_raw.count = value
            _tRS(__v_raw, "count", oldValue, value)
        }

    override var hasData: Boolean
        get() {
            return _tRG(__v_raw, "hasData", __v_raw.hasData, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // As with the other setters, a rejected write is dropped without error, so the caller
            // gets no sign that it failed.
            if (!__v_canSet("hasData")) {
                return
            }
            val oldValue = __v_raw.hasData
            __v_raw.hasData = value
            _tRS(__v_raw, "hasData", oldValue, value)
        }
}
