/*
 * Carries an axis name's text together with its location, gap, color and font size; every field is
 * required and non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ResolvedAxisName(
	@JsonNotNull
	var text: String,
	@JsonNotNull
	var location: String,
	@JsonNotNull
	var gap: Number,
	@JsonNotNull
	var color: String,
	@JsonNotNull
	var fontSize: Number
): UTSObject()
