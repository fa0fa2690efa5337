// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): the uni.* functions. Storage
// persists in the device's shared preferences; the event bus and navigation work for real; toasts,
// dialogs, clipboard, media and the rest record what they were asked (HostRecord) and take their
// answers from the host (HostAnswers).
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord
import io.dcloud.uniapp.framework.AppHost
import io.dcloud.uniapp.framework.extapi.CloseDialogPageFail
import io.dcloud.uniapp.framework.extapi.CloseDialogPageOptions
import io.dcloud.uniapp.framework.extapi.LoadFontFaceFail
import io.dcloud.uniapp.framework.extapi.LoadFontFaceOptions
import io.dcloud.uniapp.framework.extapi.NavigateBackOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.extapi.ReLaunchFail
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.extapi.RedirectToFail
import io.dcloud.uniapp.framework.extapi.RedirectToOptions
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Renderer
import io.dcloud.uniapp.vue.invokeHandler
import io.dcloud.uts.EventLoop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetOptions
import uts.sdk.modules.DCloudUniActionSheet.ShowActionSheetSuccess
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniLocation.GetLocationOptions
import uts.sdk.modules.DCloudUniLocation.GetLocationSuccess
import uts.sdk.modules.DCloudUniLocation.IGetLocationFail
import uts.sdk.modules.DCloudUniMedia.ChooseFileOptions
import uts.sdk.modules.DCloudUniMedia.ChooseFileSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseFileTempFile
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.IMediaError
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumOptions
import uts.sdk.modules.DCloudUniMedia.SaveImageToPhotosAlbumSuccess
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingOptions
import uts.sdk.modules.DCloudUniPrivacy.GetPrivacySettingSuccessResult
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniShowLoading.ShowLoadingOptions
import java.io.File

// ---- storage ----

private val memoryStorage = LinkedHashMap<String, String>()

/**
 * With no app context this stub falls back to a map that lasts only as long as the process,
 * whereas the runtime's storage always persists on the device.
 */
private fun prefs() = UTSAndroid.getAppContext()?.getSharedPreferences("uni-storage", android.content.Context.MODE_PRIVATE)

/** A stored value as it was set: strings, numbers, booleans, objects (as UTSJSONObject) and arrays. */
fun getStorageSync(key: String): Any? {
    val p = prefs()
    val raw = if (p != null) p.getString(key, null) else memoryStorage[key]
    return if (raw == null) "" else JSON.parse(raw)
}

fun setStorageSync(key: String, value: Any?) {
    val raw = JSON.stringify(value)
    val p = prefs()
    if (p != null) p.edit().putString(key, raw).commit() else memoryStorage[key] = raw
}

fun removeStorageSync(key: String) {
    val p = prefs()
    if (p != null) p.edit().remove(key).commit() else memoryStorage.remove(key)
}

fun clearStorageSync() {
    val p = prefs()
    if (p != null) p.edit().clear().commit() else memoryStorage.clear()
}

// ---- the global event bus ----

private val listeners = LinkedHashMap<String, ArrayList<Pair<Function<*>, Boolean>>>()

fun `$on`(event: String, callback: Function<*>) {
    listeners.getOrPut(event) { ArrayList() }.add(Pair(callback, false))
}

fun `$once`(event: String, callback: Function<*>) {
    listeners.getOrPut(event) { ArrayList() }.add(Pair(callback, true))
}

/** Removes one listener, or every listener of the event when none is named. */
fun `$off`(event: String, callback: Function<*>? = null) {
    val list = listeners[event] ?: return
    if (callback == null) list.clear() else list.removeAll { it.first == callback }
}

fun `$emit`(event: String, vararg args: Any?) {
    val list = listeners[event] ?: return
    for (entry in ArrayList(list)) {
        if (entry.second) list.remove(entry)
        try {
            invokeHandler(entry.first, *args)
        } catch (e: ClassCastException) {
            console.error("listener of $event refused its arguments", e)
        }
    }
}

fun on(event: String, callback: Function<*>) = `$on`(event, callback)

fun off(event: String, callback: Function<*>? = null) = `$off`(event, callback)

// ---- navigation ----

