// Stand-in for the app's own backend server: the small data files beside this one (announcement,
// thanks list, currencies, theater catalogue with its cities, badges, membership products, the app
// version manifest), image uploads (an upload token, then the file itself, kept in memory and served
// back), and the AI ticket recognition, a plain stand-in that recognises nothing.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.MessageDigest

/** The data files of stubs/server/, read on first use. */
internal class ServerData(private val dir: File) {
    private val cache = HashMap<String, JsonElement>()

    private fun read(name: String): JsonElement = cache.getOrPut(name) {
        val file = File(dir, name)
        if (!file.isFile) throw ApiFailure(500, "DATA_MISSING", "缺少数据文件 $name")
        JsonParser.parseString(file.readText(Charsets.UTF_8))
    }

    private fun objects(e: JsonElement?): List<JsonObject> = e?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject.deepCopy() } ?: emptyList()

    fun announcement(): JsonElement = read("announcement.json").deepCopy()
    fun thanks(): JsonElement = read("thanks.json").deepCopy()
    fun currencies(): List<JsonObject> = objects(read("currencies.json"))
    fun cities(): List<JsonObject> = objects(read("theaters.json").asJsonObject.get("cities"))
    fun badges(): List<JsonObject> = objects(read("badges.json"))
    fun appVersion(): JsonObject = read("app-version.json").asJsonObject.deepCopy()

    /** Catalogue theaters as the app reads a theater. */
    fun theaters(): List<JsonObject> = objects(read("theaters.json").asJsonObject.get("theaters")).onEach { t ->
        t.addProperty("source", "CATALOG")
        if (!t.has("country")) t.addProperty("country", "中国")
        if (!t.has("createdAt")) t.addProperty("createdAt", 0)
        if (!t.has("updatedAt")) t.addProperty("updatedAt", 0)
    }

    fun products(): JsonArray = JsonArray().apply { objects(read("products.json")).forEach { add(it) } }

    fun trialProduct(): JsonObject = objects(read("products.json")).first { it.get("isFree")?.asBoolean == true }
}

internal class Asset(val id: String, val userId: String, val scene: String, val sha256: String?, val key: String, val ticket: String) {
    var status = "pending"
    var bytes: ByteArray? = null
    var contentType = "application/octet-stream"
}

internal class AssetStore {
    val byId = LinkedHashMap<String, Asset>()
}

private fun indexOf(haystack: ByteArray, needle: ByteArray, from: Int): Int {
    var i = from
    while (i <= haystack.size - needle.size) {
        var j = 0
        while (j < needle.size && haystack[i + j] == needle[j]) j++
        if (j == needle.size) return i
        i++
    }
    return -1
}

/** The named part of a multipart/form-data body: its content type and bytes. */
private fun multipartPart(body: ByteArray, contentType: String, field: String): Pair<String, ByteArray>? {
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return null
    val delimiter = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
        val headerStart = start + delimiter.size + 2
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
        if (headerEnd < 0) return null
        val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8)
        val next = indexOf(body, ("\r\n--$boundary").toByteArray(Charsets.ISO_8859_1), headerEnd + 4)
        if (next < 0) return null
        if (Regex("name=\"" + Regex.escape(field) + "\"").containsMatchIn(headers)) {
            val type = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(headers)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
            return type to body.copyOfRange(headerEnd + 4, next)
        }
        start = next + 2
    }
    return null
}

private fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

/** The update package at a path: a small zip standing in for the APK (no real app is built here). */
private fun appPackage(path: String): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    java.util.zip.ZipOutputStream(out).use { zip ->
        zip.putNextEntry(java.util.zip.ZipEntry("assets/package.txt").apply { time = 0 })
        zip.write(("stand-in package for " + path + "\n").toByteArray(Charsets.UTF_8))
        zip.closeEntry()
    }
    return out.toByteArray()
}

