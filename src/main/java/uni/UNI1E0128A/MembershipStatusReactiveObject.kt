/*
 * Wraps a MembershipStatus as a reactive proxy. The constructor stores the raw object and three
 * flags, and each of the six overridden properties reads and writes that raw object rather than
 * any value set up through the superclass constructor. Every getter passes the raw object, field
 * name, current value and the readonly and shallow flags to _tRG. Every setter asks __v_canSet,
 * writes the raw field, then hands the old and new values to _tRS. Because all access goes through
 * __v_raw, several wrappers built over one raw object see the same data.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw object's current field values only to fill
 * MembershipStatus's parameters; the overrides below never read those inherited values.
 */
class MembershipStatusReactiveObject(__v_raw: MembershipStatus, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MembershipStatus(__v_raw.level, __v_raw.isActive, __v_raw.vipLevel, __v_raw.endAt, __v_raw.source, __v_raw.raw), IUTSReactive<MembershipStatus> {
    override var __v_raw: MembershipStatus
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The constructor parameters have the same names as the overridden properties, so the explicit
     * this is what makes these lines store the flags.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override fun toJSON(): Any? {
        // The qualified super call picks IUTSReactive's implementation explicitly, and the two log
        // methods below do the same.
        return super<IUTSReactive>.toJSON()
    }
    override fun toLog(): Any? {
        return super<IUTSReactive>.toLog()
    }
    override fun toLogV2Simple(): Any? {
        return super<IUTSReactive>.toLogV2Simple()
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): MembershipStatusReactiveObject {
        // The new wrapper shares the same raw object without copying it, so only the readonly,
        // shallow and skip flags can differ.
        return MembershipStatusReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var level: String
        get() {
            return _tRG<String>(this.__v_raw, "level", this.__v_raw.level, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // When __v_canSet refuses the key, the assignment is dropped silently and the raw
            // object stays unchanged.
            if (!__v_canSet("level")) {
                return
            }
            // The old value is read before the write so that _tRS receives both the previous and
            // the new value.
            val _oldValue_level = this.__v_raw.level
            this.__v_raw.level = value
            _tRS(this.__v_raw, "level", _oldValue_level, value)
        }
    override var isActive: Boolean
        get() {
            return _tRG<Boolean>(this.__v_raw, "isActive", this.__v_raw.isActive, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("isActive")) {
                return
            }
            val _oldValue_isActive = this.__v_raw.isActive
            this.__v_raw.isActive = value
            _tRS(this.__v_raw, "isActive", _oldValue_isActive, value)
        }
    override var vipLevel: Number
        get() {
            return _tRG<Number>(this.__v_raw, "vipLevel", this.__v_raw.vipLevel, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vipLevel")) {
                return
            }
            val _oldValue_vipLevel = this.__v_raw.vipLevel
            this.__v_raw.vipLevel = value
            _tRS(this.__v_raw, "vipLevel", _oldValue_vipLevel, value)
        }
    override var endAt: String?
        get() {
            return _tRG<String?>(this.__v_raw, "endAt", this.__v_raw.endAt, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("endAt")) {
                return
            }
            val _oldValue_endAt = this.__v_raw.endAt
            this.__v_raw.endAt = value
            _tRS(this.__v_raw, "endAt", _oldValue_endAt, value)
        }
    override var source: String?
        get() {
            return _tRG<String?>(this.__v_raw, "source", this.__v_raw.source, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("source")) {
                return
            }
            val _oldValue_source = this.__v_raw.source
            this.__v_raw.source = value
            _tRS(this.__v_raw, "source", _oldValue_source, value)
        }
    override var raw: Any?
        get() {
            return _tRG<Any?>(this.__v_raw, "raw", this.__v_raw.raw, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!__v_canSet("raw")) {
                return
            }
            val _oldValue_raw = this.__v_raw.raw
            this.__v_raw.raw = value
            _tRS(this.__v_raw, "raw", _oldValue_raw, value)
        }
}
