/*
 * Parameter object carrying one code string, which must not be null in JSON.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class RedeemActivationCodeParams (
    @JsonNotNull
    open var code: String
) : UTSObject()
