/*
 * Where a widget tap leads: a required target and an optional recordId.
 */
package uts.sdk.modules.hUtsWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WidgetLaunchTarget(
	@JsonNotNull
	open var target: String,
	
	open var recordId: String? = null,
): UTSObject() {
}
