package uni.UNI1E0128A

import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO

// Theater lists answer with an array of {id, name, address, city, country, latitude, longitude,
// source, createdAt, updatedAt}, nearby ones with distanceKm too.

/** The venues the user created. */
fun listMyTheaters(): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.THEATERS_MINE)
}

/** Catalogue and own venues by keyword and city. */
fun listTheaters(params: QueryTheatersParams): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.THEATERS, params)
}

fun searchTheaters(keyword: String): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.THEATERS, _uO("keyword" to keyword))
}

/** Venues within radiusKm of the point, nearest first. */
fun listNearbyTheaters(params: QueryNearbyTheatersParams): UTSPromise<Any?> {
    return http.get<Any?>(ApiPaths.THEATERS_NEARBY, params)
}

/** The city of a point: {city, district, address, latitude, longitude, source}. */
fun getTheaterLocationContext(params: ResolveTheaterLocationParams): UTSPromise<Any> {
    return http.get<Any>(ApiPaths.THEATER_LOCATION, params)
}

fun resolveTheaterLocation(latitude: Number, longitude: Number): UTSPromise<Any?> {
    return http.get<Any?>(ApiPaths.THEATER_LOCATION, _uO("lat" to latitude, "lng" to longitude))
}
