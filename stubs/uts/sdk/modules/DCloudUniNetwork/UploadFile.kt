// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): uni.uploadFile, a
// real multipart/form-data POST of one local file (plus form fields and headers) with
// java.net.HttpURLConnection on a background thread; success (any HTTP status) or fail arrives on
// the event loop. Only the members the app's upload calls use.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.jsString
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.Executors

open class UploadFileOptions(
    open var url: String = "",
    /** The local file to send. */
    open var filePath: String? = null,
    /** The form field the file goes under. */
    open var name: String? = null,
    open var header: UTSJSONObject? = null,
    /** Extra form fields, sent before the file. */
    open var formData: UTSJSONObject? = null,
    /** ms; null or not positive means 60000. */
    open var timeout: Number? = null,
    open var success: ((UploadFileSuccess) -> Unit)? = null,
    open var fail: ((UploadFileFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
) : UTSObject()

/** Any HTTP answer: its status and body text. */
open class UploadFileSuccess(open var data: String, open var statusCode: Number) : UTSObject()

/** No HTTP answer: the file is missing (600009) or the network failed (600003, 5 for a timeout). */
open class UploadFileFail(open var errCode: Number, open var errMsg: String) : UTSError(errMsg)

object UploadFileEngine {
    private val executor = Executors.newCachedThreadPool { task -> Thread(task, "uni-upload").apply { isDaemon = true } }

    fun start(options: UploadFileOptions) {
        EventLoop.beginExternal()
        executor.execute {
            val outcome: Any = try {
                send(options)
            } catch (e: java.net.SocketTimeoutException) {
                UploadFileFail(5, "uploadFile:fail timeout")
            } catch (e: Exception) {
                UploadFileFail(600003, "uploadFile:fail " + e.javaClass.simpleName + ": " + (e.message ?: ""))
            }
            EventLoop.post {
                if (outcome is UploadFileSuccess) options.success?.invoke(outcome) else options.fail?.invoke(outcome as UploadFileFail)
                options.complete?.invoke(outcome)
            }
            EventLoop.endExternal()
        }
    }

    private fun send(options: UploadFileOptions): Any {
        val file = File(options.filePath ?: "")
        if (!file.isFile) return UploadFileFail(600009, "uploadFile:fail file not found: " + options.filePath)
        val boundary = "----uni" + System.nanoTime()
        val body = ByteArrayOutputStream()
        fun line(text: String) = body.write((text + "\r\n").toByteArray(Charsets.UTF_8))
        options.formData?.toMap()?.forEach { (k, v) ->
            if (v == null) return@forEach
            line("--$boundary")
            line("Content-Disposition: form-data; name=\"$k\"")
            line("")
            line(if (v is String) v else jsString(v))
        }
        val type = java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        line("--$boundary")
        line("Content-Disposition: form-data; name=\"${options.name ?: "file"}\"; filename=\"${file.name}\"")
        line("Content-Type: $type")
        line("")
        body.write(file.readBytes())
        line("")
        line("--$boundary--")
        val bytes = body.toByteArray()
        val conn = URI(options.url).toURL().openConnection() as HttpURLConnection
        try {
            val timeout = options.timeout?.toInt()?.takeIf { it > 0 } ?: 60000
            conn.connectTimeout = timeout
            conn.readTimeout = timeout
            conn.requestMethod = "POST"
            conn.doOutput = true
            options.header?.toMap()?.forEach { (k, v) -> if (v != null) conn.setRequestProperty(k, if (v is String) v else jsString(v)) }
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            conn.setFixedLengthStreamingMode(bytes.size)
            conn.outputStream.use { it.write(bytes) }
            val status = conn.responseCode
            val stream = if (status >= 400) conn.errorStream else conn.inputStream
            val text = stream?.use { String(it.readBytes(), Charsets.UTF_8) } ?: ""
            return UploadFileSuccess(text, status)
        } finally {
            conn.disconnect()
        }
    }
}
