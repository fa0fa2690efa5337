/*
 * Holds optional chart styling values, all null by default. __v_create hands this object to
 * ChartActiveStyleReactiveObject as the raw store behind it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartActiveStyle(
    open var pointColor: String? = null,
    open var pointBorderWidth: Number? = null,
    open var pointScale: Number? = null,
    open var backdrop: String? = null,
    open var borderColor: String? = null,
    open var borderWidth: Number? = null,
    open var pieScale: Number? = null,
    open var crosshairWidth: Number? = null,
    open var crosshairColor: String? = null
) : UTSReactiveObject() {
    /**
     * Passes this instance as the raw object, so the wrapper's reads and writes reach this same
     * instance.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartActiveStyleReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
