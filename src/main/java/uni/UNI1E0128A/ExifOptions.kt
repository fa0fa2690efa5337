/*
 * Optional settings object; every field defaults to null, so a caller sets just the ones it needs.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class ExifOptions(
	var includeRaw: Boolean? = null,
	var strict: Boolean? = null,
	var fallbackTakenAt: String? = null,
	var preferXmp: Boolean? = null,
	var timeoutMs: Number? = null,
	var fetchOriginal: Boolean? = null,
	var requestPermission: Boolean? = null
) : UTSObject()
