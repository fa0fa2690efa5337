/*
 * Reactive record for a nearby venue with name, address, city and a preformatted distance text;
 * source is the only nullable field and defaults to null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class NearbyVenue(
    id: String,
    name: String,
    address: String,
    city: String,
    distanceText: String,
    source: String? = null
) : UTSReactiveObject() {
    @JsonNotNull
    open var id: String = id

    @JsonNotNull
    open var name: String = name

    @JsonNotNull
    open var address: String = address

    @JsonNotNull
    open var city: String = city

    @JsonNotNull
    open var distanceText: String = distanceText

    open var source: String? = source
    /**
     * Wraps this instance in NearbyVenueReactiveObject, passing the requested readonly, shallow
     * and skip flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return NearbyVenueReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
