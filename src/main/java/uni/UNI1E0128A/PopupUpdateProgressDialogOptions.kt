/*
 * Options for an update progress popup, carrying only a forceUpdate flag that defaults to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupUpdateProgressDialogOptions(
	forceUpdate: Boolean = false
) : UTSObject() {
	@JsonNotNull
	open var forceUpdate: Boolean = forceUpdate
}
