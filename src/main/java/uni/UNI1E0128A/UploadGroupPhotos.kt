/*
 * Uploads the non-blank URLs of the given photos and returns asset id and remote URL pairs for
 * them. Photos with empty URLs are skipped, and if no URLs remain an empty array is returned with
 * no upload. If any task fails, the whole call throws.
 */
package uni.UNI1E0128A

import io.dcloud.uts.*
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError

@Suppress("USELESS_CAST")
suspend fun uploadGroupPhotos(photos: UTSArray<PhotoItem>): UTSArray<ExperiencePhotoInput> {
  val urls = UTSArray<String>();
  run {
    var i: Number = 0
    while (i < photos.length) {
      val url = photos[i].url.trim();
      if ((url != "")) {
        urls.push(url);
      }
      i++
    }
  }
  if ((urls.length <= 0)) {
    return UTSArray<ExperiencePhotoInput>();
  }
  val tasks = uploadFilesWithRetry(urls, 2, UploadPrepareOptions("EXPERIENCE_PHOTO", true, true)).await();
  val result = UTSArray<ExperiencePhotoInput>();
  var failed: Number = 0;
  var firstError = "";
  run {
    var i: Number = 0
    while (i < tasks.length) {
      val task = tasks[i];
      // A task marked success but with an empty remoteUrl still counts as failed.
      if ((task.status == "success") && (task.remoteUrl != "")) {
        result.push(ExperiencePhotoInput(task.assetId, task.remoteUrl));
      } else {
        failed += 1;
        var msg = 
          task.errorMsg;
        if (((firstError == "") && (msg != null) && (msg != ""))) {
          firstError = msg as String;
        }
      }
      i++
    }
  }
  // Any failure discards the successful results and throws. The first non-empty errorMsg becomes
  // the message. If there is none, the count is used, so 3 failures give a message starting with
  // "3".
  if ((failed > 0)) {
    val message = if ((firstError == "")) {
      "${failed.toString(10)} 张图片上传失败，请检查网络后重试";
    } else {
      firstError;
    };
    throw UTSError(message);
  }
  return result;
}
