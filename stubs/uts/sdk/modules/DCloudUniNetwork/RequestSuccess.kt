// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): RequestSuccess, what
// uni.request's success callback receives for any HTTP response (2xx, 4xx and 5xx alike).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class RequestSuccess<T>(
    /** The HTTP status code. */
    open var statusCode: Number,
    /** The body: JSON parsed (objects to UTSJSONObject, arrays to UTSArray) when it is JSON, else the text. */
    open var data: T?,
    /** The response headers as a UTSJSONObject (repeated headers joined with ", "). */
    open var header: Any,
    /** The Set-Cookie values. */
    open var cookies: UTSArray<String> = UTSArray(),
) : UTSObject()
