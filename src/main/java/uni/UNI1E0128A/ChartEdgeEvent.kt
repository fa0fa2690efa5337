/*
 * Describes a chart edge event as a direction string plus required start, end and total numbers.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChartEdgeEvent(
	@JsonNotNull
	open var direction: String,
	@JsonNotNull
	open var start: Number,
	@JsonNotNull
	open var end: Number,
	@JsonNotNull
	open var total: Number
) : UTSObject()
