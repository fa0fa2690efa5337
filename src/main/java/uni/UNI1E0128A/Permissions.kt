package uni.UNI1E0128A

import android.os.Build
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts.checkSystemPermissionGranted
import io.dcloud.uts.gotoSystemPermissionActivity
import io.dcloud.uts.requestSystemPermission
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

val CAMERA_PERMISSIONS: UTSArray<String> = _uA("android.permission.CAMERA")

/** Reading the photo library: the media permission from Android 13 on, storage before it. */
val PHOTO_LIBRARY_PERMISSIONS: UTSArray<String> = if (Build.VERSION.SDK_INT >= 33) {
    _uA("android.permission.READ_MEDIA_IMAGES")
} else {
    _uA("android.permission.READ_EXTERNAL_STORAGE")
}

val LOCATION_PERMISSIONS: UTSArray<String> = _uA("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")

/** Whether every one of the permissions is granted. */
fun hasGrantedPermissions(permissions: UTSArray<String>): Boolean {
    return UTSAndroid.checkSystemPermissionGranted(UTSAndroid.getUniActivity(), permissions.toList())
}

/**
 * Calls onGranted at once when the permissions are granted. Otherwise a tip names what they are
 * for; its confirm asks the system, its cancel counts as a denial. A denial shows the denied tip
 * (for deniedDuration ms) and calls onDenied.
 */
fun ensurePermissionWithTip(options: EnsurePermissionOptions, onGranted: () -> Unit, onDenied: (() -> Unit)?) {
    if (hasGrantedPermissions(options.permissions)) {
        onGranted()
        return
    }
    val denied = fun() {
        openPermissionTipDialog(PermissionTipDialogOptions(title = options.deniedTitle, description = options.deniedDesc, type = "error", duration = options.deniedDuration ?: 2600, showConfirm = false), null)
        onDenied?.invoke()
    }
    openPermissionTipDialog(PermissionTipDialogOptions(title = options.requestingTitle, description = options.requestingDesc, type = "info", duration = 0, showConfirm = true, confirmText = options.confirmText ?: "允许", cancelText = "取消"), fun(result: String) {
        if (result != "confirm") {
            denied()
            return
        }
        UTSAndroid.requestSystemPermission(UTSAndroid.getUniActivity(), options.permissions.toList(), fun(allRight: Boolean, _: List<String>) {
            if (allRight) {
                onGranted()
            } else {
                denied()
            }
        }, fun(_: Boolean, _: List<String>) {
            denied()
        })
    })
}

/**
 * Whether a failed system call (choosing an image, locating) failed for want of the permissions:
 * they are not granted and the person did not merely cancel.
 */
fun isActualPermissionDenied(error: Any?, permissions: UTSArray<String>): Boolean {
    if (hasGrantedPermissions(permissions)) {
        return false
    }
    val message = normalizeApiError(error, 0).message.lowercase()
    return !message.contains("cancel")
}

/**
 * The permissions were refused: a modal says so and offers the system settings page; after it,
 * onRetry runs the request again. Cancel calls onCancel.
 */
fun showPermissionSettingGuide(permissions: UTSArray<String>, title: String, content: String, onRetry: (() -> Unit)?, onCancel: (() -> Unit)?) {
    showModal(ShowModalOptions(title = title, content = content, confirmText = "去设置", cancelText = "取消", success = fun(res: UniShowModalResult) {
        if (!res.confirm) {
            onCancel?.invoke()
            return
        }
        UTSAndroid.gotoSystemPermissionActivity(UTSAndroid.getUniActivity(), permissions.toList())
        onRetry?.invoke()
    }))
}
