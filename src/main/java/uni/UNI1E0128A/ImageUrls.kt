package uni.UNI1E0128A

/**
 * A remote image scaled by the image service (COS "imageMogr2": thumbnail size such as "170x170",
 * quality 1-100). Local paths, the bundled images and URLs that already carry a style pass through.
 */
fun withCosThumbnail(url: String, size: String, quality: Number): String {
    val value = url.trim()
    if (!(value.startsWith("http://") || value.startsWith("https://")) || value.indexOf("imageMogr2") >= 0) {
        return value
    }
    val joiner = if (value.indexOf("?") >= 0) "&" else "?"
    return value + joiner + "imageMogr2/thumbnail/" + size + "/quality/" + quality.toString()
}

/** A ticket cover as a list thumbnail; no cover gives "". */
fun withTicketThumbnailImage(url: String?): String {
    return withCosThumbnail(url ?: "", "300x300", 80)
}

/** A ticket image at full-screen size. */
fun withTicketLargeImage(url: String): String {
    return withCosThumbnail(url, "1080x", 85)
}
