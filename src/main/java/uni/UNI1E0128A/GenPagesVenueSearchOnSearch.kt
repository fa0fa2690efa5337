/*
 * Runs a venue search for the trimmed keyword within one resolved city, combining matches from the
 * local DataStore with a remote theater query. An empty keyword leaves search mode and reloads
 * nearby venues instead, and a missing city clears the list and asks the user for a location.
 * Local matches are filtered by city, merged with remote results with local items first and
 * duplicates dropped, then mapped into nearbyVenues. If the remote phase throws, only the local
 * matches are shown, and error feedback appears only when there are none.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toLowerCase
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun genPagesVenueSearchOnSearch(searchKeyword: Ref<String>, isSearching: Ref<Boolean>, loadNearbyVenues: ()-> UTSPromise<Unit>, cancelNearbyLoad: ()-> Unit, resolvePreferredSearchCity: ()-> String, nearbyVenues: Ref<UTSArray<NearbyVenue>>, setNearbyNotice: (kotlin.String, kotlin.Boolean)-> Unit, normalizeTheaterItems: (data: Any)-> UTSArray<TheaterItem>, matchTheaterWithCity: (theater: TheaterItem, city: kotlin.String)-> Boolean, normalizeCity: (raw: kotlin.String)-> kotlin.String, mapToNearbyVenue: (theater: TheaterItem)-> NearbyVenue) {
    val keyword: kotlin.String = searchKeyword.value.trim();
    // Whitespace-only input counts as empty, and the promise from loadNearbyVenues is not awaited
    // here.
    if ((keyword == "")) {
        isSearching.value = false;
        loadNearbyVenues();
        return;
    }
    // Nearby loading is cancelled before isSearching is set, so the two modes are not both
    // running.
    cancelNearbyLoad();
    isSearching.value = true;
    val targetCity: kotlin.String = resolvePreferredSearchCity();
    // No loading indicator has been shown yet on this path, so returning early needs no
    // hideLoading.
    if ((targetCity == "")) {
        nearbyVenues.value = UTSArray();
        setNearbyNotice("未获取当前城市，请先开启定位或手动选择城市后再搜索。", false);
        showToast(ShowToastOptions(title = "请先定位或选择城市", icon = "none"));
        return;
    }
    showLoading(ShowLoadingOptions(title = "搜索中..."));
    // Local Theater records are converted to TheaterItem so they can be merged with remote items
    // of the same type, and a null country becomes an empty string.
    val localResultsBase: UTSArray<TheaterItem> = DataStore.getInstance().theater.search(keyword).map(fun(theater: uni.UNI1E0128A.Theater): TheaterItem {
        return TheaterItem(id = theater.id, name = theater.name, address = theater.address, city = theater.city, country = theater.country ?: "", latitude = theater.latitude, longitude = theater.longitude, source = theater.source, createdAt = theater.createdAt, updatedAt = theater.updatedAt);
    });
    // Only local items need the city filter here, because the remote query is already scoped by
    // the city parameter.
    val localResults: UTSArray<TheaterItem> = localResultsBase.filter(fun(item): Boolean {
        return matchTheaterWithCity(item, targetCity);
    });
    try {
        try {
            // The remote query is capped at 20 items, and a failure in the query or in normalizing
            // its result goes to the catch below.
            val remote: Any = listTheaters(QueryTheatersParams(keyword = keyword, city = targetCity, limit = 20)).await();
            val remoteResults: UTSArray<TheaterItem> = normalizeTheaterItems(remote);
            val merged: UTSArray<TheaterItem> = UTSArray();
            val seen = Map<kotlin.String, Boolean>();
            // Deduplicates by id, otherwise by name and city, otherwise by address
            val pushMerged = fun(items: UTSArray<TheaterItem>){
                var i: Number = 0;
                while(i < items.length){
                    val item: TheaterItem = items[i];
                    val id: kotlin.String = item.id.trim();
                    val normalizedName: kotlin.String = item.name.trim().toLowerCase();
                    val normalizedCity: kotlin.String = normalizeCity(item.city).toLowerCase();
                    val key: kotlin.String = if (id != "") {
                        "id:${id}";
                    } else if (normalizedName != "") {
                        "name:${normalizedName}|${normalizedCity}";
                    } else {
                        "addr:${item.address.trim().toLowerCase()}";
                    };
                    if (seen.has(key)) {
                        i++;
                        continue;
                    }
                    seen.set(key, true);
                    merged.push(item);
                    i++;
                }
            }
            // Local results go in first so they take priority over remote duplicates.
            pushMerged(localResults);
            pushMerged(remoteResults);
            val mapped: UTSArray<NearbyVenue> = merged.map(fun(theater: TheaterItem): NearbyVenue {
                return mapToNearbyVenue(theater);
            });
            nearbyVenues.value = mapped;
            // An empty merge shows a notice naming targetCity, and any other result clears the
            // notice.
            if (numberEquals(merged.length, 0)) {
                setNearbyNotice("${targetCity} 暂无匹配场馆，可切换城市或手动创建。", false);
            } else {
                setNearbyNotice("", false);
            }
        }
        catch (error: Throwable) {
            // As a fallback, the city-filtered local matches are shown as they are, without
            // deduplication.
            val mapped = localResults.map(fun(theater: TheaterItem): NearbyVenue {
                return mapToNearbyVenue(theater);
            });
            nearbyVenues.value = mapped;
            if (localResults.length <= 0) {
                val normalizedError = normalizeApiError(error, 0);
                val searchMessage = resolveErrorFeedback("theater.search", normalizedError);
                // If the resolved banner or toast text is empty, the hard-coded default message is
                // used instead.
                setNearbyNotice(if (searchMessage.banner != "") {
                    searchMessage.banner;
                } else {
                    "搜索失败，请稍后重试。";
                }, false);
                showToast(ShowToastOptions(title = if (searchMessage.toast != "") {
                    searchMessage.toast;
                } else {
                    "搜索失败，请稍后重试";
                }, icon = "none"));
            } else {
                setNearbyNotice("", false);
            }
        }
    }
    finally {
        // The loading indicator is hidden whether the remote phase succeeds or fails.
        hideLoading(null);
    }
}
