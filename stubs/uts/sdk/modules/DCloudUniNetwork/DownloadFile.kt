// Stand-in for the uni-app X network module (uts.sdk.modules.DCloudUniNetwork): uni.downloadFile, a
// real HTTP GET (java.net.HttpURLConnection, on a background thread) into a file of the app's cache
// dir; progress, then success (any HTTP status) or fail, arrive on the event loop.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uts.EventLoop
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.jsString
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.concurrent.Executors

open class DownloadFileOptions(
    open var url: String = "",
    open var header: UTSJSONObject? = null,
    /** Where to write the file; null means a new file in the cache dir. */
    open var filePath: String? = null,
    open var timeout: Number? = null,
    open var success: ((DownloadFileSuccess) -> Unit)? = null,
    open var fail: ((DownloadFileFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
) : UTSObject()

open class DownloadFileSuccess(open var tempFilePath: String, open var statusCode: Number) : UTSObject()

open class DownloadFileFail(open var errCode: Number, open var errMsg: String) : UTSError(errMsg)

open class OnProgressDownloadResult(open var progress: Number, open var totalBytesWritten: Number, open var totalBytesExpectedToWrite: Number) : UTSObject()

open class DownloadTask {
    internal val progressListeners = ArrayList<(OnProgressDownloadResult) -> Unit>()
    @Volatile internal var aborted = false

    fun onProgressUpdate(callback: (OnProgressDownloadResult) -> Unit) {
        progressListeners.add(callback)
    }

    fun abort() {
        aborted = true
    }
}

object DownloadFileEngine {
    private val executor = Executors.newCachedThreadPool { task -> Thread(task, "uni-download").apply { isDaemon = true } }

    fun start(options: DownloadFileOptions): DownloadTask {
        val task = DownloadTask()
        EventLoop.beginExternal()
        executor.execute {
            val outcome: Any = try {
                fetch(options, task)
            } catch (e: Exception) {
                DownloadFileFail(600003, "downloadFile:fail " + e.javaClass.simpleName + ": " + (e.message ?: ""))
            }
            EventLoop.post {
                if (outcome is DownloadFileSuccess) options.success?.invoke(outcome) else options.fail?.invoke(outcome as DownloadFileFail)
                options.complete?.invoke(outcome)
            }
            EventLoop.endExternal()
        }
        return task
    }

    private fun fetch(options: DownloadFileOptions, task: DownloadTask): Any {
        val conn = URI(options.url).toURL().openConnection() as HttpURLConnection
        val timeout = options.timeout?.toInt()?.takeIf { it > 0 } ?: 60000
        conn.connectTimeout = timeout
        conn.readTimeout = timeout
        options.header?.toMap()?.forEach { (k, v) -> if (v != null) conn.setRequestProperty(k, if (v is String) v else jsString(v)) }
        val status = conn.responseCode
        val name = options.url.substringBefore('?').substringAfterLast('/').ifEmpty { "download" }
        val dir = UTSAndroid.getAppContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir"))
        val target = options.filePath?.let { File(it) } ?: File(File(dir, "uni-download"), System.nanoTime().toString() + "-" + name)
        target.parentFile?.mkdirs()
        val total = conn.contentLengthLong
        var written = 0L
        val stream = if (status >= 400) conn.errorStream else conn.inputStream
        stream?.use { input ->
            target.outputStream().use { out ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    // Abort is checked only here, before each read. A task aborted while
                    // connecting fails at the first read. One aborted after the last read, or when
                    // there is no body stream, still succeeds. Whatever was already written stays
                    // in the target file. In uni-app, abort cancels the download and ends it in
                    // fail.
                    if (task.aborted) return DownloadFileFail(600003, "downloadFile:fail abort")
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    written += n
                    val progress = if (total > 0) (written * 100 / total).toInt() else 0
                    val update = OnProgressDownloadResult(progress, written, if (total > 0) total else written)
                    EventLoop.post { for (l in ArrayList(task.progressListeners)) l(update) }
                }
            }
        }
        return DownloadFileSuccess(target.absolutePath, status)
    }
}