fun navigateTo(options: NavigateToOptions) {
    HostRecord.add("navigateTo", options.url)
    val failure = AppHost.check(options.url, "navigateTo")
    AppHost.later {
        // On a failed check the stub only records the failure and never calls fail or complete,
        // unlike uni.navigateTo, which reports the error through fail.
        if (failure != null) {
            HostRecord.add("navigateTo failed", failure)
            return@later
        }
        AppHost.navigateTo(options.url)
        invokeHandler(options.success, null)
    }
}

fun redirectTo(options: RedirectToOptions) {
    HostRecord.add("redirectTo", options.url)
    val failure = AppHost.check(options.url, "redirectTo")
    AppHost.later {
        if (failure != null) {
            HostRecord.add("redirectTo failed", failure)
            options.fail?.invoke(RedirectToFail(errMsg = failure))
            return@later
        }
        // success and complete are never called here, unlike uni.redirectTo, which calls them once
        // the page is shown; reLaunch below behaves the same way.
        AppHost.redirectTo(options.url)
    }
}

fun reLaunch(options: ReLaunchOptions) {
    HostRecord.add("reLaunch", options.url)
    val failure = AppHost.check(options.url, "reLaunch")
    AppHost.later {
        if (failure != null) {
            HostRecord.add("reLaunch failed", failure)
            options.fail?.invoke(ReLaunchFail(errMsg = failure))
            return@later
        }
        AppHost.reLaunch(options.url)
    }
}

/**
 * options is ignored, so delta and the callbacks have no effect, whereas uni.navigateBack honours
 * them.
 */
fun navigateBack(options: NavigateBackOptions? = null) {
    HostRecord.add("navigateBack")
    AppHost.later { AppHost.navigateBack() }
}

fun closeDialogPage(options: CloseDialogPageOptions? = null) {
    val page = options?.dialogPage ?: options?.page
    AppHost.later {
        if (!AppHost.closeDialog(page)) options?.fail?.invoke(CloseDialogPageFail(errMsg = "closeDialogPage:fail no dialog page"))
    }
}

fun exit(options: Any? = null) {
    AppHost.later { AppHost.exit() }
}

fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) = HostRecord.add("title", options.title)

// ---- prompts ----

fun showToast(options: ShowToastOptions) = HostRecord.add("toast", options.title)

/**
 * Toast and loading calls are only recorded; their success and complete callbacks never run,
 * unlike uni.showToast and uni.showLoading.
 */
fun showLoading(options: ShowLoadingOptions) = HostRecord.add("loading", options.title)

fun hideLoading(options: Any? = null) = HostRecord.add("loading hidden")

/** Waits for the host's answer: "confirm" (with the editable text after a space) or "cancel". */
fun showModal(options: ShowModalOptions) {
    HostRecord.add("modal", "${options.title ?: ""} | ${options.content ?: ""}")
    HostAnswers.ask { answer ->
        val confirm = answer.startsWith("confirm")
        val text = if (answer.startsWith("confirm ")) answer.removePrefix("confirm ") else ""
        options.success?.invoke(UniShowModalResult(confirm = confirm, cancel = !confirm, content = if (options.editable == true) text else null))
    }
}

/** Waits for the host's answer: the index of the item tapped; anything else cancels. */
fun showActionSheet(options: ShowActionSheetOptions) {
    HostRecord.add("actionSheet", options.itemList.join(" | "))
    HostAnswers.ask { answer ->
        val index = answer.toIntOrNull()
        if (index != null && index >= 0 && index < options.itemList.size) options.success?.invoke(ShowActionSheetSuccess(tapIndex = index))
        else options.fail?.let { invokeHandler(it, null) }
    }
}

// ---- device ----

fun setClipboardData(options: SetClipboardDataOptions) {
    HostAnswers.clipboard = options.data
    HostRecord.add("clipboard", options.data)
    EventLoop.post { options.success?.invoke(SetClipboardDataSuccess()) }
}

fun chooseImage(options: ChooseImageOptions) {
    HostRecord.add("chooseImage")
    HostAnswers.choose { paths ->
        if (paths.isNullOrEmpty()) options.fail?.invoke(IMediaError(errCode = 1101001, errMsg = "chooseImage:fail cancel"))
        else options.success?.invoke(ChooseImageSuccess(tempFilePaths = UTSArray(paths.take(options.count?.toInt() ?: paths.size))))
    }
}

