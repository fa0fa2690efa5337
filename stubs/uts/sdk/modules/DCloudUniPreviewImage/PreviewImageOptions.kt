// Stand-in for the uni-app X module DCloudUniPreviewImage: the options of previewImage; current is the
// index (Number) or the url (String) shown first.
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uts.UTSArray

open class PreviewImageOptions(
    open var current: Any? = null,
    open var urls: UTSArray<String> = UTSArray(),
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)
