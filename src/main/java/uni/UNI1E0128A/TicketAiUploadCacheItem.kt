/*
 * Holds a local image path together with an image URL and an asset id, all three non-null in JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class TicketAiUploadCacheItem (
    @JsonNotNull
    open var imagePath: String,
    @JsonNotNull
    open var imageUrl: String,
    @JsonNotNull
    open var assetId: String,
) : UTSObject()
