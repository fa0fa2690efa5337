/*
 * Pairs a captchaId with its captchaUrl, both marked JSON non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CaptchaChallenge(
    @JsonNotNull
    open var captchaId: String,
    @JsonNotNull
    open var captchaUrl: String
) : UTSObject()
