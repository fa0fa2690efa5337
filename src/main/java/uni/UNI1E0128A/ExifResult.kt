/*
 * Outcome wrapper with an ok flag, plus nullable normalized data, raw metadata and error.
 */
package uni.UNI1E0128A

open class ExifResult(
	var ok: Boolean,
	var normalized: ExifNormalized?,
	var raw: ExifMetaData?,
	var error: ExifError?
)
