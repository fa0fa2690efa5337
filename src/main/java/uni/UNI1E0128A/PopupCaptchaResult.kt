/*
 * Result type for the popup captcha, holding one non-null code string.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class PopupCaptchaResult (
    @JsonNotNull
    var code: String,
) : UTSObject()
