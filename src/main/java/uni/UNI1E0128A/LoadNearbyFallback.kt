/*
 * Sets the city and nearby-venue state after a nearby load fails, choosing messages by the reason
 * string. A stale load, whose token no longer passes shouldApplyNearbyResult, changes nothing.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref

suspend fun loadNearbyFallback(
    shouldApplyNearbyResult: (token: Number) -> Boolean,
    loadToken: Number,
    reason: String,
    clearResolvedCurrentCity: () -> Unit,
    currentCityError: Ref<String>,
    clearNearbyResults: (message: String, keepMessage: Boolean) -> Unit
) {
    if (!shouldApplyNearbyResult(loadToken)) {
        return
    }
    // Only permission_denied passes true as keepMessage.
    if (reason == "permission_denied") {
        clearResolvedCurrentCity()
        currentCityError.value = "未获取当前城市，请开启定位或手动指定城市"
        clearNearbyResults("未开启定位，无法获取当前城市与附近场馆，请开启定位后重试。", true)
        return
    }
    if (reason == "city_failed") {
        clearResolvedCurrentCity()
        currentCityError.value = "当前城市获取失败，请手动指定城市后再搜索"
        clearNearbyResults("当前城市获取失败，请手动指定城市或重试定位。", false)
        return
    }
    // api_failed leaves the resolved city and currentCityError untouched.
    if (reason == "api_failed") {
        clearNearbyResults("附近场馆加载失败，请稍后重试。", false)
        return
    }
    // Any other reason, including an unrecognized one, is handled as a location failure.
    clearResolvedCurrentCity()
    currentCityError.value = "定位失败，请手动指定城市后再搜索"
    clearNearbyResults("定位失败，无法加载准确的附近场馆。", false)
}
