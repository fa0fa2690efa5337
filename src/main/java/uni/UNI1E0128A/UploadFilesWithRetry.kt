package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * Uploads local files one after another for the options' scene, each with uploadFileWithRetry;
 * resolves with one task per path, in the order given, whether it succeeded or failed. A path that
 * is already a remote URL counts as uploaded.
 */
fun uploadFilesWithRetry(filePaths: UTSArray<String>, retries: Number, options: UploadPrepareOptions): UTSPromise<UTSArray<UploadTask>> {
    return wrapUTSPromise(suspend {
        val tasks = UTSArray<UploadTask>()
        for (path in filePaths) {
            // A photo the record already holds (an http(s) URL) is not sent again.
            if (path.startsWith("http://") || path.startsWith("https://")) {
                tasks.push(UploadTask(id = "upload-kept-" + tasks.length.toString(), localPath = path, remoteUrl = path, status = "success", retryCount = 0))
                continue
            }
            tasks.push(await(uploadFileWithRetry(path, retries, options)))
        }
        tasks
    })
}