fun chooseFile(options: ChooseFileOptions) {
    HostRecord.add("chooseFile")
    HostAnswers.choose { paths ->
        if (paths.isNullOrEmpty()) options.fail?.invoke(IMediaError(errCode = 1101001, errMsg = "chooseFile:fail cancel"))
        else options.success?.invoke(ChooseFileSuccess(tempFilePaths = UTSArray(paths), tempFiles = UTSArray(paths.map { ChooseFileTempFile(name = java.io.File(it).name, path = it, size = java.io.File(it).length()) })))
    }
}

fun previewImage(options: PreviewImageOptions) = HostRecord.add("previewImage", options.urls.join(", "))

fun saveImageToPhotosAlbum(options: SaveImageToPhotosAlbumOptions) {
    HostRecord.add("saveImageToPhotosAlbum", options.filePath)
    EventLoop.post { options.success?.invoke(SaveImageToPhotosAlbumSuccess()) }
}

fun getLocation(options: GetLocationOptions) {
    val at = HostAnswers.location
    EventLoop.post {
        if (at == null) options.fail?.invoke(IGetLocationFail(errCode = 1505004, errMsg = "getLocation:fail no location"))
        else options.success?.invoke(GetLocationSuccess(latitude = at.first, longitude = at.second))
    }
}

fun getPrivacySetting(options: GetPrivacySettingOptions) {
    EventLoop.post { options.success?.invoke(GetPrivacySettingSuccessResult(needAuthorization = HostAnswers.privacyNeedsAuthorization)) }
}

/** Loads a font from url('PATH'): an app path is one of the app's assets (src/main/assets); it fails when that file is not there. */
fun loadFontFace(options: LoadFontFaceOptions) {
    val path = Regex("^url\\(['\"]?(.*?)['\"]?\\)$").find(options.source.trim())?.groupValues?.get(1) ?: options.source.trim()
    val found = try {
        UTSAndroid.getAppContext()!!.assets.open(path.removePrefix("/")).close()
        true
    } catch (e: Exception) {
        File(UTSAndroid.convert2AbsFullPath(path)).isFile
    }
    EventLoop.post {
        if (found) options.success?.invoke(AsyncApiSuccessResult()) else options.fail?.invoke(LoadFontFaceFail(errMsg = "loadFontFace:fail file not found: " + path))
    }
}

/**
 * Fixed sizes of a 390 by 844 window at pixel ratio 3, whatever the device, whereas
 * uni.getWindowInfo reports the real window.
 */
open class GetWindowInfoResult(
    open var statusBarHeight: Number = 24,
    open var windowWidth: Number = 390,
    open var windowHeight: Number = 844,
    open var screenWidth: Number = 390,
    open var screenHeight: Number = 844,
    open var pixelRatio: Number = 3
)

fun getWindowInfo(): GetWindowInfoResult = GetWindowInfoResult()

/** The app's name and version, from the host's settings (system properties app.version, app.versionCode). */
fun getAppBaseInfo(options: Any? = null): GetAppBaseInfoResult = GetAppBaseInfoResult(
    appVersion = System.getProperty("app.version", "1.0.0"),
    appVersionCode = System.getProperty("app.versionCode", "100")
)

fun getElementById(id: String): UniElement? = Renderer.elementsById[id]

/**
 * Assumes a window 390 wide, so 750 rpx gives 390; the runtime scales by the real window width.
 */
fun rpx2px(rpx: Number): Number = rpx.toDouble() * 390 / 750

/**
 * The selector and component are stored but never used: exec always returns one node 390 wide at
 * the origin, whereas uni.createSelectorQuery measures the matched element.
 */
open class SelectorQuery {
    private var selector = ""
    fun `in`(component: Any?): SelectorQuery = this
    fun select(selector: String): SelectorQuery { this.selector = selector; return this }
    fun boundingClientRect(): SelectorQuery = this
    fun exec(callback: (UTSArray<Any?>) -> Unit) {
        EventLoop.post { callback(UTSArray(listOf(io.dcloud.uniapp.framework.extapi.NodeInfo(width = 390, height = 0, left = 0, top = 0)))) }
    }
}

fun createSelectorQuery(): SelectorQuery = SelectorQuery()

/** Drops every listener (a new start of the program). */
fun resetEventBus() = listeners.clear()
