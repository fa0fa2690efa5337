package uni.UNI1E0128A

import io.dcloud.uts.UTSObject

/**
 * All options default to null, so an empty instance sets none. generateThumb and generateMedium ask
 * for the smaller sizes of a photo; the image service makes them from the URL (withCosThumbnail).
 */
open class UploadPrepareOptions(
    var scene: String? = null,
    var includeExif: Boolean? = null,
    var includeOcrText: Boolean? = null,
    var generateThumb: Boolean? = null,
    var generateMedium: Boolean? = null,
) : UTSObject()
