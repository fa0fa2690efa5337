/*
 * Counts and clears three kinds of local data: the search history, the Logger's logs, and a static
 * cache made of fixed storage keys plus whatever sits in the "uni-download" folder under the app's
 * cache dir. getStorageCleanupSummary builds a summary at once from plain counts, and
 * hydrateCleanupSummaryWithTrueFilesize can then measure bytes and rewrite the detail text of the
 * announcementCache item only. Both finish through buildCleanupSummary, so the active count and
 * the headline message always follow the items' hasData flags. clearAnnouncementCache removes
 * exactly the keys and the folder that the count and the size read.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.plus
import io.dcloud.uts.toFixed
import io.dcloud.uts.toString
import java.io.File

/** Content fetched from the server and kept only to show it sooner: the thanks list. */
private val STATIC_CACHE_KEYS: UTSArray<String> = _uA("about_thanks_names_v1")

/** Files the app downloaded into its cache dir (pictures, update packages). */
private fun downloadCacheDir(): File? {
    // Null when there is no app context; callers use ?. so a missing context reads as zero files
    // and a clear that does nothing.
    val dir = UTSAndroid.getAppContext()?.cacheDir ?: return null
    return File(dir, "uni-download")
}

/**
 * Adds one for each key holding a value and one for each top-level entry of the download folder,
 * so a subfolder counts once however much it holds. Example: the thanks list stored and 3 files on
 * disk give 4.
 */
private fun countStaticCacheEntries(): Number {
    var count: Number = 0
    for (key in STATIC_CACHE_KEYS) {
        val value = getStorageSync(key)
        // A key whose value is an empty string counts the same as an absent key.
        if (value != null && value != "") {
            count = count + 1
        }
    }
    // listFiles returns null when the folder does not exist, which the elvis turns into 0.
    val files = downloadCacheDir()?.listFiles()
    return count + (files?.size ?: 0)
}

/**
 * Counts the items with hasData. Example: two such items give active 2 and the text "共 2 项可清理";
 * none gives 0 and "暂无可清理内容".
 */
private fun buildCleanupSummary(items: UTSArray<StorageCleanupItemSummary>): StorageCleanupSummary {
    var active: Number = 0
    for (item in items) {
        if (item.hasData) {
            active = active + 1
        }
    }
    return StorageCleanupSummary(items, active, if (active > 0) "共 " + active.toString(10) + " 项可清理" else "暂无可清理内容")
}

/** What can be cleared, with counts (read at once from storage). */
fun getStorageCleanupSummary(): StorageCleanupSummary {
    // All three reads happen synchronously at call time; the log count is the size of the Logger
    // singleton's in-memory logs list.
    val historyCount = readSearchHistory().length
    val logCount = Logger.getInstance().logs.length
    val staticCount = countStaticCacheEntries()
    // The ids here are what hydrateCleanupSummaryWithTrueFilesize matches on, so renaming
    // "announcementCache" would stop its size from being shown.
    return buildCleanupSummary(_uA(
        StorageCleanupItemSummary("searchHistory", "搜索历史", if (historyCount > 0) historyCount.toString(10) + " 条搜索记录" else "暂无搜索记录", historyCount, historyCount > 0),
        StorageCleanupItemSummary("errorLogs", "系统日志", if (logCount > 0) logCount.toString(10) + " 条日志" else "暂无日志", logCount, logCount > 0),
        StorageCleanupItemSummary("announcementCache", "系统公告及插图", if (staticCount > 0) staticCount.toString(10) + " 项缓存" else "暂无缓存", staticCount, staticCount > 0)
    ))
}

/**
 * Uses binary thresholds with one decimal. Examples: 500 gives "500 B", 1536 gives "1.5 KB",
 * 1048576 gives "1.0 MB".
 */
private fun formatBytes(bytes: Number): String {
    if (bytes >= 1048576) {
        return (bytes / 1048576).toFixed(1) + " MB"
    }
    if (bytes >= 1024) {
        return (bytes / 1024).toFixed(1) + " KB"
    }
    return bytes.toString(10) + " B"
}

/** The same summary with the static cache's size on disk and in storage measured. */
fun hydrateCleanupSummaryWithTrueFilesize(summary: StorageCleanupSummary): UTSPromise<StorageCleanupSummary> {
    // Only resolve is ever called, so the promise resolves with a summary even when nothing is
    // cached.
    return UTSPromise(fun(resolve, _reject) {
        var bytes: Number = 0
        for (key in STATIC_CACHE_KEYS) {
            val value = getStorageSync(key)
            if (value != null) {
                // The size of a storage entry is estimated as the UTF-8 byte length of its JSON
                // text, so each Chinese character counts as 3 bytes.
                bytes = bytes + JSON.stringify(value).toByteArray(Charsets.UTF_8).size
            }
        }
        // Sums length() of each top-level entry of the download folder; a missing folder adds
        // nothing.
        for (file in downloadCacheDir()?.listFiles() ?: arrayOf()) {
            bytes = bytes + file.length()
        }
        val items = summary.items.map(fun(item: StorageCleanupItemSummary): StorageCleanupItemSummary {
            // Other items, and an announcementCache item without data, pass through unchanged and
            // keep their original detail text.
            if (item.id != "announcementCache" || !item.hasData) {
                return item
            }
            // Example: count 3 and 1536 bytes give "3 项缓存，约 1.5 KB"; the count stays the one from
            // the first summary.
            return StorageCleanupItemSummary(item.id, item.title, item.count.toString(10) + " 项缓存，约 " + formatBytes(bytes), item.count, true)
        })
        // Rebuilding recomputes active and the message from the mapped items; since hasData is
        // kept, both come out the same as before.
        resolve(buildCleanupSummary(items))
    })
}

fun clearErrorLogs() {
    Logger.getInstance().clear()
}

fun clearAnnouncementCache() {
    // Removes the same keys that countStaticCacheEntries and the size measurement read.
    for (key in STATIC_CACHE_KEYS) {
        removeStorageSync(key)
    }
    // deleteRecursively removes the "uni-download" folder itself along with its contents; with no
    // app context nothing on disk is touched.
    downloadCacheDir()?.deleteRecursively()
}

/** Everything of the above; nothing the account or the records need. */
fun clearSafeCaches() {
    // Each clear is independent, so the order only matters if one of them throws, which stops the
    // ones after it.
    clearSearchHistory()
    clearErrorLogs()
    clearAnnouncementCache()
}
