// Stand-in for the uni-app X module DCloudUniPrompt: the options of showToast (title and icon come
// first, as positional calls pass them).
package uts.sdk.modules.DCloudUniPrompt

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult

open class ShowToastOptions(
    open var title: String = "",
    open var icon: String? = "success",
    open var image: String? = null,
    open var mask: Boolean = false,
    open var duration: Number = 1500,
    open var position: String? = null,
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)
