package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise

private var uploadTaskSeq: Number = 0

/**
 * Uploads one local file for the options' scene (USER_AVATAR, EXPERIENCE_PHOTO): the file's SHA-256
 * and size ask for an upload token, then the file goes where the token says (a file the server
 * already holds is not sent again). A failure that may pass on a new try (network, 5xx) is tried
 * again up to retries times. Resolves with the task: "success" with the file's URL and asset id, or
 * "failed" with the last error's code, stage (read, token, transfer) and message.
 */
fun uploadFileWithRetry(filePath: String, retries: Number, options: UploadPrepareOptions): UTSPromise<UploadTask> {
    return wrapUTSPromise(suspend w@{
        uploadTaskSeq = uploadTaskSeq + 1
        val task = UploadTask(id = "upload-" + Date.now().toString(10) + "-" + uploadTaskSeq.toString(10), localPath = filePath, remoteUrl = "", status = "pending", retryCount = 0)
        val localPath = if (filePath.startsWith("file://")) filePath.substring(7) else filePath
        while (true) {
            var stage = "read"
            try {
                val bytes = java.io.File(localPath).readBytes()
                val sha256 = java.security.MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
                stage = "token"
                val token = await(requestAssetUploadToken(options.scene ?: "", sha256, bytes.size, null, null))
                stage = "transfer"
                task.remoteUrl = await(uploadAssetFile(localPath, token))
                task.assetId = token.assetId
                task.status = "success"
                task.errorCode = null
                task.errorStage = null
                task.errorMsg = null
                return@w task
            } catch (e: Throwable) {
                val error = normalizeApiError(e, 0)
                task.errorCode = error.code
                task.errorStage = stage
                task.errorMsg = if (error.message != "") error.message else "上传失败"
                if (!error.retryable || task.retryCount >= retries) {
                    task.status = "failed"
                    return@w task
                }
                task.retryCount = task.retryCount + 1
            }
        }
        task
    })
}
