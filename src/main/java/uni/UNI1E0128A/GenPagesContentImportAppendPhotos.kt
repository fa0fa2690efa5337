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
 * Only trimmed, non-blank paths not already imported are analyzed. Each new photo ends in a
 * suggested group, a date group or ungroupedPhotos.
 */
suspend fun appendPhotos(paths: UTSArray<String>, isAnalyzingPhotos: Ref<Boolean>, sortSuggestedGroups: () -> Unit, isExistingPhotoUrl: (String) -> Boolean, createPhotoItem: (String) -> PhotoItem, applyAnalysisToPhoto: (PhotoItem, ImportPhotoAnalysis) -> Unit, extractDateKey: (String) -> String, importDefaultTitle: String, splitPhotoItems: (UTSArray<PhotoItem>) -> UTSArray<UTSArray<PhotoItem>>, createGroupFromPhotos: (UTSArray<PhotoItem>) -> GroupItem, suggestedGroups: Ref<UTSArray<GroupItem>>, ungroupedPhotos: Ref<UTSArray<PhotoItem>>, rebuildGroupsForDateKey: (String, UTSArray<PhotoItem>) -> Unit) {
    var index: Number = 0
    val newPaths = utsArrayOf<String>()
    while(index < paths.length){
        val path = paths[index].trim()
        if (path != "" && !isExistingPhotoUrl(path)) {
            newPaths.push(path)
        }
        index++
    }
    // Empty input returns silently. The toast appears only when every given path was blank or
    // already imported.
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
    // From here on, both exits clear the flag and hide the loading dialog, whether analysis
    // succeeds or throws.
    isAnalyzingPhotos.value = true
    showLoading(ShowLoadingOptions(title = "正在分析图片..."))
    var analysisSucceeded = false
    var analysisResults: UTSArray<ImportPhotoAnalysis> = utsArrayOf<ImportPhotoAnalysis>()
    val placedPhotos = utsArrayOf<PhotoItem>()
    try {
        analysisResults = await(analyzeImportPhotos(newPaths))
        var number2: Number = 0
        // Bounded by both lengths, so photos beyond the returned results keep the fields
        // createPhotoItem gave them.
        while(number2 < newPhotos.length && number2 < analysisResults.length){
            applyAnalysisToPhoto(newPhotos[number2], analysisResults[number2])
            number2++
        }
        val dateGroups = utsArrayOf<PendingDateGroup>()
        var untitledPhotos = utsArrayOf<PhotoItem>()
        var groupedCount: Number = 0
        number2 = 0
        while(number2 < newPhotos.length){
            val item = newPhotos[number2]
            val dateKey = extractDateKey(item.date)
            // Photos with no date key fall through to grouping by title, then by coordinates.
            if (dateKey == "") {
                untitledPhotos.push(item)
                number2++
                continue
            }
            var currentGroup = dateGroups.find(fun(group): Boolean {
                return group.dateKey == dateKey
            }
            )
            if (currentGroup == null) {
                currentGroup = PendingDateGroup(dateKey, utsArrayOf())
                dateGroups.push(currentGroup)
            }
            currentGroup.photos.push(item)
            // Dated photos are counted here but grouped later by rebuildGroupsForDateKey, after
            // the title and coordinate groups are sorted.
            groupedCount++
            number2++
        }
        if (untitledPhotos.length > 0) {
            val titledPhotos = utsArrayOf<PendingDateGroup>()
            val noCoordPhotos = utsArrayOf<PhotoItem>()
            var titleIndex: Number = 0
            while(titleIndex < untitledPhotos.length){
                val photo = untitledPhotos[titleIndex]
                // 优先按识别出的标题归类
                val recognizedTitle = photo.recognizedTitle.trim()
                if (recognizedTitle != "") {
                    // The default title counts as no title, so those photos go to the coordinate
                    // step instead of forming one shared group.
                    if (recognizedTitle == importDefaultTitle) {
                        noCoordPhotos.push(photo)
                        titleIndex++
                        continue
                    }
                    // PendingDateGroup.dateKey holds the title here and the grid key below, not a
                    // date.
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
            var number3: Number = 0
            while(number3 < titledPhotos.length){
                val titleGroup = titledPhotos[number3]
                val titleBatches = splitPhotoItems(titleGroup.photos)
                var number4: Number = 0
                while(number4 < titleBatches.length){
                    val item = createGroupFromPhotos(titleBatches[number4])
                    suggestedGroups.value.push(item)
                    markPlaced(placedPhotos, titleBatches[number4])
                    groupedCount += titleBatches[number4].length
                    number4++
                }
                number3++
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
                    remainingPhotos.push(photo)
                    coordIndex++
                }
                var number5: Number = 0
                while(number5 < coordinatePhotos.length){
                    val coordinateGroup = coordinatePhotos[number5]
                    if (coordinateGroup.photos.length <= 0) {
                        number5++
                        continue
                    }
                    val coordinateBatches = splitPhotoItems(coordinateGroup.photos)
                    var number6: Number = 0
                    while(number6 < coordinateBatches.length){
                        val item = createGroupFromPhotos(coordinateBatches[number6])
                        suggestedGroups.value.push(item)
                        markPlaced(placedPhotos, coordinateBatches[number6])
                        groupedCount += coordinateBatches[number6].length
                        number6++
                    }
                    number5++
                }
                var number7: Number = 0
                while(number7 < remainingPhotos.length){
                    // Photos with no date, usable title or coordinates are left for manual
                    // grouping.
                    ungroupedPhotos.value.push(remainingPhotos[number7])
                    placedPhotos.push(remainingPhotos[number7])
                    number7++
                }
            }
            // Runs whenever undated photos exist, even if no title or coordinate group was added.
            sortSuggestedGroups()
        }
        var number8: Number = 0
        while(number8 < dateGroups.length){
            rebuildGroupsForDateKey(dateGroups[number8].dateKey, dateGroups[number8].photos)
            markPlaced(placedPhotos, dateGroups[number8].photos)
            number8++
        }
        val result = AppendPhotoResult(analyzedCount = newPhotos.length, groupedCount = groupedCount)
        if (result.groupedCount > 0) {
            showToast(ShowToastOptions(title = "已分析 " + result.analyzedCount.toString(10) + " 张，自动归组 " + result.groupedCount.toString(10) + " 张", icon = "none"))
        } else {
            showToast(ShowToastOptions(title = "已分析 " + result.analyzedCount.toString(10) + " 张，请继续手动分组", icon = "none"))
        }
        // Set only after the toast, so a throw anywhere above sends the whole batch down the
        // fallback path.
        analysisSucceeded = true
    } catch (e: Throwable) {
    }
    // The fallback moves every new photo not yet placed to ungroupedPhotos; the finally block
    // clears the loading state even if that push throws.
    if (!analysisSucceeded) {
        try {
            var fallbackIndex: Number = 0
            while(fallbackIndex < newPhotos.length){
                if (!placedPhotos.includes(newPhotos[fallbackIndex])) {
                    ungroupedPhotos.value.push(newPhotos[fallbackIndex])
                }
                fallbackIndex++
            }
            showToast(ShowToastOptions(title = "图片分析失败，已加入未分组照片", icon = "none"))
        } finally {
            hideLoading(null)
            isAnalyzingPhotos.value = false
        }
    } else {
        hideLoading(null)
        isAnalyzingPhotos.value = false
    }
}

private fun markPlaced(placed: UTSArray<PhotoItem>, photos: UTSArray<PhotoItem>) {
    var i: Number = 0
    while(i < photos.length){
        placed.push(photos[i])
        i++
    }
}
