/*
 * Turns picked album paths into a new pending group and opens the edit popup for it. Paths are
 * trimmed, and blank or already-imported ones are dropped; if none remain, a toast ends the call.
 * Otherwise each path becomes a photo, and analysis results are applied to the photos by index
 * while a loading overlay and the analyzing flag are shown. The group built from those photos then
 * fills the form, and the current group index is set to -1.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.*
import io.dcloud.uts.UTSArray

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

suspend fun createGroupFromAlbumPaths(
  pendingNewGroupFromUngrouped: Ref<Boolean>,
  isAnalyzingPhotos: Ref<Boolean>,
  pendingNewGroupPhotos: Ref<UTSArray<PhotoItem>>,
  createGroupFromPhotos: (photos: UTSArray<PhotoItem>) -> GroupItem,
  currentGroupIndex: Ref<Number>,
  currentGroupInfo: Ref<FormData__1>,
  showEditPopup: Ref<Boolean>,
  paths: UTSArray<String>,
  isExistingPhotoUrl: (path: String) -> Boolean,
  createPhotoItem: (path: String) -> PhotoItem,
  applyAnalysisToPhoto: (photo: PhotoItem, analysis: ImportPhotoAnalysis) -> Unit
) {
  val newPaths = UTSArray<String>();
  run {
    var i: Number = 0
    while (i < paths.length) {
      val path = paths[i].trim();
      if ((path == "")) {
        i++
        continue;
      }
      if (isExistingPhotoUrl(path)) {
        i++
        continue;
      }
      newPaths.push(path);
      i++
    }
  }
  // When every path is blank or already imported, no analysis runs and none of the refs change.
  if ((newPaths.length <= 0)) {
    uni_showToast(
      ShowToastOptions("所选图片已全部导入", "none")
    );
    return;
  }
  val newPhotos = UTSArray<PhotoItem>();
  run {
    var i: Number = 0
    while (i < newPaths.length) {
      newPhotos.push(createPhotoItem(newPaths[i]));
      i++
    }
  }
  pendingNewGroupFromUngrouped.value = false;
  isAnalyzingPhotos.value = true;
  uni_showLoading(
    ShowLoadingOptions("正在分析图片...")
  );
  try {
    val analysis = analyzeImportPhotos(newPaths).await();
    run {
      var i: Number = 0
      // The loop is bounded by both lengths, so a short analysis result leaves the last photos
      // without analysis. For example, 3 photos with 2 results only update the first two.
      while ((i < newPhotos.length) && (i < analysis.length)) {
        applyAnalysisToPhoto(newPhotos[i], analysis[i]);
        i++
      }
    }
  }
   catch (e: Throwable) {
    // Analysis is optional; the group is still created without it.
  } finally {
    // This runs after success or a swallowed error, so the overlay and flag are reset before the
    // group is built.
    uni_hideLoading(null);
    isAnalyzingPhotos.value = false;
  }
  pendingNewGroupPhotos.value = newPhotos;
  val newGroup = createGroupFromPhotos(newPhotos);
  currentGroupIndex.value = -1;
  currentGroupInfo.value = FormData__1(newGroup.name, newGroup.date, newGroup.price, newGroup.mood, normalizeRatingValue(newGroup.rating));
  showEditPopup.value = true;
}
