/*
 * Result of a month picker popup: a year and a month, both required.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupMonthPickerResult(
	year: Number,
	month: Number
) : UTSObject() {
	@JsonNotNull
	open var year: Number = year

	@JsonNotNull
	open var month: Number = month
}
