/*
 * Holds a form record of thirteen fields, including a string price plus a separate priceCny
 * string, a tag list and a numeric rating, each marked non-null for JSON. When the reactivity
 * system calls __v_create, it builds a reactive wrapper around this same instance.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class FormDataType (
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var venue: String,
    @JsonNotNull
    open var description: String,
    @JsonNotNull
    open var date: String,
    @JsonNotNull
    open var endTime: String,
    @JsonNotNull
    open var price: String,
    @JsonNotNull
    open var priceCny: String,
    @JsonNotNull
    open var ticketChannel: String,
    @JsonNotNull
    open var seat: String,
    @JsonNotNull
    open var tags: UTSArray<String>,
    @JsonNotNull
    open var rating: Number,
    @JsonNotNull
    open var mood: String,
    @JsonNotNull
    open var moodValue: String
): UTSReactiveObject() {
    /**
     * The wrapper keeps this object as its raw target, so writes through the wrapper land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FormDataTypeReactiveObject(this as FormDataType, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
