/*
 * Loads nearby venues by getting the device location, resolving the current city, then querying
 * venues by coordinates. When permission is missing, location fails or the venue query reports
 * failure, it runs a fallback load tagged with a reason instead. Each run holds a token and checks
 * after every await that it is still the latest, so a superseded run stops changing the loading
 * message and never clears loading for a newer run.
 */
package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import uts.sdk.modules.DCloudUniLocation.IGetLocationFail

suspend fun loadNearbyVenues(
	createNearbyLoadToken : () -> Number,
	startNearbyLoading : (message: String) -> Unit,
	loadNearbyFallback : (fallbackReason: String, loadToken: Number) -> UTSPromise<Unit>,
	isLatestNearbyLoad : (loadToken: Number) -> Boolean,
	stopNearbyLoading : () -> Unit,
	getCurrentLocationPoint : () -> UTSPromise<LocationPoint>,
	resolveCurrentLocationContext : (lat: Number, lng: Number, loadToken: Number) -> UTSPromise<TheaterLocationContext?>,
	loadNearbyByLocation : (lat: Number, lng: Number, currentCity: String?, loadToken: Number) -> UTSPromise<Boolean>
) {
	// The token is taken before any await, so a later call can supersede this one.
	val loadToken = createNearbyLoadToken()
	if (!hasGrantedPermissions(LOCATION_PERMISSIONS)) {
		startNearbyLoading("等待定位权限...")
		try {
			loadNearbyFallback("permission_denied", loadToken).await()
		} finally {
			if (true == isLatestNearbyLoad(loadToken)) {
				stopNearbyLoading()
			}
		}
	} else {
		startNearbyLoading("正在获取定位...")
		try {
			val result = getCurrentLocationPoint().await()
			if (isLatestNearbyLoad(loadToken)) {
				startNearbyLoading("正在识别当前城市...")
				val locationContext = resolveCurrentLocationContext(result.lat, result.lng, loadToken).await()
				if (isLatestNearbyLoad(loadToken)) {
					startNearbyLoading("正在加载附近场馆...")
					val success = loadNearbyByLocation(result.lat, result.lng, locationContext?.city, loadToken).await()
					// Only a false result triggers the api_failed fallback; a thrown error goes to
					// the catch below.
					if (isLatestNearbyLoad(loadToken) && !success) {
						startNearbyLoading("附近场馆加载失败...")
						loadNearbyFallback("api_failed", loadToken).await()
					}
				}
			}
		} catch (e: Throwable) {
			if (isLatestNearbyLoad(loadToken)) {
				val fail = e as? IGetLocationFail
				// Any error that is not an IGetLocationFail counts as a location failure, not a
				// permission denial.
				val permissionDenied = fail != null && isActualPermissionDenied(fail, LOCATION_PERMISSIONS)
				if (permissionDenied) {
					startNearbyLoading("定位权限未开启...")
					loadNearbyFallback("permission_denied", loadToken).await()
				} else {
					startNearbyLoading("定位失败...")
					loadNearbyFallback("location_failed", loadToken).await()
				}
			}
		} finally {
			// Loading stops on success, failure and fallback alike, but only for the run that is
			// still the latest.
			if (true == isLatestNearbyLoad(loadToken)) {
				stopNearbyLoading()
			}
		}
	}
}
