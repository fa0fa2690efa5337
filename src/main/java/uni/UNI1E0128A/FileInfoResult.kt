/*
 * Only size is marked JsonNotNull; sha256, exif, ocrText and error default to null when absent.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class FileInfoResult(
    open var sha256: String? = null,
    open var exif: ExifNormalized? = null,
    open var ocrText: String? = null,
    @JsonNotNull
    open var size: Number,
    open var error: String? = null,
): UTSObject()
