/*
 * Holds a required trigger string and three non-null flags, silent, blockOnForce and
 * promptIfUpdate, which all default to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class RunUpdateCheckOptions(
	@JsonNotNull
	var trigger: String,
	@JsonNotNull
	var silent: Boolean = false,
	@JsonNotNull
	var blockOnForce: Boolean = false,
	@JsonNotNull
	var promptIfUpdate: Boolean = false
): UTSObject()
