/*
 * Holds the coordinate-system settings, both nullable and null by default.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * 坐标系配置
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
open class ChartCoordOptions (
  /** 坐标系类型 */
  open var type: String? = null,
  /** 横向渲染 */
  open var transposed: Boolean? = null,
): UTSReactiveObject() {
  /**
   * Wraps this instance itself, not a copy, so writes through the returned wrapper's setters land
   * on these fields.
   */
  override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
    return ChartCoordOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
  }
}
