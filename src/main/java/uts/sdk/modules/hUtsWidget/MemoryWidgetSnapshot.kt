/*
 * Values a memory widget displays plus its tap target; all fields except recordId are marked
 * JsonNotNull, and recordId defaults to null.
 */
package uts.sdk.modules.hUtsWidget

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MemoryWidgetSnapshot(
	@JsonNotNull
	open var state: String,
	
	open var recordId: String? = null,
	
	@JsonNotNull
	open var title: String,
	
	@JsonNotNull
	open var subtitleText: String,
	
	@JsonNotNull
	open var coverUrl: String,
	
	@JsonNotNull
	open var launchTarget: WidgetLaunchTarget,
): UTSObject() {
}
