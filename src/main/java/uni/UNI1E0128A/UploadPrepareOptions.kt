package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * All options default to null, so an empty instance sets none.
 */
open class UploadPrepareOptions(
    var scene: String? = null,
    var includeExif: Boolean? = null,
    var includeOcrText: Boolean? = null,
) : UTSObject()
