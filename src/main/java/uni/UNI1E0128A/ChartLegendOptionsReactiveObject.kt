/*
 * Gives ChartLegendOptions a wrapper whose show property reads and writes the wrapped raw object.
 * Reads go through _tRG with the readonly and shallow flags. Writes go through _tRS with the old
 * and new values, but only when __v_canSet allows them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ChartLegendOptionsReactiveObject : ChartLegendOptions, IUTSReactive<ChartLegendOptions> {
    override var __v_raw: ChartLegendOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: ChartLegendOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.show) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone reuses the same raw object, so every wrapper of one ChartLegendOptions sees the
     * same show value.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartLegendOptionsReactiveObject {
        return ChartLegendOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var show: Boolean?
        get() {
            return _tRG(this.__v_raw, "show", this.__v_raw.show, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("show")) {
                return
            }
            val old_show = this.__v_raw.show
            this.__v_raw.show = value
            _tRS(this.__v_raw, "show", old_show, value)
        }
}
