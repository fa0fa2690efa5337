package uni.UNI1E0128A

import io.dcloud.uts.numberEquals

/**
 * The failure of a write to a record that the server does not have (404): local data has to catch
 * up with the server before the page reloads. Any other failure gives null.
 */
fun resolveNeedSync(error: Any?): NormalizedApiError? {
    val normalized = normalizeApiError(error, 0)
    return if (numberEquals(normalized.statusCode, 404)) normalized else null
}
