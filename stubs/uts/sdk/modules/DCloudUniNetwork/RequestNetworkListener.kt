// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): RequestNetworkListener,
// which turns one finished HTTP exchange into the options' success/fail/complete callbacks. The
// callbacks are posted to the app's event loop (io.dcloud.uts.EventLoop), never run on the HTTP thread.
package uts.sdk.modules.DCloudUniNetwork

import com.google.gson.JsonParser
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.io.StringReader
import java.lang.reflect.Type

open class RequestNetworkListener<T>(
    open val options: RequestOptions<T>,
    /** The type the body is read as; Any/Object means JSON data or, failing that, the text. */
    open val type: Type,
    /** The raw class name of type ("java.lang.Object", "java.lang.String", ...). */
    open val typeName: String,
) {
    /** An HTTP response came: success then complete, on the event loop. */
    open fun onResponse(statusCode: Int, header: UTSJSONObject, cookies: UTSArray<String>, body: String) {
        val data: Any?
        try {
            data = readBody(body)
        } catch (e: Throwable) {
            onFailure(RequestFail(100001, "json parse error (" + describe(e) + ")", cause = e))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val result = RequestSuccess(statusCode, data as T?, header, cookies)
        EventLoop.post { options.success?.invoke(result) }
        EventLoop.post { options.complete?.invoke(result) }
    }

    /** No HTTP response: fail then complete, on the event loop. */
    open fun onFailure(fail: RequestFail) {
        EventLoop.post { options.fail?.invoke(fail) }
        EventLoop.post { options.complete?.invoke(fail) }
    }

    /** Any/Object: the JSON value when the whole body is JSON, else the text ("" for no body). */
    protected open fun readBody(body: String): Any? {
        if (typeName == "java.lang.String") return body
        val parsed = strictOrMarker(body)
        if (typeName == "java.lang.Object") return if (parsed === NOT_JSON) body else parsed
        if (parsed === NOT_JSON) throw IllegalArgumentException("body is not JSON")
        return JSON.parseAs(body, type) ?: throw IllegalArgumentException("body does not fit $typeName")
    }

    companion object {
        private val NOT_JSON = Any()

        /** JSON.parse of the whole text under strict JSON rules, or NOT_JSON. */
        private fun strictOrMarker(text: String): Any? = if (text.isBlank()) NOT_JSON else try {
            val reader = JsonReader(StringReader(text))
            reader.setStrictness(Strictness.STRICT)
            val element = JsonParser.parseReader(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) NOT_JSON else JSON.fromElement(element)
        } catch (e: Exception) {
            NOT_JSON
        }

        internal fun describe(e: Throwable): String = e.javaClass.simpleName + ": " + (e.message ?: "")
    }
}
