package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo

/** The URL that identifies an image: trimmed, without its query (size or style) or fragment. */
fun normalizeImageUrlForIdentity(url: String): String {
    var value = url.trim()
    val hash = value.indexOf("#")
    if (hash >= 0) {
        value = value.substring(0, hash)
    }
    val query = value.indexOf("?")
    if (query >= 0) {
        value = value.substring(0, query)
    }
    return value
}

fun containsImageUrl(list: UTSArray<String>, url: String): Boolean {
    val target = normalizeImageUrlForIdentity(url)
    return list.some(fun(item: String): Boolean {
        return normalizeImageUrlForIdentity(item) == target
    })
}

fun containsUrl(items: UTSArray<DbPhotoItem>, url: String): Boolean {
    val target = normalizeImageUrlForIdentity(url)
    return items.some(fun(item: DbPhotoItem): Boolean {
        return normalizeImageUrlForIdentity(item.url) == target
    })
}

/**
 * The photos to store for an experience: its photo items, else its photo URLs, else its cover,
 * without empty or repeated URLs; the first one is the cover.
 */
fun normalizePhotoItems(item: DbExperience): UTSArray<DbPhotoItem> {
    val result = UTSArray<DbPhotoItem>()
    val photoItems = item.photoItems
    if (photoItems != null && photoItems.length > 0) {
        for (photo in photoItems) {
            if (photo.url == "" || containsUrl(result, photo.url)) {
                continue
            }
            result.push(DbPhotoItem(assetId = photo.assetId, url = photo.url, isCover = result.length <= 0, createdAt = photo.createdAt, updatedAt = photo.updatedAt))
        }
        return result
    }
    val urls = item.photos ?: UTSArray<String>()
    for (url in urls) {
        if (url == "" || containsUrl(result, url)) {
            continue
        }
        result.push(DbPhotoItem(assetId = null, url = url, isCover = result.length <= 0, createdAt = item.createdAt, updatedAt = item.updatedAt))
    }
    if (result.length <= 0 && item.coverImage != null && item.coverImage != "") {
        result.push(DbPhotoItem(assetId = null, url = item.coverImage!!, isCover = true, createdAt = item.createdAt, updatedAt = item.updatedAt))
    }
    return result
}
