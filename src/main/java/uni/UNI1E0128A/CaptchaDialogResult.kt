/*
 * Holds an action string and a code string, both JSON non-null.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CaptchaDialogResult(
    @JsonNotNull
    open var action: String,
    @JsonNotNull
    open var code: String
) : UTSObject()
