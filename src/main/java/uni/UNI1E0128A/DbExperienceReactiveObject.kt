/*
 * Wraps a DbExperience so that every property read and write goes through the reactive runtime. A
 * getter passes the current raw value to _tRG together with the readonly and shallow flags and
 * returns whatever it gives back. A setter first asks __v_canSet, then writes straight into the
 * wrapped object and reports the old and new value to _tRS. Nothing is cached in this class, so a
 * value placed directly on __v_raw is what the next read hands to _tRG. Instances come from the
 * constructor or from __v_clone, which rewraps the same raw object with other flags.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Reactive view of a DbExperience. Every accessor reads and writes __v_raw; the values passed to the
 * superclass constructor are only an initial copy.
 */
class DbExperienceReactiveObject : DbExperience, IUTSReactive<DbExperience> {
    /**
     * The wrapped object that holds the real data; every accessor below reads and writes this,
     * never the fields inherited through the super call.
     */
    override var __v_raw: DbExperience
    /**
     * Passed to _tRG on every read; the setters here do not read it themselves and leave the
     * decision to write to __v_canSet.
     */
    override var __v_isReadonly: Boolean
    /**
     * Also passed to _tRG on every read, next to the readonly flag.
     */
    override var __v_isShallow: Boolean
    /**
     * No accessor here reads this; it is only stored and carried over by __v_clone.
     */
    override var __v_skip: Boolean
    /**
     * The flags are assigned only after super has run. Any DbExperience property without an
     * override below would be read from that initial copy rather than from __v_raw, so a new field
     * needs an override here too.
     */
    constructor(__v_raw: DbExperience, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, userId = __v_raw.userId, title = __v_raw.title, showTime = __v_raw.showTime, theaterId = __v_raw.theaterId, theaterName = __v_raw.theaterName, price = __v_raw.price, priceCny = __v_raw.priceCny, currency = __v_raw.currency, rating = __v_raw.rating, mood = __v_raw.mood, notes = __v_raw.notes, seat = __v_raw.seat, durationInMinutes = __v_raw.durationInMinutes, style = __v_raw.style, ocrText = __v_raw.ocrText, coverImage = __v_raw.coverImage, createdAt = __v_raw.createdAt, updatedAt = __v_raw.updatedAt, deletedAt = __v_raw.deletedAt, version = __v_raw.version, tags = __v_raw.tags, photos = __v_raw.photos, photoItems = __v_raw.photoItems) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * The clone shares this wrapper's __v_raw, so a write through either wrapper changes the same
     * object; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): DbExperienceReactiveObject {
        return DbExperienceReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The raw field is read fresh on every call and the result is what _tRG returns for it, so the
     * answer can depend on the flags passed in.
     */
    override var id: String
        get() {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses, the setter returns silently: __v_raw is left unchanged,
            // _tRS is not called, and the caller gets no error.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both values;
            // reading it after the assignment would hand it the new value twice.
            val oldValue = __v_raw.id
            __v_raw.id = value
            // By the time _tRS is called, __v_raw already holds the new value.
            _tRS(__v_raw, "id", oldValue, value)
        }
    /**
     * Every setter below repeats the id steps in the same order. The key string given to
     * __v_canSet, _tRG and _tRS must match the property name, or the change is reported under
     * another key.
     */
    override var userId: String
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val oldValue = __v_raw.userId
            __v_raw.userId = value
            _tRS(__v_raw, "userId", oldValue, value)
        }
    override var title: String
        get() {
            return _tRG(__v_raw, "title", __v_raw.title, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("title")) {
                return
            }
            val oldValue = __v_raw.title
            __v_raw.title = value
            _tRS(__v_raw, "title", oldValue, value)
        }
    /**
     * showTime is a Number; the setter passes whatever Number it is given through to __v_raw
     * without converting it.
     */
    override var showTime: Number
        get() {
            return _tRG(__v_raw, "showTime", __v_raw.showTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("showTime")) {
                return
            }
            val oldValue = __v_raw.showTime
            __v_raw.showTime = value
            _tRS(__v_raw, "showTime", oldValue, value)
        }
    /**
     * For nullable properties such as theaterId, null is stored and reported like any other value;
     * no check skips it.
     */
    override var theaterId: String?
        get() {
            return _tRG(__v_raw, "theaterId", __v_raw.theaterId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("theaterId")) {
                return
            }
            val oldValue = __v_raw.theaterId
            __v_raw.theaterId = value
            _tRS(__v_raw, "theaterId", oldValue, value)
        }
    override var theaterName: String?
        get() {
            return _tRG(__v_raw, "theaterName", __v_raw.theaterName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("theaterName")) {
                return
            }
            val oldValue = __v_raw.theaterName
            __v_raw.theaterName = value
            _tRS(__v_raw, "theaterName", oldValue, value)
        }
    /**
     * price and priceCny are set independently, so writing one leaves the other as it was.
     */
    override var price: Number?
        get() {
            return _tRG(__v_raw, "price", __v_raw.price, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("price")) {
                return
            }
            val oldValue = __v_raw.price
            __v_raw.price = value
            _tRS(__v_raw, "price", oldValue, value)
        }
    override var priceCny: Number?
        get() {
            return _tRG(__v_raw, "priceCny", __v_raw.priceCny, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("priceCny")) {
                return
            }
            val oldValue = __v_raw.priceCny
            __v_raw.priceCny = value
            _tRS(__v_raw, "priceCny", oldValue, value)
        }
    /**
     * currency is non-null here, so Kotlin rejects null at the call site; an empty or lowercase
     * string is stored as given.
     */
    override var currency: String
        get() {
            return _tRG(__v_raw, "currency", __v_raw.currency, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("currency")) {
                return
            }
            val oldValue = __v_raw.currency
            __v_raw.currency = value
            _tRS(__v_raw, "currency", oldValue, value)
        }
    override var rating: Number?
        get() {
            return _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rating")) {
                return
            }
            val oldValue = __v_raw.rating
            __v_raw.rating = value
            _tRS(__v_raw, "rating", oldValue, value)
        }
    override var mood: String?
        get() {
            return _tRG(__v_raw, "mood", __v_raw.mood, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("mood")) {
                return
            }
            val oldValue = __v_raw.mood
            __v_raw.mood = value
            _tRS(__v_raw, "mood", oldValue, value)
        }
    override var notes: String?
        get() {
            return _tRG(__v_raw, "notes", __v_raw.notes, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("notes")) {
                return
            }
            val oldValue = __v_raw.notes
            __v_raw.notes = value
            _tRS(__v_raw, "notes", oldValue, value)
        }
    override var seat: String?
        get() {
            return _tRG(__v_raw, "seat", __v_raw.seat, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("seat")) {
                return
            }
            val oldValue = __v_raw.seat
            __v_raw.seat = value
            _tRS(__v_raw, "seat", oldValue, value)
        }
    override var durationInMinutes: Number?
        get() {
            return _tRG(__v_raw, "durationInMinutes", __v_raw.durationInMinutes, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("durationInMinutes")) {
                return
            }
            val oldValue = __v_raw.durationInMinutes
            __v_raw.durationInMinutes = value
            _tRS(__v_raw, "durationInMinutes", oldValue, value)
        }
    override var style: String?
        get() {
            return _tRG(__v_raw, "style", __v_raw.style, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("style")) {
                return
            }
            val oldValue = __v_raw.style
            __v_raw.style = value
            _tRS(__v_raw, "style", oldValue, value)
        }
    override var ocrText: String?
        get() {
            return _tRG(__v_raw, "ocrText", __v_raw.ocrText, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("ocrText")) {
                return
            }
            val oldValue = __v_raw.ocrText
            __v_raw.ocrText = value
            _tRS(__v_raw, "ocrText", oldValue, value)
        }
    /**
     * coverImage is a plain field here; it is not derived from the isCover flags in photoItems.
     */
    override var coverImage: String?
        get() {
            return _tRG(__v_raw, "coverImage", __v_raw.coverImage, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("coverImage")) {
                return
            }
            val oldValue = __v_raw.coverImage
            __v_raw.coverImage = value
            _tRS(__v_raw, "coverImage", oldValue, value)
        }
    /**
     * No other setter touches createdAt or updatedAt, so changing a field through this wrapper
     * leaves updatedAt as it was.
     */
    override var createdAt: Number
        get() {
            return _tRG(__v_raw, "createdAt", __v_raw.createdAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("createdAt")) {
                return
            }
            val oldValue = __v_raw.createdAt
            __v_raw.createdAt = value
            _tRS(__v_raw, "createdAt", oldValue, value)
        }
    override var updatedAt: Number
        get() {
            return _tRG(__v_raw, "updatedAt", __v_raw.updatedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("updatedAt")) {
                return
            }
            val oldValue = __v_raw.updatedAt
            __v_raw.updatedAt = value
            _tRS(__v_raw, "updatedAt", oldValue, value)
        }
    /**
     * Setting deletedAt only changes this one field; nothing else in this class reacts to it.
     */
    override var deletedAt: Number?
        get() {
            return _tRG(__v_raw, "deletedAt", __v_raw.deletedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("deletedAt")) {
                return
            }
            val oldValue = __v_raw.deletedAt
            __v_raw.deletedAt = value
            _tRS(__v_raw, "deletedAt", oldValue, value)
        }
    /**
     * No setter increments version; it changes only when it is assigned here.
     */
    override var version: Number?
        get() {
            return _tRG(__v_raw, "version", __v_raw.version, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("version")) {
                return
            }
            val oldValue = __v_raw.version
            __v_raw.version = value
            _tRS(__v_raw, "version", oldValue, value)
        }
    /**
     * The array setters run only when a whole array is assigned; a push into or removal from the
     * array a getter returned never passes through them.
     */
    override var tags: UTSArray<DbTag>?
        get() {
            return _tRG(__v_raw, "tags", __v_raw.tags, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("tags")) {
                return
            }
            val oldValue = __v_raw.tags
            __v_raw.tags = value
            _tRS(__v_raw, "tags", oldValue, value)
        }
    override var photos: UTSArray<String>?
        get() {
            return _tRG(__v_raw, "photos", __v_raw.photos, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("photos")) {
                return
            }
            val oldValue = __v_raw.photos
            __v_raw.photos = value
            _tRS(__v_raw, "photos", oldValue, value)
        }
    /**
     * photos and photoItems are separate properties; assigning one leaves the other unchanged.
     */
    override var photoItems: UTSArray<DbPhotoItem>?
        get() {
            return _tRG(__v_raw, "photoItems", __v_raw.photoItems, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("photoItems")) {
                return
            }
            val oldValue = __v_raw.photoItems
            __v_raw.photoItems = value
            _tRS(__v_raw, "photoItems", oldValue, value)
        }
}
