/*
 * Opens the month picker at the year and month parsed from selectedDate, or sends guests to
 * onGuestLogin. computeYearData supplies month data for the starting year and for any year the
 * dialog requests. The confirmed pair goes to onDateConfirm.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.split

suspend fun onOpenMonthPicker(isLoggedIn:Ref<Boolean>, onGuestLogin:() -> Unit, selectedDate:Ref<String>, computeYearData:(year: Number) -> PopupMonthPickerYearData, onDateConfirm:(startYear: Number, startMonth: Number) -> Unit) {
    if (!isLoggedIn.value) {
        onGuestLogin()
        return
    }
    try {
        // A failed db init is swallowed so the picker still opens.
        db.init(false).await()
    } catch (_: Throwable) {}
    val parts = selectedDate.value.split("-")
    var startYear: Number = (if (parts.length > 0) {
        parseInt(parts[0])
    } else {
        Date().fullYear
    })
    var startMonth: Number = (if (parts.length > 1) {
        parseInt(parts[1])
    } else {
        (Date().month + 1)
    })
    val initialYearData = computeYearData(startYear)
    showPopupMonthPickerDialog(PopupMonthPickerOptions(startYear, startMonth, initialYearData.dataMonths), fun(result: PopupMonthPickerResult){
        onDateConfirm(result.year, result.month)
    }, null, fun(year: Number): PopupMonthPickerYearData {
        return computeYearData(year)
    })
}
