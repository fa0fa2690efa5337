/*
 * Wraps a StatsData so every read and write of its two fields goes to the raw instance through the
 * reactive helpers, honouring the readonly, shallow and skip flags. Clones share the same raw
 * object, so changes made through any wrapper are seen by all of them.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The raw values are passed to the superclass constructor, but the overridden properties below
 * never read those copies and always go to __v_raw.
 */
internal class StatsDataReactiveObject (
    __v_raw: StatsData,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): StatsData(__v_raw.monthShows, __v_raw.totalMinutes), IUTSReactive<StatsData> {
    override var __v_raw: StatsData = __v_raw

    override var __v_isReadonly: Boolean = __v_isReadonly

    override var __v_isShallow: Boolean = __v_isShallow

    override var __v_skip: Boolean = __v_skip

    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): StatsDataReactiveObject {
        return StatsDataReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var monthShows: Number
        get() {
            return _tRG(__v_raw, "monthShows", __v_raw.monthShows, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns silently, leaving the raw value unchanged and skipping _tRS.
            if (!__v_canSet("monthShows")) {
                return
            }
            val oldValue = __v_raw.monthShows
            __v_raw.monthShows = value
            _tRS(__v_raw, "monthShows", oldValue, value)
        }

    override var totalMinutes: Number
        get() {
            return _tRG(__v_raw, "totalMinutes", __v_raw.totalMinutes, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("totalMinutes")) {
                return
            }
            val oldValue = __v_raw.totalMinutes
            __v_raw.totalMinutes = value
            _tRS(__v_raw, "totalMinutes", oldValue, value)
        }
}
