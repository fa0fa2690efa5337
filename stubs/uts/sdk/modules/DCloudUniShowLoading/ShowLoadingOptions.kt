// Stand-in for the uni-app X module DCloudUniShowLoading: the options of showLoading (title first, as a
// positional call passes it).
package uts.sdk.modules.DCloudUniShowLoading

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult

open class ShowLoadingOptions(
    open var title: String = "",
    open var mask: Boolean = false,
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)
