/*
 * Wraps a ChartAnimationOptions so that reads go to _tRG and writes go to _tRS, while the values
 * themselves live only in the raw object. The readonly, shallow and skip flags are stored here and
 * the first two are passed on each read. Writes are gated by __v_canSet, and __v_clone rebuilds
 * the wrapper with new flags around the same raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The base constructor gets the raw values positionally, entrance then entranceDuration, but the
 * overriding accessors below never read that inherited copy.
 */
class ChartAnimationOptionsReactiveObject(__v_raw: ChartAnimationOptions, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartAnimationOptions(__v_raw.entrance, __v_raw.entranceDuration), IUTSReactive<ChartAnimationOptions> {
    override var __v_raw: ChartAnimationOptions
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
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
     * Clones share __v_raw, so a write through one clone is seen through all of them.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartAnimationOptionsReactiveObject {
        return ChartAnimationOptionsReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var entrance: Boolean?
        get() {
            return _tRG(__v_raw, "entrance", __v_raw.entrance, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("entrance")) {
                return
            }
            // The old value is read first because after the next line the raw object already holds
            // the new one.
            val oldValue = __v_raw.entrance
            __v_raw.entrance = value
            _tRS(__v_raw, "entrance", oldValue, value)
        }
    override var entranceDuration: Number?
        get() {
            return _tRG(__v_raw, "entranceDuration", __v_raw.entranceDuration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("entranceDuration")) {
                return
            }
            val oldValue = __v_raw.entranceDuration
            __v_raw.entranceDuration = value
            _tRS(__v_raw, "entranceDuration", oldValue, value)
        }
}
