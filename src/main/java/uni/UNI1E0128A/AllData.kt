/*
 * Bundles thirteen non-null fields describing one processed string: the origin and result strings,
 * several string parts, a Number, two Booleans that default to false and a polyphonic string array
 * that callers must always supply.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class AllData (
	origin: String,
	pinyin: String,
	initial: String,
	`final`: String,
	num: Number,
	first: String,
	finalHead: String,
	finalBody: String,
	finalTail: String,
	isZh: Boolean = false,
	polyphonic: UTSArray<String>,
	inZhRange: Boolean = false,
	result: String,
): UTSObject() {
	@JsonNotNull
	open var origin: String = origin
	@JsonNotNull
	open var pinyin: String = pinyin
	@JsonNotNull
	open var initial: String = initial
	/**
	 * The backticks let `final`, a Kotlin modifier keyword, serve as a property name.
	 */
	@JsonNotNull
	open var `final`: String = `final`
	@JsonNotNull
	open var num: Number = num
	@JsonNotNull
	open var first: String = first
	@JsonNotNull
	open var finalHead: String = finalHead
	@JsonNotNull
	open var finalBody: String = finalBody
	@JsonNotNull
	open var finalTail: String = finalTail
	@JsonNotNull
	open var isZh: Boolean = isZh
	@JsonNotNull
	open var polyphonic: UTSArray<String> = polyphonic
	@JsonNotNull
	open var inZhRange: Boolean = inZhRange
	@JsonNotNull
	open var result: String = result
}
