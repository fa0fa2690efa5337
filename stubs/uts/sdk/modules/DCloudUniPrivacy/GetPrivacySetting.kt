// Stand-in for the uni-app X module DCloudUniPrivacy: the options and result of getPrivacySetting.
package uts.sdk.modules.DCloudUniPrivacy

open class GetPrivacySettingOptions(
    open var success: ((GetPrivacySettingSuccessResult) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class GetPrivacySettingSuccessResult(
    open var needAuthorization: Boolean = false
)
