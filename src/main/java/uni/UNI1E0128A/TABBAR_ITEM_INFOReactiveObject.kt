/*
 * Wraps a TABBAR_ITEM_INFO so that reads and writes of its ten properties go through the reactive
 * helpers. Each getter returns what _tRG gives for the raw object's current value. Each setter
 * first asks __v_canSet, then writes into the raw object and then calls _tRS with the old and new
 * values. The raw object is where the values are kept. __v_clone makes another wrapper around the
 * same raw instance with different flags, so a write through any clone changes that one shared
 * object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "NOTHING_TO_OVERRIDE")
class TABBAR_ITEM_INFOReactiveObject : TABBAR_ITEM_INFO, IUTSReactive<TABBAR_ITEM_INFO> {
    /**
     * The wrapped object, which every accessor below reads and writes. A clone made by __v_clone
     * keeps pointing at this same instance.
     */
    override var __v_raw: TABBAR_ITEM_INFO
    override var __v_isReadonly: Boolean
    /**
     * __v_isReadonly and __v_isShallow are passed to _tRG on every read. __v_skip is not read by
     * the accessors here; it is stored and passed on by __v_clone.
     */
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass constructor gets a snapshot of the raw values. Every property is overridden
     * to use __v_raw, so that snapshot is never read through these accessors and is not updated by
     * later writes.
     */
    constructor(__v_raw: TABBAR_ITEM_INFO, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.title, __v_raw.icon, __v_raw.selectedIcon, __v_raw.disabled, __v_raw.color, __v_raw.selectedColor, __v_raw.openType, __v_raw.url, __v_raw.dotType, __v_raw.dotLabel) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * This reuses __v_raw rather than copying it, so only the flags differ between the original
     * wrapper and its clone.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TABBAR_ITEM_INFOReactiveObject {
        return TABBAR_ITEM_INFOReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The getter passes the raw object, the key string, the current raw value and both flags to
     * _tRG, and returns _tRG's result rather than the raw value directly.
     */
    override var title: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet refuses the key, the setter returns at once: the raw field keeps its
            // value and _tRS is not called.
            if (!__v_canSet("title")) {
                return
            }
            // The old value has to be read before the assignment, or _tRS would get the new value
            // twice. For example, changing title from "Home" to "Me" ends in the call _tRS(raw,
            // "title", "Home", "Me").
            val __v_old = __v_raw.title
            __v_raw.title = value
            // _tRS is called only after the raw field already holds the new value.
            _tRS(__v_raw, "title", __v_old, value)
        }
    override var icon: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val __v_old = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", __v_old, value)
        }
    override var selectedIcon: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "selectedIcon", __v_raw.selectedIcon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("selectedIcon")) {
                return
            }
            val __v_old = __v_raw.selectedIcon
            __v_raw.selectedIcon = value
            _tRS(__v_raw, "selectedIcon", __v_old, value)
        }
    /**
     * This accessor follows the same steps as title. Because the type is Boolean?, null is a value
     * that is stored and passed to _tRS like any other.
     */
    override var disabled: Boolean? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("disabled")) {
                return
            }
            val __v_old = __v_raw.disabled
            __v_raw.disabled = value
            _tRS(__v_raw, "disabled", __v_old, value)
        }
    override var color: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val __v_old = __v_raw.color
            __v_raw.color = value
            _tRS(__v_raw, "color", __v_old, value)
        }
    override var selectedColor: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "selectedColor", __v_raw.selectedColor, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("selectedColor")) {
                return
            }
            val __v_old = __v_raw.selectedColor
            __v_raw.selectedColor = value
            _tRS(__v_raw, "selectedColor", __v_old, value)
        }
    override var openType: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "openType", __v_raw.openType, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("openType")) {
                return
            }
            val __v_old = __v_raw.openType
            __v_raw.openType = value
            _tRS(__v_raw, "openType", __v_old, value)
        }
    override var url: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "url", __v_raw.url, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("url")) {
                return
            }
            val __v_old = __v_raw.url
            __v_raw.url = value
            _tRS(__v_raw, "url", __v_old, value)
        }
    override var dotType: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "dotType", __v_raw.dotType, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("dotType")) {
                return
            }
            val __v_old = __v_raw.dotType
            __v_raw.dotType = value
            _tRS(__v_raw, "dotType", __v_old, value)
        }
    /**
     * Like every accessor above, this one uses one key string, "dotLabel", in its calls to
     * __v_canSet, _tRG and _tRS.
     */
    override var dotLabel: String? /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "dotLabel", __v_raw.dotLabel, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("dotLabel")) {
                return
            }
            val __v_old = __v_raw.dotLabel
            __v_raw.dotLabel = value
            _tRS(__v_raw, "dotLabel", __v_old, value)
        }
}
