/*
 * Runs a theater search. After the access check and a non-blank keyword, it asks for up to 30
 * theaters matching the keyword in the normalized city. It then converts the raw response into
 * TheaterItem values and maps each one to a SearchResultItem. isSearching is true only while the
 * request runs, and the finally block clears it and hides the loading indicator even on failure.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun doSearchFlow(
  ensureProAccess: () -> UTSPromise<Boolean>,
  searchKeyword: Ref<String>,
  isSearching: Ref<Boolean>,
  normalizeCity: (cityName: String) -> String,
  cityName: Ref<String>,
  normalizeTheaterItems: (data: Any?) -> UTSArray<TheaterItem>,
  searchResults: Ref<UTSArray<SearchResultItem>>,
  hasSearched: Ref<Boolean>,
  mapSearchItem: (item: TheaterItem) -> SearchResultItem,
) {
  val ok = ensureProAccess().await()
  if (!ok) return
  val keyword = searchKeyword.value.trim()
  if (keyword == "") {
    showToast(ShowToastOptions(title = "请输入搜索关键词", icon = "none"))
    return
  }
  isSearching.value = true
  showLoading(ShowLoadingOptions(title = "搜索中..."))
  try {
    val result = listTheaters(QueryTheatersParams(keyword, normalizeCity(cityName.value), 30)).await()
    val items = normalizeTheaterItems(result)
    searchResults.value = items.map { x: TheaterItem -> mapSearchItem(x) }
    hasSearched.value = true
  } catch (err: Throwable) {
    // On failure, searchResults and hasSearched keep their earlier values, and an empty toast from
    // the feedback falls back to a generic message.
    val normalized = normalizeApiError(err, 0)
    val feedback = resolveErrorFeedback("theater.search", normalized)
    showToast(ShowToastOptions(title = if (feedback.toast != "") feedback.toast else "搜索失败，请稍后重试", icon = "none"))
  } finally {
    isSearching.value = false
    hideLoading(null)
  }
}
