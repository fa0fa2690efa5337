package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/** Password sign-in: the account (phone or user name), the password payload, and the mobile when the account is a phone. */
open class LoginParams (
    @JsonNotNull
    open var account: String,
    @JsonNotNull
    open var password: String,
    @JsonNotNull
    open var type: String,
    open var mobile: String? = null
) : UTSObject()
