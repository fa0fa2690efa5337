package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * The part of the data a chart shows, as fractions from start to end (0 to 1).
 */
open class DataViewport (
    @JsonNotNull
    open var start: Number,
    @JsonNotNull
    open var end: Number
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DataViewportReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
