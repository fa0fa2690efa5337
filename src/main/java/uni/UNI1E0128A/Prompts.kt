package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.extapi.hideLoading
import io.dcloud.uniapp.extapi.openDialogPage
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.framework.extapi.OpenDialogPageFail
import io.dcloud.uniapp.framework.extapi.OpenDialogPageOptions
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.encodeURIComponent
import io.dcloud.uts.isNaN
import io.dcloud.uts.minus
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.toString

/** The popup dialogs waiting to be shown, in order. */
val popupDialogQueue: UTSArray<QueuedPopupDialogItem> = UTSArray()

/** The popup dialog on screen, if any; the next one opens once it reports ":closed". */
private var activePopupDialog: QueuedPopupDialogItem? = null

private var popupDialogSeq: Number = 0

/**
 * Drops every waiting popup dialog (each gets its cancel and cleanup calls), stops waiting for the
 * one on screen, and hides the loading toast.
 */
fun clearPromptState() {
    val waiting = popupDialogQueue.slice()
    popupDialogQueue.length = 0
    activePopupDialog = null
    for (item in waiting) {
        item.onCancelBeforeShow?.invoke()
        item.onFinalCleanup?.invoke()
    }
    hideLoading(null)
}

/** Clears the prompt state when the calling page or component goes away. */
fun usePromptAutoCleanup() {
    onUnmounted(fun() {
        clearPromptState()
    })
}

/**
 * Queues a dialog page (url, with its key added as keyParam) and returns its key. The page reports
 * on "<key>:result" (JSON {action, payload}) and "<key>:closed"; onResult gets the result, or the
 * closing word as the action when the page closed without one ("fail" when it could not open). A
 * "high" priority goes before the waiting "normal" ones.
 */
private fun enqueuePopupDialog(dialogType: String, url: String, keyParam: String, options: PopupDialogShowOptions?, onResult: (PopupDialogResult) -> Unit): String {
    popupDialogSeq = popupDialogSeq + 1
    val key = "popup-" + dialogType + "-" + Date.now().toString(10) + "-" + popupDialogSeq.toString(10)
    val separator = if (url.indexOf("?") >= 0) "&" else "?"
    val item = QueuedPopupDialogItem(id = key, dialogType = dialogType, dialogKey = key, url = url + separator + keyParam + "=" + encodeURIComponent(key), priority = options?.priority ?: "normal", mode = options?.mode ?: "queue", order = popupDialogSeq, onResult = onResult, onBeforeShow = options?.onBeforeShow, onRequeueCleanup = options?.onRequeueCleanup, onFinalCleanup = options?.onFinalCleanup, onCancelBeforeShow = options?.onCancelBeforeShow, onOpenFail = options?.onOpenFail)
    if (item.priority == "high") {
        var index: Number = 0
        while (index < popupDialogQueue.length && popupDialogQueue[index].priority == "high") {
            index = index + 1
        }
        popupDialogQueue.splice(index, 0, item)
    } else {
        popupDialogQueue.push(item)
    }
    showNextPopupDialog()
    return key
}

private fun showNextPopupDialog() {
    if (activePopupDialog != null || popupDialogQueue.length == 0) {
        return
    }
    val item = popupDialogQueue.shift()!!
    activePopupDialog = item
    var settled = false
    val report = fun(result: PopupDialogResult) {
        if (settled) {
            return
        }
        settled = true
        item.onResult?.invoke(result)
    }
    val onResultEvent = fun(json: Any?) {
        val parsed = if (json is String) JSON.parseObject(json) else null
        val action = parsed?.get("action")?.toString(10) ?: "close"
        report(PopupDialogResult(action, parsed?.get("payload") as? UTSJSONObject))
    }
    lateinit var onClosedEvent: (Any?) -> Unit
    val finish = fun() {
        `$off`(item.dialogKey + ":result", onResultEvent)
        `$off`(item.dialogKey + ":closed", onClosedEvent)
        if (activePopupDialog === item) {
            activePopupDialog = null
        }
        item.onFinalCleanup?.invoke()
        showNextPopupDialog()
    }
    onClosedEvent = fun(word: Any?) {
        report(PopupDialogResult(word?.toString(10) ?: "closed", null))
        finish()
    }
    `$on`(item.dialogKey + ":result", onResultEvent)
    `$on`(item.dialogKey + ":closed", onClosedEvent)
    item.onBeforeShow?.invoke()
    openDialogPage(OpenDialogPageOptions(url = item.url, fail = fun(err: OpenDialogPageFail) {
        item.onOpenFail?.invoke(err)
        report(PopupDialogResult("fail", null))
        finish()
    }))
}

