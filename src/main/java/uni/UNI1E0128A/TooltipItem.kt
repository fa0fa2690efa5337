package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

/**
 * One row of the chart tooltip: the series colour, its name and the formatted value.
 */
open class TooltipItem (
    @JsonNotNull
    open var color: String,
    @JsonNotNull
    open var label: String,
    @JsonNotNull
    open var value: String
) : UTSReactiveObject()
