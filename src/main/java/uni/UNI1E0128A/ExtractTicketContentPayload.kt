/*
 * Request body with a required imageUrl and an optional ocrText that is null by default.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExtractTicketContentPayload (
    @JsonNotNull
    open var imageUrl: String,
    open var ocrText: String? = null,
) : UTSObject() {
}
