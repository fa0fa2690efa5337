package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.downloadFile
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.installApk
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniInstallApk.IInstallApkError
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkSuccess
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess
import uts.sdk.modules.DCloudUniNetwork.OnProgressDownloadResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * The app update as the app sees it: "idle" before a check, then "latest" or "available", and for a
 * download "downloading", "downloaded", "installing" or "failed". Every change goes out as
 * APP_UPDATE_STATE_EVENT with the state as JSON.
 */
val appUpdateState: AppUpdateState = reactive(AppUpdateState("idle", "", "android", false, false, "", "", UTSArray(), 0, 0, 0, 0, "", "", "", "", 0, "", "", "", "", false))

/** The same state under its getter spelling, which the update dialog reads it by. */
@JvmName("appUpdateStateOf")
fun getAppUpdateState(): AppUpdateState = appUpdateState

private fun publishAppUpdateState() {
    `$emit`(APP_UPDATE_STATE_EVENT, JSON.stringify(getAppUpdateState()))
}

/**
 * Asks the server for the newest version against the running one. With promptIfUpdate a newer
 * version shows the update dialog; a failed check toasts unless silent. allowContinue is false only
 * for a forced update when blockOnForce is set.
 */
fun runUpdateCheck(options: RunUpdateCheckOptions): UTSPromise<RunUpdateCheckResult> {
    return wrapUTSPromise(suspend {
        val info = getAppBaseInfo(null)
        val state = appUpdateState
        state.errorMessage = ""
        try {
            val result = await(fetchAppVersion(CurrentAppVersionInfo("android", info.appVersion ?: "", info.appVersionCode ?: "")))
            val android = result.android
            val hasUpdate = (result.status == "update_available" || result.status == "force_update") && android != null
            state.updateStatus = result.status
            state.versionName = result.versionName
            state.versionCode = result.versionCode
            state.notes = result.notes
            state.publishedAt = result.publishedAt
            state.updateAvailable = hasUpdate
            state.forceUpdate = hasUpdate && result.status == "force_update"
            if (android != null) {
                state.downloadUrl = android.downloadUrl
                state.packageName = android.packageName
                state.md5 = android.md5
                state.fileSize = android.fileSize
            }
            // A download already under way or done keeps its phase.
            if (state.phase == "idle" || state.phase == "latest" || state.phase == "available") {
                state.phase = if (hasUpdate) "available" else "latest"
                state.statusText = if (hasUpdate) "发现新版本 v" + result.versionName else "当前已是最新版本"
            }
            publishAppUpdateState()
            if (hasUpdate && options.promptIfUpdate) {
                showPopupUpdateAlertDialog(PopupUpdateAlertDialogOptions(version = state.versionName, updateList = state.notes, forceUpdate = state.forceUpdate, updateButtonText = "立即更新"), fun() {
                    startCurrentUpdateDownload()
                    showPopupUpdateProgressDialog(PopupUpdateProgressDialogOptions(state.forceUpdate))
                }, null)
            }
            RunUpdateCheckResult(allowContinue = !(state.forceUpdate && options.blockOnForce), hasUpdate = hasUpdate, errorMessage = "", state = getAppUpdateState())
        } catch (error: Throwable) {
            val normalized = normalizeApiError(error, 0)
            val message = if (normalized.message != "") normalized.message else "检查更新失败，请稍后重试"
            state.errorMessage = message
            publishAppUpdateState()
            if (!options.silent) {
                showToast(ShowToastOptions(title = message, icon = "none"))
            }
            RunUpdateCheckResult(allowContinue = true, hasUpdate = false, errorMessage = message, state = getAppUpdateState())
        }
    })
}

private fun failUpdateDownload(message: String) {
    val state = appUpdateState
    state.phase = "failed"
    state.statusText = message
    state.errorMessage = message
    state.awaitingExternalAction = false
    publishAppUpdateState()
}

/** Downloads the package of the version found; progress and the outcome go out as state changes. */
private fun startCurrentUpdateDownload() {
    val state = appUpdateState
    if (state.phase == "downloading" || state.downloadUrl == "") {
        return
    }
    state.phase = "downloading"
    state.progress = 0
    state.bytesDownloaded = 0
    state.totalBytes = state.fileSize
    state.localFilePath = ""
    state.statusText = "正在下载安装包"
    state.errorMessage = ""
    publishAppUpdateState()
    val task = downloadFile(DownloadFileOptions(url = state.downloadUrl, success = fun(res: DownloadFileSuccess) {
        if (res.statusCode < 200 || res.statusCode >= 300) {
            failUpdateDownload("下载失败（" + res.statusCode.toString() + "），请重试")
            return
        }
        state.phase = "downloaded"
        state.progress = 100
        state.localFilePath = res.tempFilePath
        state.statusText = "安装包已就绪"
        publishAppUpdateState()
    }, fail = fun(err: DownloadFileFail) {
        failUpdateDownload("下载失败，请检查网络后重试")
        console.error("[update] download failed", err.errMsg)
    }))
    task.onProgressUpdate(fun(p: OnProgressDownloadResult) {
        if (state.phase != "downloading") {
            return
        }
        state.progress = p.progress
        state.bytesDownloaded = p.totalBytesWritten
        state.totalBytes = p.totalBytesExpectedToWrite
        publishAppUpdateState()
    })
}

/** The download failed: starts it again. */
fun retryCurrentUpdateDownload() {
    if (appUpdateState.phase != "failed") {
        return
    }
    startCurrentUpdateDownload()
}

/** Hands the downloaded package to the system installer. */
fun installCurrentUpdate() {
    val state = appUpdateState
    if (state.phase != "downloaded" || state.localFilePath == "") {
        return
    }
    state.phase = "installing"
    state.awaitingExternalAction = true
    publishAppUpdateState()
    installApk(InstallApkOptions(filePath = state.localFilePath, success = fun(_: InstallApkSuccess) {
        state.statusText = "等待系统安装"
        publishAppUpdateState()
    }, fail = fun(err: IInstallApkError) {
        failUpdateDownload("安装失败：" + err.errMsg)
    }))
}
