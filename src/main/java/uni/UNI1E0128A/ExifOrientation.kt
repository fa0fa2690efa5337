/*
 * Holds a raw value that may be null, plus a rotation and mirrored flag that are always set.
 */
package uni.UNI1E0128A

open class ExifOrientation(
	var raw: Number?,
	var rotation: Number,
	var mirrored: Boolean
)
