/*
 * Holds two required numbers, a count and a total amount, each marked @JsonNotNull.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExperienceHistoryStats(
	@JsonNotNull
	var count: Number,
	@JsonNotNull
	var totalAmount: Number
) : UTSObject()
