/*
 * Wraps a DbPhotoItem so that reads and writes of its five overridden properties go to __v_raw
 * through the uni-app reactivity helpers. A getter passes the raw object, key, raw value and the
 * readonly and shallow flags to _tRG. A setter asks __v_canSet, stores into __v_raw, then passes
 * old and new values to _tRS.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values handed to the DbPhotoItem constructor only satisfy it; the overridden getters
 * read __v_raw directly, so they return its current state rather than those copies.
 */
class DbPhotoItemReactiveObject(
    override var __v_raw: DbPhotoItem,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : DbPhotoItem(__v_raw.assetId, __v_raw.url, __v_raw.isCover, __v_raw.createdAt, __v_raw.updatedAt), IUTSReactive<DbPhotoItem> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DbPhotoItemReactiveObject {
        // The clone reuses the same __v_raw with other flags, so a change made through either
        // wrapper is read back by both.
        return DbPhotoItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var assetId: String?
        get() = _tRG(__v_raw, "assetId", __v_raw.assetId, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("assetId")) {
                return
            }
            // Captured before the assignment; afterwards __v_raw.assetId already holds value, and
            // _tRS would receive it as both old and new.
            val oldValue = __v_raw.assetId
            __v_raw.assetId = value
            _tRS<DbPhotoItem, Any?/*NonNullable<JSONValue>*/>(__v_raw, "assetId", oldValue, value)
        }
    override var url: String
        get() = _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("url")) {
                return
            }
            val oldValue = __v_raw.url
            __v_raw.url = value
            _tRS<DbPhotoItem, Any?/*NonNullable<JSONValue>*/>(__v_raw, "url", oldValue, value)
        }
    override var isCover: Boolean
        get() = _tRG(__v_raw, "isCover", __v_raw.isCover, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("isCover")) {
                return
            }
            val oldValue = __v_raw.isCover
            __v_raw.isCover = value
            _tRS<DbPhotoItem, Any?/*NonNullable<JSONValue>*/>(__v_raw, "isCover", oldValue, value)
        }
    override var createdAt: Number
        get() = _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS<DbPhotoItem, Any?/*NonNullable<JSONValue>*/>(__v_raw, "createdAt", oldValue, value)
        }
    override var updatedAt: Number
        get() = _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("updatedAt")) {
                return
            }
            val oldValue = __v_raw.updatedAt
            __v_raw.updatedAt = value
            _tRS<DbPhotoItem, Any?/*NonNullable<JSONValue>*/>(__v_raw, "updatedAt", oldValue, value)
        }
}
