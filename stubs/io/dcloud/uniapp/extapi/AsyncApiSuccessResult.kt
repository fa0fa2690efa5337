// Stand-in for the uni-app X runtime (io.dcloud.uniapp.extapi): the result an async uni API hands to
// success when it has nothing else to report.
package io.dcloud.uniapp.extapi

open class AsyncApiSuccessResult(
    open var errMsg: String = ""
)
