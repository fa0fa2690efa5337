/*
 * Returns true when a QR image is already cached; otherwise it refreshes and reports whether the
 * refresh produced a non-empty result.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await

suspend fun ensureCurrentQrImage(currentQrImage: ComputedRef<String>, refreshCurrentQrImage: (() -> UTSPromise<String>)): Boolean {
    if (currentQrImage.value != "") {
        return true;
    }
    return await(refreshCurrentQrImage()) != "";
}
