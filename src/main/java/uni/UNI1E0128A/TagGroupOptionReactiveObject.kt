/*
 * Reactive wrapper for TagGroupOption's id and name. Reads return what _tRG gives for the raw
 * option's current value. Writes pass __v_canSet, update the raw option and then call _tRS.
 * __v_clone builds another wrapper around the same raw option with new flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "NOTHING_TO_OVERRIDE")
class TagGroupOptionReactiveObject : TagGroupOption, IUTSReactive<TagGroupOption> {
    override var __v_raw: TagGroupOption
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass gets copies of id and name, but the overridden properties read and write only
     * __v_raw.
     */
    constructor(__v_raw: TagGroupOption, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.id, __v_raw.name) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TagGroupOptionReactiveObject {
        return TagGroupOptionReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            // Saving the old value before writing lets _tRS receive both values. For example,
            // changing name from "x" to "y" calls _tRS(raw, "name", "x", "y") in the name setter
            // below.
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
}
