/*
 * Makes a DbTagGroup reactive by overriding all seven of its constructor properties, so each one
 * reads from and writes to the wrapped __v_raw. A getter returns whatever _tRG gives back for the
 * raw object, key, raw value and flags. A setter checks __v_canSet, writes the raw field, then
 * reports the key, old value and new value to _tRS. DbTagGroup.__v_create builds this wrapper, and
 * __v_clone builds another over the same raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The seven raw values passed up only fill the superclass constructor; every property is
 * overridden, so the wrapper's reads never see those copies.
 */
class DbTagGroupReactiveObject(
    override var __v_raw: DbTagGroup,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : DbTagGroup(__v_raw.id, __v_raw.name, __v_raw.icon, __v_raw.createdAt, __v_raw.updatedAt, __v_raw.deletedAt, __v_raw.version), IUTSReactive<DbTagGroup> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DbTagGroupReactiveObject {
        // Shares __v_raw with this wrapper, so only the flags differ, and a write through one
        // wrapper is read back by the other.
        return DbTagGroupReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // When the check fails, the setter returns before touching __v_raw, so the raw field
            // keeps its value and _tRS is not called.
            if (!__v_canSet("id")) {
                return
            }
            // Read before the assignment, because afterwards __v_raw.id already holds value and
            // _tRS would receive it as both the old and the new value.
            val oldValue = __v_raw.id
            __v_raw.id = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "id", oldValue, value)
        }
    override var name: String
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val oldValue = __v_raw.name
            __v_raw.name = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "name", oldValue, value)
        }
    override var icon: String
        get() = _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val oldValue = __v_raw.icon
            __v_raw.icon = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "icon", oldValue, value)
        }
    override var createdAt: Number
        get() = _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "createdAt", oldValue, value)
        }
    override var updatedAt: Number
        get() = _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("updatedAt")) {
                return
            }
            val oldValue = __v_raw.updatedAt
            __v_raw.updatedAt = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "updatedAt", oldValue, value)
        }
    /**
     * Nullable like the raw field: writing null stores null in __v_raw.deletedAt and passes null
     * to _tRS as the new value.
     */
    override var deletedAt: Number?
        get() = _tRG(__v_raw, "deletedAt", __v_raw.deletedAt, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("deletedAt")) {
                return
            }
            val oldValue = __v_raw.deletedAt
            __v_raw.deletedAt = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "deletedAt", oldValue, value)
        }
    override var version: Number?
        get() = _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val oldValue = __v_raw.version
            __v_raw.version = value
            _tRS<DbTagGroup, Any?/*NonNullable<JSONValue>*/>(__v_raw, "version", oldValue, value)
        }
}
