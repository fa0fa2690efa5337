/*
 * Appends the next page of history to the list unless a reload, another append or an exhausted
 * list blocks it. The token is captured without bumping it, so a reload that starts in between
 * discards this page. New rows are merged into a copy that replaces the list value.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals

suspend fun LoadMoreHistory(isInitialLoading: Ref<Boolean>, isLoadingMore: Ref<Boolean>, hasMoreRecords: Ref<Boolean>, historyLoadToken: kotlin.jvm.internal.Ref.ObjectRef<Number>, buildHistoryQuery: (limit: Number?, offset: Number?) -> ExperienceHistoryQuery, historyPageSize: Number, historyOffset: Ref<Number>, historyList: Ref<UTSArray<HistoryRecord>>, mapHistoryRecords: (records: UTSArray<DbExperience>) -> UTSArray<HistoryRecord>, totalRecordCount: Ref<Number>) {
    if (isInitialLoading.value) {
        return
    }
    if (isLoadingMore.value) {
        return
    }
    if (!hasMoreRecords.value) {
        return
    }
    val currentToken = historyLoadToken.element
    isLoadingMore.value = true
    try {
        val records = db.experience.searchHistory(buildHistoryQuery(historyPageSize, historyOffset.value))
        // A full reload has started meanwhile; drop this page.
        if (!numberEquals(currentToken, historyLoadToken.element)) {
            return
        }
        val merged = historyList.value.slice()
        val mapped = mapHistoryRecords(records)
        for (item in mapped) {
            merged.push(item)
        }
        historyList.value = merged
        historyOffset.value = merged.length
        // Paging stops on an empty page or when the offset reaches the total. For example, offset
        // 40 plus 5 mapped records against a total of 45 gives offset 45 and false.
        hasMoreRecords.value = !(mapped.length <= 0 || historyOffset.value >= totalRecordCount.value)
    } catch (error: Throwable) {
        if (numberEquals(currentToken, historyLoadToken.element)) {
            hasMoreRecords.value = false
        }
    } finally {
        // When the call is stale, this flag is left alone, since the newer reload already set it
        // false.
        if (numberEquals(currentToken, historyLoadToken.element)) {
            isLoadingMore.value = false
        }
    }
}
