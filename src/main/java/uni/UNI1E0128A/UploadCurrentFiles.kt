/*
 * Uploads the distinct image URLs from fileList and turns successful results into
 * ExperiencePhotoInput entries, each remote URL appearing once. The function either returns the
 * full list or, if any upload failed, shows a toast and throws, so callers never receive a partial
 * list.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun uploadCurrentFiles(fileList: Ref<UTSArray<XUPLOADFILE_FILE_VALUE>>, appendImageUrlIfAbsent: (imageUrls: UTSArray<String>, url: String) -> Unit, containsExperiencePhotoUrl: (items: UTSArray<ExperiencePhotoInput>, url: String) -> Boolean): UTSArray<ExperiencePhotoInput> {
    val localSource = UTSArray<String>()
    var i: Number = 0
    while (i < fileList.value.length) {
        val selectedImage = fileList.value[i]
        if (selectedImage.url != null && selectedImage.url != "") {
            appendImageUrlIfAbsent(localSource, selectedImage.url)
        }
        i++
    }
    // With no usable URLs it returns an empty list before logging or uploading anything.
    if (localSource.length <= 0) {
        return UTSArray<ExperiencePhotoInput>()
    }
    logSaveStage("upload_files_start", _uO("total" to localSource.length))
    val task = uploadFilesWithRetry(localSource, 2, UploadPrepareOptions(scene = "EXPERIENCE_PHOTO", generateThumb = true, generateMedium = true))
    val uploadResults = await(task)
    val photos = UTSArray<ExperiencePhotoInput>()
    var failedCount: Number = 0
    var firstFailedMessage: String = ""
    var index: Number = 0
    while (index < uploadResults.length) {
        val result = uploadResults[index]
        if (result.status == "success" && result.remoteUrl != "") {
            if (containsExperiencePhotoUrl(photos, result.remoteUrl)) {
                // The index must advance before continue, or the loop would revisit the same
                // result forever. A duplicate remote URL is skipped without counting as a failure.
                index++
                continue
            }
            photos.push(ExperiencePhotoInput(assetId = result.assetId, url = result.remoteUrl))
        } else {
            failedCount += 1
            // Only the first non-empty error message is kept; later failures only raise the count.
            if (firstFailedMessage == "" && result.errorMsg != null && result.errorMsg != "") {
                firstFailedMessage = result.errorMsg as String
            }
        }
        index++
    }
    if (failedCount > 0) {
        // For example, three uploads where one fails with no message produce "1 张图片上传失败，请稍后重试" as
        // both the toast title and the thrown message.
        val message = if (firstFailedMessage == "") {
            failedCount.toString(10) + " 张图片上传失败，请稍后重试"
        } else {
            firstFailedMessage
        }
        showToast(ShowToastOptions(title = message, icon = "none"))
        throw UTSError(message)
    }
    logSaveStage(
        "upload_files_finish",
        _uO("total" to localSource.length, "failedCount" to failedCount, "finalCount" to photos.length)
    )
    return photos
}
