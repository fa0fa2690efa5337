/*
 * Wraps a Medal in a reactive proxy that is itself a Medal, so it can be used wherever a Medal is
 * expected. Every overridden property forwards to the wrapped __v_raw object. A getter hands the
 * raw value, the key name and the readonly and shallow flags to _tRG and returns its result. A
 * setter first asks __v_canSet, then writes the raw field and reports the key, old value and new
 * value to _tRS. The four __v_ flags are set once per proxy, and __v_clone makes a proxy with
 * different flags over the same raw Medal.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The values copied into the Medal constructor are there to satisfy the superclass. Reads and
 * writes through the overridden accessors below go to __v_raw instead.
 */
internal class MedalReactiveObject(__v_raw: Medal, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : Medal(id = __v_raw.id, name = __v_raw.name, date = __v_raw.date, icon = __v_raw.icon, desc = __v_raw.desc, description = __v_raw.description, condition = __v_raw.condition, image = __v_raw.image, color = __v_raw.color, earnedAt = __v_raw.earnedAt, rarity = __v_raw.rarity), IUTSReactive<Medal> {
    /**
     * The wrapped object that holds the data every accessor reads and writes. It is assigned in
     * the init block at the end of the class.
     */
    override var __v_raw: Medal;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Chooses IUTSReactive's implementation over the one inherited through Medal. toLog and
     * toLogV2Simple below do the same.
     */
    override fun toJSON(): Any? {
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    /**
     * The clone is built on this.__v_raw, so both proxies read and write the same Medal. Only the
     * three flags passed in differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MedalReactiveObject {
        return MedalReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String
        get() {
            // Passes the current raw value, the key, and this proxy's readonly and shallow flags
            // to _tRG. The getter returns whatever _tRG gives back.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is silently dropped. The raw field
            // keeps its old value and _tRS is not called.
            if (this.__v_canSet("id") == false) {
                return
            }
            // The old value is captured before the write so that _tRS receives both old and new.
            // Every setter in this class follows this order: check, read old, write, report.
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var name: String
        get() {
            return _tRG(__v_raw, "name", __v_raw.name, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("name") == false) {
                return
            }
            val oldValue = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(__v_raw, "name", oldValue, value)
        }
    /**
     * date is nullable, so null is written to the raw Medal and reported to _tRS like any other
     * value. desc behaves the same way.
     */
    override var date: String?
        get() {
            return _tRG(__v_raw, "date", __v_raw.date, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("date") == false) {
                return
            }
            val oldValue = this.__v_raw.date
            this.__v_raw.date = value
            _tRS(__v_raw, "date", oldValue, value)
        }
    override var icon: String
        get() {
            return _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("icon") == false) {
                return
            }
            val oldValue = this.__v_raw.icon
            this.__v_raw.icon = value
            _tRS(__v_raw, "icon", oldValue, value)
        }
    override var desc: String?
        get() {
            return _tRG(__v_raw, "desc", __v_raw.desc, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("desc") == false) {
                return
            }
            val oldValue = this.__v_raw.desc
            this.__v_raw.desc = value
            _tRS(__v_raw, "desc", oldValue, value)
        }
    override var description: String
        get() {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("description") == false) {
                return
            }
            val oldValue = this.__v_raw.description
            this.__v_raw.description = value
            _tRS(__v_raw, "description", oldValue, value)
        }
    override var condition: String
        get() {
            return _tRG(__v_raw, "condition", __v_raw.condition, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("condition") == false) {
                return
            }
            val oldValue = this.__v_raw.condition
            this.__v_raw.condition = value
            _tRS(__v_raw, "condition", oldValue, value)
        }
    override var image: String
        get() {
            return _tRG(__v_raw, "image", __v_raw.image, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("image") == false) {
                return
            }
            val oldValue = this.__v_raw.image
            this.__v_raw.image = value
            _tRS(__v_raw, "image", oldValue, value)
        }
    override var color: String
        get() {
            return _tRG(__v_raw, "color", __v_raw.color, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("color") == false) {
                return
            }
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(__v_raw, "color", oldValue, value)
        }
    override var earnedAt: String
        get() {
            return _tRG(__v_raw, "earnedAt", __v_raw.earnedAt, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("earnedAt") == false) {
                return
            }
            val oldValue = this.__v_raw.earnedAt
            this.__v_raw.earnedAt = value
            _tRS(__v_raw, "earnedAt", oldValue, value)
        }
    /**
     * rarity is typed Number, so the setter stores whatever numeric value it receives directly
     * into the raw Medal.
     */
    override var rarity: Number
        get() {
            return _tRG(__v_raw, "rarity", __v_raw.rarity, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (this.__v_canSet("rarity") == false) {
                return
            }
            val oldValue = this.__v_raw.rarity
            this.__v_raw.rarity = value
            _tRS(__v_raw, "rarity", oldValue, value)
        }
    /**
     * Stores the constructor arguments in the overriding properties. By Kotlin's initialization
     * order, these assignments run only after the Medal superclass constructor has finished.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
