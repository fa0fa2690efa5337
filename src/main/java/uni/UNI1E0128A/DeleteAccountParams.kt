package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Only accountType ("sms" or "password") is required. code and password are both optional.
 */
open class DeleteAccountParams (
    @JsonNotNull
    open var accountType: String,
    open var code: String? = null,
    open var password: String? = null
) : UTSObject()
