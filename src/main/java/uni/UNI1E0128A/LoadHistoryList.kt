/*
 * Reloads the experience history from its first page and discards any load that a newer call has
 * superseded. Each call bumps a shared token and clears runtime state. It then initializes the
 * database, refreshes the filter options and the current filter, fetches stats for the whole
 * filtered set, and fetches one page of records. Results, error resets and the final "loaded"
 * bookkeeping apply only while the captured token still matches.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.await

suspend fun LoadHistoryList(historyLoadToken: kotlin.jvm.internal.Ref.ObjectRef<Number>, isInitialLoading: Ref<Boolean>, isLoadingMore: Ref<Boolean>, resetHistoryRuntime: () -> Unit, applyFilterOptions: (options: ExperienceHistoryFilterOptions) -> Unit, syncCurrentFilter: () -> Unit, buildHistoryQuery: (limit: Number?, offset: Number?) -> ExperienceHistoryQuery, historyPageSize: Number, applyHistoryStats: (stats: ExperienceHistoryStats) -> Unit, historyList: Ref<UTSArray<HistoryRecord>>, mapHistoryRecords: (records: UTSArray<DbExperience>) -> UTSArray<HistoryRecord>, historyOffset: Ref<Number>, hasMoreRecords: Ref<Boolean>, totalRecordCount: Ref<Number>, hasLoadedHistory: kotlin.jvm.internal.Ref.BooleanRef, lastHistoryLoadAt: kotlin.jvm.internal.Ref.ObjectRef<Number>) {
    fun finishIfCurrent(token: Number): Unit {
        if (numberEquals(token, historyLoadToken.element)) {
            isInitialLoading.value = false
            hasLoadedHistory.element = true
            lastHistoryLoadAt.element = Date.now()
        }
    }
    // Bumping the token makes the token captured by any earlier reload or LoadMoreHistory call
    // stale.
    historyLoadToken.element = historyLoadToken.element + 1
    val currentToken = historyLoadToken.element
    isInitialLoading.value = true
    isLoadingMore.value = false
    resetHistoryRuntime()
    try {
        db.init(false).await()
        applyFilterOptions(db.experience.getHistoryFilterOptions())
        syncCurrentFilter()
        val pageQuery = buildHistoryQuery(historyPageSize, 0)
        // Null limit and offset make the stats cover every matching record, not just this page.
        val stats = db.experience.getHistoryStats(buildHistoryQuery(null, null))
        val records = db.experience.searchHistory(pageQuery)
        // A newer load has started meanwhile; drop these results.
        if (!numberEquals(currentToken, historyLoadToken.element)) {
            return
        }
        applyHistoryStats(stats)
        historyList.value = mapHistoryRecords(records)
        // The offset follows the mapped list length, not the page size. For example, 20 mapped
        // records against a total of 45 give offset 20 and more records available.
        historyOffset.value = historyList.value.length
        hasMoreRecords.value = historyOffset.value < totalRecordCount.value
    } catch (error: Throwable) {
        if (numberEquals(currentToken, historyLoadToken.element)) {
            // A superseded load must not clear state that a newer load owns.
            resetHistoryRuntime()
        }
    } finally {
        // This runs after success, after the early return and after an error.
        finishIfCurrent(currentToken)
    }
}
