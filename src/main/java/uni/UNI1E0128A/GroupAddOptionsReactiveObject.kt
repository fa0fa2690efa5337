/*
 * Wraps a raw GroupAddOptions so that reads and writes of its two flags go through the reactive
 * hooks. Getters pass the raw value to _tRG with the readonly and shallow flags. Setters first ask
 * __v_canSet, then write the raw object and report the old and new values to _tRS. The values
 * passed to the superclass constructor are copies, but the overridden accessors read and write
 * __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class GroupAddOptionsReactiveObject(
    override var __v_raw: GroupAddOptions,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : GroupAddOptions(__v_raw.preserveWorldTransform, __v_raw.autoRemoveFromStage), IUTSReactive<GroupAddOptions> {
    /**
     * The clone shares the same __v_raw, so a write through either wrapper changes both.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GroupAddOptionsReactiveObject {
        return GroupAddOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var preserveWorldTransform: Boolean?
        get() {
            return _tRG(__v_raw, "preserveWorldTransform", __v_raw.preserveWorldTransform, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the write is refused, the raw value stays as it was and _tRS is not called.
            if (!__v_canSet("preserveWorldTransform")) {
                return
            }
            val _tmp_setv_target = __v_raw
            // The old value is read before the write so that _tRS gets both old and new.
            val _tmp_prev = __v_raw.preserveWorldTransform
            _tmp_setv_target.preserveWorldTransform = value
            _tRS(__v_raw, "preserveWorldTransform", _tmp_prev, value)
        }
    override var autoRemoveFromStage: Boolean?
        get() {
            return _tRG(__v_raw, "autoRemoveFromStage", __v_raw.autoRemoveFromStage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("autoRemoveFromStage")) {
                return
            }
            val _tmp_setv_target = __v_raw
            val _tmp_prev = __v_raw.autoRemoveFromStage
            _tmp_setv_target.autoRemoveFromStage = value
            _tRS(__v_raw, "autoRemoveFromStage", _tmp_prev, value)
        }
}
