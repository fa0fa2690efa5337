// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): RequestOptions, the
// argument of uni.request. Only the members that the app sets (HttpRequest.kt) plus the usual
// optional ones of the same type; every one has a default.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class RequestOptions<T>(
    /** Absolute http(s) address. */
    open var url: String = "",
    /** GET: an object goes into the query string, a string is appended as-is. Other methods: the body. */
    open var data: Any? = null,
    /** Request headers; values are sent as their JavaScript string form, null values are left out. */
    open var header: UTSJSONObject? = null,
    /** GET (default), POST, PUT, DELETE, PATCH, HEAD, OPTIONS; case does not matter. */
    open var method: String? = "GET",
    /** Connect and read timeout in ms; null or not positive means 60000. */
    open var timeout: Number? = 60000,
    /** false accepts any TLS certificate and host name. */
    open var sslVerify: Boolean? = true,
    /** Kept for the signature; cookies are not stored. */
    open var withCredentials: Boolean? = false,
    /** Kept for the signature; no effect. */
    open var firstIpv4: Boolean? = false,
    /** Called for every HTTP response, whatever its status. */
    open var success: ((RequestSuccess<T>) -> Unit)? = null,
    /** Called when no HTTP response came (bad URL, refused connection, timeout, TLS failure). */
    open var fail: ((RequestFail) -> Unit)? = null,
    /** Called after success or fail with the same argument. */
    open var complete: ((Any) -> Unit)? = null,
) : UTSObject()
