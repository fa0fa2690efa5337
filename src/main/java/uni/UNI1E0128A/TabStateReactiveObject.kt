/*
 * Reactive wrapper for TabState. The init property is read through _tRG, and a write goes into the
 * wrapped raw TabState before _tRS is told of the change. __v_clone returns another wrapper around
 * the same raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INTERFACE_WITH_SUPERCLASS", "OVERRIDING_FINAL_MEMBER", "RETURN_TYPE_MISMATCH_ON_OVERRIDE", "NOTHING_TO_OVERRIDE")
class TabStateReactiveObject : TabState, IUTSReactive<TabState> {
    override var __v_raw: TabState
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass receives a copy of init here, but the overridden init property never reads
     * that copy.
     */
    constructor(__v_raw: TabState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.init) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): TabStateReactiveObject {
        return TabStateReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var init: Boolean /* ReactiveGetterSetter */
        get() = _tRG(__v_raw, "init", __v_raw.init, __v_isReadonly, __v_isShallow)
        set(value) {
            // A refused write leaves the raw init unchanged and skips _tRS.
            if (!__v_canSet("init")) {
                return
            }
            // The old value is captured first so that _tRS sees the actual change, for example
            // false as old and true as new.
            val __v_old = __v_raw.init
            __v_raw.init = value
            _tRS(__v_raw, "init", __v_old, value)
        }
}
