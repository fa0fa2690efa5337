/*
 * Settles the view for capture: next update, a 520 delay, then another update.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun prepareStatsCapture(delay:(Number) -> UTSPromise<Unit>) {
    nextTick().await()
    delay(520).await()
    nextTick().await()
}
