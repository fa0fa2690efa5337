/*
 * Pairs a warning code with a message, and neither of them may be null.
 */
package uni.UNI1E0128A

open class ExifWarning(
	var code: String,
	var message: String
)
