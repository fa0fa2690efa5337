package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.toString

/**
 * A new client-side id: the prefix, the time, a random part and a short hash of the seed, e.g.
 * "tag_lx3k2a9_4f8q1z0c_1k9x7"; the random part keeps ids made in the same millisecond apart.
 */
fun generateClientId(prefix: String, seed: String): String {
    var hash = 0
    for (ch in seed) {
        hash = hash * 31 + ch.code
    }
    val random = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 8)
    return prefix + "_" + Date.now().toString(36) + "_" + random + "_" + Integer.toUnsignedString(hash, 36)
}
