/*
 * Carries a pie series' active type, index and resolved style, plus callbacks: isLegendHidden
 * checks a label, and the click and hover handlers receive series type, index, value, category
 * index, series and category names, and color.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PieSeriesContext (
    @JsonNotNull
    var activeType: String,
    @JsonNotNull
    var activeIndex: Number,
    @JsonNotNull
    var activeStyle: ResolvedActiveStyle,
    var isLegendHidden: (label: String) -> Boolean,
    var onClickPoint: ((seriesType: String, index: Number, value: Number, categoryIndex: Number, seriesName: String, categoryName: String, color: String) -> Unit),
    var onHoverPoint: ((seriesType: String, index: Number, value: Number, categoryIndex: Number, seriesName: String, categoryName: String, color: String) -> Unit),
) : UTSObject()
