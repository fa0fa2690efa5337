/*
 * Values a schedule widget displays, including a yearly total with comparison text, plus its tap
 * target; all fields but recordId, which defaults to null, are marked JsonNotNull.
 */
package uts.sdk.modules.hUtsWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ScheduleWidgetSnapshot(
	@JsonNotNull
	open var state: String,
	
	open var recordId: String? = null,
	
	@JsonNotNull
	open var title: String,
	
	@JsonNotNull
	open var venueText: String,
	
	@JsonNotNull
	open var countdownText: String,
	
	@JsonNotNull
	open var footerText: String,
	
	@JsonNotNull
	open var yearTotalCount: Number,
	
	@JsonNotNull
	open var yearCompareText: String,
	
	@JsonNotNull
	open var launchTarget: WidgetLaunchTarget,
): UTSObject() {
}
