/*
 * Wraps a FeedItem so that every field read and write goes through the framework's reactive
 * helpers, while the data itself stays in the wrapped raw object. Each getter hands _tRG the raw
 * object, the field name, its current raw value and the readonly and shallow flags, then returns
 * whatever _tRG gives back. Each setter first asks __v_canSet, then stores the new value on the
 * raw object and reports the old and new values to _tRS. Several wrappers made by __v_clone can
 * share one raw object, so a write through any of them is seen by all.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class FeedItemReactiveObject: FeedItem, IUTSReactive<FeedItem> {
    override var __v_raw: FeedItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    /**
     * The superclass constructor gets copies of the raw object's field values at construction
     * time, but every property below is overridden to read and write __v_raw, so those inherited
     * copies are never what the accessors return.
     */
    constructor(__v_raw: FeedItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.title, __v_raw.image, __v_raw.date, __v_raw.location, __v_raw.rating, __v_raw.mood, __v_raw.durationMinutes, __v_raw.tags, __v_raw.category) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Returns a new wrapper over the same raw object with different flags, so a clone and its
     * source always read and write one shared FeedItem.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FeedItemReactiveObject = FeedItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)

    override var id: String
        get(): String {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            // When __v_canSet returns false the assignment is dropped silently: nothing is thrown,
            // the raw value stays as it was and _tRS is not called.
            if (!this.__v_canSet("id")) {
                return
            }

            // The old value must be read before the raw field is overwritten, otherwise _tRS would
            // receive the new value twice; every setter below repeats this order.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue, value)
        }

    override var title: String
        get(): String {
            return _tRG(this.__v_raw, "title", this.__v_raw.title, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("title")) {
                return
            }

            val oldValue = this.__v_raw.title
            this.__v_raw.title = value
            _tRS(this.__v_raw, "title", oldValue, value)
        }

    override var image: String
        get(): String {
            return _tRG(this.__v_raw, "image", this.__v_raw.image, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("image")) {
                return
            }

            val oldValue = this.__v_raw.image
            this.__v_raw.image = value
            _tRS(this.__v_raw, "image", oldValue, value)
        }

    override var date: String
        get(): String {
            return _tRG(this.__v_raw, "date", this.__v_raw.date, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("date")) {
                return
            }

            val oldValue = this.__v_raw.date
            this.__v_raw.date = value
            _tRS(this.__v_raw, "date", oldValue, value)
        }

    override var location: String
        get(): String {
            return _tRG(this.__v_raw, "location", this.__v_raw.location, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("location")) {
                return
            }

            val oldValue = this.__v_raw.location
            this.__v_raw.location = value
            _tRS(this.__v_raw, "location", oldValue, value)
        }

    override var rating: Number
        get(): Number {
            return _tRG(this.__v_raw, "rating", this.__v_raw.rating, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: Number) {
            if (!this.__v_canSet("rating")) {
                return
            }

            val oldValue = this.__v_raw.rating
            this.__v_raw.rating = value
            _tRS(this.__v_raw, "rating", oldValue, value)
        }

    override var mood: String
        get(): String {
            return _tRG(this.__v_raw, "mood", this.__v_raw.mood, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("mood")) {
                return
            }

            val oldValue = this.__v_raw.mood
            this.__v_raw.mood = value
            _tRS(this.__v_raw, "mood", oldValue, value)
        }

    override var durationMinutes: Number
        get(): Number {
            return _tRG(this.__v_raw, "durationMinutes", this.__v_raw.durationMinutes, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: Number) {
            if (!this.__v_canSet("durationMinutes")) {
                return
            }

            val oldValue = this.__v_raw.durationMinutes
            this.__v_raw.durationMinutes = value
            _tRS(this.__v_raw, "durationMinutes", oldValue, value)
        }

    override var tags: UTSArray<String>
        get(): UTSArray<String> {
            // Like the other getters, this returns _tRG's result rather than __v_raw.tags itself,
            // so callers get whatever _tRG makes of the array under the current readonly and
            // shallow flags.
            return _tRG(this.__v_raw, "tags", this.__v_raw.tags, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: UTSArray<String>) {
            if (!this.__v_canSet("tags")) {
                return
            }

            val oldValue = this.__v_raw.tags
            // Assigning a new array only replaces the reference on the raw object; changes made
            // inside the existing array do not pass through this setter.
            this.__v_raw.tags = value
            _tRS(this.__v_raw, "tags", oldValue, value)
        }

    override var category: String
        get(): String {
            return _tRG(this.__v_raw, "category", this.__v_raw.category, this.__v_isReadonly, this.__v_isShallow) 
        }
        set(value: String) {
            if (!this.__v_canSet("category")) {
                return
            }

            val oldValue = this.__v_raw.category
            this.__v_raw.category = value
            _tRS(this.__v_raw, "category", oldValue, value)
        }
}
