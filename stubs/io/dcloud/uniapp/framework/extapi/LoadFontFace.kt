// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework.extapi): the options and failure of
// loadFontFace (the function is in io.dcloud.uniapp.extapi).
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult

open class LoadFontFaceOptions(
    open var global: Boolean = false,
    open var family: String = "",
    open var source: String = "",
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((LoadFontFaceFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class LoadFontFaceFail(errCode: Number = 99, errMsg: String = "loadFontFace:fail") : UniError("uni-loadFontFace", errCode, errMsg)
