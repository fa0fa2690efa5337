package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

/**
 * Only verifyType is required. code and password are both optional.
 */
open class DeleteAccountParams (
    @JsonNotNull
    open var verifyType: String,
    open var code: String? = null,
    open var password: String? = null
) : UTSObject()
