/*
 * Returns the continue and has-update flags, both false by default, with a required error message
 * and AppUpdateState.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class RunUpdateCheckResult(
	@JsonNotNull
	var allowContinue: Boolean = false,
	@JsonNotNull
	var hasUpdate: Boolean = false,
	@JsonNotNull
	var errorMessage: String,
	@JsonNotNull
	var state: AppUpdateState
): UTSObject()
