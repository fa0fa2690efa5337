/*
 * Wraps a ChartActiveStyle so that reads and writes of its nine style fields go through uni-app's
 * reactivity hooks. Every getter reads the field from the wrapped raw object and returns what _tRG
 * makes of it, given the readonly and shallow flags. Every setter checks __v_canSet, writes the
 * raw object, then calls _tRS with the old and new value. The wrapper keeps no style state of its
 * own, so the raw object and every wrapper or clone over it share one set of values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChartActiveStyleReactiveObject(
    __v_raw: ChartActiveStyle,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : ChartActiveStyle(
    pointColor = __v_raw.pointColor,
    pointBorderWidth = __v_raw.pointBorderWidth,
    pointScale = __v_raw.pointScale,
    backdrop = __v_raw.backdrop,
    borderColor = __v_raw.borderColor,
    borderWidth = __v_raw.borderWidth,
    pieScale = __v_raw.pieScale,
    crosshairWidth = __v_raw.crosshairWidth,
    crosshairColor = __v_raw.crosshairColor), IUTSReactive<ChartActiveStyle> {
    /**
     * These four are set in the init block because the overrides have no initializer. The
     * accessors below use __v_raw, not the values copied into the superclass constructor.
     */
    override var __v_raw: ChartActiveStyle;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Returns a new wrapper over the same raw object with the given flags, so writes through
     * either one change the same fields.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartActiveStyleReactiveObject {
        return ChartActiveStyleReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var pointColor: String?
        get() {
            return _tRG(__v_raw, "pointColor", __v_raw.pointColor, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            // If __v_canSet refuses the key, the write is dropped without error: the raw object
            // keeps its value and _tRS is not called.
            if (!__v_canSet("pointColor")) {
                return
            }
            // Read before the raw write so _tRS receives both the previous and the new value.
            val oldValue = __v_raw.pointColor
            __v_raw.pointColor = value
            // Runs after every allowed write, even when the new value equals the old one.
            _tRS(__v_raw, "pointColor", oldValue, value);
        }
    /**
     * Follows the same get and set pattern as pointColor; each field below passes its own name as
     * the key string.
     */
    override var pointBorderWidth: Number?
        get() {
            return _tRG(__v_raw, "pointBorderWidth", __v_raw.pointBorderWidth, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("pointBorderWidth")) {
                return
            }
            val oldValue = __v_raw.pointBorderWidth
            __v_raw.pointBorderWidth = value
            _tRS(__v_raw, "pointBorderWidth", oldValue, value);
        }
    override var pointScale: Number?
        get() {
            return _tRG(__v_raw, "pointScale", __v_raw.pointScale, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("pointScale")) {
                return
            }
            val oldValue = __v_raw.pointScale
            __v_raw.pointScale = value
            _tRS(__v_raw, "pointScale", oldValue, value);
        }
    override var backdrop: String?
        get() {
            return _tRG(__v_raw, "backdrop", __v_raw.backdrop, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("backdrop")) {
                return
            }
            val oldValue = __v_raw.backdrop
            __v_raw.backdrop = value
            _tRS(__v_raw, "backdrop", oldValue, value);
        }
    override var borderColor: String?
        get() {
            return _tRG(__v_raw, "borderColor", __v_raw.borderColor, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("borderColor")) {
                return
            }
            val oldValue = __v_raw.borderColor
            __v_raw.borderColor = value
            _tRS(__v_raw, "borderColor", oldValue, value);
        }
    override var borderWidth: Number?
        get() {
            return _tRG(__v_raw, "borderWidth", __v_raw.borderWidth, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("borderWidth")) {
                return
            }
            val oldValue = __v_raw.borderWidth
            __v_raw.borderWidth = value
            _tRS(__v_raw, "borderWidth", oldValue, value);
        }
    override var pieScale: Number?
        get() {
            return _tRG(__v_raw, "pieScale", __v_raw.pieScale, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("pieScale")) {
                return
            }
            val oldValue = __v_raw.pieScale
            __v_raw.pieScale = value
            _tRS(__v_raw, "pieScale", oldValue, value);
        }
    override var crosshairWidth: Number?
        get() {
            return _tRG(__v_raw, "crosshairWidth", __v_raw.crosshairWidth, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("crosshairWidth")) {
                return
            }
            val oldValue = __v_raw.crosshairWidth
            __v_raw.crosshairWidth = value
            _tRS(__v_raw, "crosshairWidth", oldValue, value);
        }
    override var crosshairColor: String?
        get() {
            return _tRG(__v_raw, "crosshairColor", __v_raw.crosshairColor, __v_isReadonly, __v_isShallow);
        }
        set(value) {
            if (!__v_canSet("crosshairColor")) {
                return
            }
            val oldValue = __v_raw.crosshairColor
            __v_raw.crosshairColor = value
            _tRS(__v_raw, "crosshairColor", oldValue, value);
        }
    /**
     * Gives the four flag and raw properties their only values, after the superclass constructor
     * has stored the copied style fields.
     */
    init {
        var __v_raw = __v_raw;
        var __v_isReadonly = __v_isReadonly;
        var __v_isShallow = __v_isShallow;
        var __v_skip = __v_skip;
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
}
