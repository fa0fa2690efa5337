package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Captcha id and answer sent with a send-code request.
 */
open class SendCodeCaptchaPayload(
  @JsonNotNull
  open var captchaId: String,
  @JsonNotNull
  open var captchaCode: String
) : UTSObject() {
}
