/*
 * Runs OCR and then AI ticket recognition over the images in fileList, and reports the outcome
 * through the Ref parameters. Image URLs are gathered, and OCR candidates are collected into a
 * bucket; the AI bucket is merged in when its status is success. The best candidate for each field
 * becomes a labelled result row. A timer and recognizeAbortFlag coordinate the paths: once the
 * timer has set the flag, every later check returns early, so the timeout message is the one that
 * remains.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toLowerCase
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal suspend fun startOcrRecognition(selectedImageIndex: Ref<Number>, fileList: Ref<UTSArray<XUPLOADFILE_FILE_VALUE>>, isRecognizing: Ref<Boolean>, recognizeError: Ref<String>, recognizeAbortFlag: Ref<Boolean>, showOcrGuide: Ref<Boolean>, appendOcrResultField: (fields: UTSArray<OcrResultField>, key: String, label: String, value: String) -> Unit, pendingOcrBucket: Ref<OcrFieldCandidates>, pendingAiPlatform: Ref<String>, pendingAiTags: Ref<UTSArray<TicketAiSuggestedTag>>, ocrResultFields: Ref<UTSArray<OcrResultField>>, ocrResultTagNames: Ref<UTSArray<String>>, showOcrResult: Ref<Boolean>) {
    // A null index becomes -1, which the range check below treats as "use every valid image".
    if (selectedImageIndex.value == null) {
        selectedImageIndex.value = -1
    }
    if (numberEquals(fileList.value.length, 0)) {
        showToast(ShowToastOptions(title = "请先添加图片", icon = "none"))
        return
    }
    // Only files with a non-empty url are kept, so an index into validImages can differ from the
    // same index into fileList.
    val validImages = UTSArray<String>()
    var oi: Number = 0
    while(oi < fileList.value.length){
        val f = fileList.value[oi]
        if (f.url != null && f.url != "") {
            validImages.push(f.url)
        }
        oi++
    }
    if (validImages.length <= 0) {
        showToast(ShowToastOptions(title = "未找到可识别的图片", icon = "none"))
        return
    }
    isRecognizing.value = true
    recognizeError.value = ""
    recognizeAbortFlag.value = false
    // 60 秒内未完成识别则中止并提示超时
    val timeoutTimer: Number = setTimeout(fun(){
        if (!recognizeAbortFlag.value) {
            recognizeAbortFlag.value = true
            recognizeError.value = "识别超时，请确保图片清晰后重试"
            isRecognizing.value = false
        }
    }
    , 60000)
    try {
        val results = await(ocrImagesWithCandidates(validImages))
        // If the timer fired during the await, it has already set the error and cleared
        // isRecognizing, so this path leaves all state untouched.
        if (recognizeAbortFlag.value) {
            return
        }
        val ocrBucket = collectOcrCandidates(results)
        // With three valid images, selectedImageIndex 1 sends only validImages[1] to the AI step,
        // while -1 or 5 sends all three; OCR always covers every valid image.
        val targetImage = if (selectedImageIndex.value >= 0 && selectedImageIndex.value < (validImages.length as Number)) _uA(
            validImages[selectedImageIndex.value]
        ) else validImages
        val aiRecognized = await(recognizeTicketByBestImage(targetImage, results, true))
        if (recognizeAbortFlag.value) {
            return
        }
        if (aiRecognized.status == "success") {
            mergeAiRecognitionBucket(ocrBucket, aiRecognized.bucket)
        }
        // The result counts as empty when none of the five candidate lists has an entry; a
        // platform from the AI result alone does not prevent this error.
        if (ocrBucket.title.length <= 0 && ocrBucket.venue.length <= 0 && ocrBucket.date.length <= 0 && ocrBucket.seat.length <= 0 && ocrBucket.price.length <= 0) {
            clearTimeout(timeoutTimer)
            recognizeError.value = "暂未识别到数据，请确保图片清晰后重试"
            isRecognizing.value = false
            return
        }
        // The timer is cleared before results are published so it cannot later raise the abort
        // flag and show a timeout over a finished result.
        clearTimeout(timeoutTimer)
        isRecognizing.value = false
        showOcrGuide.value = false
        // A field whose pickBestCandidate call returns null is left out, so the list can hold
        // anywhere from zero to five OCR rows.
        val bestTitle = pickBestCandidate(ocrBucket.title, 60)
        val bestVenue = pickBestCandidate(ocrBucket.venue, 60)
        val bestDate = pickBestCandidate(ocrBucket.date, 55)
        val bestSeat = pickBestCandidate(ocrBucket.seat, 55)
        val bestPrice = pickBestCandidate(ocrBucket.price, 55)
        val resultFields = UTSArray<OcrResultField>()
        if (bestTitle != null) {
            appendOcrResultField(resultFields, "title", "剧目", bestTitle.value)
        }
        if (bestVenue != null) {
            appendOcrResultField(resultFields, "venue", "场馆", bestVenue.value)
        }
        if (bestDate != null) {
            appendOcrResultField(resultFields, "date", "时间", bestDate.value)
        }
        if (bestSeat != null) {
            appendOcrResultField(resultFields, "seat", "座位", bestSeat.value)
        }
        if (bestPrice != null) {
            appendOcrResultField(resultFields, "price", "价格", bestPrice.value)
        }
        // The platform row comes only from the AI result and is appended after the OCR fields.
        if (aiRecognized.platform != "") {
            appendOcrResultField(resultFields, "platform", "购票渠道", aiRecognized.platform)
        }
        pendingOcrBucket.value = ocrBucket
        pendingAiPlatform.value = aiRecognized.platform
        pendingAiTags.value = aiRecognized.suggestedTags
        ocrResultFields.value = resultFields
        ocrResultTagNames.value = aiRecognized.suggestedTags.map<String>(fun(tag): String {
            return tag.name
        }
        )
        showOcrResult.value = true
    }
     catch (e: Throwable) {
        // A timeout has already reported itself, so a late failure does not replace the timeout
        // message.
        if (recognizeAbortFlag.value) {
            return
        }
        clearTimeout(timeoutTimer)
        // For example, "Download failed: 404" lowercases to contain "download failed" and maps to
        // the image-read message. Any message containing "file" maps the same way, and one
        // containing "lang" maps to the language message. Throwables that are not UTSError get the
        // generic text.
        recognizeError.value = if (e is UTSError) {
            val lowerMessage = e.message.toLowerCase()
            if (lowerMessage.includes("download failed") || lowerMessage.includes("file")) {
                "图片读取失败，请重新选择后重试"
            } else if (lowerMessage.includes("lang")) {
                "暂不支持该语言识别，请更换识别内容"
            } else {
                "识别失败，请重试"
            }
        } else {
            "识别失败，请重试"
        }
        isRecognizing.value = false
    }
}
