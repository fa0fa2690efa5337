// Stand-in for the uni-app X module DCloudUniActionSheet: the options and result of showActionSheet.
package uts.sdk.modules.DCloudUniActionSheet

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray

open class ShowActionSheetOptions(
    open var itemList: UTSArray<String> = UTSArray(),
    open var title: String? = null,
    open var success: ((ShowActionSheetSuccess) -> Unit)? = null,
    open var fail: ((UniError) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

/** The index in itemList of the item picked. */
open class ShowActionSheetSuccess(
    open var tapIndex: Number = 0
)
