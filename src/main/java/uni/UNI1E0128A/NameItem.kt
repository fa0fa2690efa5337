/*
 * Reactive record holding a single text value; __v_create wraps this instance in
 * NameItemReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class NameItem(text: String): UTSReactiveObject() {
    @JsonNotNull
    open var text: String = text
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return NameItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
