// Stand-in for the uni-app X uniCloud client (io.dcloud.unicloud): callFunction runs the handler a
// host or test set, binding its answer to the caller's result type; with no handler it rejects, as
// this app has no uniCloud backend.
package io.dcloud.unicloud

import io.dcloud.uniapp.UniError
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

open class UniCloudCallFunctionOptions(
    open var name: String = "",
    open var data: UTSJSONObject = UTSJSONObject()
)

open class UniCloudCallFunctionResult<T>(
    open var result: T? = null,
    open var requestId: String? = null
)

object uniCloud {
    /** The cloud functions: given the function's name and data, returns its result (or throws). */
    var handler: ((name: String, data: UTSJSONObject) -> Any?)? = null

    inline fun <reified T> callFunction(options: UniCloudCallFunctionOptions): UTSPromise<UniCloudCallFunctionResult<T>> {
        val type = object : com.google.gson.reflect.TypeToken<T>() {}.type
        return UTSPromise { resolve, reject ->
            val h = handler
            if (h == null) {
                reject(UniError("uniCloud", 99, "callFunction:fail no uniCloud backend is configured (function " + options.name + ")"))
            } else {
                val raw = h(options.name, options.data)
                @Suppress("UNCHECKED_CAST")
                val result = if (raw == null || raw is T) raw as T? else JSON.parseAs(JSON.stringify(raw), type) as T?
                resolve(UniCloudCallFunctionResult(result))
            }
        }
    }
}
