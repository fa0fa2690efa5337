package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.isNaN

/** A membership end time (ISO text) in ms; 0 when there is none or it does not parse. */
fun parseMembershipExpireMs(value: String?): Number {
    if (value == null || value.trim() == "") {
        return 0
    }
    val ms = Date.parse(value.trim())
    return if (isNaN(ms)) 0 else ms
}
