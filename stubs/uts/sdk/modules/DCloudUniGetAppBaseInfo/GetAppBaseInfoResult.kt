// Stand-in for the uni-app X module DCloudUniGetAppBaseInfo: what getAppBaseInfo reports.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

open class GetAppBaseInfoResult(
    open var appId: String? = null,
    open var appName: String? = null,
    open var appVersion: String? = null,
    open var appVersionCode: String? = null
)
