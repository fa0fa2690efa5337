/*
 * Loads the theater list by merging locally stored theaters with the remote list and writes the
 * result into the shared reactive refs. A shared request counter lets only the newest call publish
 * results or clear the loading flag. If the remote call fails, the local list is shown, and an
 * error notice appears only when that list is empty.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.toRaw
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus

internal suspend fun loadTheaters(theaterLoadRequestId: kotlin.jvm.internal.Ref.ObjectRef<Number>, isLoading: Ref<Boolean>, normalizeTheaterItems: (dynamicValue: Any?) -> UTSArray<TheaterItem>, theaters: Ref<UTSArray<TheaterItem>>, associationCountMap: Ref<Map<String, Number>>, buildAssociationCountMap: (list: UTSArray<TheaterItem>) -> Map<String, Number>, noticeText: Ref<String>): Unit {
    // Bumping the shared counter marks this call as the newest, so an older call that resumes
    // after its await sees a different id and drops its results.
    theaterLoadRequestId.element = theaterLoadRequestId.element + 1
    val requestId = theaterLoadRequestId.element
    isLoading.value = true
    // Local rows are converted before the remote call so they are ready as the fallback if it
    // throws; a missing country becomes an empty string.
    val localItems = DataStore.getInstance().theater.search("").map(fun(theater): TheaterItem {
        return TheaterItem(id = theater.id, name = theater.name, address = theater.address, city = theater.city, country = theater.country ?: "", latitude = theater.latitude, longitude = theater.longitude, source = theater.source, createdAt = theater.createdAt, updatedAt = theater.updatedAt, null);
    }
    )
    try {
        val remoteItems = normalizeTheaterItems(await(listMyTheaters()))
        val mergedItems = UTSArray<TheaterItem>()
        mergedItems.push(*toRaw(localItems).toTypedArray<TheaterItem>())
        val localIds = localItems.map(fun(item): String {
            return item.id;
        }
        )
        // Remote items are added only when their id is not already local, so local [A,B] and
        // remote [B,C] give [A,B,C] with the local B kept.
        remoteItems.forEach(fun(theater: TheaterItem){
            if (!localIds.includes(theater.id)) {
                mergedItems.push(theater)
            }
        }
        )
        if (!numberEquals(requestId, theaterLoadRequestId.element)) {
            return
        }
        theaters.value = mergedItems
        associationCountMap.value = buildAssociationCountMap(mergedItems)
        noticeText.value = ""
    }
    catch (e: Throwable) {
        if (!numberEquals(requestId, theaterLoadRequestId.element)) {
            return
        }
        theaters.value = localItems
        associationCountMap.value = buildAssociationCountMap(localItems)
        if (localItems.length > 0) {
            noticeText.value = ""
        } else {
            // The notice uses the mapped feedback banner, or a fixed retry message when the banner
            // is empty.
            val feedback = resolveErrorFeedback("theater.list", normalizeApiError(e, 0))
            noticeText.value = if (feedback.banner != "") feedback.banner else "剧场列表加载失败，点击重试。"
        }
    } finally {
        // If a newer call is still in progress, a stale call that finishes first leaves the
        // loading flag on.
        if (numberEquals(requestId, theaterLoadRequestId.element)) {
            isLoading.value = false
        }
    }
}
