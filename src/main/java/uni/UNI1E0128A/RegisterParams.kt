package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** Sign-up with a phone number and the SMS code sent for the "register" scene. */
open class RegisterParams (
    @JsonNotNull
    open var mobile: String,
    @JsonNotNull
    open var code: String
) : UTSObject()
