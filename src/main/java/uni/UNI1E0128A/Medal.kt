/*
 * Holds a medal's data. Only date and desc may be null, and every other field is required when
 * read from JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class Medal (
    @JsonNotNull
    open var id: String,
    @JsonNotNull
    open var name: String,
    open var date: String? = null,
    @JsonNotNull
    open var icon: String,
    open var desc: String? = null,
    @JsonNotNull
    open var description: String,
    @JsonNotNull
    open var condition: String,
    @JsonNotNull
    open var image: String,
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var earnedAt: String,
    @JsonNotNull
    open var rarity: Number,
) : UTSReactiveObject() {
    /**
     * The reactivity layer calls this to wrap the medal in a MedalReactiveObject that carries the
     * requested readonly, shallow and skip flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MedalReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
