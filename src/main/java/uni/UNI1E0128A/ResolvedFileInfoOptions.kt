/*
 * Two non-null flags choosing whether EXIF data and OCR text are included; both default to false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ResolvedFileInfoOptions(
	@JsonNotNull
	var includeExif: Boolean = false,
	@JsonNotNull
	var includeOcrText: Boolean = false
): UTSObject()
