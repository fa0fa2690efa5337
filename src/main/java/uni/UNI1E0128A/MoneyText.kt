package uni.UNI1E0128A

import io.dcloud.uts.Math
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.div
import io.dcloud.uts.jsNumberToString
import io.dcloud.uts.times

/** An amount as text, rounded to cents without trailing zeros: 280, 99.5, 12.34. */
fun formatMoneyAmountText(value: Number): String {
    if (!UTSNumber.isFinite(value)) {
        return "0"
    }
    return jsNumberToString(Math.round(value * 100) / 100)
}

/** A typed amount ("12", "12.5", " 99.99 ") rounded to cents; null for text that is no amount of zero or more. */
fun parseNonNegativeMoneyText(text: String): Number? {
    val value = text.trim()
    if (!Regex("^\\d+(\\.\\d*)?$|^\\.\\d+$").matches(value)) {
        return null
    }
    return normalizeNullableMoneyAmount(value.toDouble())
}

/** An amount with its currency: "¥280" for CNY, "USD 120" for the others; no amount gives "". */
fun formatCurrencyText(amount: Number?, currencyCode: String): String {
    if (amount == null) {
        return ""
    }
    val code = if (currencyCode.trim() == "") "CNY" else currencyCode.trim().uppercase()
    val text = formatMoneyAmountText(amount)
    return if (code == "CNY") "¥" + text else code + " " + text
}
