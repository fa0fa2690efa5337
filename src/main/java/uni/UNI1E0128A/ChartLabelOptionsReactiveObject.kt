/*
 * Wraps an existing ChartLabelOptions so that its six label properties are read and written on the
 * wrapped raw object, not on this instance's inherited storage. Each getter passes the raw value,
 * the key and the readonly and shallow flags to _tRG, and returns what _tRG gives back. Each
 * setter first asks __v_canSet, then writes the raw object and reports the key with its old and
 * new values to _tRS. __v_clone builds another wrapper over the same raw object, so all wrappers
 * of one raw object share its state.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChartLabelOptionsReactiveObject : ChartLabelOptions, IUTSReactive<ChartLabelOptions> {
    override var __v_raw: ChartLabelOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The values passed to super only fill the base class's own fields at construction. The
     * overriding accessors below never read those fields, so they do not follow later changes to
     * the raw object.
     */
    constructor(__v_raw: ChartLabelOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.show, __v_raw.fontSize, __v_raw.color, __v_raw.position, __v_raw.line, __v_raw.formatter) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartLabelOptionsReactiveObject {
        // Only the flags change. The clone keeps this.__v_raw, so a write through the clone is
        // visible through this wrapper too.
        return ChartLabelOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var show: Boolean?
        get() {
            return _tRG(this.__v_raw, "show", this.__v_raw.show, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // If __v_canSet refuses the key, the assignment does nothing: the raw object keeps its
            // old value and _tRS is not called.
            if (!__v_canSet("show")) {
                return
            }
            // The old value must be read before the write. For example, setting show from null to
            // true gives _tRS(raw, "show", null, true), while swapping these two lines would pass
            // true twice.
            val old_show = this.__v_raw.show
            this.__v_raw.show = value
            _tRS(this.__v_raw, "show", old_show, value)
        }
    override var fontSize: Number?
        get() {
            return _tRG(this.__v_raw, "fontSize", this.__v_raw.fontSize, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("fontSize")) {
                return
            }
            val old_fontSize = this.__v_raw.fontSize
            this.__v_raw.fontSize = value
            _tRS(this.__v_raw, "fontSize", old_fontSize, value)
        }
    override var color: String?
        get() {
            return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            val old_color = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", old_color, value)
        }
    override var position: String?
        get() {
            return _tRG(this.__v_raw, "position", this.__v_raw.position, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("position")) {
                return
            }
            val old_position = this.__v_raw.position
            this.__v_raw.position = value
            _tRS(this.__v_raw, "position", old_position, value)
        }
    override var line: Boolean?
        get() {
            return _tRG(this.__v_raw, "line", this.__v_raw.line, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("line")) {
                return
            }
            val old_line = this.__v_raw.line
            this.__v_raw.line = value
            _tRS(this.__v_raw, "line", old_line, value)
        }
    override var formatter: String?
        get() {
            return _tRG(this.__v_raw, "formatter", this.__v_raw.formatter, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("formatter")) {
                return
            }
            val old_formatter = this.__v_raw.formatter
            this.__v_raw.formatter = value
            _tRS(this.__v_raw, "formatter", old_formatter, value)
        }
}
