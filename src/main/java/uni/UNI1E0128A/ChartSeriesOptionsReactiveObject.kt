/*
 * Wraps a ChartSeriesOptions value so that property reads and writes go through the uni-app
 * reactive helpers and land on a retained raw object rather than on this object's inherited state.
 * Each getter reads the field from the raw object and returns whatever _tRG yields for that key
 * under the current readonly and shallow flags. Each setter first asks __v_canSet, then captures
 * the old raw value, writes the new one into the raw object and reports both values to _tRS. The
 * raw object is the shared state: __v_clone builds another wrapper around the same raw reference
 * with different flags, so a write through one wrapper is seen by every wrapper around that
 * object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Reactive wrapper for ChartSeriesOptions.
 */
class ChartSeriesOptionsReactiveObject(
    __v_raw: ChartSeriesOptions,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
) : ChartSeriesOptions(__v_raw.type, __v_raw.xField, __v_raw.yField, __v_raw.angleField, __v_raw.colorField, __v_raw.color, __v_raw.smooth, __v_raw.smoothStrength, __v_raw.showPoint, __v_raw.lineWidth, __v_raw.pointSize, __v_raw.barWidthRatio, __v_raw.barRadius, __v_raw.barMode, __v_raw.pieInnerRadius, __v_raw.pieRadiusScale, __v_raw.pieOuterRadius, __v_raw.pieCenterText, __v_raw.pieCenterSubText, __v_raw.pieGap, __v_raw.pieRoundCap, __v_raw.pieRoseType, __v_raw.label, __v_raw.areaOpacity, __v_raw.gradient, __v_raw.percent, __v_raw.gaugeStartAngle, __v_raw.gaugeEndAngle, __v_raw.gaugeTickCount, __v_raw.gaugePointerColor, __v_raw.gaugeTrackColor, __v_raw.gaugeProgressColor, __v_raw.mapMode, __v_raw.mapFillColor, __v_raw.mapStrokeColor, __v_raw.mapActiveColor, __v_raw.mapStrokeWidth, __v_raw.indicator), IUTSReactive<ChartSeriesOptions> {
  // Source object retained by the reactive wrapper.
  override var __v_raw: ChartSeriesOptions = __v_raw
  /**
   * Passed to _tRG on every read together with __v_isShallow. No getter branches on it directly,
   * and writes are gated separately through __v_canSet, so any readonly effect on reads comes from
   * the helper.
   */
  override var __v_isReadonly: Boolean = __v_isReadonly
  /**
   * Forwarded unchanged to _tRG on each read. No setter in this class looks at it.
   */
  override var __v_isShallow: Boolean = __v_isShallow
  /**
   * Stored to satisfy IUTSReactive, but no accessor here reads it. __v_clone does not copy it
   * either; it takes a fresh value as a parameter.
   */
  override var __v_skip: Boolean = __v_skip
  /**
   * Serialisation and the two logging hooks below call the IUTSReactive implementation by name,
   * rather than the one that comes from ChartSeriesOptions.
   */
  override fun toJSON(): Any? {
    return super<IUTSReactive>.toJSON()
  }
  override fun toLog(): Any? {
    return super<IUTSReactive>.toLog()
  }
  override fun toLogV2Simple(): Any? {
    return super<IUTSReactive>.toLogV2Simple()
  }
  /**
   * Returns a new wrapper over the same raw object, not a copy of it. Two views made with
   * different flags, for example one readonly and one writable, still read and write the same
   * underlying fields; only the three flags differ between them.
   */
  override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChartSeriesOptionsReactiveObject {
    return ChartSeriesOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
  }
  
  // Instance members are delegated to the raw object with reactive tracking.
  override var type: String
    get() {
      // Reads __v_raw into a local once, so the object handed to _tRG and the object the field
      // value is read from are the same one. Every getter below follows this pattern.
      val `__v_raw` = this.__v_raw
      // The result is whatever _tRG returns for the key "type", not necessarily the raw field
      // itself. The key string is the only thing naming the field to the helper, so it must match
      // the property name.
      return _tRG(`__v_raw`, "type", `__v_raw`.type, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      // When __v_canSet refuses the key, the setter returns without writing or notifying. A
      // rejected assignment is therefore silent: no exception is thrown, the raw value stays
      // unchanged and _tRS is not called.
      if (!__v_canSet("type")) {
        return
      }
      val `__v_raw` = this.__v_raw
      // The old value must be captured before the assignment on the next line. Read afterwards, it
      // would equal the new value, and _tRS would receive identical old and new arguments.
      val oldValue = `__v_raw`.type
      // Writes go to the raw object, not to this wrapper's inherited fields. The values copied
      // into the ChartSeriesOptions constructor at creation are never read by these overridden
      // accessors.
      this.__v_raw.type = value
      _tRS(`__v_raw`, "type", oldValue, value)
    }
  override var xField: String?
    get() {
      val `__v_raw` = this.__v_raw
      // Nullable properties pass null straight through. A raw xField of null is handed to _tRG as
      // null, and assigning null is captured as the old or new value for _tRS like any other
      // value.
      return _tRG(`__v_raw`, "xField", `__v_raw`.xField, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      // __v_canSet, _tRG and _tRS all receive the same key string for a property. When a property
      // is renamed, all three strings in its getter and setter must change together with it.
      if (!__v_canSet("xField")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.xField
      // No comparison is made between oldValue and value. Assigning the same string again still
      // writes to the raw object and still calls _tRS.
      this.__v_raw.xField = value
      _tRS(`__v_raw`, "xField", oldValue, value)
    }
  override var yField: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "yField", `__v_raw`.yField, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("yField")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.yField
      this.__v_raw.yField = value
      _tRS(`__v_raw`, "yField", oldValue, value)
    }
  override var angleField: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "angleField", `__v_raw`.angleField, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("angleField")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.angleField
      this.__v_raw.angleField = value
      _tRS(`__v_raw`, "angleField", oldValue, value)
    }
  override var colorField: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "colorField", `__v_raw`.colorField, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("colorField")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.colorField
      this.__v_raw.colorField = value
      _tRS(`__v_raw`, "colorField", oldValue, value)
    }
  override var color: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "color", `__v_raw`.color, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("color")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.color
      this.__v_raw.color = value
      _tRS(`__v_raw`, "color", oldValue, value)
    }
  override var smooth: Boolean?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "smooth", `__v_raw`.smooth, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("smooth")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.smooth
      this.__v_raw.smooth = value
      _tRS(`__v_raw`, "smooth", oldValue, value)
    }
  override var smoothStrength: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "smoothStrength", `__v_raw`.smoothStrength, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("smoothStrength")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.smoothStrength
      this.__v_raw.smoothStrength = value
      _tRS(`__v_raw`, "smoothStrength", oldValue, value)
    }
  override var showPoint: Boolean?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "showPoint", `__v_raw`.showPoint, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("showPoint")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.showPoint
      this.__v_raw.showPoint = value
      _tRS(`__v_raw`, "showPoint", oldValue, value)
    }
  override var lineWidth: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "lineWidth", `__v_raw`.lineWidth, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("lineWidth")) {
        return
      }
      val `__v_raw` = this.__v_raw
      // Worked example: setting lineWidth from 2 to 3 on a writable wrapper gives oldValue 2, the
      // raw field becomes 3, and _tRS receives the raw object, "lineWidth", 2 and 3. If
      // __v_canSet("lineWidth") is false, the raw field stays 2 and nothing is reported.
      val oldValue = `__v_raw`.lineWidth
      this.__v_raw.lineWidth = value
      _tRS(`__v_raw`, "lineWidth", oldValue, value)
    }
  override var pointSize: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pointSize", `__v_raw`.pointSize, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pointSize")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pointSize
      this.__v_raw.pointSize = value
      _tRS(`__v_raw`, "pointSize", oldValue, value)
    }
  override var barWidthRatio: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "barWidthRatio", `__v_raw`.barWidthRatio, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("barWidthRatio")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.barWidthRatio
      this.__v_raw.barWidthRatio = value
      _tRS(`__v_raw`, "barWidthRatio", oldValue, value)
    }
  override var barRadius: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "barRadius", `__v_raw`.barRadius, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("barRadius")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.barRadius
      this.__v_raw.barRadius = value
      _tRS(`__v_raw`, "barRadius", oldValue, value)
    }
  override var barMode: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "barMode", `__v_raw`.barMode, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("barMode")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.barMode
      // Any string is stored as given, including an empty one; no check against a fixed set of
      // values happens here.
      this.__v_raw.barMode = value
      _tRS(`__v_raw`, "barMode", oldValue, value)
    }
  override var pieInnerRadius: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieInnerRadius", `__v_raw`.pieInnerRadius, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieInnerRadius")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieInnerRadius
      this.__v_raw.pieInnerRadius = value
      _tRS(`__v_raw`, "pieInnerRadius", oldValue, value)
    }
  override var pieRadiusScale: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieRadiusScale", `__v_raw`.pieRadiusScale, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieRadiusScale")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieRadiusScale
      this.__v_raw.pieRadiusScale = value
      _tRS(`__v_raw`, "pieRadiusScale", oldValue, value)
    }
  override var pieOuterRadius: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieOuterRadius", `__v_raw`.pieOuterRadius, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieOuterRadius")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieOuterRadius
      this.__v_raw.pieOuterRadius = value
      _tRS(`__v_raw`, "pieOuterRadius", oldValue, value)
    }
  override var pieCenterText: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieCenterText", `__v_raw`.pieCenterText, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieCenterText")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieCenterText
      this.__v_raw.pieCenterText = value
      _tRS(`__v_raw`, "pieCenterText", oldValue, value)
    }
  override var pieCenterSubText: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieCenterSubText", `__v_raw`.pieCenterSubText, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieCenterSubText")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieCenterSubText
      this.__v_raw.pieCenterSubText = value
      _tRS(`__v_raw`, "pieCenterSubText", oldValue, value)
    }
  override var pieGap: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieGap", `__v_raw`.pieGap, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieGap")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieGap
      this.__v_raw.pieGap = value
      _tRS(`__v_raw`, "pieGap", oldValue, value)
    }
  override var pieRoundCap: Boolean?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieRoundCap", `__v_raw`.pieRoundCap, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieRoundCap")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieRoundCap
      this.__v_raw.pieRoundCap = value
      _tRS(`__v_raw`, "pieRoundCap", oldValue, value)
    }
  override var pieRoseType: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "pieRoseType", `__v_raw`.pieRoseType, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("pieRoseType")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.pieRoseType
      this.__v_raw.pieRoseType = value
      _tRS(`__v_raw`, "pieRoseType", oldValue, value)
    }
  override var label: ChartLabelOptions?
    get() {
      val `__v_raw` = this.__v_raw
      // label holds a ChartLabelOptions object. The setter below runs only when the label
      // reference itself is replaced; changing fields inside an existing label object does not
      // pass through it.
      return _tRG(`__v_raw`, "label", `__v_raw`.label, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("label")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.label
      // Replacing label with a different object that holds the same contents still counts as a
      // write, because neither the assignment nor the _tRS call is preceded by an equality check.
      this.__v_raw.label = value
      _tRS(`__v_raw`, "label", oldValue, value)
    }
  override var areaOpacity: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "areaOpacity", `__v_raw`.areaOpacity, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("areaOpacity")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.areaOpacity
      this.__v_raw.areaOpacity = value
      _tRS(`__v_raw`, "areaOpacity", oldValue, value)
    }
  override var gradient: UTSArray<String>?
    get() {
      val `__v_raw` = this.__v_raw
      // gradient is an array, so, as with label, only reassigning the whole array reaches this
      // setter. Adding, removing or editing elements of an array obtained from the getter does not
      // pass through it.
      return _tRG(`__v_raw`, "gradient", `__v_raw`.gradient, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gradient")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gradient
      this.__v_raw.gradient = value
      _tRS(`__v_raw`, "gradient", oldValue, value)
    }
  override var percent: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "percent", `__v_raw`.percent, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("percent")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.percent
      this.__v_raw.percent = value
      _tRS(`__v_raw`, "percent", oldValue, value)
    }
  override var gaugeStartAngle: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugeStartAngle", `__v_raw`.gaugeStartAngle, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugeStartAngle")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugeStartAngle
      // Each setter writes only its own field. Setting gaugeStartAngle leaves gaugeEndAngle
      // untouched, so no relation between related fields is checked or kept here.
      this.__v_raw.gaugeStartAngle = value
      _tRS(`__v_raw`, "gaugeStartAngle", oldValue, value)
    }
  override var gaugeEndAngle: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugeEndAngle", `__v_raw`.gaugeEndAngle, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugeEndAngle")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugeEndAngle
      this.__v_raw.gaugeEndAngle = value
      _tRS(`__v_raw`, "gaugeEndAngle", oldValue, value)
    }
  override var gaugeTickCount: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugeTickCount", `__v_raw`.gaugeTickCount, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugeTickCount")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugeTickCount
      this.__v_raw.gaugeTickCount = value
      // The value is stored as Number? with no rounding or range check. A value such as 4.5 or -1
      // is written to the raw object and passed to _tRS exactly as given.
      _tRS(`__v_raw`, "gaugeTickCount", oldValue, value)
    }
  override var gaugePointerColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugePointerColor", `__v_raw`.gaugePointerColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugePointerColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugePointerColor
      this.__v_raw.gaugePointerColor = value
      _tRS(`__v_raw`, "gaugePointerColor", oldValue, value)
    }
  override var gaugeTrackColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugeTrackColor", `__v_raw`.gaugeTrackColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugeTrackColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugeTrackColor
      this.__v_raw.gaugeTrackColor = value
      _tRS(`__v_raw`, "gaugeTrackColor", oldValue, value)
    }
  override var gaugeProgressColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "gaugeProgressColor", `__v_raw`.gaugeProgressColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("gaugeProgressColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.gaugeProgressColor
      this.__v_raw.gaugeProgressColor = value
      _tRS(`__v_raw`, "gaugeProgressColor", oldValue, value)
    }
  override var mapMode: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "mapMode", `__v_raw`.mapMode, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("mapMode")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.mapMode
      this.__v_raw.mapMode = value
      _tRS(`__v_raw`, "mapMode", oldValue, value)
    }
  override var mapFillColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "mapFillColor", `__v_raw`.mapFillColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("mapFillColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.mapFillColor
      this.__v_raw.mapFillColor = value
      _tRS(`__v_raw`, "mapFillColor", oldValue, value)
    }
  override var mapStrokeColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "mapStrokeColor", `__v_raw`.mapStrokeColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("mapStrokeColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.mapStrokeColor
      this.__v_raw.mapStrokeColor = value
      _tRS(`__v_raw`, "mapStrokeColor", oldValue, value)
    }
  override var mapActiveColor: String?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "mapActiveColor", `__v_raw`.mapActiveColor, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("mapActiveColor")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.mapActiveColor
      this.__v_raw.mapActiveColor = value
      _tRS(`__v_raw`, "mapActiveColor", oldValue, value)
    }
  override var mapStrokeWidth: Number?
    get() {
      val `__v_raw` = this.__v_raw
      return _tRG(`__v_raw`, "mapStrokeWidth", `__v_raw`.mapStrokeWidth, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("mapStrokeWidth")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.mapStrokeWidth
      this.__v_raw.mapStrokeWidth = value
      // Like every other setter, this writes the raw field and then notifies, in that order. Code
      // reacting to _tRS can therefore already see the new mapStrokeWidth on the raw object.
      _tRS(`__v_raw`, "mapStrokeWidth", oldValue, value)
    }
  override var indicator: ChartIndicatorOptions?
    get() {
      val `__v_raw` = this.__v_raw
      // indicator is the last delegated property. A field added to ChartSeriesOptions needs its
      // own override following this get/set pattern. Without one, access through the wrapper would
      // hit the inherited field, which is set once from the raw object at construction and is not
      // updated by later writes to the raw object.
      return _tRG(`__v_raw`, "indicator", `__v_raw`.indicator, this.__v_isReadonly, this.__v_isShallow)
    }
    set(value) {
      if (!__v_canSet("indicator")) {
        return
      }
      val `__v_raw` = this.__v_raw
      val oldValue = `__v_raw`.indicator
      this.__v_raw.indicator = value
      _tRS(`__v_raw`, "indicator", oldValue, value)
    }
}
