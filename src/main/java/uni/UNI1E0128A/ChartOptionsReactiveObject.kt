/*
 * Wraps a ChartOptions object so that every property read and write goes through the uni-app
 * reactivity helpers. Each getter passes the raw object, the key, the current raw value and the
 * readonly and shallow flags to _tRG, and returns what _tRG returns. Each setter first asks
 * __v_canSet, then writes to the raw object, then passes the old and new value to _tRS. All values
 * are stored in __v_raw, which clones share.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * The values passed to the ChartOptions constructor only fill the superclass's own storage. The
 * overridden accessors below never read that storage; they read __v_raw, so later changes made
 * directly to u_raw still show through this wrapper.
 */
class ChartOptionsReactiveObject (
            u_raw: ChartOptions,
            u_isReadonly: Boolean,
            u_isShallow: Boolean,
            u_skip: Boolean): ChartOptions(u_raw.data, u_raw.series, u_raw.padding, u_raw.coord, u_raw.xAxis, u_raw.yAxis, u_raw.dataZoom, u_raw.title, u_raw.legend, u_raw.tooltip, u_raw.activeStyle, u_raw.animation, u_raw.indicatorPanels), IUTSReactive<ChartOptions>{
	/**
	 * The wrapped object. It is the only place where property values are stored, and it is the
	 * first argument to every _tRG and _tRS call.
	 */
	override var __v_raw: ChartOptions = u_raw
	override var __v_isReadonly: Boolean = u_isReadonly
	override var __v_isShallow: Boolean = u_isShallow
	override var __v_skip: Boolean = u_skip
	/**
	 * Returns a new wrapper with new flags around the same raw object, not a copy, so a write
	 * through the clone is seen by reads through this instance.
	 */
	override fun __v_clone(u_isReadonly: Boolean, u_isShallow: Boolean, u_skip: Boolean): ChartOptionsReactiveObject {
		return ChartOptionsReactiveObject(__v_raw, u_isReadonly, u_isShallow, u_skip)
	}
	override var data: UTSArray<UTSJSONObject>
		get() {
			// The readonly and shallow flags are passed along so that _tRG can decide how to treat
			// the value it hands back.
			return _tRG(__v_raw, "data", __v_raw.data, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			// If __v_canSet refuses the key, the assignment is dropped silently: no exception is
			// thrown, and the raw object keeps its value.
			if (!__v_canSet("data")) {
				return
			}
			// The old value is read before the write. If it were read afterwards it would equal
			// value, and _tRS would receive the same value twice.
			val oldValue = __v_raw.data
			__v_raw.data = value
			_tRS(__v_raw, "data", oldValue, value)
		}
	override var series: UTSArray<ChartSeriesOptions>
		get() {
			return _tRG(__v_raw, "series", __v_raw.series, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("series")) {
				return
			}
			val oldValue = __v_raw.series
			__v_raw.series = value
			_tRS(__v_raw, "series", oldValue, value)
		}
	override var padding: ChartPadding?
		get() {
			return _tRG(__v_raw, "padding", __v_raw.padding, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("padding")) {
				return
			}
			val oldValue = __v_raw.padding
			__v_raw.padding = value
			_tRS(__v_raw, "padding", oldValue, value)
		}
	override var coord: ChartCoordOptions?
		get() {
			return _tRG(__v_raw, "coord", __v_raw.coord, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("coord")) {
				return
			}
			val oldValue = __v_raw.coord
			__v_raw.coord = value
			_tRS(__v_raw, "coord", oldValue, value)
		}
	override var xAxis: ChartAxisOptions?
		get() {
			return _tRG(__v_raw, "xAxis", __v_raw.xAxis, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("xAxis")) {
				return
			}
			val oldValue = __v_raw.xAxis
			__v_raw.xAxis = value
			_tRS(__v_raw, "xAxis", oldValue, value)
		}
	override var yAxis: ChartAxisOptions?
		get() {
			return _tRG(__v_raw, "yAxis", __v_raw.yAxis, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("yAxis")) {
				return
			}
			val oldValue = __v_raw.yAxis
			__v_raw.yAxis = value
			_tRS(__v_raw, "yAxis", oldValue, value)
		}
	override var dataZoom: DataZoomOptions?
		get() {
			return _tRG(__v_raw, "dataZoom", __v_raw.dataZoom, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("dataZoom")) {
				return
			}
			val oldValue = __v_raw.dataZoom
			__v_raw.dataZoom = value
			_tRS(__v_raw, "dataZoom", oldValue, value)
		}
	override var title: ChartTitleOptions?
		get() {
			return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("title")) {
				return
			}
			val oldValue = __v_raw.title
			__v_raw.title = value
			_tRS(__v_raw, "title", oldValue, value)
		}
	override var legend: ChartLegendOptions?
		get() {
			return _tRG(__v_raw, "legend", __v_raw.legend, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("legend")) {
				return
			}
			val oldValue = __v_raw.legend
			__v_raw.legend = value
			_tRS(__v_raw, "legend", oldValue, value)
		}
	override var tooltip: ChartTooltipOptions?
		get() {
			return _tRG(__v_raw, "tooltip", __v_raw.tooltip, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("tooltip")) {
				return
			}
			val oldValue = __v_raw.tooltip
			__v_raw.tooltip = value
			_tRS(__v_raw, "tooltip", oldValue, value)
		}
	override var activeStyle: ChartActiveStyle?
		get() {
			return _tRG(__v_raw, "activeStyle", __v_raw.activeStyle, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("activeStyle")) {
				return
			}
			val oldValue = __v_raw.activeStyle
			__v_raw.activeStyle = value
			_tRS(__v_raw, "activeStyle", oldValue, value)
		}
	override var animation: ChartAnimationOptions?
		get() {
			return _tRG(__v_raw, "animation", __v_raw.animation, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("animation")) {
				return
			}
			val oldValue = __v_raw.animation
			__v_raw.animation = value
			_tRS(__v_raw, "animation", oldValue, value)
		}
	/**
	 * This property follows the same pattern as data, like every property above: reads go through
	 * _tRG, and writes are guarded, stored, then passed to _tRS. A null value is stored and
	 * reported like any other value.
	 */
	override var indicatorPanels: UTSArray<IndicatorPanelOptions>?
		get() {
			return _tRG(__v_raw, "indicatorPanels", __v_raw.indicatorPanels, __v_isReadonly, __v_isShallow)
		}
		set(value) {
			if (!__v_canSet("indicatorPanels")) {
				return
			}
			val oldValue = __v_raw.indicatorPanels
			__v_raw.indicatorPanels = value
			_tRS(__v_raw, "indicatorPanels", oldValue, value)
		}
}
