// Stand-in for the uni-app X module uts.sdk.modules.DCloudUniInstallApk (uni.installApk, which hands
// an APK to Android's package installer): the options and result types.
package uts.sdk.modules.DCloudUniInstallApk

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSObject

open class InstallApkOptions(
    open var filePath: String = "",
    open var success: ((InstallApkSuccess) -> Unit)? = null,
    open var fail: ((IInstallApkError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
) : UTSObject()

open class InstallApkSuccess(open var errMsg: String = "installApk:ok") : UTSObject()

open class IInstallApkError(open var errCode: Number, open var errMsg: String) : UTSError(errMsg)
