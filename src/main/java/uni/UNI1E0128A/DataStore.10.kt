package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.compareTo
import io.dcloud.uts.isNaN
import io.dcloud.uts.parseInt
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString

open class DataStore private constructor() {

    private fun parsePhotoUrls(source: UTSJSONObject): UTSArray<String> {
        val urls = UTSArray<String>()
        val list = toArrayOrEmpty(readAny(source, "photos"))
        for (i in 0 until list.length.toInt()) {
            val raw = list.get(i)
            if (raw == null) {
                continue
            }
            // Radix 10 only affects numeric entries; strings pass through as they are.
            val url = raw.toString(10)
            if (url == "") {
                continue
            }
            // Duplicate URLs are dropped, so the first occurrence keeps its place.
            if (containsImageUrl(urls, url)) {
                continue
            }
            urls.push(url)
        }
        return urls
    }

    private fun parsePhotoItems(source: UTSJSONObject): UTSArray<DbPhotoItem> {
        val items = UTSArray<DbPhotoItem>()
        val list = toArrayOrEmpty(readAny(source, "photoItems"))
        // One timestamp is shared by every item built in this call and is used for both time
        // fields.
        val ts = Date.now()
        for (i in 0 until list.length.toInt()) {
            val row = toJsonObjectOrNull(list.get(i))
            if (row == null) {
                continue
            }
            val url = readString(row, "url")
            if (url == "") {
                continue
            }
            if (containsUrl(items, url)) {
                continue
            }
            items.push(
                DbPhotoItem(
                    readNullableString(row, "assetId"),
                    url,
                    i == 0,
                    ts,
                    ts
                )
            )
        }

        // No usable photo items: build them from the plain photo URL list instead
        if (items.length <= 0) {
            // Runs only when no usable photoItems row remains. Items built from plain URLs carry
            // no assetId, and the first URL gets the true flag.
            val urls = parsePhotoUrls(source)
            for (i in 0 until urls.length.toInt()) {
                items.push(
                    DbPhotoItem(
                        null,
                        urls.get(i),
                        i == 0,
                        ts,
                        ts
                    )
                )
            }
        }

        return items
    }

    /**
     * Returns true only when the tag was appended. Empty ids and ids already present are rejected,
     * so the first tag with a given id wins.
     */
    private fun pushTagIfAbsent(target: UTSArray<DbTag>, item: DbTag): Boolean {
        if (item.id == "") {
            return false
        }
        for (i in 0 until target.length.toInt()) {
            if (target.get(i).id == item.id) {
                return false
            }
        }
        target.push(item)
        return true
    }

    fun parseTagRecord(raw: Any, fallbackId: String): DbTag? {
        val source = toJsonObjectOrNull(raw)
        if (source == null) {
            return null
        }
        val ts = Date.now()
        val item = DbTag(
            if (readString(source, "id") != "") readString(source, "id") else fallbackId,
            readString(source, "name"),
            readNullableString(source, "groupId"),
            readNumber(source, "createdAt"),
            readNumber(source, "updatedAt"),
            readNullableNumber(source, "deletedAt"),
            readNullableNumber(source, "version")
        )
        if (item.id == "" || item.name == "") {
            return null
        }
        // Zero, negative or missing timestamps become the parse time. For example, createdAt 0
        // becomes Date.now().
        if (item.createdAt <= 0) {
            item.createdAt = ts
        }
        if (item.updatedAt <= 0) {
            item.updatedAt = ts
        }
        return item
    }

    fun parseTagGroupRecord(raw: Any, fallbackId: String): DbTagGroup? {
        val source = toJsonObjectOrNull(raw)
        if (source == null) {
            return null
        }
        val ts = Date.now()
        val item = DbTagGroup(
            if (readString(source, "id") != "") readString(source, "id") else fallbackId,
            readString(source, "name"),
            readNullableString(source, "icon") ?: "folder-line",
            readNumber(source, "createdAt"),
            readNumber(source, "updatedAt"),
            readNullableNumber(source, "deletedAt"),
            readNullableNumber(source, "version")
        )
        if (item.id == "" || item.name == "") {
            return null
        }
        if (item.createdAt <= 0) {
            item.createdAt = ts
        }
        if (item.updatedAt <= 0) {
            item.updatedAt = ts
        }
        return item
    }

