package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

/**
 * The chart tooltip: whether it shows, its position in the chart body and its rows.
 */
open class TooltipState (
    @JsonNotNull
    open var show: Boolean,
    @JsonNotNull
    open var left: Number,
    @JsonNotNull
    open var top: Number,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var items: UTSArray<TooltipItem>
) : UTSReactiveObject()
