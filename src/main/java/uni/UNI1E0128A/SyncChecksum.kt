package uni.UNI1E0128A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.jsNumberToString

/**
 * SHA-256 (hex) of the rows' "id|version|updatedAt" lines joined by "\n", in the rows' order (a
 * missing version is empty). The server's manifest builds the same checksum over its rows.
 */
fun buildRowsChecksum(rows: UTSArray<UTSJSONObject>): String {
    val lines = UTSArray<String>()
    for (row in rows) {
        lines.push(readString(row, "id") + "|" + readString(row, "version") + "|" + readString(row, "updatedAt"))
    }
    val digest = java.security.MessageDigest.getInstance("SHA-256").digest(lines.join("\n").toByteArray(Charsets.UTF_8))
    return digest.joinToString("") { "%02x".format(it) }
}

/** The server sequence and each entity's count, tombstones and checksum in one string. */
fun buildManifestFingerprint(manifest: SyncManifestPayload): String {
    val parts = UTSArray<String>()
    parts.push(manifest.serverSeq)
    for (item in manifest.entities) {
        parts.push(item.entity + ":" + jsNumberToString(item.count) + ":" + jsNumberToString(item.tombstoneCount) + ":" + item.checksum)
    }
    return parts.join("|")
}

