package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * The chart area's padding on each edge; null leaves the default.
 */
open class ChartPadding (
    open var top: Number? = null,
    open var right: Number? = null,
    open var bottom: Number? = null,
    open var left: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartPaddingReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
