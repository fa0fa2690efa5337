/*
 * Carries a required scene string plus EXIF and OCR-text inclusion flags, each false unless set.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

class ResolvedUploadPrepareOptions(
	@JsonNotNull
	var scene: String,
	@JsonNotNull
	var includeExif: Boolean = false,
	@JsonNotNull
	var includeOcrText: Boolean = false
): UTSObject()
