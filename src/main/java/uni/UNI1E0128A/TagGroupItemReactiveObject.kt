/*
 * Reactive wrapper for TagGroupItem. Each of id, name and icon returns _tRG's result when read. A
 * write is checked with __v_canSet, stored in the wrapped raw item and then reported to _tRS with
 * old and new values. Clones share the raw item, so a change made through one wrapper shows up
 * when read through another.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "NOTHING_TO_OVERRIDE")
class TagGroupItemReactiveObject : TagGroupItem, IUTSReactive<TagGroupItem> {
    override var __v_raw: TagGroupItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The three strings handed to the superclass are a snapshot of the raw item. The overridden
     * properties never read them back.
     */
    constructor(__v_raw: TagGroupItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.name, __v_raw.icon) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TagGroupItemReactiveObject {
        return TagGroupItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses "id", the setter returns without writing or notifying.
            if (!__v_canSet("id")) {
                return
            }
            // The old id is read before the assignment. Renaming "a" to "b" therefore calls
            // _tRS(raw, "id", "a", "b").
            val __v_old = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", __v_old, value)
        }
    override var name: String /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("name")) {
                return
            }
            val __v_old = __v_raw.name
            __v_raw.name = value
            _tRS(__v_raw, "name", __v_old, value)
        }
    /**
     * name and icon follow the same order: check, save the old value, write, then call _tRS.
     */
    override var icon: String /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val __v_old = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", __v_old, value)
        }
}
