/*
 * Holds four numeric user statistics as a reactive object, and __v_create hands this instance and
 * the requested readonly, shallow and skip flags to UserStatsTypeReactiveObject.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserStatsType(shows: Number, venues: Number, spent: Number, medals: Number): UTSReactiveObject() {
    @JsonNotNull
    open var shows: Number = shows
    @JsonNotNull
    open var venues: Number = venues
    @JsonNotNull
    open var spent: Number = spent
    @JsonNotNull
    open var medals: Number = medals
    override fun `__v_create`(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserStatsTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
