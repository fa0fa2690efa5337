/*
 * Holds platform, app version and device details in nine string fields; each is marked
 * JsonNotNull, so none may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class BaseActivityMetadata (
	@JsonNotNull
	var platform: String,
	@JsonNotNull
	var versionName: String,
	@JsonNotNull
	var versionCode: String,
	@JsonNotNull
	var deviceBrand: String,
	@JsonNotNull
	var deviceModel: String,
	@JsonNotNull
	var deviceType: String,
	@JsonNotNull
	var osName: String,
	@JsonNotNull
	var osVersion: String,
	@JsonNotNull
	var systemName: String,
): UTSObject()
