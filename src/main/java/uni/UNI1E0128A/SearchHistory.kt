package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.wrapUTSPromise

/** Storage key of the keywords searched on this device, newest first. */
val SEARCH_HISTORY_KEY: String = "search_history_v1"

/** How many searched keywords are kept. */
val SEARCH_HISTORY_LIMIT: Number = 20

/** The keywords searched on this device, newest first. */
fun readSearchHistory(): UTSArray<String> {
    val stored = getStorageSync(SEARCH_HISTORY_KEY)
    val list = UTSArray<String>()
    if (stored is List<*>) {
        for (item in stored) {
            if (item is String && item.trim() != "") {
                list.push(item)
            }
        }
    }
    return list
}

/** Keeps a searched keyword at the front of the history (once), up to SEARCH_HISTORY_LIMIT. */
fun saveSearchKeyword(keyword: String) {
    val text = keyword.trim()
    if (text == "") {
        return
    }
    val list = readSearchHistory().filter(fun(item: String): Boolean {
        return item != text
    })
    list.unshift(text)
    setStorageSync(SEARCH_HISTORY_KEY, list.slice(0, SEARCH_HISTORY_LIMIT))
}

fun clearSearchHistory() {
    removeStorageSync(SEARCH_HISTORY_KEY)
}

/**
 * What the search page suggests before a keyword is typed: the recent keywords, the most used tags
 * and the most visited venues of the local records, at most limit of each.
 */
fun buildSearchHintsLocal(limit: Number): UTSPromise<LocalSearchHints> {
    return wrapUTSPromise(suspend {
        await(db.init(false))
        val counts = db.tag.getUsageCounts()
        val tags = UTSArray<String>()
        for (entry in counts.entries.sortedByDescending { it.value.toDouble() }) {
            if (entry.value > 0 && tags.length < limit) {
                tags.push(entry.key)
            }
        }
        val theaters = UTSArray<String>()
        for (theater in db.theater.findTopUsed(limit)) {
            if (theater.name.trim() != "") {
                theaters.push(theater.name)
            }
        }
        LocalSearchHints(readSearchHistory().slice(0, limit), tags, theaters, Date.now())
    })
}
