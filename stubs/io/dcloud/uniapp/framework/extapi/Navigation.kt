// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework.extapi): the option and failure
// classes of the page-stack APIs (navigateTo, navigateBack, redirectTo, reLaunch, closeDialogPage,
// setNavigationBarTitle). The functions that take them are in io.dcloud.uniapp.extapi.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.extapi.AsyncApiSuccessResult
import io.dcloud.uniapp.runtime.UniPage

open class NavigateToOptions(
    open var url: String = "",
    open var events: Any? = null,
    open var animationType: String? = null,
    open var animationDuration: Number? = null,
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((NavigateToFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class NavigateToFail(errCode: Number = 4, errMsg: String = "navigateTo:fail") : UniError("uni-navigateTo", errCode, errMsg)

open class NavigateBackOptions(
    open var delta: Number? = null,
    open var animationType: String? = null,
    open var animationDuration: Number? = null,
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((NavigateBackFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class NavigateBackFail(errCode: Number = 4, errMsg: String = "navigateBack:fail") : UniError("uni-navigateBack", errCode, errMsg)

open class RedirectToOptions(
    open var url: String = "",
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((RedirectToFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class RedirectToFail(errCode: Number = 4, errMsg: String = "redirectTo:fail") : UniError("uni-redirectTo", errCode, errMsg)

open class ReLaunchOptions(
    open var url: String = "",
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((ReLaunchFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class ReLaunchFail(errCode: Number = 4, errMsg: String = "reLaunch:fail") : UniError("uni-reLaunch", errCode, errMsg)

/** dialogPage and page both name the dialog page to close (callers use either); null means the top one. */
open class CloseDialogPageOptions(
    open var dialogPage: UniPage? = null,
    open var page: UniPage? = null,
    open var animationType: String? = null,
    open var success: ((AsyncApiSuccessResult) -> Unit)? = null,
    open var fail: ((CloseDialogPageFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class CloseDialogPageFail(errCode: Number = 4, errMsg: String = "closeDialogPage:fail") : UniError("uni-closeDialogPage", errCode, errMsg)

/**
 * Only the title is declared in this stub, while uni-app X's SetNavigationBarTitleOptions also
 * takes success, fail and complete callbacks, so code that sets those will not compile against it.
 */
open class SetNavigationBarTitleOptions(
    open var title: String = ""
)
