/*
 * Rebuilds the existing-name list from up to 100 theaters, trimming each name and skipping blanks
 * and repeats, in first-seen order.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc

suspend fun refreshExistingNamesFlow(
  normalizeTheaterItems: (data: Any?) -> UTSArray<TheaterItem>,
  existingNames: Ref<UTSArray<String>>,
) {
  try {
    val result = listTheaters(QueryTheatersParams(limit = 100)).await()
    val items = normalizeTheaterItems(result)
    val names = UTSArray<String>()
    var i: Number = 0
    while (i < items.length) {
      val trimmed = items[i].name.trim()
      if (trimmed != "" && names.includes(trimmed).not()) {
        names.push(trimmed)
      }
      i++
    }
    existingNames.value = names
  } catch (_: Throwable) {
    // Any failure empties the list rather than keeping the earlier names.
    existingNames.value = UTSArray()
  }
}