    private fun parseTheaterRecord(raw: Any, fallbackId: String): DbTheater? {
        val source = toJsonObjectOrNull(raw)
        if (source == null) {
            return null
        }
        val ts = Date.now()
        val item = DbTheater(
            if (readString(source, "id") != "") readString(source, "id") else fallbackId,
            readString(source, "name"),
            readString(source, "address"),
            readString(source, "city"),
            readNullableString(source, "country"),
            readNullableNumber(source, "latitude"),
            readNullableNumber(source, "longitude"),
            readNullableString(source, "source"),
            readNullableString(source, "createdById"),
            readNumber(source, "createdAt"),
            readNumber(source, "updatedAt"),
            readNullableNumber(source, "deletedAt"),
            readNullableNumber(source, "version")
        )
        if (item.id == "" || item.name == "") {
            return null
        }
        if (item.createdAt <= 0) {
            item.createdAt = ts
        }
        if (item.updatedAt <= 0) {
            item.updatedAt = ts
        }
        return item
    }

    /**
     * Never returns null. A payload that is not an object becomes a delete of fallbackId, stamped
     * now, with fallbackVersion.
     */
    private fun parseRemoteDelete(raw: Any, fallbackId: String, fallbackVersion: Number): RemoteDelete {
        val payload = toJsonObjectOrNull(raw)
        if (payload == null) {
            return RemoteDelete(fallbackId, Date.now(), fallbackVersion)
        }
        return RemoteDelete(
            if (readString(payload, "id") != "") readString(payload, "id") else fallbackId,
            readNullableNumber(payload, "deletedAt") ?: Date.now(),
            readNullableNumber(payload, "version") ?: fallbackVersion
        )
    }

    /**
     * Resolves after ms milliseconds and never rejects.
     */
    fun sleep(ms: Number): UTSPromise<Unit> {
        return UTSPromise { resolve, _ ->
            setTimeout({
                resolve(Unit)
            }, ms)
        }
    }

    private fun resolveErrorMessage(err: Any): String? {
        if (err is UTSError) {
            return err.message
        }
        if (UTSAndroid.`typeof`(err) == "string") {
            return err as String
        }
        val source = toJsonObjectOrNull(err)
        if (source != null) {
            // Lookup order is message, then errMsg, then error. An empty result falls through to
            // the generic text.
            val message = if (source.get("message") != null) {
                source.get("message")
            } else if (source.get("errMsg") != null) {
                source.get("errMsg")
            } else {
                source.get("error")
            }
            if (message != null) {
                val text = message.toString(10)
                if (text != "") {
                    return text
                }
            }
        }
        return "Sync failed"
    }

    private fun buildSyncError(): UTSError {
        // An empty lastError counts as absent.
        val message = if (dataState.lastError != null && dataState.lastError != "") dataState.lastError as String else "Sync failed"
        return UTSError(message)
    }

    private fun parseErrorCode(raw: Any?): Number {
        if (raw == null) {
            return 0
        }
        if (UTSAndroid.`typeof`(raw) == "number") {
            return raw as Number
        }
        // A numeric string such as "404" becomes 404. Text that does not parse gives 0.
        val parsed = parseInt(raw.toString(10))
        if (isNaN(parsed)) {
            return 0
        }
        return parsed
    }

    private fun extractErrorStatusCode(err: Any?): Number {
        if (err == null) {
            return 0
        }
        val source = toJsonObjectOrNull(err)
        if (source == null) {
            return 0
        }
        // statusCode takes precedence over code. A result of 0 means no code was found.
        val statusCode = readAny(source, "statusCode")
        if (statusCode != null) {
            return parseErrorCode(statusCode)
        }
        val code = readAny(source, "code")
        if (code != null) {
            return parseErrorCode(code)
        }
        return 0
    }

    companion object {
        private var instance: DataStore? = null

        /**
         * Created lazily on the first call; later calls return the same instance.
         */
        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance!!
        }
    }
}
