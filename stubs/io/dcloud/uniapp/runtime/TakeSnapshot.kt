// Stand-in for the uni-app X runtime (io.dcloud.uniapp.runtime): the options and results of
// UniElement.takeSnapshot.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.UniError

open class TakeSnapshotOptions(
    open var type: String? = "png",
    open var success: ((TakeSnapshotSuccess) -> Unit)? = null,
    open var fail: ((TakeSnapshotFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class TakeSnapshotSuccess(
    open var tempFilePath: String = ""
)

open class TakeSnapshotFail(errCode: Number = 99, errMsg: String = "takeSnapshot:fail") : UniError("uni-takeSnapshot", errCode, errMsg)
