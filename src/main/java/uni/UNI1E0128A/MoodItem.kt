/*
 * Reactive record pairing a mood name with a count; __v_create wraps this instance in
 * MoodItemReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MoodItem(name: String, count: Number): UTSReactiveObject() {
    @JsonNotNull
    open var name: String = name
    @JsonNotNull
    open var count: Number = count
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MoodItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
