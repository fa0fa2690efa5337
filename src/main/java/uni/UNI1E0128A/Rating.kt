package uni.UNI1E0128A

import io.dcloud.uts.Math
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.div
import io.dcloud.uts.times
import io.dcloud.uts.toFixed

/** A rating as the five-star scale keeps it: between 0 and 5, in half stars (3.3 gives 3.5). */
fun normalizeRatingValue(value: Number): Number {
    if (!UTSNumber.isFinite(value) || value.toDouble() <= 0) {
        return 0
    }
    if (value.toDouble() >= 5) {
        return 5
    }
    return Math.round(value * 2) / 2
}

/** A rating with one decimal ("4.5", "5.0"). */
fun formatRatingText(rating: Number): String {
    return normalizeRatingValue(rating).toFixed(1)
}
