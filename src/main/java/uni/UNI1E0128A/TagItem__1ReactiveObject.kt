/*
 * Wraps a raw TagItem__1 so that reads and writes of its four fields go through the uni-app
 * reactive helpers. Getters pass the raw value and the readonly and shallow flags to _tRG. Setters
 * ask __v_canSet first, then write the raw object and pass the old and new value to _tRS. Copies
 * made by __v_clone share the same raw object, so a write through one copy shows in all of them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class TagItem__1ReactiveObject : TagItem__1, IUTSReactive<TagItem__1> {
    override var __v_raw: TagItem__1;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Only the flags change in the copy; the same raw object is passed on rather than duplicated.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TagItem__1ReactiveObject {
        return TagItem__1ReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    /**
     * The superclass is built from the raw object's current values. The overridden properties read
     * and write __v_raw instead, so those inherited values are not what callers get.
     */
    constructor(__v_raw: TagItem__1, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.name, __v_raw.groupId, __v_raw.isActive) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override var id: String
        get() {
            return _tRG(
                __v_raw,
                "id",
                __v_raw.id,
                __v_isReadonly,
                __v_isShallow
            );
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently, and neither __v_raw nor
            // _tRS is touched; the other setters follow the same order.
            if (!this.__v_canSet("id")) return;
            val old = __v_raw.id;
            __v_raw.id = value;
            _tRS(__v_raw, "id", old, value);
        }
    override var name: String
        get() {
            return _tRG(
                __v_raw,
                "name",
                __v_raw.name,
                __v_isReadonly,
                __v_isShallow
            );
        }
        set(value) {
            if (!this.__v_canSet("name")) return;
            val old = __v_raw.name;
            __v_raw.name = value;
            _tRS(__v_raw, "name", old, value);
        }
    override var groupId: String?
        get() {
            return _tRG(
                __v_raw,
                "groupId",
                __v_raw.groupId,
                __v_isReadonly,
                __v_isShallow
            );
        }
        set(value) {
            if (!this.__v_canSet("groupId")) return;
            val old = __v_raw.groupId;
            __v_raw.groupId = value;
            _tRS(__v_raw, "groupId", old, value);
        }
    override var isActive: Boolean
        get() {
            return _tRG(
                __v_raw,
                "isActive",
                __v_raw.isActive,
                __v_isReadonly,
                __v_isShallow
            );
        }
        set(value) {
            if (!this.__v_canSet("isActive")) return;
            val old = __v_raw.isActive;
            __v_raw.isActive = value;
            _tRS(__v_raw, "isActive", old, value);
        }
}
