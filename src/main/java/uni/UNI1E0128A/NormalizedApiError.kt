/*
 * Describes one API failure in a single shape. Status, code and message are required, field errors
 * and the raw payload are optional, and the retry, network, TLS and expired-auth flags default to
 * false.
 */
package uni.UNI1E0128A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class NormalizedApiError(
    @JsonNotNull
    open var statusCode: Number,
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var message: String,
    open var fieldErrors: UTSJSONObject? = null,
    @JsonNotNull
    open var retryable: Boolean = false,
    @JsonNotNull
    open var isNetwork: Boolean = false,
    @JsonNotNull
    open var isTls: Boolean = false,
    @JsonNotNull
    open var isAuthExpired: Boolean = false,
    open var raw: Any? = null
) : UTSObject()
