/*
 * Pairs a unit string with a numeric value, both required non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BestTimeTYpe (
	@JsonNotNull
	var unit: String,
	@JsonNotNull
	var value: Number,
): UTSObject()
