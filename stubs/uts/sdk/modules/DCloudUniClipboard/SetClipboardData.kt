// Stand-in for the uni-app X module DCloudUniClipboard: the options, result and failure of
// setClipboardData.
package uts.sdk.modules.DCloudUniClipboard

import io.dcloud.uniapp.UniError

open class SetClipboardDataOptions(
    open var data: String = "",
    open var showToast: Boolean = true,
    open var success: ((SetClipboardDataSuccess) -> Unit)? = null,
    open var fail: ((IClipBoardError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class SetClipboardDataSuccess

open class IClipBoardError(errCode: Number = 99, errMsg: String = "setClipboardData:fail") : UniError("uni-setClipboardData", errCode, errMsg)
