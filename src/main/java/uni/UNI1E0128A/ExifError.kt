/*
 * Describes an EXIF failure as a required code and message, with an optional cause.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExifError (
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var message: String,
    open var cause: String? = null
) : UTSObject()
