/*
 * Carries three numeric values named Normal, Surname and Custom.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PriorityType (
	@JsonNotNull
	var Normal: Number,
	@JsonNotNull
	var Surname: Number,
	@JsonNotNull
	var Custom: Number
) : UTSObject()
