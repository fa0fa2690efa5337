/*
 * Holds four required, non-null numbers giving the minimum and maximum bounds on the x and y axes.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ScatterRange(
	@JsonNotNull
	var xMin: Number,
	@JsonNotNull
	var xMax: Number,
	@JsonNotNull
	var yMin: Number,
	@JsonNotNull
	var yMax: Number
): UTSObject()
