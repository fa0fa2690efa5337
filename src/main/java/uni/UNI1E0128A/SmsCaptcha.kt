package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * The captcha an SMS code of that scene needs: a new image from the server, answered in the
 * captcha dialog ("refresh" fetches another). Null when the person cancels.
 */
fun resolveSmsCaptcha(scene: String): UTSPromise<SendCodeCaptchaPayload?> {
    return wrapUTSPromise(suspend w@{
        while (true) {
            val info = await(getCaptcha(scene))
            val answer = await(showPopupCaptchaDialog(PopupCaptchaDialogOptions(captchaUrl = info.captchaUrl)))
            if (answer.action == "confirm") {
                return@w SendCodeCaptchaPayload(captchaId = info.captchaId, captchaCode = answer.code)
            }
            if (answer.action != "refresh") {
                return@w null
            }
        }
        null
    })
}
