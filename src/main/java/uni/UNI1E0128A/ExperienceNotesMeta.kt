/*
 * Requires rawText and content, while cnyAmount is optional and defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExperienceNotesMeta(
	@JsonNotNull
	var rawText: String,
	@JsonNotNull
	var content: String,
	var cnyAmount: Number? = null
) : UTSObject()
