/*
 * Wraps a raw GroupAddOptionsReal in the same way as the nullable options wrapper. Each getter
 * passes the raw flag through _tRG with the readonly and shallow flags, then casts the result to
 * the non-null Boolean the property declares. Each setter checks __v_canSet, writes the raw
 * object, and reports the old and new value to _tRS. Clones made by __v_clone share the same
 * __v_raw, so state set through one wrapper shows in all of them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

internal class GroupAddOptionsRealReactiveObject(
    override var __v_raw: GroupAddOptionsReal,
    override var __v_isReadonly: Boolean,
    override var __v_isShallow: Boolean,
    override var __v_skip: Boolean
) : GroupAddOptionsReal(__v_raw.preserveWorldTransform, __v_raw.autoRemoveFromStage), IUTSReactive<GroupAddOptionsReal> {
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GroupAddOptionsRealReactiveObject {
        return GroupAddOptionsRealReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var preserveWorldTransform: Boolean
        get() {
            return _tRG(__v_raw, "preserveWorldTransform", __v_raw.preserveWorldTransform, __v_isReadonly, __v_isShallow) as Boolean
        }
        set(value) {
            // A refused write returns quietly: __v_raw keeps its value and no change is reported.
            if (!__v_canSet("preserveWorldTransform")) {
                return
            }
            val _tmp_setv_target = __v_raw
            // Taking the previous value before assigning lets _tRS compare old against new.
            val _tmp_prev = __v_raw.preserveWorldTransform
            _tmp_setv_target.preserveWorldTransform = value
            _tRS(__v_raw, "preserveWorldTransform", _tmp_prev, value)
        }
    override var autoRemoveFromStage: Boolean
        get() {
            return _tRG(__v_raw, "autoRemoveFromStage", __v_raw.autoRemoveFromStage, __v_isReadonly, __v_isShallow) as Boolean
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
