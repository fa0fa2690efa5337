/*
 * Form fields, all five marked JsonNotNull; price is kept as a String while rating is a Number.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class FormData(
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var price: String,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var rating: Number,
): UTSReactiveObject() {
    /**
     * Wraps this form in a FormDataReactiveObject for reactive use.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FormDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
