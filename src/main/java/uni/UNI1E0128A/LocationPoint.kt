/*
 * Holds one lat and lng pair as Numbers in a UTSObject record.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LocationPoint(
    lat: Number,
    lng: Number
) : UTSObject() {
    @JsonNotNull
    open var lat: Number = lat
    @JsonNotNull
    open var lng: Number = lng
}
