/*
 * Holds two optional Boolean flags, includeExif and includeOcrText, both null unless given.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

open class FileInfoOptions(
    open var includeExif: Boolean? = null,
    open var includeOcrText: Boolean? = null,
): UTSObject()
