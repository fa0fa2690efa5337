/*
 * Reactive record for one selectable mood, holding its value, emoji and display label; __v_create
 * wraps this instance in MoodOptionReactiveObject with the requested readonly, shallow and skip
 * flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class MoodOption(value: String, emoji: String, label: String): UTSReactiveObject() {
    @JsonNotNull
    open var value: String = value
    @JsonNotNull
    open var emoji: String = emoji
    @JsonNotNull
    open var label: String = label
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return MoodOptionReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
