// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework.extapi): the option and result
// classes of openDialogPage. The function that takes them is in io.dcloud.uniapp.extapi (DialogPage.kt).
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.runtime.UniPage

open class OpenDialogPageOptions(
    open var url: String = "",
    open var animationType: String? = null,
    open var disableEscBack: Boolean? = null,
    open var parentPage: UniPage? = null,
    open var success: ((OpenDialogPageSuccess) -> Unit)? = null,
    open var fail: ((OpenDialogPageFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class OpenDialogPageSuccess(open var errMsg: String = "openDialogPage:ok")

open class OpenDialogPageFail(errCode: Number = 4, errMsg: String = "openDialogPage:fail") : UniError("uni-openDialogPage", errCode, errMsg)
