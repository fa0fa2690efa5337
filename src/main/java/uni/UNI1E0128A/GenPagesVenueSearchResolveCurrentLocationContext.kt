/*
 * Fetches the theater location context for a coordinate pair, parses it, and passes it to
 * applyLocationContext together with loadToken. shouldApplyNearbyResult(loadToken) gates entry,
 * the failure cleanup and the reset of isResolvingCurrentCity. Any failure returns null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await

suspend fun resolveCurrentLocationContext(shouldApplyNearbyResult: (token: Number)-> Boolean, loadToken: Number, isResolvingCurrentCity: Ref<Boolean>, parseTheaterLocationContext: (data: Any?)-> TheaterLocationContext, lat: Number, lng: Number, applyLocationContext: (nextContext: TheaterLocationContext, token: Number)-> Unit, clearResolvedCurrentCity: ()-> Unit, currentCityError: Ref<kotlin.String>): TheaterLocationContext? {
    if (!shouldApplyNearbyResult(loadToken)) {
        return null;
    }
    isResolvingCurrentCity.value = true;
    try {
        val raw: Any = getTheaterLocationContext(ResolveTheaterLocationParams(lat = lat, lng = lng)).await();
        val nextContext: TheaterLocationContext = parseTheaterLocationContext(raw);
        applyLocationContext(nextContext, loadToken);
        return nextContext;
    }
    catch (error: Throwable) {
        if (shouldApplyNearbyResult(loadToken)) {
            clearResolvedCurrentCity();
            currentCityError.value = "当前城市获取失败，请手动指定城市后再搜索";
        }
        return null;
    }
    finally {
        // If the token no longer applies, isResolvingCurrentCity is left true by this call.
        if (shouldApplyNearbyResult(loadToken)) {
            isResolvingCurrentCity.value = false;
        }
    }
}
