package uni.UNI1E0128A

import io.dcloud.uts.Math
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.div
import io.dcloud.uts.times

/** An amount rounded to cents; null for a missing or non-finite one. */
fun normalizeNullableMoneyAmount(value: Number?): Number? {
    if (value == null || !UTSNumber.isFinite(value)) {
        return null
    }
    return Math.round(value * 100) / 100
}

/** Minor units (cents) as an amount. */
fun moneyMinorUnitsToAmount(minor: Number): Number {
    return Math.round(minor) / 100
}
