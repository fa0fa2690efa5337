/*
 * Holds a latitude and longitude with a nullable altitude; unlike its neighbours, it has no
 * UTSObject base.
 */
package uni.UNI1E0128A

open class ExifLocation (
    open var lat: Number,
    open var lng: Number,
    open var alt: Number?
)
