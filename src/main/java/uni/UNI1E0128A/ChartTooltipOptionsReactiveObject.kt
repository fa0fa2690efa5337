/*
 * Wraps a ChartTooltipOptions so that reads of its seven tooltip properties pass through _tRG with
 * the readonly and shallow flags, while writes update the wrapped raw object and then report the
 * change through _tRS. The superclass constructor receives the raw object's values, but every
 * overridden accessor reads and writes __v_raw instead, so the raw object holds the state.
 * __v_clone gives a second proxy over the same raw object with different flags. Each setter asks
 * __v_canSet first and returns without any change when refused.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// Reactive proxy over a ChartTooltipOptions: reads are tracked through _tRG, writes go to the raw object and are reported through _tRS.
class ChartTooltipOptionsReactiveObject(__v_raw: ChartTooltipOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartTooltipOptions(__v_raw.show, __v_raw.formatter, __v_raw.showCrosshairs, __v_raw.crosshairsColor, __v_raw.axisLabelBgColor, __v_raw.axisLabelTextColor, __v_raw.axisLabelFontSize), IUTSReactive<ChartTooltipOptions> {
    /**
     * The wrapped object that holds the real values; each property accessor below reads from or
     * writes to it, not to the fields set up by the superclass constructor.
     */
    override var __v_raw: ChartTooltipOptions = __v_raw
    override var __v_skip: Boolean = __v_skip
    override var __v_isReadonly: Boolean = __v_isReadonly
    override var __v_isShallow: Boolean = __v_isShallow
    /**
     * Both supertypes offer toJSON, so Kotlin requires an explicit choice; this picks the
     * IUTSReactive version, and toLog and toLogV2Simple below do the same.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The new proxy shares this proxy's __v_raw, so a write through either one changes the same
     * object; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartTooltipOptionsReactiveObject {
        return ChartTooltipOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var show: Boolean?
        get() {
            // Hands the current raw value and both flags to _tRG and returns whatever it yields,
            // rather than returning the raw value directly.
            return _tRG(__v_raw, "show", __v_raw.show, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When the proxy may not set this key, the write is dropped silently, so neither the
            // raw object nor any listener sees it.
            if (!__v_canSet("show")) {
                return
            }
            // The old value is captured before the assignment; reading it afterwards would pass
            // the new value to _tRS twice.
            val oldValue = __v_raw.show
            __v_raw.show = value
            _tRS(__v_raw, "show", oldValue, value)
        }
    override var formatter: String?
        get() {
            return _tRG(__v_raw, "formatter", __v_raw.formatter, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("formatter")) {
                return
            }
            val oldValue = __v_raw.formatter
            __v_raw.formatter = value
            _tRS(__v_raw, "formatter", oldValue, value)
        }
    override var showCrosshairs: Boolean?
        get() {
            return _tRG(__v_raw, "showCrosshairs", __v_raw.showCrosshairs, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("showCrosshairs")) {
                return
            }
            val oldValue = __v_raw.showCrosshairs
            __v_raw.showCrosshairs = value
            _tRS(__v_raw, "showCrosshairs", oldValue, value)
        }
    override var crosshairsColor: String?
        get() {
            return _tRG(__v_raw, "crosshairsColor", __v_raw.crosshairsColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("crosshairsColor")) {
                return
            }
            val oldValue = __v_raw.crosshairsColor
            __v_raw.crosshairsColor = value
            _tRS(__v_raw, "crosshairsColor", oldValue, value)
        }
    override var axisLabelBgColor: String?
        get() {
            return _tRG(__v_raw, "axisLabelBgColor", __v_raw.axisLabelBgColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisLabelBgColor")) {
                return
            }
            val oldValue = __v_raw.axisLabelBgColor
            __v_raw.axisLabelBgColor = value
            _tRS(__v_raw, "axisLabelBgColor", oldValue, value)
        }
    override var axisLabelTextColor: String?
        get() {
            return _tRG(__v_raw, "axisLabelTextColor", __v_raw.axisLabelTextColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisLabelTextColor")) {
                return
            }
            val oldValue = __v_raw.axisLabelTextColor
            __v_raw.axisLabelTextColor = value
            _tRS(__v_raw, "axisLabelTextColor", oldValue, value)
        }
    override var axisLabelFontSize: Number?
        get() {
            return _tRG(__v_raw, "axisLabelFontSize", __v_raw.axisLabelFontSize, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisLabelFontSize")) {
                return
            }
            // The same guard, capture, assign and notify order is used for every property,
            // including this nullable Number.
            val oldValue = __v_raw.axisLabelFontSize
            __v_raw.axisLabelFontSize = value
            _tRS(__v_raw, "axisLabelFontSize", oldValue, value)
        }
}
