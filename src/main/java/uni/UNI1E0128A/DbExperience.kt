/*
 * Describes one stored experience record. Its required values are identity, title, show time,
 * currency and timestamps; its optional ones cover theater, price, rating, notes, media and tag
 * lists. As a UTSReactiveObject it can produce a reactive form of itself through __v_create.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class DbExperience : UTSReactiveObject {
    @JsonNotNull
    open var id: String
    @JsonNotNull
    open var userId: String
    @JsonNotNull
    open var title: String
    @JsonNotNull
    open var showTime: Number
    open var theaterId: String? = null
    open var theaterName: String? = null
    /**
     * price and priceCny are separate nullable numbers, and nothing here derives one from the
     * other.
     */
    open var price: Number? = null
    open var priceCny: Number? = null
    /**
     * currency is required even when price is null.
     */
    @JsonNotNull
    open var currency: String
    open var rating: Number? = null
    open var mood: String? = null
    open var notes: String? = null
    open var seat: String? = null
    open var durationInMinutes: Number? = null
    open var style: String? = null
    open var ocrText: String? = null
    open var coverImage: String? = null
    @JsonNotNull
    open var createdAt: Number
    @JsonNotNull
    open var updatedAt: Number
    open var deletedAt: Number? = null
    open var version: Number? = null
    /**
     * tags, photos and photoItems are kept by reference as passed; null and an empty array stay
     * distinct states.
     */
    open var tags: UTSArray<DbTag>? = null
    open var photos: UTSArray<String>? = null
    open var photoItems: UTSArray<DbPhotoItem>? = null
    /**
     * Required parameters such as currency and createdAt come after optional ones, so a caller
     * that skips optional values must name the later arguments.
     */
    constructor(id: String, userId: String, title: String, showTime: Number, theaterId: String? = null, theaterName: String? = null, price: Number? = null, priceCny: Number? = null, currency: String, rating: Number? = null, mood: String? = null, notes: String? = null, seat: String? = null, durationInMinutes: Number? = null, style: String? = null, ocrText: String? = null, coverImage: String? = null, createdAt: Number, updatedAt: Number, deletedAt: Number? = null, version: Number? = null, tags: UTSArray<DbTag>? = null, photos: UTSArray<String>? = null, photoItems: UTSArray<DbPhotoItem>? = null) : super() {
        this.id = id
        this.userId = userId
        this.title = title
        this.showTime = showTime
        this.theaterId = theaterId
        this.theaterName = theaterName
        this.price = price
        this.priceCny = priceCny
        this.currency = currency
        this.rating = rating
        this.mood = mood
        this.notes = notes
        this.seat = seat
        this.durationInMinutes = durationInMinutes
        this.style = style
        this.ocrText = ocrText
        this.coverImage = coverImage
        this.createdAt = createdAt
        this.updatedAt = updatedAt
        this.deletedAt = deletedAt
        this.version = version
        this.tags = tags
        this.photos = photos
        this.photoItems = photoItems
    }
    /**
     * Passes this instance itself, not a copy, to DbExperienceReactiveObject together with the
     * three flags.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return DbExperienceReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
