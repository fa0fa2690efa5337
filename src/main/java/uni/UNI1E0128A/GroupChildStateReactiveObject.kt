/*
 * Wraps a GroupChildState so that its eight properties, shape plus seven local numbers, are served
 * from the wrapped object through the uni-app reactive helpers rather than from this instance.
 * Each getter passes the raw field's current value, the property name and the readonly and shallow
 * flags to _tRG and returns its result. Each setter first asks __v_canSet, then writes the raw
 * object, then hands the old and new values to _tRS. Because __v_clone reuses the same raw
 * reference, wrappers made from one another share every value.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.number

class GroupChildStateReactiveObject: GroupChildState, IUTSReactive<GroupChildState> {
    /**
     * The object that actually holds the values; every overridden accessor below reads or writes
     * this, not the fields inherited from GroupChildState.
     */
    override var __v_raw: GroupChildState;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): GroupChildStateReactiveObject {
        // Only the three flags change; the clone points at the same __v_raw, so a write through
        // either wrapper is visible through the other.
        return GroupChildStateReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    @Suppress("USELESS_CAST")
    constructor(__v_raw: GroupChildState, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.shape, __v_raw.localX, __v_raw.localY, __v_raw.localScaleX, __v_raw.localScaleY, __v_raw.localRotation, __v_raw.localOffsetX, __v_raw.localOffsetY) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override var shape: Shape
        get() = _tRG(__v_raw, "shape", __v_raw.shape, __v_isReadonly, __v_isShallow)
        set(value) {
            // If __v_canSet refuses, the assignment is dropped without error: __v_raw keeps its
            // value and _tRS is not called.
            if (!__v_canSet("shape")) {
                return;
            }
            // Captured before the overwrite so _tRS sees both sides of the change.
            val oldValue = __v_raw.shape;
            __v_raw.shape = value;
            _tRS(__v_raw, "shape", oldValue, value);
        }
    override var localX: number
        get() = _tRG(__v_raw, "localX", __v_raw.localX, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localX")) {
                return;
            }
            // For example, moving localX from 0 to 12 reports old 0 and new 12; setting 12 again
            // still reaches _tRS with both values 12, as no equality check is made here.
            val oldValue = __v_raw.localX;
            __v_raw.localX = value;
            _tRS(__v_raw, "localX", oldValue, value);
        }
    override var localY: number
        get() = _tRG(__v_raw, "localY", __v_raw.localY, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localY")) {
                return;
            }
            val oldValue = __v_raw.localY;
            __v_raw.localY = value;
            _tRS(__v_raw, "localY", oldValue, value);
        }
    override var localScaleX: number
        get() = _tRG(__v_raw, "localScaleX", __v_raw.localScaleX, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localScaleX")) {
                return;
            }
            val oldValue = __v_raw.localScaleX;
            __v_raw.localScaleX = value;
            _tRS(__v_raw, "localScaleX", oldValue, value);
        }
    override var localScaleY: number
        get() = _tRG(__v_raw, "localScaleY", __v_raw.localScaleY, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localScaleY")) {
                return;
            }
            val oldValue = __v_raw.localScaleY;
            __v_raw.localScaleY = value;
            _tRS(__v_raw, "localScaleY", oldValue, value);
        }
    override var localRotation: number
        get() = _tRG(__v_raw, "localRotation", __v_raw.localRotation, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localRotation")) {
                return;
            }
            val oldValue = __v_raw.localRotation;
            __v_raw.localRotation = value;
            _tRS(__v_raw, "localRotation", oldValue, value);
        }
    override var localOffsetX: number
        get() = _tRG(__v_raw, "localOffsetX", __v_raw.localOffsetX, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("localOffsetX")) {
                return;
            }
            val oldValue = __v_raw.localOffsetX;
            __v_raw.localOffsetX = value;
            _tRS(__v_raw, "localOffsetX", oldValue, value);
        }
    override var localOffsetY: number
        get() = _tRG(__v_raw, "localOffsetY", __v_raw.localOffsetY, __v_isReadonly, __v_isShallow)
        set(value) {
            // Same guard, then write, then notify order as every other setter in this class.
            if (!__v_canSet("localOffsetY")) {
                return;
            }
            val oldValue = __v_raw.localOffsetY;
            __v_raw.localOffsetY = value;
            _tRS(__v_raw, "localOffsetY", oldValue, value);
        }
}
