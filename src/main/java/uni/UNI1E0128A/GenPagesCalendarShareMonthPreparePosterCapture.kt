/*
 * Waits for a render flush, for the poster images to be ready, and for another flush, then pauses
 * 80 ms before capture.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun preparePosterCapture(
    waitForPosterImagesReady: () -> UTSPromise<Unit>,
    delay: (ms: Number) -> UTSPromise<Unit>
) {
    nextTick().await()
    waitForPosterImagesReady().await()
    nextTick().await()
    delay(80).await()
}
