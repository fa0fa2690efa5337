/*
 * Imports a batch of picked photo paths by dropping blank or already-known paths, building photo
 * items and running the asynchronous import analysis on them. Photos with a date key are collected
 * per date and handed to rebuildGroupsForDateKey. Undated photos are grouped by recognized title,
 * then by rounded coordinates, and any left over go to ungroupedPhotos. All state is shared
 * through the caller's refs and callbacks. isAnalyzingPhotos and the loading overlay are set
 * before analysis and cleared on both the success and the failure path.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.inc
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Suspends while awaiting analyzeImportPhotos. The caller supplies every helper, so this function
 * only decides order and grouping and never owns the lists it pushes into.
 */
suspend fun appendPhotos(paths: UTSArray<String>, isAnalyzingPhotos: Ref<Boolean>, sortSuggestedGroups: () -> Unit, isExistingPhotoUrl: (String) -> Boolean, createPhotoItem: (String) -> PhotoItem, applyAnalysisToPhoto: (PhotoItem, ImportPhotoAnalysis) -> Unit, extractDateKey: (String) -> String, importDefaultTitle: String, splitPhotoItems: (UTSArray<PhotoItem>) -> UTSArray<UTSArray<PhotoItem>>, createGroupFromPhotos: (UTSArray<PhotoItem>) -> GroupItem, suggestedGroups: Ref<UTSArray<GroupItem>>, ungroupedPhotos: Ref<UTSArray<PhotoItem>>, rebuildGroupsForDateKey: (String, UTSArray<PhotoItem>) -> Unit) {
    var index: Number = 0
    val newPaths = utsArrayOf<String>()
    while(index < paths.length){
        // Paths are trimmed before the duplicate check, so " a.jpg" and "a.jpg" count as the same
        // photo.
        val path = paths[index].trim()
        if (path != "" && !isExistingPhotoUrl(path)) {
            newPaths.push(path)
        }
        index++
    }
    // When every given path was blank or already imported, no analysis runs. The toast appears
    // only if the input was non-empty, so an empty pick returns silently.
    if (newPaths.length <= 0) {
        if (paths.length > 0) {
            showToast(ShowToastOptions(title = "所选图片已全部导入", icon = "none"))
        }
        return
    }
    val newPhotos = utsArrayOf<PhotoItem>()
    index = 0
    while(index < newPaths.length){
        newPhotos.push(createPhotoItem(newPaths[index]))
        index++
    }
    // The flag and the loading overlay are raised before the await. Both exits at the end of the
    // function reset them.
    isAnalyzingPhotos.value = true
    showLoading(ShowLoadingOptions(title = "正在分析图片..."))
    var analysisSucceeded = false
    var analysisResults: UTSArray<ImportPhotoAnalysis> = utsArrayOf<ImportPhotoAnalysis>()
    try {
        analysisResults = await(analyzeImportPhotos(newPaths))
        var photoIndex: Number = 0
        // The loop stops at the shorter of the two arrays. If analysis returns 2 results for 3
        // photos, the third keeps whatever createPhotoItem gave it.
        while(photoIndex < newPhotos.length && photoIndex < analysisResults.length){
            applyAnalysisToPhoto(newPhotos[photoIndex], analysisResults[photoIndex])
            photoIndex++
        }
        // The dateKey field of PendingDateGroup is reused later to hold a recognized title or a
        // coordinate key, so it serves as a generic grouping key.
        val dateGroups = utsArrayOf<PendingDateGroup>()
        var undatedPhotos = utsArrayOf<PhotoItem>()
        var groupedCount: Number = 0
        photoIndex = 0
        while(photoIndex < newPhotos.length){
            val item = newPhotos[photoIndex]
            val dateKey = extractDateKey(item.date)
            // An empty date key marks the photo as undated. It then skips the date grouping and is
            // not counted in groupedCount here.
            if (dateKey == "") {
                undatedPhotos.push(item)
                photoIndex++
                continue
            }
            // This is a linear search over the groups found so far. Photos sharing a date end up
            // in one group, in the order they were first seen.
            var currentGroup = dateGroups.find(fun(group): Boolean {
                return group.dateKey == dateKey
            }
            )
            if (currentGroup == null) {
                currentGroup = PendingDateGroup(dateKey, utsArrayOf())
                dateGroups.push(currentGroup)
            }
            currentGroup.photos.push(item)
            groupedCount++
            photoIndex++
        }
        if (undatedPhotos.length > 0) {
            val titledPhotos = utsArrayOf<PendingDateGroup>()
            val noCoordPhotos = utsArrayOf<PhotoItem>()
            var titleIndex: Number = 0
            while(titleIndex < undatedPhotos.length){
                val photo = undatedPhotos[titleIndex]
                // 优先按识别出的标题归类
                val recognizedTitle = photo.recognizedTitle.trim()
                if (recognizedTitle != "") {
                    // A title equal to importDefaultTitle is treated like no title. Such photos
                    // fall through to coordinate grouping instead of forming a group named after
                    // the default.
                    if (recognizedTitle == importDefaultTitle) {
                        noCoordPhotos.push(photo)
                        titleIndex++
                        continue
                    }
                    var titledGroup = titledPhotos.find(fun(group): Boolean {
                        return group.dateKey == recognizedTitle
                    }
                    )
                    if (titledGroup == null) {
                        titledGroup = PendingDateGroup(recognizedTitle, utsArrayOf())
                        titledPhotos.push(titledGroup)
                    }
                    titledGroup.photos.push(photo)
                    titleIndex++
                    continue
                }
                noCoordPhotos.push(photo)
                titleIndex++
            }
            var titleGroupIndex: Number = 0
            while(titleGroupIndex < titledPhotos.length){
                val titleGroup = titledPhotos[titleGroupIndex]
                // Each title group may be split into several batches. Each batch becomes its own
                // suggested group, and its size is added to groupedCount.
                val titleBatches = splitPhotoItems(titleGroup.photos)
                var titleBatchIndex: Number = 0
                while(titleBatchIndex < titleBatches.length){
                    val item = createGroupFromPhotos(titleBatches[titleBatchIndex])
                    suggestedGroups.value.push(item)
                    groupedCount += titleBatches[titleBatchIndex].length
                    titleBatchIndex++
                }
                titleGroupIndex++
            }
            if (noCoordPhotos.length > 0) {
                val coordinatePhotos = utsArrayOf<PendingDateGroup>()
                val remainingPhotos = utsArrayOf<PhotoItem>()
                var coordIndex: Number = 0
                while(coordIndex < noCoordPhotos.length){
                    val photo = noCoordPhotos[coordIndex]
                    val latitude = photo.latitude
                    val longitude = photo.longitude
                    if (latitude != null && longitude != null) {
                        // 坐标四舍五入到 3 位小数作为分组键
                        val latKey = Math.round(latitude * 1000) / 1000
                        val lonKey = Math.round(longitude * 1000) / 1000
                        val gridKey = latKey.toString(10) + "," + lonKey.toString(10)
                        var group = coordinatePhotos.find(fun(candidate): Boolean {
                            return candidate.dateKey == gridKey
                        }
                        )
                        if (group == null) {
                            group = PendingDateGroup(gridKey, utsArrayOf())
                            coordinatePhotos.push(group)
                        }
                        group.photos.push(photo)
                        coordIndex++
                        continue
                    }
                    // Photos lacking either coordinate cannot be placed by location and are
                    // appended to ungroupedPhotos below.
                    remainingPhotos.push(photo)
                    coordIndex++
                }
                var coordinateGroupIndex: Number = 0
                while(coordinateGroupIndex < coordinatePhotos.length){
                    val coordinateGroup = coordinatePhotos[coordinateGroupIndex]
                    if (coordinateGroup.photos.length <= 0) {
                        coordinateGroupIndex++
                        continue
                    }
                    val coordinateBatches = splitPhotoItems(coordinateGroup.photos)
                    var coordinateBatchIndex: Number = 0
                    while(coordinateBatchIndex < coordinateBatches.length){
                        val item = createGroupFromPhotos(coordinateBatches[coordinateBatchIndex])
                        suggestedGroups.value.push(item)
                        groupedCount += coordinateBatches[coordinateBatchIndex].length
                        coordinateBatchIndex++
                    }
                    coordinateGroupIndex++
                }
                var remainingIndex: Number = 0
                while(remainingIndex < remainingPhotos.length){
                    ungroupedPhotos.value.push(remainingPhotos[remainingIndex])
                    remainingIndex++
                }
            }
            // Sorting runs only when undated photos added title or coordinate groups. The date
            // groups are passed to rebuildGroupsForDateKey afterwards.
            sortSuggestedGroups()
        }
        var dateGroupIndex: Number = 0
        while(dateGroupIndex < dateGroups.length){
            // Date-keyed photos are never pushed into suggestedGroups here. Placing them is left
            // entirely to rebuildGroupsForDateKey.
            rebuildGroupsForDateKey(dateGroups[dateGroupIndex].dateKey, dateGroups[dateGroupIndex].photos)
            dateGroupIndex++
        }
        // groupedCount sums dated photos plus every photo in title or coordinate batches. Photos
        // sent to ungroupedPhotos are excluded, which decides which toast appears.
        val result = AppendPhotoResult(analyzedCount = newPhotos.length, groupedCount = groupedCount)
        if (result.groupedCount > 0) {
            showToast(ShowToastOptions(title = "已分析 " + result.analyzedCount.toString(10) + " 张，自动归组 " + result.groupedCount.toString(10) + " 张", icon = "none"))
        } else {
            showToast(ShowToastOptions(title = "已分析 " + result.analyzedCount.toString(10) + " 张，请继续手动分组", icon = "none"))
        }
        // The flag is set only after the last toast. An exception anywhere earlier, including
        // inside the callbacks, leads to the fallback.
        analysisSucceeded = true
    } catch (e: Throwable) {
    }
    // The fallback moves every new photo not yet in a group or in ungroupedPhotos there; the
    // finally block clears the loading state even if that push throws.
    if (!analysisSucceeded) {
        try {
            var fallbackIndex: Number = 0
            while(fallbackIndex < newPhotos.length){
                val photo = newPhotos[fallbackIndex]
                // Membership is checked by object identity. Photos placed before the failure stay
                // where they are, and only the rest are added to ungroupedPhotos, so none appear
                // twice.
                val placed = ungroupedPhotos.value.includes(photo) || suggestedGroups.value.some(fun(group): Boolean {
                    return group.photos.includes(photo)
                })
                if (!placed) {
                    ungroupedPhotos.value.push(photo)
                }
                fallbackIndex++
            }
            showToast(ShowToastOptions(title = "图片分析失败，已加入未分组照片", icon = "none"))
        } finally {
            hideLoading(null)
            isAnalyzingPhotos.value = false
        }
    } else {
        // On success the same two reset steps run directly, with no fallback placement.
        hideLoading(null)
        isAnalyzingPhotos.value = false
    }
}
