/*
 * Holds four numeric shooting values, and any of them may be left null.
 */
package uni.UNI1E0128A

open class ExifShooting(
	var iso: Number?,
	var fNumber: Number?,
	var exposureTime: Number?,
	var focalLength: Number?
)
