/*
 * Carries the outcome of a popup dialog: a required action string plus an optional JSON payload
 * that may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PopupDialogResult(
	action: String,
	payload: UTSJSONObject? = null
) : UTSObject() {
	@JsonNotNull
	open var action: String = action

	open var payload: UTSJSONObject? = payload
}
