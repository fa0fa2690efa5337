// Stand-in for the uni-app X module DCloudUniLocation: the options, result and failure of getLocation.
// The failure is an error, since callers reject promises with it and cast what they catch back to it.
package uts.sdk.modules.DCloudUniLocation

import io.dcloud.uniapp.UniError

open class GetLocationOptions(
    open var type: String? = "wgs84",
    open var success: ((GetLocationSuccess) -> Unit)? = null,
    open var fail: ((IGetLocationFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null
)

open class GetLocationSuccess(
    open var latitude: Number = 0,
    open var longitude: Number = 0,
    open var accuracy: Number = 0,
    open var altitude: Number = 0
)

open class IGetLocationFail(errCode: Number = 99, errMsg: String = "getLocation:fail") : UniError("uni-getLocation", errCode, errMsg)
