package uni.UNI1E0128A

/**
 * The camera that took a photo, as its EXIF names it; either may be absent.
 */
open class ExifCamera(
	var make: String?,
	var model: String?
)
