/*
 * Holds one form entry with a numeric price and rating, each field non-null in JSON, and builds a
 * reactive wrapper of itself when asked.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class FormDataNumericPrice (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var price: Number,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var rating: Number
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        // Passes this same instance as the wrapper's raw object, not a copy.
        return FormDataNumericPriceReactiveObject(this as FormDataNumericPrice, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
