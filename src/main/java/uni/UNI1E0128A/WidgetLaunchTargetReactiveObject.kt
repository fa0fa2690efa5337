/*
 * Wraps a WidgetLaunchTarget so that reads of target and recordId go through _tRG and writes go
 * through __v_canSet and _tRS. Writes update __v_raw itself, so the plain object and every clone
 * see the change.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class WidgetLaunchTargetReactiveObject(__v_raw: WidgetLaunchTarget, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : WidgetLaunchTarget(__v_raw.target, __v_raw.recordId), IUTSReactive<WidgetLaunchTarget> {
    override var __v_raw: WidgetLaunchTarget = __v_raw;
    override var __v_isReadonly: Boolean = __v_isReadonly;
    override var __v_isShallow: Boolean = __v_isShallow;
    override var __v_skip: Boolean = __v_skip;
    /**
     * Returns a wrapper over the same raw target; only the readonly, shallow and skip flags are
     * replaced.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): WidgetLaunchTargetReactiveObject {
        return WidgetLaunchTargetReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var target: String
    get() {
        return _tRG(__v_raw, "target", __v_raw.target, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("target")) {
            return
        }
        val __v_oldValue = __v_raw.target
        __v_raw.target = value
        _tRS(__v_raw, "target", __v_oldValue, value)
    }
    /**
     * The nullable type carries through: null can be read back from _tRG and written like any
     * other value.
     */
    override var recordId: String?
    get() {
        return _tRG(__v_raw, "recordId", __v_raw.recordId, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("recordId")) {
            return
        }
        // Reading the old value first lets _tRS compare it with the new one, for example changing
        // from null to a record id.
        val __v_oldValue = __v_raw.recordId
        __v_raw.recordId = value
        _tRS(__v_raw, "recordId", __v_oldValue, value)
    }
}
