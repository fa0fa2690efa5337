/*
 * Options for a popup captcha dialog, holding only its captchaUrl string.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupCaptchaDialogOptions (
    @JsonNotNull
    var captchaUrl: String,
) : UTSObject()
