/*
 * Puts a reactive layer over a ChartAxisOptions, covering all eighteen of its properties. Each
 * getter asks _tRG for the value, passing the property name, the raw object's current value and
 * the readonly and shallow flags. Each setter checks __v_canSet, writes the raw object, then
 * reports the name with the old and new values to _tRS. The raw object is the shared state: clones
 * made by __v_clone wrap the same instance, so all of them see one set of values.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The eighteen raw values are passed positionally, so this list must follow the ChartAxisOptions
 * constructor order; swapping two parameters of the same type, such as gridColor and lineColor,
 * would still compile but fill the inherited fields wrongly. Those inherited fields are only a
 * snapshot that the accessors below bypass.
 */
class ChartAxisOptionsReactiveObject(__v_raw: ChartAxisOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartAxisOptions(__v_raw.show, __v_raw.grid, __v_raw.gridWidth, __v_raw.gridColor, __v_raw.lineWidth, __v_raw.lineColor, __v_raw.labelColor, __v_raw.labelSize, __v_raw.tickCount, __v_raw.labelRotate, __v_raw.labelFormatter, __v_raw.axisName, __v_raw.axisNameLocation, __v_raw.axisNameGap, __v_raw.axisNameColor, __v_raw.axisNameFontSize, __v_raw.autoInterval, __v_raw.maxLabelLength), IUTSReactive<ChartAxisOptions> {
    /**
     * Target of every accessor; it is set once in init and never reassigned by this class.
     */
    override var __v_raw: ChartAxisOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters have the same names as these properties, so the this. prefix is
     * what stores them.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Calls the IUTSReactive version explicitly rather than the one inherited through
     * ChartAxisOptions; the next two methods do the same.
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
     * Only the flags change and the raw object passes through as is, so a readonly clone and a
     * writable clone of one options object read the same values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartAxisOptionsReactiveObject {
        return ChartAxisOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var show: Boolean?
        get() {
            // __v_raw.show is read each time the getter runs, so a change made directly on the raw
            // object shows up here; whatever _tRG returns is handed back unchanged.
            return _tRG(__v_raw, "show", __v_raw.show, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the assignment is dropped silently: no exception is thrown,
            // the raw value stays as it was, and _tRS is not called.
            if (!__v_canSet("show")) {
                return
            }
            // Example: with raw.show false, assigning true makes oldValue false and sets raw.show
            // to true, and then _tRS receives "show", false and true.
            val oldValue = __v_raw.show
            __v_raw.show = value
            _tRS(__v_raw, "show", oldValue, value)
        }
    override var grid: Boolean?
        get() {
            return _tRG(__v_raw, "grid", __v_raw.grid, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("grid")) {
                return
            }
            val oldValue = __v_raw.grid
            // This setter makes no equality check, so setting grid to its current value still
            // writes it and still calls _tRS.
            __v_raw.grid = value
            _tRS(__v_raw, "grid", oldValue, value)
        }
    override var gridWidth: Number?
        get() {
            return _tRG(__v_raw, "gridWidth", __v_raw.gridWidth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("gridWidth")) {
                return
            }
            val oldValue = __v_raw.gridWidth
            // null is written like any other value; changing gridWidth from 2 to null passes 2 and
            // null to _tRS.
            __v_raw.gridWidth = value
            _tRS(__v_raw, "gridWidth", oldValue, value)
        }
    override var gridColor: String?
        get() {
            return _tRG(__v_raw, "gridColor", __v_raw.gridColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("gridColor")) {
                return
            }
            val oldValue = __v_raw.gridColor
            __v_raw.gridColor = value
            // _tRS runs after the write, so when it is called the raw object already holds the new
            // gridColor.
            _tRS(__v_raw, "gridColor", oldValue, value)
        }
    override var lineWidth: Number?
        get() {
            return _tRG(__v_raw, "lineWidth", __v_raw.lineWidth, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lineWidth")) {
                return
            }
            val oldValue = __v_raw.lineWidth
            __v_raw.lineWidth = value
            _tRS(__v_raw, "lineWidth", oldValue, value)
        }
    override var lineColor: String?
        get() {
            return _tRG(__v_raw, "lineColor", __v_raw.lineColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("lineColor")) {
                return
            }
            val oldValue = __v_raw.lineColor
            __v_raw.lineColor = value
            _tRS(__v_raw, "lineColor", oldValue, value)
        }
    override var labelColor: String?
        get() {
            return _tRG(__v_raw, "labelColor", __v_raw.labelColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("labelColor")) {
                return
            }
            val oldValue = __v_raw.labelColor
            __v_raw.labelColor = value
            _tRS(__v_raw, "labelColor", oldValue, value)
        }
    override var labelSize: Number?
        get() {
            return _tRG(__v_raw, "labelSize", __v_raw.labelSize, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("labelSize")) {
                return
            }
            val oldValue = __v_raw.labelSize
            __v_raw.labelSize = value
            _tRS(__v_raw, "labelSize", oldValue, value)
        }
    override var tickCount: Number?
        get() {
            // No range or integer check is made here, so a tickCount of 0, a negative number or a
            // fraction is stored as given.
            return _tRG(__v_raw, "tickCount", __v_raw.tickCount, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tickCount")) {
                return
            }
            val oldValue = __v_raw.tickCount
            __v_raw.tickCount = value
            _tRS(__v_raw, "tickCount", oldValue, value)
        }
    override var labelRotate: Number?
        get() {
            return _tRG(__v_raw, "labelRotate", __v_raw.labelRotate, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("labelRotate")) {
                return
            }
            val oldValue = __v_raw.labelRotate
            __v_raw.labelRotate = value
            // The angle is not normalised here; a labelRotate of 450 stays 450 in the raw object.
            _tRS(__v_raw, "labelRotate", oldValue, value)
        }
    override var labelFormatter: String?
        get() {
            // The getter and setter use the same key literal; keeping them equal ties reads and
            // writes to one property name.
            return _tRG(__v_raw, "labelFormatter", __v_raw.labelFormatter, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("labelFormatter")) {
                return
            }
            val oldValue = __v_raw.labelFormatter
            __v_raw.labelFormatter = value
            _tRS(__v_raw, "labelFormatter", oldValue, value)
        }
    override var axisName: String?
        get() {
            return _tRG(__v_raw, "axisName", __v_raw.axisName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisName")) {
                return
            }
            val oldValue = __v_raw.axisName
            __v_raw.axisName = value
            _tRS(__v_raw, "axisName", oldValue, value)
        }
    override var axisNameLocation: String?
        get() {
            return _tRG(__v_raw, "axisNameLocation", __v_raw.axisNameLocation, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisNameLocation")) {
                return
            }
            val oldValue = __v_raw.axisNameLocation
            __v_raw.axisNameLocation = value
            _tRS(__v_raw, "axisNameLocation", oldValue, value)
        }
    override var axisNameGap: Number?
        get() {
            return _tRG(__v_raw, "axisNameGap", __v_raw.axisNameGap, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisNameGap")) {
                return
            }
            val oldValue = __v_raw.axisNameGap
            __v_raw.axisNameGap = value
            _tRS(__v_raw, "axisNameGap", oldValue, value)
        }
    override var axisNameColor: String?
        get() {
            return _tRG(__v_raw, "axisNameColor", __v_raw.axisNameColor, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisNameColor")) {
                return
            }
            val oldValue = __v_raw.axisNameColor
            __v_raw.axisNameColor = value
            _tRS(__v_raw, "axisNameColor", oldValue, value)
        }
    override var axisNameFontSize: Number?
        get() {
            return _tRG(__v_raw, "axisNameFontSize", __v_raw.axisNameFontSize, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("axisNameFontSize")) {
                return
            }
            val oldValue = __v_raw.axisNameFontSize
            __v_raw.axisNameFontSize = value
            _tRS(__v_raw, "axisNameFontSize", oldValue, value)
        }
    override var autoInterval: Boolean?
        get() {
            return _tRG(__v_raw, "autoInterval", __v_raw.autoInterval, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("autoInterval")) {
                return
            }
            val oldValue = __v_raw.autoInterval
            __v_raw.autoInterval = value
            _tRS(__v_raw, "autoInterval", oldValue, value)
        }
    /**
     * A property added to ChartAxisOptions needs a matching override here and a new constructor
     * argument; without the override, reads and writes would hit the wrapper's own inherited field
     * instead of the raw object.
     */
    override var maxLabelLength: Number?
        get() {
            return _tRG(__v_raw, "maxLabelLength", __v_raw.maxLabelLength, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("maxLabelLength")) {
                return
            }
            val oldValue = __v_raw.maxLabelLength
            __v_raw.maxLabelLength = value
            // The last step, as in every setter, is the _tRS call, made after the raw object
            // already holds the new value.
            _tRS(__v_raw, "maxLabelLength", oldValue, value)
        }
}
