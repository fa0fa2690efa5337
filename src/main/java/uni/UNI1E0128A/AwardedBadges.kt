package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.encodeURIComponent

/**
 * Queues the medal-earned dialog once for each badge a write earned (the awardedBadges of its sync
 * envelope), in order; a badge without a name is skipped.
 */
fun enqueueAwardedBadges(badges: UTSArray<Any>?) {
    if (badges == null) {
        return
    }
    for (raw in badges) {
        val badge = toJsonObjectOrNull(raw) ?: continue
        val name = readString(badge, "name")
        if (name == "") {
            continue
        }
        val url = "/pages/dialog/medal-got?medalName=" + encodeURIComponent(name) + "&medalDesc=" + encodeURIComponent(readString(badge, "description")) + "&medalType=" + encodeURIComponent(readString(badge, "type")) + "&medalImage=" + encodeURIComponent(readString(badge, "image"))
        enqueuePopupDialog("medal-got", url, "dialogKey", null, fun(_: PopupDialogResult) {})
    }
}
