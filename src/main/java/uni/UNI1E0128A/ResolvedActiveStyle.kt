/*
 * Holds one full set of active-state style values: colors, widths and scale factors for points,
 * borders, a pie, a crosshair, a backdrop and text.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * All eleven fields are required and marked non-null, so every value must be supplied when it is
 * built.
 */
class ResolvedActiveStyle(
	@JsonNotNull
	var pointColor: String,
	@JsonNotNull
	var pointBorderWidth: Number,
	@JsonNotNull
	var pointScale: Number,
	@JsonNotNull
	var backdrop: String,
	@JsonNotNull
	var borderColor: String,
	@JsonNotNull
	var borderWidth: Number,
	@JsonNotNull
	var pieScale: Number,
	@JsonNotNull
	var crosshairWidth: Number,
	@JsonNotNull
	var crosshairColor: String,
	@JsonNotNull
	var textColor: String,
	@JsonNotNull
	var textSubColor: String
): UTSObject()
