/*
 * Resets the month's stats and poster images, loads local monthly data, and picks up to five
 * distinct enlarged images for the poster. Stats and images are cleared before the await, so no
 * figures from a previous month stay visible while loading. Any failure leaves them zeroed and
 * empty.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo

suspend fun loadMonthPoster(
    normalizeMonth: (month: String?) -> String,
    selectedMonth: Ref<String>,
    stats: Ref<StatsData>,
    clearPosterImagesWaiter: () -> Unit,
    posterImages: Ref<UTSArray<PosterImageItem>>,
    buildPosterImageItems: (imageUrls: UTSArray<String>) -> UTSArray<PosterImageItem>
) {
    val currentMonth = normalizeMonth(selectedMonth.value)
    // Writes the normalized month back, so the selection matches the month whose data is loaded.
    selectedMonth.value = currentMonth
    stats.value = StatsData(monthShows = 0, totalMinutes = 0)
    clearPosterImagesWaiter()

    posterImages.value = UTSArray()

    try {
        val monthly = buildMonthlyLocal(currentMonth).await()
        stats.value = StatsData(monthShows = monthly.shows, totalMinutes = monthly.totalDurationMinutes)

        val deduped = UTSArray<String>()
        val maxImages = 5
        for (item in monthly.programCollection) {
            val image = item.image
            // Empty images and the default logo are skipped as poster images.
            if (image == "" || image == "/static/logo.png") {
                continue
            }
            val largeImage = withTicketLargeImage(image)
            // Duplicates are checked on the enlarged URL, so two raw URLs that map to the same
            // large image count once. With seven distinct images, only the first five are kept.
            if (deduped.indexOf(largeImage) >= 0) {
                continue
            }
            deduped.push(largeImage)
            if (deduped.length >= maxImages) {
                break
            }
        }
        posterImages.value = buildPosterImageItems(deduped)
    } catch (_: Throwable) {
        stats.value = StatsData(monthShows = 0, totalMinutes = 0)
        posterImages.value = UTSArray()
    }

    if (!hasSession()) {
        return
    }
}
