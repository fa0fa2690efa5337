/*
 * Wraps an IcsSubscriptionStatus so that every read and write of its seven fields passes through
 * the reactive runtime helpers. Each getter hands the raw object, the field name, the current raw
 * value and the readonly and shallow flags to _tRG. Each setter first asks __v_canSet, then writes
 * into __v_raw and reports the old and new values to _tRS. The overridden properties always go to
 * __v_raw, never to the values passed to the superclass constructor, so the raw object is the
 * single store shared by this wrapper and any clone of it.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class IcsSubscriptionStatusReactiveObject: IcsSubscriptionStatus, IUTSReactive<IcsSubscriptionStatus> {
    /**
     * The wrapped object: every accessor below reads and writes this instance.
     */
    override var __v_raw: IcsSubscriptionStatus
    /**
     * The readonly and shallow flags are passed on each _tRG call; __v_skip is only stored here
     * and copied by __v_clone.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean

    /**
     * The superclass is built from the raw object's current field values only to satisfy its
     * constructor; the accessors below ignore those values.
     */
    constructor(
        __v_raw: IcsSubscriptionStatus,
        __v_isReadonly: Boolean,
        __v_isShallow: Boolean,
        __v_skip: Boolean
    ) : super(__v_raw.enabled, __v_raw.url, __v_raw.maskedUrl, __v_raw.tokenUpdatedAt, __v_raw.isPro, __v_raw.freeRuleSummary, __v_raw.proRuleSummary) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }

    /**
     * Builds a new wrapper over the same __v_raw with different flags, so a write through either
     * wrapper changes the same underlying object.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IcsSubscriptionStatusReactiveObject {
        return IcsSubscriptionStatusReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }

    override var enabled: Boolean
        get() {
            return _tRG<Boolean>(this.__v_raw, "enabled", this.__v_raw.enabled, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            // When __v_canSet refuses, the setter returns silently: the raw value is unchanged and
            // _tRS is not called.
            if (!this.__v_canSet("enabled")) {
                return
            }
            // The old value is read before the write so _tRS gets both the previous and the new
            // value.
            val oldValue = this.__v_raw.enabled
            this.__v_raw.enabled = value
            _tRS(this.__v_raw, "enabled", oldValue, value)
        }
    override var url: String
        get() {
            return _tRG<String>(this.__v_raw, "url", this.__v_raw.url, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("url")) {
                return
            }
            val oldValue = this.__v_raw.url
            this.__v_raw.url = value
            _tRS(this.__v_raw, "url", oldValue, value)
        }
    override var maskedUrl: String
        get() {
            return _tRG<String>(this.__v_raw, "maskedUrl", this.__v_raw.maskedUrl, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("maskedUrl")) {
                return
            }
            val oldValue = this.__v_raw.maskedUrl
            this.__v_raw.maskedUrl = value
            _tRS(this.__v_raw, "maskedUrl", oldValue, value)
        }
    override var tokenUpdatedAt: Number
        get() {
            return _tRG<Number>(this.__v_raw, "tokenUpdatedAt", this.__v_raw.tokenUpdatedAt, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("tokenUpdatedAt")) {
                return
            }
            val oldValue = this.__v_raw.tokenUpdatedAt
            this.__v_raw.tokenUpdatedAt = value
            _tRS(this.__v_raw, "tokenUpdatedAt", oldValue, value)
        }
    override var isPro: Boolean
        get() {
            return _tRG<Boolean>(this.__v_raw, "isPro", this.__v_raw.isPro, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("isPro")) {
                return
            }
            val oldValue = this.__v_raw.isPro
            this.__v_raw.isPro = value
            _tRS(this.__v_raw, "isPro", oldValue, value)
        }
    /**
     * The summary objects go through the same _tRG call, with __v_isShallow passed alongside the
     * readonly flag.
     */
    override var freeRuleSummary: IcsRuleSummary
        get() {
            return _tRG<IcsRuleSummary>(this.__v_raw, "freeRuleSummary", this.__v_raw.freeRuleSummary, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("freeRuleSummary")) {
                return
            }
            val oldValue = this.__v_raw.freeRuleSummary
            this.__v_raw.freeRuleSummary = value
            _tRS(this.__v_raw, "freeRuleSummary", oldValue, value)
        }
    override var proRuleSummary: IcsRuleSummary
        get() {
            return _tRG<IcsRuleSummary>(this.__v_raw, "proRuleSummary", this.__v_raw.proRuleSummary, this.__v_isReadonly, this.__v_isShallow)
        }

        set(value) {
            if (!this.__v_canSet("proRuleSummary")) {
                return
            }
            val oldValue = this.__v_raw.proRuleSummary
            this.__v_raw.proRuleSummary = value
            _tRS(this.__v_raw, "proRuleSummary", oldValue, value)
        }
}
