// Stand-in for the uni-app X UTS runtime (io.dcloud.uts): UTSAndroid's system permission calls.
// Checks read Android's own permission state (checkSelfPermission). A request of permissions not
// yet granted is the system's permission dialog: it waits for the person's answer (HostAnswers:
// "confirm" allows, anything else denies); allowing grants them in the running Android
// (Robolectric's application, reached by reflection since it only exists at run time). Opening the
// system settings page is recorded.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import io.dcloud.uniapp.HostAnswers
import io.dcloud.uniapp.HostRecord

private fun permissionContext(activity: Activity?): Context? = activity ?: UTSAndroid.getAppContext()

private fun isGranted(context: Context?, permission: String): Boolean =
    context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

fun UTSAndroid.checkSystemPermissionGranted(context: Activity?, permissionArray: List<String>): Boolean {
    val ctx = permissionContext(context)
    return permissionArray.all { isGranted(ctx, it) }
}

/** success(allRight, granted) when every permission ends up granted; fail(doNotAskAgain, granted) otherwise. */
fun UTSAndroid.requestSystemPermission(
    context: Activity?,
    requestPermission: List<String>,
    success: (allRight: Boolean, grantedList: List<String>) -> Unit,
    fail: (doNotAskAgain: Boolean, grantedList: List<String>) -> Unit
) {
    val ctx = permissionContext(context)
    val missing = requestPermission.filter { !isGranted(ctx, it) }
    if (missing.isEmpty()) {
        EventLoop.post { success(true, requestPermission) }
        return
    }
    HostRecord.add("requestPermission", missing.joinToString(", "))
    HostAnswers.ask { answer ->
        if (answer.startsWith("confirm")) grantInRunningAndroid(missing)
        val granted = requestPermission.filter { isGranted(ctx, it) }
        if (granted.size == requestPermission.size) success(true, granted) else fail(false, granted)
    }
}

fun UTSAndroid.gotoSystemPermissionActivity(context: Activity?, permissionArray: List<String>) {
    HostRecord.add("openPermissionSettings", permissionArray.joinToString(", "))
}

private fun grantInRunningAndroid(permissions: List<String>) {
    try {
        val app = UTSAndroid.getAppContext() as? android.app.Application ?: return
        val shadow = Class.forName("org.robolectric.Shadows").getMethod("shadowOf", android.app.Application::class.java).invoke(null, app)
        shadow.javaClass.getMethod("grantPermissions", Array<String>::class.java).invoke(shadow, permissions.toTypedArray())
    } catch (e: Exception) {
        HostRecord.add("requestPermission not granted", e.toString())
    }
}
