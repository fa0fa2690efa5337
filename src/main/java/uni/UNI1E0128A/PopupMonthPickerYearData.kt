/*
 * Holds only a required dataMonths number array, the same shape used in PopupMonthPickerOptions.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class PopupMonthPickerYearData(
	dataMonths: UTSArray<Number>
) : UTSObject() {
	@JsonNotNull
	open var dataMonths: UTSArray<Number> = dataMonths
}
