/*
 * Runs a batch import that turns each prepared photo group into one saved experience record, and
 * is called as a suspend function with its reactive state and helper callbacks passed in. It first
 * checks its preconditions in a fixed order (photos selected, analysis finished, no import
 * running, no ungrouped photos, no empty suggested group, a valid session), then for each
 * collected target uploads the photos, builds a payload and creates the record through db. A
 * failing target is counted and remembered without stopping the loop. Afterwards it trims the
 * lists to the failed items on partial success, emits an update event if anything succeeded, and
 * reports the outcome.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts._uO

import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
internal class OnBatchImportAction (
    private val totalCount: ComputedRef<Number>,
    private val isAnalyzingPhotos: Ref<Boolean>,
    private val isImporting: Ref<Boolean>,
    private val ungroupedPhotos: Ref<UTSArray<PhotoItem>>,
    private val promptCompleteGroupingBeforeImport: () -> Unit,
    private val collectImportTargets: () -> UTSArray<ImportTarget>,
    private val suggestedGroups: Ref<UTSArray<GroupItem>>,
    private val normalizeImportTitle: (value: String) -> String,
    private val uploadGroupPhotos: (photos: UTSArray<PhotoItem>) -> UTSPromise<UTSArray<ExperiencePhotoInput>>,
    private val buildImportPayload: (group: GroupItem, title: String, photos: UTSArray<ExperiencePhotoInput>) -> ExperienceUpsertPayload,
) {
    open suspend operator fun invoke() {
        if (numberEquals(totalCount.value, 0)) {
            showToast(ShowToastOptions(title = "请先选择图片", icon = "none"))
            return
        }
        if (isAnalyzingPhotos.value) {
            showToast(ShowToastOptions(title = "图片分析中，请稍后再导入", icon = "none"))
            return
        }
        // A run already marked as importing returns silently with no toast, so repeated taps while
        // isImporting is true do nothing.
        if (isImporting.value) {
            return
        }
        if (ungroupedPhotos.value.length > 0) {
            promptCompleteGroupingBeforeImport()
            return
        }
        // A suggested group with zero photos stops everything with a modal, so groups of 3, 0 and
        // 2 photos halt at index 1 and nothing is uploaded.
        run {
            var i: Number = 0
            while(i < suggestedGroups.value.length){
                if (suggestedGroups.value[i].photos.length <= 0) {
                    showModal(ShowModalOptions(title = "存在空分组", content = "请为所有分组添加图片，或删除空分组后再保存。", confirmText = "我知道了", showCancel = false))
                    return
                }
                i++
            }
        }
        // The import continues only when the awaited session check resolves true; otherwise it
        // returns before any state is changed.
        val isValid = await(requireSessionWithPrompt("批量导入票据"))
        if (!isValid) {
            return
        }
        val targets = collectImportTargets()
        if (targets.length <= 0) {
            showToast(ShowToastOptions(title = "没有可导入的分组", icon = "none"))
            return
        }
        isImporting.value = true
        showLoading(ShowLoadingOptions(title = "正在导入..."))
        var successCount: Number = 0
        var failCount: Number = 0
        var firstErrorMsg: String = ""
        // These lists collect, without duplicates, the positions of failed targets in the
        // suggested and ungrouped lists, in the order the failures happened.
        val keepSuggestedIndices = UTSArray<Number>()
        val keepUngroupedIndices = UTSArray<Number>()
        // These references hold the lists as they were before the loop, so the pruning step
        // afterwards reads the kept indices against the same arrays.
        val currentGroups = suggestedGroups.value
        val currentUngrouped = ungroupedPhotos.value
        try {
            // If this call or anything outside the per-target try throws, the finally block still
            // hides the loading indicator and clears isImporting, and the error then propagates
            // out of invoke.
            await(db.init(false))
            run {
                var i: Number = 0
                while(i < targets.length){
                    val target = targets.get(i)
                    val group = target.group
                    val title = normalizeImportTitle(group.name)
                    // Each target has its own try, so one failing upload or save is counted and
                    // the loop moves on to the next target.
                    try {
                        val photoInputs = await(uploadGroupPhotos(group.photos))
                        // An upload that returns no photo inputs is treated as a failure, so the
                        // target is kept for a retry.
                        if (photoInputs.length <= 0) {
                            throw UTSError("导入记录至少需要一张图片")
                        }
                        val payload = buildImportPayload(group, title, photoInputs)
                        await(db.createExperience(payload))
                        successCount += 1
                    }
                     catch (e: Throwable) {
                        failCount += 1
                        // A negative index means the target has no entry in that list, and a
                        // target may carry both indices; indexOf prevents the same position from
                        // being kept twice.
                        if (target.suggestedIndex >= 0) {
                            if (keepSuggestedIndices.indexOf(target.suggestedIndex) == -1) {
                                keepSuggestedIndices.push(target.suggestedIndex)
                            }
                        }
                        if (target.ungroupedIndex >= 0) {
                            if (keepUngroupedIndices.indexOf(target.ungroupedIndex) == -1) {
                                keepUngroupedIndices.push(target.ungroupedIndex)
                            }
                        }
                        // Only the first non-empty message is kept, taken from a UTSError, a
                        // thrown string, or a JSON object's message field; any other thrown type
                        // leaves it empty.
                        if (firstErrorMsg == "") {
                            if (e is UTSError) {
                                val msg = e.message
                                if (msg != "") {
                                    firstErrorMsg = msg
                                }
                            }
                             else if (UTSAndroid.`typeof`(e) == "string" && (e as String) != "") {
                                firstErrorMsg = e as String
                            }
                             else if (e is UTSJSONObject) {
                                val msg = (e as UTSJSONObject).get("message")
                                if (msg != null && msg.toString(10) != "") {
                                    firstErrorMsg = msg.toString(10)
                                }
                            }
                        }
                    }
                    i++
                }
            }
        }
         finally {
            hideLoading(null)
            isImporting.value = false
        }
        // After a partial import, keep only the groups and photos that failed so they can be retried.
        if (failCount > 0 && successCount > 0) {
            val newSuggested = UTSArray<GroupItem>()
            run {
                var i: Number = 0
                while(i < keepSuggestedIndices.length){
                    val idx = keepSuggestedIndices.get(i)
                    // The bounds check skips any index that does not fall within the list held
                    // before the import.
                    if (idx >= 0 && idx < currentGroups.length) {
                        newSuggested.push(currentGroups.get(idx))
                    }
                    i++
                }
            }
            suggestedGroups.value = newSuggested
            val newUngrouped = UTSArray<PhotoItem>()
            run {
                var i: Number = 0
                while(i < keepUngroupedIndices.length){
                    val idx = keepUngroupedIndices.get(i)
                    if (idx >= 0 && idx < currentUngrouped.length) {
                        newUngrouped.push(currentUngrouped.get(idx))
                    }
                    i++
                }
            }
            ungroupedPhotos.value = newUngrouped
        }
        if (successCount > 0) {
            // The event carries only the number of records created and is not sent when nothing
            // succeeded.
            `$emit`("ticket-updated", _uO("source" to "import", "count" to successCount))
        }
        if (failCount <= 0) {
            showToast(ShowToastOptions(title = "导入成功（" + successCount.toString(10) + "条）", icon = "success"))
            // After 800 ms the prompt state is cleared and the page navigates back, which gives
            // the success toast time to show first.
            setTimeout({
                clearPromptState()
                navigateBack(null)
            }, 800)
            return
        }
        if (successCount > 0) {
            showToast(ShowToastOptions(title = successCount.toString(10) + " 条成功，" + failCount.toString(10) + " 条失败，请重试失败项", icon = "none"))
            return
        }
        // When all targets failed, the first captured error message is shown, or a generic network
        // hint when none was captured.
        showToast(ShowToastOptions(title = if (firstErrorMsg != "") firstErrorMsg else "导入失败，请检查网络后重试", icon = "none"))
    }
}
