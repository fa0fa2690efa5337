package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * Unlike ExperiencePayload, title, showTime, currency and tagIds must be given; an empty tagIds
 * array still counts. Photos can come as plain strings in photos or as photoItems. The editor
 * sends featuredCarousel empty; nothing stores it.
 */
open class ExperienceUpsertPayload (
    open var id: String? = null,
    @JsonNotNull
    open var title: String,
    @JsonNotNull
    open var showTime: Number,
    open var theaterId: String? = null,
    open var theaterName: String? = null,
    open var price: Number? = null,
    open var priceCny: Number? = null,
    @JsonNotNull
    open var currency: String,
    open var rating: Number? = null,
    open var mood: String? = null,
    open var notes: String? = null,
    open var seat: String? = null,
    open var durationInMinutes: Number? = null,
    open var style: String? = null,
    open var ocrText: String? = null,
    open var coverImage: String? = null,
    open var photos: UTSArray<String>? = null,
    open var photoItems: UTSArray<ExperiencePhotoInput>? = null,
    @JsonNotNull
    open var tagIds: UTSArray<String>,
    open var featuredCarousel: Any? = null,
) : UTSObject() {
}
