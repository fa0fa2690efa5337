package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The fields an imported photo group starts its record with.
 */
open class FormData__1 (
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
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FormData__1ReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
