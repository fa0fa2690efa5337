/*
 * Holds two optional animation settings, null by default. __v_create returns a
 * ChartAnimationOptionsReactiveObject built from this object and the three flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartAnimationOptions(
    open var entrance: Boolean? = null,
    open var entranceDuration: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartAnimationOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
