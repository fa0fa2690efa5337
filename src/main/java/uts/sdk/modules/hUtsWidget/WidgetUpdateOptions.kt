/*
 * Carries a required total count and a comparison percentage kept as text.
 */
package uts.sdk.modules.hUtsWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WidgetUpdateOptions(
	@JsonNotNull
	open var totalCount: Number,
	
	@JsonNotNull
	open var comparePercent: String,
): UTSObject() {
}
