/*
 * Groups six untyped, nullable metadata sections into one plain object.
 */
package uni.UNI1E0128A

open class ExifMetaData (
    open var exif: Any?,
    open var gps: Any?,
    open var tiff: Any?,
    open var xmp: Any?,
    open var iptc: Any?,
    open var icc: Any?
)
