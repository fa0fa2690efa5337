/*
 * Wraps a UserStatsType so that reads and writes of its four numeric fields go through the uni-app
 * reactivity helpers. Each getter passes the raw field value to _tRG together with the readonly
 * and shallow flags. Each setter first asks __v_canSet, then writes into __v_raw, then calls _tRS
 * with the old and new values. The constructor hands copies of the fields to the superclass, but
 * the overridden accessors ignore those copies and work only on __v_raw.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class UserStatsTypeReactiveObject(__v_raw: UserStatsType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : UserStatsType(__v_raw.shows, __v_raw.venues, __v_raw.spent, __v_raw.medals), IUTSReactive<UserStatsType> {
    override var __v_raw: UserStatsType = __v_raw;
    override var __v_isReadonly: Boolean = __v_isReadonly;
    override var __v_isShallow: Boolean = __v_isShallow;
    override var __v_skip: Boolean = __v_skip;
    /**
     * The clone keeps the same raw object, so every clone shares field state and only the three
     * flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserStatsTypeReactiveObject {
        return UserStatsTypeReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var shows: Number
    get() {
        return _tRG(__v_raw, "shows", __v_raw.shows, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        // When __v_canSet refuses, the setter returns silently: the raw field stays unchanged and
        // _tRS is not called.
        if (!__v_canSet("shows")) {
            return
        }
        // The old value must be read before the write so that _tRS receives both the previous and
        // the new value.
        val __v_oldValue = __v_raw.shows
        __v_raw.shows = value
        _tRS(__v_raw, "shows", __v_oldValue, value)
    }
    override var venues: Number
    get() {
        return _tRG(__v_raw, "venues", __v_raw.venues, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("venues")) {
            return
        }
        val __v_oldValue = __v_raw.venues
        __v_raw.venues = value
        _tRS(__v_raw, "venues", __v_oldValue, value)
    }
    override var spent: Number
    get() {
        return _tRG(__v_raw, "spent", __v_raw.spent, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("spent")) {
            return
        }
        val __v_oldValue = __v_raw.spent
        __v_raw.spent = value
        _tRS(__v_raw, "spent", __v_oldValue, value)
    }
    override var medals: Number
    get() {
        return _tRG(__v_raw, "medals", __v_raw.medals, __v_isReadonly, __v_isShallow)
    }
    set(value) {
        if (!__v_canSet("medals")) {
            return
        }
        val __v_oldValue = __v_raw.medals
        __v_raw.medals = value
        _tRS(__v_raw, "medals", __v_oldValue, value)
    }
}
