/*
 * Holds one axis's display settings as mutable properties, all nullable and null unless given.
 * __v_create hands this instance to ChartAxisOptionsReactiveObject, which overrides each open
 * property so that reads and writes go through the reactive helpers back to this same object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ChartAxisOptions (
    // 是否显示坐标轴
    open var show: Boolean? = null,
    // 是否显示网格线
    open var grid: Boolean? = null,
    // 网格线宽度
    open var gridWidth: Number? = null,
    // 网格线颜色
    open var gridColor: String? = null,
    // 轴线宽度
    open var lineWidth: Number? = null,
    // 轴线颜色
    open var lineColor: String? = null,
    // 标签颜色
    open var labelColor: String? = null,
    // 标签字体大小
    open var labelSize: Number? = null,
    // 刻度数量
    open var tickCount: Number? = null,
    // 标签旋转角度
    open var labelRotate: Number? = null,
    // 标签格式化字符串
    open var labelFormatter: String? = null,
    // 轴标题
    open var axisName: String? = null,
    // 轴标题位置
    open var axisNameLocation: String? = null,
    // 轴标题与坐标轴的距离
    open var axisNameGap: Number? = null,
    // 轴标题颜色
    open var axisNameColor: String? = null,
    // 轴标题字体大小
    open var axisNameFontSize: Number? = null,
    // 是否自动计算标签间隔
    open var autoInterval: Boolean? = null,
    // 轴标签最大长度
    open var maxLabelLength: Number? = null
): UTSReactiveObject() {
    /**
     * The wrapper keeps this instance as its raw target, so writes through it change this object
     * and not a copy of its fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartAxisOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }

}
