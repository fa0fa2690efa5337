/*
 * Supplies a generic type token describing an array of HistoryItem.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("invisible_reference", "invisible_member")
class HistoryItemListType : TypeToken<UTSArray<HistoryItem>>() {
}
