/*
 * Holds optional zoom settings, all null by default; __v_create wraps this instance in a
 * DataZoomOptionsReactiveObject with the given readonly, shallow and skip flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class DataZoomOptions (
    open var enabled: Boolean? = null,
    open var start: Number? = null,
    open var end: Number? = null,
    open var minSpan: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DataZoomOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
