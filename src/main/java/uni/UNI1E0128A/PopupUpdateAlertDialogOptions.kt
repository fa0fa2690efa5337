/*
 * Options for an update-alert popup. Version, the list of update lines and the button text are
 * required, and forceUpdate defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * updateButtonText comes after the defaulted forceUpdate and has no default of its own, so leaving
 * out forceUpdate needs named arguments.
 */
open class PopupUpdateAlertDialogOptions(
	version: String,
	updateList: UTSArray<String>,
	forceUpdate: Boolean = false,
	updateButtonText: String
) : UTSObject() {
	@JsonNotNull
	open var version: String = version

	@JsonNotNull
	open var updateList: UTSArray<String> = updateList

	@JsonNotNull
	open var forceUpdate: Boolean = forceUpdate

	@JsonNotNull
	open var updateButtonText: String = updateButtonText
}
