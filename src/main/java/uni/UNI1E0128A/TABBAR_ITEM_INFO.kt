/*
 * Describes one tab-bar entry as an open class in which every field is nullable and defaults to
 * null, so a tab can be built from named arguments alone, as tabbarList does. It derives from
 * UTSReactiveObject, and its __v_create override supplies the reactive wrapper type that goes with
 * this class.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * One tab of the tab bar (tmx-ui); every field is optional.
 */
open class TABBAR_ITEM_INFO (
    open var title: String? = null,
    open var icon: String? = null,
    open var selectedIcon: String? = null,
    open var disabled: Boolean? = null,
    open var color: String? = null,
    open var selectedColor: String? = null,
    open var openType: String? = null,
    open var url: String? = null,
    open var dotType: String? = null,
    open var dotLabel: String? = null
) : UTSReactiveObject() {
    /**
     * Returns a TABBAR_ITEM_INFOReactiveObject built over this same instance and passes the
     * readonly, shallow and skip flags through unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return TABBAR_ITEM_INFOReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
