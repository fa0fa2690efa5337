/*
 * Turns the venue form's reactive fields into a create-theater request, awaits the database call
 * and maps the returned record into a TheaterItem for the caller. A blank name stops early with a
 * toast. A thrown error is normalized, mapped to feedback under "theater.create" and shown as a
 * toast. Every failure path returns null.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.await
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseFloat
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

suspend fun createVenueByApi(
    newVenueName: Ref<String>,
    newVenueLat: Ref<String>,
    newVenueLng: Ref<String>,
    newVenueAddress: Ref<String>
): TheaterItem? {
    val name = newVenueName.value.trim()
    if (name == "") {
        showToast(ShowToastOptions(title = "请输入地点名称", icon = "none"))
        return null
    }
    // When parseFloat yields NaN, that coordinate is sent as null rather than as NaN.
    val latitude = parseFloat(newVenueLat.value)
    val longitude = parseFloat(newVenueLng.value)
    // An address that is empty or only whitespace is sent as null, not as an empty string.
    val address = if (newVenueAddress.value.trim() != "") newVenueAddress.value.trim() else null
    try {
        val theater = await(
            db.createTheater(
                CreateTheaterParams(
                    name = name,
                    address = address,
                    latitude = if (isNaN(latitude)) null else latitude,
                    longitude = if (isNaN(longitude)) null else longitude
                )
            )
        ) as DbTheater?
        if (theater != null) {
            // A null country becomes "", so TheaterItem always receives a non-null country.
            return TheaterItem(
                id = theater.id,
                name = theater.name,
                address = theater.address,
                city = theater.city,
                country = (if (theater.country != null) theater.country else "")!!,
                latitude = theater.latitude,
                longitude = theater.longitude,
                source = theater.source,
                createdAt = theater.createdAt,
                updatedAt = theater.updatedAt
            )
        }
        // A null record from the API also returns null, but without showing a toast.
        return null
    } catch (e: Throwable) {
        val resolved = resolveErrorFeedback("theater.create", normalizeApiError(e, 0))
        // If the resolved feedback has an empty toast, a generic retry message is shown instead.
        showToast(ShowToastOptions(title = if (resolved.toast != "") resolved.toast else "创建失败，请稍后重试", icon = "none"))
        return null
    }
}
