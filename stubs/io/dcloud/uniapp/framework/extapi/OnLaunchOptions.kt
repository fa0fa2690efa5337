// Stand-in for the uni-app X runtime (io.dcloud.uniapp.framework.extapi): what the app's launch hook
// is given, the entry path and its query.
package io.dcloud.uniapp.framework.extapi

import io.dcloud.uts.UTSJSONObject

open class OnLaunchOptions(
    open var path: String = "",
    open var query: UTSJSONObject = UTSJSONObject()
)