private fun versionCodeOf(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0

internal fun BackendServer.contentRoutes() {
    val s = state
    route("GET", "/announcement") { data.announcement() }
    route("GET", "/thanks") { data.thanks() }
    route("GET", "/currencies") {
        val keyword = str("keyword")?.lowercase()
        JsonArray().apply {
            data.currencies().filter { c -> keyword == null || c.entrySet().any { it.value.isJsonPrimitive && it.value.asString.lowercase().contains(keyword) } }.forEach { add(it) }
        }
    }
    route("GET", "/app/version") {
        // The manifest's version against the one the app says it runs.
        val manifest = data.appVersion()
        val newer = versionCodeOf(SyncStore.text(manifest, "versionCode")) > versionCodeOf(str("versionCode"))
        manifest.addProperty("status", if (newer) "update_available" else "latest")
        if (str("platform") != "ios") manifest.remove("ios")
        // The package is served here, at the manifest's path; its size and md5 are those of what is served.
        manifest.getAsJsonObject("android")?.let { android ->
            val path = java.net.URI(android.get("downloadUrl").asString).path
            val bytes = appPackage(path)
            android.addProperty("downloadUrl", baseUrl + path)
            android.addProperty("fileSize", bytes.size)
            android.addProperty("md5", MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) })
        }
        manifest
    }
    route("GET", "/app/([^/]+\\.apk)") { m -> RawBody("application/vnd.android.package-archive", appPackage("/app/" + m.groupValues[1])) }
    route("POST", "/ai/ticket-recognize") {
        user()
        required("imageUrl", "图片")
        val out = JsonObject()
        out.addProperty("status", "unrecognized")
        out.addProperty("reason", "no_ticket_found")
        out.addProperty("platform", "")
        out.add("suggestedTags", JsonArray())
        out.add("bucket", JsonObject().apply { for (field in listOf("title", "venue", "date", "seat", "price")) add(field, JsonArray()) })
        out
    }

    route("POST", "/assets/upload-token") {
        val user = user()
        val scene = str("scene") ?: throw ApiFailure(400, "FIELD_REQUIRED", "缺少上传场景")
        if (scene !in setOf("USER_AVATAR", "EXPERIENCE_PHOTO")) throw ApiFailure(400, "SCENE_INVALID", "不支持的上传场景")
        val sha = str("sha256")?.lowercase()
        // A file this user already uploaded is not uploaded again.
        val same = if (sha == null) null else s.assets.byId.values.firstOrNull { it.userId == user.id && it.sha256 == sha && it.status == "uploaded" }
        val asset = same ?: Asset("asset_" + s.token(8), user.id, scene, sha, scene.lowercase() + "/" + user.id + "/" + s.token(8), s.token(12)).also { s.assets.byId[it.id] = it }
        val out = JsonObject()
        out.addProperty("assetId", asset.id)
        out.addProperty("key", asset.key)
        out.addProperty("url", "$baseUrl/assets/files/${asset.key}")
        out.addProperty("status", asset.status)
        out.addProperty("exists", same != null)
        if (same == null) {
            val upload = ok("uploadUrl" to "$baseUrl/assets/upload/${asset.id}?ticket=${asset.ticket}", "method" to "POST", "fileFieldName" to "file")
            upload.add("headers", JsonObject())
            upload.add("formData", ok("key" to asset.key))
            out.add("upload", upload)
        }
        out
    }
    route("POST", "/assets/upload/([^/]+)") { m ->
        // The upload address carries its own ticket instead of the user's token, like a signed URL.
        val asset = s.assets.byId[m.groupValues[1]]?.takeIf { it.ticket == str("ticket") } ?: throw ApiFailure(403, "UPLOAD_DENIED", "上传凭证无效")
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val part = if (type.contains("multipart/form-data")) multipartPart(rawBody, type, "file") else type to rawBody
        if (part == null || part.second.isEmpty()) throw ApiFailure(400, "FILE_REQUIRED", "缺少文件")
        if (asset.sha256 != null && asset.sha256 != sha256Hex(part.second)) throw ApiFailure(400, "FILE_HASH_MISMATCH", "文件校验失败")
        asset.bytes = part.second
        asset.contentType = part.first
        asset.status = "uploaded"
        server.log("asset ${asset.id} stored (${part.second.size} bytes)")
        ok("assetId" to asset.id, "key" to asset.key, "url" to "$baseUrl/assets/files/${asset.key}", "status" to asset.status)
    }
    route("GET", "/assets/files/(.+)") { m ->
        val asset = s.assets.byId.values.firstOrNull { it.key == m.groupValues[1] && it.status == "uploaded" } ?: throw ApiFailure(404, "NOT_FOUND", "文件不存在")
        RawBody(asset.contentType, asset.bytes!!)
    }
}
