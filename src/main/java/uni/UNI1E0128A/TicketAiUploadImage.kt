/*
 * Holds an image URL and an asset id, both marked as required in JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TicketAiUploadImage (
    @JsonNotNull
    open var imageUrl: String,
    @JsonNotNull
    open var assetId: String,
) : UTSObject()
