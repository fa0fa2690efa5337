/*
 * Wraps a ContentDetail so a page can observe and edit it. Each of the sixteen properties is
 * overridden: the getter hands the raw field to _tRG, and the setter checks __v_canSet, writes the
 * raw field, then reports the old and new value to _tRS. No accessor keeps state of its own here,
 * so several wrappers over one raw object stay in step.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Reactive view of a ContentDetail. Every accessor reads and writes __v_raw; the values passed to the
 * superclass constructor are only an initial copy.
 */
class ContentDetailReactiveObject : ContentDetail, IUTSReactive<ContentDetail> {
    /**
     * Reassigning this redirects all sixteen properties at once, and no _tRS call is made for
     * that.
     */
    override var __v_raw: ContentDetail
    /**
     * Goes into every _tRG call together with __v_isShallow; whether a write is refused is left to
     * __v_canSet, which this class does not define.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Only stored and carried into clones; no accessor here reads it.
     */
    override var __v_skip: Boolean
    /**
     * The superclass is filled from the raw object's current values because its constructor
     * requires all sixteen. Those copies are not updated when the raw object changes later.
     */
    constructor(__v_raw: ContentDetail, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.title, __v_raw.rating, __v_raw.location, __v_raw.locationSub, __v_raw.date, __v_raw.time, __v_raw.duration, __v_raw.mood, __v_raw.moodValue, __v_raw.seat, __v_raw.price, __v_raw.images, __v_raw.contentP1, __v_raw.contentP2, __v_raw.tags) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Keeps the same raw object and swaps only the flags, so a read-only or shallow clone still
     * sees every write made through the original.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ContentDetailReactiveObject {
        return ContentDetailReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // The raw value is read first and passed with the flags to _tRG, and callers get
            // whatever it returns; the setter's _tRS call uses the same key string.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns quietly: the raw field keeps its value and no change is
            // reported.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before the assignment; read after it, _tRS would receive
            // the new value as both old and new.
            val oldValue = __v_raw.id
            __v_raw.id = value
            // Reported only once the raw field already holds the new value.
            _tRS(__v_raw, "id", oldValue, value)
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
    override var rating: Number
        get() {
            return _tRG(__v_raw, "rating", __v_raw.rating, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("rating")) {
                return
            }
            // Numbers follow the same pattern; assigning an equal value still reaches _tRS, since
            // the setter compares nothing.
            val oldValue = __v_raw.rating
            __v_raw.rating = value
            _tRS(__v_raw, "rating", oldValue, value)
        }
    override var location: String
        get() {
            return _tRG(__v_raw, "location", __v_raw.location, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("location")) {
                return
            }
            val oldValue = __v_raw.location
            __v_raw.location = value
            _tRS(__v_raw, "location", oldValue, value)
        }
    override var locationSub: String
        get() {
            return _tRG(__v_raw, "locationSub", __v_raw.locationSub, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("locationSub")) {
                return
            }
            val oldValue = __v_raw.locationSub
            __v_raw.locationSub = value
            _tRS(__v_raw, "locationSub", oldValue, value)
        }
    override var date: String
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("date")) {
                return
            }
            val oldValue = __v_raw.date
            __v_raw.date = value
            _tRS(__v_raw, "date", oldValue, value)
        }
    override var time: String
        get() {
            return _tRG(__v_raw, "time", __v_raw.time, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("time")) {
                return
            }
            val oldValue = __v_raw.time
            __v_raw.time = value
            _tRS(__v_raw, "time", oldValue, value)
        }
    override var duration: Number
        get() {
            return _tRG(__v_raw, "duration", __v_raw.duration, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("duration")) {
                return
            }
            val oldValue = __v_raw.duration
            __v_raw.duration = value
            _tRS(__v_raw, "duration", oldValue, value)
        }
    override var mood: String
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
    override var moodValue: String
        get() {
            return _tRG(__v_raw, "moodValue", __v_raw.moodValue, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("moodValue")) {
                return
            }
            val oldValue = __v_raw.moodValue
            __v_raw.moodValue = value
            _tRS(__v_raw, "moodValue", oldValue, value)
        }
    /**
     * The getter hands the nested SeatInfo to _tRG with __v_isShallow. This setter only runs when
     * the whole object is replaced, not when a field inside the SeatInfo changes.
     */
    override var seat: SeatInfo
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
    override var price: PriceInfo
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
    /**
     * Assigning a new array goes through this setter; pushing onto the array the getter returned
     * does not, and any tracking of that depends on what _tRG returned.
     */
    override var images: UTSArray<String>
        get() {
            return _tRG(__v_raw, "images", __v_raw.images, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            val oldValue = __v_raw.images
            __v_raw.images = value
            _tRS(__v_raw, "images", oldValue, value)
        }
    override var contentP1: String
        get() {
            return _tRG(__v_raw, "contentP1", __v_raw.contentP1, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("contentP1")) {
                return
            }
            val oldValue = __v_raw.contentP1
            __v_raw.contentP1 = value
            _tRS(__v_raw, "contentP1", oldValue, value)
        }
    override var contentP2: String
        get() {
            return _tRG(__v_raw, "contentP2", __v_raw.contentP2, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("contentP2")) {
                return
            }
            val oldValue = __v_raw.contentP2
            __v_raw.contentP2 = value
            _tRS(__v_raw, "contentP2", oldValue, value)
        }
    /**
     * Same pattern as images, here for the list of TagInfo entries.
     */
    override var tags: UTSArray<TagInfo>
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
}
