/*
 * Carries five numeric values named Unknown, Rule, DICT, Surname and Custom, all marked non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ProbabilityType (
	@JsonNotNull
	var Unknown: Number,
	@JsonNotNull
	var Rule: Number,
	@JsonNotNull
	var DICT: Number,
	@JsonNotNull
	var Surname: Number,
	@JsonNotNull
	var Custom: Number
) : UTSObject()
