// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): uni.installApk. Android's package
// installer is not driven here: the file it would be handed is recorded (HostRecord) and the call
// succeeds when the file exists, fails when it does not.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.HostRecord
import io.dcloud.uts.EventLoop
import java.io.File
import uts.sdk.modules.DCloudUniInstallApk.IInstallApkError
import uts.sdk.modules.DCloudUniInstallApk.InstallApkOptions
import uts.sdk.modules.DCloudUniInstallApk.InstallApkSuccess

fun installApk(options: InstallApkOptions) {
    val file = File(options.filePath)
    HostRecord.add("installApk", options.filePath + " (" + file.length() + " bytes)")
    EventLoop.post {
        val outcome: Any = if (file.isFile) InstallApkSuccess() else IInstallApkError(1300002, "installApk:fail file not found")
        if (outcome is InstallApkSuccess) options.success?.invoke(outcome) else options.fail?.invoke(outcome as IInstallApkError)
        options.complete?.invoke(outcome)
    }
}
