// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): RequestFail, what
// uni.request's fail callback receives when no HTTP response came. Like the runtime's UniError it is
// an error object (message == errMsg), so the app's normalizeRuntimeError classifies it by message.
//
// errCode values used by this stand-in (the uni-app X codes):
//   5       timeout (connect or read), errMsg starts "timeout"
//   600003  network failure: refused or reset connection, unknown host, TLS failure, other I/O errors
//   600009  bad URL (no or unsupported scheme, malformed address)
//   100001  the body could not be read as the requested type (only for a typed listener)
//   602001  any other error inside the request
// errMsg is "<kind> (<JavaClass>: <message>)", e.g. "timeout (SocketTimeoutException: Read timed out)".
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSError

open class RequestFail(
    open var errCode: Number,
    open var errMsg: String,
    open var errSubject: String = "uni-request",
    cause: Throwable? = null,
) : UTSError(errMsg) {
    init {
        name = "RequestFail"
        if (cause != null) initCause(cause)
    }

    open var data: Any? = null
}
