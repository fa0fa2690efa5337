/*
 * Runs the ticket edit page's save button: it validates the form, uploads the current photos,
 * resolves tag ids, creates or updates the ticket record, then reports the result and navigates
 * back. The constructor takes the page's reactive refs and helper callbacks, and saveTicket reads
 * and writes them in place. Two flags work together. isSaveRequestActive spans the whole call,
 * including the wait before navigation. isSaving spans only the loading and persistence phase. On
 * success the first flag stays set until the delayed finish step clears it, so the button stays
 * locked until the page has left.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.showLoading
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.setTimeout
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions

/**
 * Save action of the ticket edit page: guards, validation, upload, create/update,
 * success/failure feedback and return navigation.
 */
internal class SaveTicketAction(
    private val isSaveRequestActive: Ref<Boolean>,
    private val saveButtonText: ComputedRef<String>,
    private val isSaving: Ref<Boolean>,
    private val isLoadingTicket: Ref<Boolean>,
    private val titleRequired: ComputedRef<Boolean>,
    private val formData: FormDataType,
    private val isGeneralMinimalPreference: ComputedRef<Boolean>,
    private val fileList: Ref<UTSArray<XUPLOADFILE_FILE_VALUE>>,
    private val parseDateTimeToTimestamp: (String) -> Number,
    private val selectedCurrency: Ref<CurrencyItem>,
    private val parsePriceValue: (String) -> Number?,
    private val currentTicketId: Ref<String?>,
    private val uploadCurrentFiles: () -> UTSPromise<UTSArray<ExperiencePhotoInput>>,
    private val resolveTagIds: (UTSArray<String>) -> UTSPromise<UTSArray<String>>,
    private val getDurationInMinutes: () -> Number,
    private val selectedVenueId: Ref<String>,
    private val recognizedTagSuggestions: Ref<UTSArray<TicketAiSuggestedTag>>,
    private val appendImageUrlIfAbsent: (UTSArray<String>, String) -> Unit
) {
    /**
     * Suspends at each await. The active-request flag is checked and set before the first
     * suspension, so a second tap while a save is in flight returns at once without prompting or
     * validating again.
     */
    suspend fun saveTicket() {
        if (isSaveRequestActive.value) {
            return
        }

        isSaveRequestActive.value = true
        // Stays true on every early return and every failure, so the outer finally releases the
        // guard. Only the success path clears it and hands the release to finishSave.
        var shouldResetRequestGuard = true
        /**
         * Save flow:
         * 1. check preconditions
         * 2. set saving state
         * 3. upload current files
         * 4. create/update record
         * 5. show success and return to previous page
         */
        try {
            // The session check runs inside the try, so a missing session still releases the guard
            // through the outer finally.
            val hasSession = requireSessionWithPrompt(saveButtonText.value).await()
            if (!hasSession) {
                return
            }
            if (isSaving.value) {
                return
            }
            if (isLoadingTicket.value) {
                showToast(ShowToastOptions(
                    title = "数据加载中，请稍后",
                    icon = "none"
                ))
                return
            }
            // The title is trimmed before comparing, so a whitespace-only title counts as empty,
            // but only when the title is required.
            if (titleRequired.value && formData.title.trim() == "") {
                showToast(ShowToastOptions(
                    title = "请输入剧目名称",
                    icon = "none"
                ))
                return
            }
            // At least one photo is needed only under the minimal preference. The check counts
            // selected files before any upload happens.
            if (isGeneralMinimalPreference.value && fileList.value.length < 1) {
                showToast(ShowToastOptions(
                    title = "请至少上传一张图片",
                    icon = "none"
                ))
                return
            }
            if (formData.date == "") {
                showToast(ShowToastOptions(
                    title = "请选择开始时间",
                    icon = "none"
                ))
                return
            }

            // The end time is optional. When it is given, both values must parse to positive
            // timestamps and the end must be strictly later, so equal start and end values are
            // rejected, as is any value that parses to zero or less.
            if (formData.endTime != "") {
                val startTs = parseDateTimeToTimestamp(formData.date)
                val endTs = parseDateTimeToTimestamp(formData.endTime)
                if (startTs <= 0 || endTs <= 0 || endTs <= startTs) {
                    showToast(ShowToastOptions(
                        title = "结束时间需晚于开始时间",
                        icon = "none"
                    ))
                    return
                }
            }

            // For a non-CNY currency with a price, an approximate CNY amount is also required. For
            // CNY this check and the CNY format check below are skipped.
            if (selectedCurrency.value.code != "CNY" && formData.price != "" && formData.priceCny == "") {
                showToast(ShowToastOptions(
                    title = "请输入人民币大概金额",
                    icon = "none"
                ))
                return
            }

            val priceValue = parsePriceValue(formData.price)
            // An empty price skips the format check whatever parsePriceValue returns for it. A
            // non-empty price must parse to a non-negative number, so zero is accepted.
            if (formData.price != "" && (priceValue == null || priceValue < 0)) {
                showToast(ShowToastOptions(
                    title = "金额格式不正确",
                    icon = "none"
                ))
                return
            }

            val priceCnyValue = parsePriceValue(formData.priceCny)
            if (selectedCurrency.value.code != "CNY" && formData.priceCny != "" && (priceCnyValue == null || priceCnyValue < 0)) {
                showToast(ShowToastOptions(
                    title = "人民币金额格式不正确",
                    icon = "none"
                ))
                return
            }

            // Set only after every validation passes, so a rejected form never enters the saving
            // state. The inner finally clears it on both success and failure.
            isSaving.value = true
            showLoading(ShowLoadingOptions(title = "保存中..."))

            try {
                logSaveStage(
                    "save_start",
                    _uO(
                        "isEdit" to (currentTicketId.value != null && currentTicketId.value != ""),
                        "fileCount" to fileList.value.length,
                        "titleLength" to formData.title.trim().length
                    )
                )
                // Database initialisation is awaited before the upload, so a failure here goes
                // straight to the catch without uploading anything.
                db.init().await()
                logSaveStage("save_after_db_init")

                /**
                 * Upload photos before mutation so persisted payload receives real file URLs.
                 */
                val uploadedPhotos = uploadCurrentFiles().await()
                logSaveStage(
                    "save_after_upload",
                    _uO("uploadedCount" to uploadedPhotos.length)
                )
                /**
                 * Resolve the form's tag names to tag ids, then add the ids of recognized
                 * suggestions whose names are still selected.
                 */
                val tagIds = resolveTagIds(formData.tags).await()
                // Example: form tags are A and B, resolveTagIds returns id1, and a suggestion has
                // id s2 and name B. Then s2 is appended, giving id1 and s2. A suggestion with an
                // empty id, a name no longer in the form, or an id already present is skipped.
                for (tag in recognizedTagSuggestions.value) {
                    if (tag.id != "" && formData.tags.indexOf(tag.name) >= 0 && tagIds.indexOf(tag.id) < 0) {
                        tagIds.push(tag.id)
                    }
                }
                logSaveStage(
                    "save_after_tags",
                    _uO("tagCount" to tagIds.length)
                )
                val durationMinutes = getDurationInMinutes()
                val dateTimestamp = parseDateTimeToTimestamp(formData.date)
                val description = formData.description

                val imageList = UTSArray<String>()                
                // URLs are passed in upload order, so the first uploaded photo becomes the cover
                // image when the list is not empty.
                for (i in 0 until uploadedPhotos.length.toInt()) {
                    val fileUrl = uploadedPhotos[i].url
                    appendImageUrlIfAbsent(imageList, fileUrl)
                }
                // Empty optional strings become null. The rating is sent only when above zero.
                // When no venue was picked from the list, theaterId falls back to the trimmed
                // venue text.
                val payload = ExperienceUpsertPayload(
                     title = formData.title.trim(),
                     showTime = dateTimestamp,
                     theaterId =if (selectedVenueId.value != "") selectedVenueId.value else formData.venue.trim(),
                     theaterName = formData.venue.trim(),
                     price = priceValue,
                     priceCny = priceCnyValue,
                     currency = selectedCurrency.value.code,
                     rating = if(formData.rating > 0) normalizeRatingValue(formData.rating) else null,
                     mood = if (formData.moodValue != "") formData.moodValue else null,
                     notes = if (description != "") description else null,
                     seat = if (formData.seat != "") formData.seat else null,
                     durationInMinutes = durationMinutes,
                     style = if (formData.ticketChannel != "") formData.ticketChannel else null,
                     coverImage = if (imageList.length > 0 ) imageList[0] else null,
                     photos = imageList,
                     photoItems = uploadedPhotos,
                     tagIds = tagIds,
                     featuredCarousel = null
                )

                val updatedId: String?
                if (currentTicketId.value != null && currentTicketId.value != "") {
                    logSaveStage("save_request_update", _uO("id" to currentTicketId.value))
                    val updated = db.updateExperience(currentTicketId.value!!, payload).await()
                    // If the update returns null, the existing id is still used for the event and
                    // the log.
                    updatedId = updated?.id ?: currentTicketId.value
                } else {
                    logSaveStage("save_request_create")
                    val created = db.createExperience(payload).await()
                    if (created != null) {
                        // Storing the new id means a later save on this page takes the update
                        // branch instead of creating a duplicate.
                        currentTicketId.value = created.id
                    }
                    updatedId = created?.id ?: currentTicketId.value
                }
                logSaveStage("save_request_success", _uO("id" to (updatedId ?: "")))

                hideLoading(null)
                showToast(ShowToastOptions(
                    title = "保存成功",
                    icon = "success"
                ))
                // From here on the guard stays set while the page waits to leave, which blocks
                // repeat taps.
                shouldResetRequestGuard = false
                // The update event is emitted only with a non-empty id. The guard is released
                // last, after navigation has been requested.
                val finishSave = fun() {
                    if (updatedId != null && updatedId != "") {
                        `$emit`("ticket-updated", _uO(
                            "id" to updatedId
                        ))
                    }
                    /**
                     * 保存完成后清空提示状态
                     */
                    clearPromptState()
                    navigateBack(null)
                    isSaveRequestActive.value = false
                }
                /**
                 * Wait for pending badge dialogs before returning; otherwise return after a short delay.
                 */
                val badgeDialogWait = waitForBadgeDialogs()
                // A pending badge-dialog promise delays leaving until it settles. Without one, the
                // page waits a fixed 500 ms so the success toast can be seen.
                if (badgeDialogWait != null) {
                    (badgeDialogWait as UTSPromise<Unit>).then(fun() {
                        finishSave()
                    })
                } else {
                    setTimeout(fun() {
                        finishSave()
                    }, 500)
                }
            } catch (error: Throwable) {
                // UTSError contributes its message. Any other throwable is logged through
                // toString.
                logSaveStage(
                    "save_failed",
                    _uO(
                        "error" to if (error is UTSError) error.message else error.toString()
                    )
                )
                hideLoading(null)
                // A tag permission error sends the user to the upgrade page instead of showing the
                // generic network failure toast.
                val permissionCode = resolveTagPermissionCode(error)
                if (permissionCode != null) {
                    navigateToTagPermissionUpgrade(permissionCode as String)
                } else {
                showToast(ShowToastOptions(
                    title = "保存失败，请检查网络后重试",
                    icon = "none"
                ))
                }
            } finally {
                isSaving.value = false
            }
        } finally {
            // Skipped only after success, where finishSave releases the guard instead.
            if (shouldResetRequestGuard) {
                isSaveRequestActive.value = false
            }
        }
    }
}
