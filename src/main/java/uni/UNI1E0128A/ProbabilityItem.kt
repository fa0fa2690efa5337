/*
 * Pairs a probability and a decimal value with match patterns; concatPattern is optional and
 * defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ProbabilityItem (
	@JsonNotNull
	var probability: Number,
	@JsonNotNull
	var decimal: Number,
	@JsonNotNull
	var patterns: UTSArray<MatchPattern>,
	var concatPattern: MatchPattern? = null
) : UTSObject()
