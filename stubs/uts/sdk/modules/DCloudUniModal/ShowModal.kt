// Stand-in for the uni-app X module DCloudUniModal: the options, result and failure of showModal.
package uts.sdk.modules.DCloudUniModal

import io.dcloud.uniapp.UniError

open class ShowModalOptions(
    open var title: String? = null,
    open var content: String? = null,
    open var showCancel: Boolean = true,
    open var cancelText: String? = null,
    open var cancelColor: String? = null,
    open var confirmText: String? = null,
    open var confirmColor: String? = null,
    open var editable: Boolean = false,
    open var placeholderText: String? = null,
    open var success: ((UniShowModalResult) -> Unit)? = null,
    open var fail: ((UniShowModalFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

/** confirm or cancel as the user answered; content is what was typed into an editable modal. */
open class UniShowModalResult(
    open var confirm: Boolean = false,
    open var cancel: Boolean = false,
    open var content: String? = null
)

open class UniShowModalFail(errCode: Number = 4, errMsg: String = "showModal:fail") : UniError("uni-showModal", errCode, errMsg)