/** Reads a payload field that the dialog sends as text or number. */
private fun readPayloadNumber(payload: UTSJSONObject?, key: String): Number {
    val value = payload?.get(key) ?: return 0
    val parsed = parseInt(value.toString(10))
    return if (isNaN(parsed)) 0 else parsed
}

/**
 * The month picker: opens on options' year and month with the months that have data marked;
 * paging to another year asks queryYearData for its months. A pick calls onConfirm, closing
 * without one onCancel.
 */
fun showPopupMonthPickerDialog(options: PopupMonthPickerOptions, onConfirm: (result: PopupMonthPickerResult) -> Unit, onCancel: (() -> Unit)?, queryYearData: (year: Number) -> PopupMonthPickerYearData) {
    var dialogKey = ""
    val onYearChange = fun(json: Any?) {
        val year = readPayloadNumber(if (json is String) JSON.parseObject(json) else null, "year")
        val data = queryYearData(year)
        `$emit`(dialogKey + ":update-months", JSON.stringify(_uO("year" to year, "dataMonths" to data.dataMonths)))
    }
    dialogKey = enqueuePopupDialog("month-picker", "/pages/dialog/month-picker?year=" + options.year.toString(10) + "&month=" + options.month.toString(10), "dialogKey", null, fun(result: PopupDialogResult) {
        `$off`(dialogKey + ":year-change", onYearChange)
        if (result.action == "select") {
            onConfirm(PopupMonthPickerResult(readPayloadNumber(result.payload, "year"), readPayloadNumber(result.payload, "month")))
        } else {
            onCancel?.invoke()
        }
    })
    setStorageSync(dialogKey + ":data-months", JSON.stringify(_uO("year" to options.year, "dataMonths" to options.dataMonths)))
    `$on`(dialogKey + ":year-change", onYearChange)
}

/** The notice before buying Pro: its confirm calls onConfirm, its contact button onContact. */
fun showPopupProPurchaseNoticeDialog(onConfirm: () -> Unit, onContact: () -> Unit, options: PopupDialogShowOptions?) {
    enqueuePopupDialog("pro-purchase-notice", "/pages/dialog/pro-purchase-notice", "dialogKey", options, fun(result: PopupDialogResult) {
        if (result.action == "confirm") {
            onConfirm()
        } else if (result.action == "contact") {
            onContact()
        }
    })
}

/** The first 10 characters of a date text (YYYY-MM-DD), or "" without one. */
fun formatMembershipExpireText(value: String?): String {
    if (value == null) {
        return ""
    }
    val text = value.trim()
    return if (text.length > 10) text.substring(0, 10) else text
}

/**
 * After Pro was granted: the success dialog with the new end date, whether it extended a running
 * membership and by how many days. False (nothing shown) without an end date.
 */
