/*
 * Holds a required date text, plus latitude and longitude that stay null unless given.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ResolvedExifData(
	@JsonNotNull
	var dateText: String,
	var latitude: Number? = null,
	var longitude: Number? = null
): UTSObject()
