/*
 * Holds one image's metadata in a single shape; only sourceType and warnings are required, and
 * every other field may be null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray

open class ExifNormalized(
	var sourceType: String,
	var mime: String?,
	var width: Number?,
	var height: Number?,
	var takenAt: String?,
	var takenAtSource: String?,
	var timezoneOffsetMinutes: Number?,
	var orientation: ExifOrientation?,
	var location: ExifLocation?,
	var camera: ExifCamera?,
	var shooting: ExifShooting?,
	var warnings: UTSArray<ExifWarning>
)
