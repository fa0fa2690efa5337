/*
 * Captures the QR generator's image and caches its path together with the URL it was rendered for.
 * A shared counter serves as a token, so an older, slower capture cannot overwrite a newer one.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import kotlin.jvm.internal.Ref as KRef

suspend fun refreshCurrentQrImage(currentQrUrl: ComputedRef<String>, qrCaptureToken: KRef.ObjectRef<Number>, delay: ((ms: Number) -> UTSPromise<Unit>), qrGeneratorRef: Ref<GenUniModulesTmxUiComponentsXQrcoderXQrcoder?>, qrImagePath: Ref<String>, qrImageUrl: Ref<String>): Any {
    val targetUrl = currentQrUrl.value;
    // For example, token 3 becomes 4, so a pending call that still holds 3 skips its cache update.
    val captureToken = (qrCaptureToken.element + 1);
    qrCaptureToken.element = captureToken;
    await(nextTick());
    await(delay(220));
    val generator = qrGeneratorRef.value ?: return "";
    return UTSPromise<String>(fun(resolve, _){
        generator.getQrImg(fun(path){
            // Only the most recent capture may update the cached image
            if (numberEquals(captureToken, qrCaptureToken.element) && path != "") {
                qrImagePath.value = path;
                qrImageUrl.value = targetUrl;
            }
            // Stale or empty paths are still resolved, so awaiting callers finish.
            resolve(path);
        })
    })
}