fun showMembershipSuccessDialog(previousExpire: String?, newEndAt: String?, feature: String?): Boolean {
    val endText = formatMembershipExpireText(newEndAt)
    if (endText == "") {
        return false
    }
    val endMs = Date.parse(newEndAt!!)
    val previousMs: Number = if (previousExpire != null && previousExpire.trim() != "") Date.parse(previousExpire.trim()) else 0
    val now = Date.now()
    val isRenewal = !isNaN(previousMs) && previousMs > now
    val fromMs = if (isRenewal) previousMs else now
    val extendDays: Number = if (isNaN(endMs)) 0 else Math.max(0, Math.round((endMs - fromMs) / 86400000))
    val options = PopupVipSuccessDialogOptions(expireDate = endText, isRenewal = isRenewal, extendDays = extendDays)
    enqueuePopupDialog("vip-success", "/pages/dialog/vip-success?expireDate=" + encodeURIComponent(options.expireDate) + "&isRenewal=" + options.isRenewal.toString() + "&extendDays=" + options.extendDays.toString(10), "dialogKey", null, fun(_: PopupDialogResult) {})
    return true
}

/** A permission tip sheet (auto-hiding after its duration unless it has buttons). */
fun showPermissionTipDialog(options: PermissionTipDialogOptions) {
    openPermissionTipDialog(options, null)
}

/** A permission tip sheet; onClosed gets how it closed: "confirm", "cancel", "auto" or "external". */
fun openPermissionTipDialog(options: PermissionTipDialogOptions, onClosed: ((result: String) -> Unit)?) {
    var url = "/pages/dialog/permission-tip?type=" + encodeURIComponent(options.type ?: "warning")
    if (options.title != null) {
        url = url + "&title=" + encodeURIComponent(options.title!!)
    }
    if (options.description != null) {
        url = url + "&description=" + encodeURIComponent(options.description!!)
    }
    if (options.duration != null) {
        url = url + "&duration=" + encodeURIComponent(options.duration!!.toString(10))
    }
    if (options.showConfirm != null) {
        url = url + "&showConfirm=" + options.showConfirm!!.toString()
    }
    if (options.confirmText != null) {
        url = url + "&confirmText=" + encodeURIComponent(options.confirmText!!)
    }
    if (options.cancelText != null) {
        url = url + "&cancelText=" + encodeURIComponent(options.cancelText!!)
    }
    enqueuePopupDialog("permission-tip", url, "tipKey", null, fun(result: PopupDialogResult) {
        onClosed?.invoke(result.action)
    })
}

/** Medal dialogs queued or on screen, and the callers waiting for them all to close. */
private var pendingBadgeDialogs: Number = 0
private val badgeDialogWaiters: UTSArray<() -> Unit> = UTSArray()

/** Queues one "medal got" dialog per badge the server awarded ({code, name, description, icon}). */
fun enqueueAwardedBadges(badges: UTSArray<Any>?) {
    if (badges == null) {
        return
    }
    for (raw in badges) {
        val badge = raw as? UTSJSONObject ?: continue
        val item = AwardedBadgeDialogItem(code = badge["code"]?.toString(10) ?: "", name = badge["name"]?.toString(10) ?: "", description = badge["description"]?.toString(10) ?: "", icon = badge["icon"]?.toString(10) ?: "")
        if (item.name == "") {
            continue
        }
        // An icon given as an image address is shown as the medal's picture; a font icon name is not.
        val image = if (item.icon.startsWith("http") || item.icon.startsWith("/")) item.icon else null
        val options = PopupMedalGotDialogOptions(item.name, item.description, item.code, image, item.code)
        var url = "/pages/dialog/medal-got?medalName=" + encodeURIComponent(options.medalName) + "&medalDesc=" + encodeURIComponent(options.medalDesc) + "&medalType=" + encodeURIComponent(options.medalType)
        if (options.medalImage != null) {
            url = url + "&medalImage=" + encodeURIComponent(options.medalImage!!)
        }
        pendingBadgeDialogs = pendingBadgeDialogs + 1
        enqueuePopupDialog("medal-got", url, "dialogKey", PopupDialogShowOptions(onFinalCleanup = fun() {
            pendingBadgeDialogs = pendingBadgeDialogs - 1
            if (pendingBadgeDialogs <= 0) {
                pendingBadgeDialogs = 0
                val waiting = badgeDialogWaiters.slice()
                badgeDialogWaiters.length = 0
                for (resolve in waiting) {
                    resolve()
                }
            }
        }), fun(_: PopupDialogResult) {})
    }
}

