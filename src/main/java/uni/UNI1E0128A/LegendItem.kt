/*
 * Holds four required strings and can wrap itself for reactive access.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LegendItem (
    @JsonNotNull
    open var key: String,
    @JsonNotNull
    open var kind: String,
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var color: String,
) : UTSReactiveObject() {
    /**
     * The wrapper's raw object is this instance, so writes made through the wrapper change these
     * fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LegendItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
