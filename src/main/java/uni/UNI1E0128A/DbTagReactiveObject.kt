/*
 * Wraps a DbTag so that reads and writes of its seven properties pass through the uni-app
 * reactivity helpers. Getters return whatever _tRG gives for the raw object, key, current value
 * and the readonly and shallow flags. Setters check __v_canSet, write the raw object, then report
 * old and new values to _tRS. __v_raw is the one store every accessor uses, and __v_clone shares
 * it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class DbTagReactiveObject : DbTag, IUTSReactive<DbTag> {
    /**
     * The wrapped object that the accessors below read and write, in place of the fields this
     * class inherits from DbTag.
     */
    override var __v_raw: DbTag;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override var id: String
        get() {
            // Each accessor uses its property's own name as the key string, so renaming a property
            // means changing that literal in both its getter and setter.
            return _tRG(__v_raw, "id", __v_raw.id, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses, the setter returns without touching __v_raw or calling
            // _tRS, so the assignment is silently dropped.
            if (this.__v_canSet("id")) {
                // The old value is read before the assignment so _tRS gets the previous and new
                // values; reading it afterwards would pass the new value twice.
                val oldValue = __v_raw.id;
                __v_raw.id = value;
                _tRS(__v_raw, "id", oldValue, value);
            }
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("name")) {
                val oldValue = __v_raw.name;
                __v_raw.name = value;
                _tRS(__v_raw, "name", oldValue, value);
            }
        }
    override var groupId: String?
        get() {
            return _tRG(__v_raw, "groupId", __v_raw.groupId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("groupId")) {
                val oldValue = __v_raw.groupId;
                __v_raw.groupId = value;
                _tRS(__v_raw, "groupId", oldValue, value);
            }
        }
    override var createdAt: Number
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("createdAt")) {
                val oldValue = __v_raw.createdAt;
                __v_raw.createdAt = value;
                _tRS(__v_raw, "createdAt", oldValue, value);
            }
        }
    override var updatedAt: Number
        get() {
            return _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("updatedAt")) {
                val oldValue = __v_raw.updatedAt;
                __v_raw.updatedAt = value;
                _tRS(__v_raw, "updatedAt", oldValue, value);
            }
        }
    override var deletedAt: Number?
        get() {
            return _tRG(__v_raw, "deletedAt", __v_raw.deletedAt, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("deletedAt")) {
                val oldValue = __v_raw.deletedAt;
                __v_raw.deletedAt = value;
                _tRS(__v_raw, "deletedAt", oldValue, value);
            }
        }
    override var version: Number?
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (this.__v_canSet("version")) {
                val oldValue = __v_raw.version;
                __v_raw.version = value;
                _tRS(__v_raw, "version", oldValue, value);
            }
        }
    /**
     * Builds a new wrapper around the same raw DbTag with the given flags, so a write through any
     * clone shows through all of them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DbTagReactiveObject {
        return DbTagReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * Naming IUTSReactive in the super call picks its implementation over the one reachable
     * through DbTag; the two overrides below do the same.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The raw values go to the DbTag constructor only to satisfy it; later writes change __v_raw,
     * not these inherited copies.
     */
    constructor(__v_raw: DbTag, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.groupId, __v_raw.createdAt, __v_raw.updatedAt, __v_raw.deletedAt, __v_raw.version) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
