/*
 * Holds three string lists, venues, tags and moods, and each is required and marked @JsonNotNull
 * for JSON mapping.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ExperienceHistoryFilterOptions(
	@JsonNotNull
	var venues: UTSArray<String>,
	@JsonNotNull
	var tags: UTSArray<String>,
	@JsonNotNull
	var moods: UTSArray<String>
) : UTSObject()
