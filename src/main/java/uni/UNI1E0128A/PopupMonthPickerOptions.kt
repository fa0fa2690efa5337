/*
 * Input for a month picker popup. It holds a year, a month and a required number array in
 * dataMonths, and all three are non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PopupMonthPickerOptions(
	year: Number,
	month: Number,
	dataMonths: UTSArray<Number>
) : UTSObject() {
	@JsonNotNull
	open var year: Number = year

	@JsonNotNull
	open var month: Number = month

	@JsonNotNull
	open var dataMonths: UTSArray<Number> = dataMonths
}
