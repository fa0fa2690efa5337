/*
 * Pairs a required photo url with an optional assetId for one photo.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExperiencePhotoInput (
    open var assetId: String? = null,
    @JsonNotNull
    open var url: String,
) : UTSObject() {
}
