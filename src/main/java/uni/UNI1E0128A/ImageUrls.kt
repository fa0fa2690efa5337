package uni.UNI1E0128A

import io.dcloud.uts.toString

/** A remote image (object storage) asked for as a thumbnail of that size and quality; local paths stay as they are. */
fun withCosThumbnail(url: String, size: String, quality: Number): String {
    if (!(url.startsWith("http://") || url.startsWith("https://"))) {
        return url
    }
    val rule = "imageMogr2/thumbnail/" + size + "/quality/" + quality.toString(10)
    return url + (if (url.contains("?")) "&" else "?") + rule
}

/** A ticket photo as a list thumbnail; none stays "". */
fun withTicketThumbnailImage(url: String?): String = withCosThumbnail(url ?: "", "400x400", 80)

/** A ticket photo as a full-screen image; none stays "". */
fun withTicketLargeImage(url: String?): String = withCosThumbnail(url ?: "", "1080x1080", 85)
