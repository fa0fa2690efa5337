/*
 * Groups a count, source and size type lists, host URL, name, header and form-data JSON objects
 * and a status code, all required non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * The multipart, autoUpload and compress flags default to false; quality and compressed width and
 * height may stay null.
 */
open class CONFIG (
	@JsonNotNull
	var count: Number,
	@JsonNotNull
	var sourceType: UTSArray<String>,
	@JsonNotNull
	var sizeType: UTSArray<String>,
	@JsonNotNull
	var hostUrl: String,
	@JsonNotNull
	var name: String,
	@JsonNotNull
	var header: UTSJSONObject,
	@JsonNotNull
	var formData: UTSJSONObject,
	@JsonNotNull
	var multipart: Boolean = false,
	@JsonNotNull
	var autoUpload: Boolean = false,
	@JsonNotNull
	var statusCode: Number,
	@JsonNotNull
	var compress: Boolean = false,
	var quality: Number? = null,
	var compressedHeight: Number? = null,
	var compressedWidth: Number? = null,
): UTSObject()
