package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus

/**
 * Days the app has kept the person company: from the account's creation (ms), the day itself being
 * day one; without one (a guest, no profile), from the app's first start on this device.
 */
fun getCompanionDays(createdAt: Number): Number {
    if (createdAt <= 0) {
        return getAppOnlineDays()
    }
    val days = Math.floor((Date.now() - createdAt) / 86400000) + 1
    return if (days < 1) 1 else days
}