/** A promise that settles once every medal dialog has closed; null when none is pending. */
fun waitForBadgeDialogs(): UTSPromise<Unit>? {
    if (pendingBadgeDialogs <= 0) {
        return null
    }
    return UTSPromise(fun(resolve, _reject) {
        badgeDialogWaiters.push(fun() {
            resolve(Unit)
        })
    })
}

/**
 * The image captcha: resolves with the action ("confirm" with the typed code, "refresh" for a new
 * image, "cancel" otherwise). An inline image (data: address) goes to the page through storage.
 */
fun showPopupCaptchaDialog(options: PopupCaptchaDialogOptions): UTSPromise<CaptchaDialogResult> {
    return UTSPromise(fun(resolve, _reject) {
        popupDialogSeq = popupDialogSeq + 1
        val storageKey = "popup-captcha-image-" + popupDialogSeq.toString(10)
        var url = "/pages/dialog/captcha"
        if (options.captchaUrl.startsWith("data:")) {
            setStorageSync(storageKey, options.captchaUrl)
            url = url + "?captchaStorageKey=" + encodeURIComponent(storageKey)
        } else {
            url = url + "?captchaUrl=" + encodeURIComponent(options.captchaUrl)
        }
        // Dropped from the queue before it shows, it counts as cancelled.
        val showOptions = PopupDialogShowOptions(onCancelBeforeShow = fun() {
            resolve(CaptchaDialogResult(action = "cancel", code = ""))
        })
        enqueuePopupDialog("captcha", url, "dialogKey", showOptions, fun(result: PopupDialogResult) {
            val action = if (result.action == "confirm" || result.action == "refresh") result.action else "cancel"
            resolve(CaptchaDialogResult(action = action, code = result.payload?.get("code")?.toString(10) ?: ""))
        })
    })
}

/** The 7-day trial offered on leaving the Pro page: onResult gets "claim", "close" or "dismiss". */
fun showPopupExitTrialDialog(onResult: (action: String) -> Unit) {
    enqueuePopupDialog("exit-trial", "/pages/dialog/exit-trial", "dialogKey", PopupDialogShowOptions(priority = "high"), fun(result: PopupDialogResult) {
        onResult(result.action)
    })
}

/** After a payment that did not make the account Pro: its contact button calls onContact. */
fun showPopupProPurchaseInterruptDialog(onContact: () -> Unit) {
    enqueuePopupDialog("pro-purchase-interrupt", "/pages/dialog/pro-purchase-interrupt", "dialogKey", null, fun(result: PopupDialogResult) {
        if (result.action == "contact") {
            onContact()
        }
    })
}

/** A newer version: its notes and update button; "update" calls onUpdate, "later" or closing onLater. */
fun showPopupUpdateAlertDialog(options: PopupUpdateAlertDialogOptions, onUpdate: () -> Unit, onLater: (() -> Unit)?) {
    val url = "/pages/dialog/update-alert?version=" + encodeURIComponent(options.version) + "&updateList=" + encodeURIComponent(JSON.stringify(options.updateList)) + "&forceUpdate=" + options.forceUpdate.toString() + "&updateButtonText=" + encodeURIComponent(options.updateButtonText)
    enqueuePopupDialog("update-alert", url, "dialogKey", PopupDialogShowOptions(priority = "high"), fun(result: PopupDialogResult) {
        if (result.action == "update") {
            onUpdate()
        } else {
            onLater?.invoke()
        }
    })
}

/** The download and install of an update; it follows the update state by itself. */
fun showPopupUpdateProgressDialog(options: PopupUpdateProgressDialogOptions) {
    enqueuePopupDialog("update-progress", "/pages/dialog/update-progress?forceUpdate=" + options.forceUpdate.toString(), "dialogKey", PopupDialogShowOptions(priority = "high"), fun(_: PopupDialogResult) {})
}
