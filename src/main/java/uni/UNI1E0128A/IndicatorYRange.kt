/*
 * Holds a min and max bound plus a valid flag that defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class IndicatorYRange (
	@JsonNotNull
	var min: Number,
	@JsonNotNull
	var max: Number,
	@JsonNotNull
	var valid: Boolean = false
) : UTSObject()
