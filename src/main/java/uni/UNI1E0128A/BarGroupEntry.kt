package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * 分组系列条目（每个 group 下放置的 ChartSeriesOptions）
 */
open class BarGroupEntry(
    @JsonNotNull
    var series: ChartSeriesOptions,
    @JsonNotNull
    var seriesIdx: Number,
    @JsonNotNull
    open var visible: Boolean = false
) : UTSObject() {
}
