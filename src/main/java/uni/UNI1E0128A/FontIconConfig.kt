/*
 * Settings for an icon font: prefix and fontFamily are required, and the other fields are optional
 * and null by default.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject

open class FontIconConfig(
    @JsonNotNull
    open var prefix: String,
    @JsonNotNull
    open var fontFamily: String,
    open var icons: UTSJSONObject? = null,
    open var fontUrl: String? = null,
    open var jsonUrl: String? = null,
    open var autoLoadJson: Boolean? = null,
): UTSReactiveObject() {
    /**
     * Returns a FontIconConfigReactiveObject wrapping this instance, so reactive access to a
     * config goes through its typed per-field accessors.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return FontIconConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
