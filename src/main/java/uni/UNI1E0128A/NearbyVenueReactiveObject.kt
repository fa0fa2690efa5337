/*
 * Wraps a NearbyVenue in a reactive proxy whose properties never keep their own state. Every read
 * goes to the wrapped raw object through _tRG, along with the readonly and shallow flags. Every
 * write lands on the raw object and is reported to _tRS with its old and new value. The flags are
 * fixed per wrapper, so __v_clone makes a new wrapper over the same raw object.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class NearbyVenueReactiveObject : NearbyVenue, IUTSReactive<NearbyVenue> {
    override var __v_raw: NearbyVenue;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Keeps the same raw instance and changes only the three flags, so writes through either
     * wrapper reach one underlying venue.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): NearbyVenueReactiveObject {
        return NearbyVenueReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The superclass gets a snapshot of the raw fields only to satisfy its constructor; the
     * overridden accessors below never read those copies and always go to __v_raw.
     */
    constructor(__v_raw: NearbyVenue, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.name, __v_raw.address, __v_raw.city, __v_raw.distanceText, __v_raw.source) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    override var id: String
        get() {
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            // A refused write returns silently and leaves the raw value unchanged; every property
            // setter repeats this guard.
            if (!this.__v_canSet("id")) {
                return
            }
            // The old value must be captured before the overwrite so _tRS receives both; changing
            // id from "a" to "b" passes "a" and then "b".
            val id = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", id, value)
        }
    override var name: String
        get() {
            return _tRG(this.__v_raw, "name", this.__v_raw.name, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("name")) {
                return
            }
            val name = this.__v_raw.name
            this.__v_raw.name = value
            _tRS(this.__v_raw, "name", name, value)
        }
    override var address: String
        get() {
            return _tRG(this.__v_raw, "address", this.__v_raw.address, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("address")) {
                return
            }
            val address = this.__v_raw.address
            this.__v_raw.address = value
            _tRS(this.__v_raw, "address", address, value)
        }
    override var city: String
        get() {
            return _tRG(this.__v_raw, "city", this.__v_raw.city, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("city")) {
                return
            }
            val city = this.__v_raw.city
            this.__v_raw.city = value
            _tRS(this.__v_raw, "city", city, value)
        }
    override var distanceText: String
        get() {
            return _tRG(this.__v_raw, "distanceText", this.__v_raw.distanceText, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("distanceText")) {
                return
            }
            val distanceText = this.__v_raw.distanceText
            this.__v_raw.distanceText = value
            _tRS(this.__v_raw, "distanceText", distanceText, value)
        }
    override var source: String?
        get() {
            return _tRG(this.__v_raw, "source", this.__v_raw.source, this.__v_isReadonly, this.__v_isShallow)
        }
        set(value) {
            if (!this.__v_canSet("source")) {
                return
            }
            val source = this.__v_raw.source
            this.__v_raw.source = value
            _tRS(this.__v_raw, "source", source, value)
        }
}
