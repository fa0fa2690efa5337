/*
 * Holds the settings for one chart series as a reactive object: a required type string plus many
 * optional fields for line, bar, pie, gauge and map drawing, labels and an indicator. Calling
 * __v_create hands this instance to ChartSeriesOptionsReactiveObject together with the readonly,
 * shallow and skip flags, and returns that wrapper.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * Only type is non-nullable and has no default, so every instance must be built with it; any other
 * field left out stays null.
 */
open class ChartSeriesOptions (
    @JsonNotNull
    open var type: String,
    open var xField: String? = null,
    open var yField: String? = null,
    open var angleField: String? = null,
    open var colorField: String? = null,
    open var color: String? = null,
    open var smooth: Boolean? = null,
    open var smoothStrength: Number? = null,
    open var showPoint: Boolean? = null,
    open var lineWidth: Number? = null,
    open var pointSize: Number? = null,
    open var barWidthRatio: Number? = null,
    open var barRadius: Number? = null,
    open var barMode: String? = null,
    open var pieInnerRadius: Number? = null,
    open var pieRadiusScale: Number? = null,
    open var pieOuterRadius: Number? = null,
    open var pieCenterText: String? = null,
    open var pieCenterSubText: String? = null,
    open var pieGap: Number? = null,
    open var pieRoundCap: Boolean? = null,
    open var pieRoseType: String? = null,
    open var label: ChartLabelOptions? = null,
    open var areaOpacity: Number? = null,
    open var gradient: UTSArray<String>? = null,
    open var percent: Number? = null,
    open var gaugeStartAngle: Number? = null,
    open var gaugeEndAngle: Number? = null,
    open var gaugeTickCount: Number? = null,
    open var gaugePointerColor: String? = null,
    open var gaugeTrackColor: String? = null,
    open var gaugeProgressColor: String? = null,
    open var mapMode: String? = null,
    open var mapFillColor: String? = null,
    open var mapStrokeColor: String? = null,
    open var mapActiveColor: String? = null,
    open var mapStrokeWidth: Number? = null,
    open var indicator: ChartIndicatorOptions? = null
): UTSReactiveObject() {
    // The wrapper receives this instance itself, not a copy, together with the three flags
    // unchanged.
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChartSeriesOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
