/*
 * Holds the same id and URL pair as CaptchaChallenge plus an expiresIn number, all JSON non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CaptchaInfo(
    @JsonNotNull
    open var captchaId: String,
    @JsonNotNull
    open var captchaUrl: String,
    @JsonNotNull
    open var expiresIn: Number
) : UTSObject()
