/*
 * Holds the active element's type, index and resolved style, plus a click callback that receives a
 * type, an index, x and y coordinates and three further strings.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChartSeriesContext (
    @field:JsonNotNull
    @JsName("activeType")
    open var activeType: String,
    @field:JsonNotNull
    @JsName("activeIndex")
    open var activeIndex: Number,
    @field:JsonNotNull
    @JsName("activeStyle")
    open var activeStyle: ResolvedActiveStyle,
    @JsName("onClickPoint")
    open var onClickPoint: (
        type: String,
        index: Number,
        x: Number,
        y: Number,
        String,
        String,
        String,
    ) -> Unit,
) : UTSObject()
