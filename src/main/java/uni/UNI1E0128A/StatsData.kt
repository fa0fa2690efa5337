/*
 * Holds two numeric counters as a reactive record that __v_create wraps for tracked access.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class StatsData (
    @JsonNotNull
    open var monthShows: Number,
    @JsonNotNull
    open var totalMinutes: Number
): UTSReactiveObject() {
    /**
     * The wrapper stores this instance as its raw target.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return StatsDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
