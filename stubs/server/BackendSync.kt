// Stand-in for the app's own backend server: the user's records (experiences, tags, tag groups,
// theaters) with versions and a change log, the mutation envelope, the sync manifest, bootstrap and
// changes pages, badges earned by counts, the theater catalogue with its cities, and the ICS
// calendar subscription with its feed.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

internal class Rec(val entity: String, val id: String, val userId: String, var data: JsonObject) {
    val version: Long get() = data.get("version").asLong
    val updatedAt: Long get() = data.get("updatedAt").asLong
    val live: Boolean get() = data.get("deletedAt")?.isJsonNull != false
}

internal class Change(val seq: Long, val userId: String, val entity: String, val entityId: String, val action: String, val version: Long, val payload: JsonElement, val deviceId: String?, val clientMutationId: String?, val createdAt: Long)

internal class SyncStore(private val state: ServerState) {
    private val records = LinkedHashMap<String, LinkedHashMap<String, Rec>>()
    private val changes = ArrayList<Change>()
    private val mutations = HashMap<String, JsonObject>()
    private var seq = 0L

    fun table(entity: String): LinkedHashMap<String, Rec> = records.getOrPut(entity) { LinkedHashMap() }

    fun owned(user: User, entity: String): List<Rec> = table(entity).values.filter { it.userId == user.id }

    fun lastSeq(user: User): Long = changes.lastOrNull { it.userId == user.id }?.seq ?: 0

    fun dropUser(userId: String) {
        for (t in records.values) t.values.removeIf { it.userId == userId }
        changes.removeIf { it.userId == userId }
    }

    /** A record as the app reads it: experiences carry their live tags, photo URLs and photo items. */
    fun view(rec: Rec): JsonObject {
        val out = rec.data.deepCopy()
        out.addProperty("id", rec.id)
        if (rec.entity == "experience") {
            out.addProperty("userId", rec.userId)
            val tags = JsonArray()
            for (tagId in strings(out.get("tagIds"))) {
                val tag = table("tag")[tagId]
                if (tag != null && tag.userId == rec.userId && tag.live) tags.add(view(tag))
            }
            out.add("tags", tags)
            val photos = strings(out.get("photos"))
            val assetIds = strings(out.get("photoAssetIds"))
            val items = JsonArray()
            photos.forEachIndexed { i, url -> items.add(ok("assetId" to assetIds.getOrNull(i)?.takeIf { it.isNotEmpty() }, "url" to url)) }
            out.add("photoItems", items)
        }
        return out
    }

    private fun deletion(rec: Rec): JsonObject = ok("id" to rec.id, "deletedAt" to rec.data.get("deletedAt").asLong, "version" to rec.version)

    private fun log(user: User, rec: Rec, action: String, payload: JsonElement, deviceId: String?, mutationId: String?): Change {
        seq += 1
        val change = Change(seq, user.id, rec.entity, rec.id, action, rec.version, payload, deviceId, mutationId, now())
        changes.add(change)
        return change
    }

    /**
     * One create, update or delete from the app. The same mutation id sent again gets the first
     * answer; an update or delete of a record the user does not have (or has deleted) is a 404.
     */
    fun mutate(user: User, entity: String, action: String, pathId: String?, body: JsonObject, call: Call): JsonObject {
        val mutationId = text(body, "mutationId") ?: text(body, "clientMutationId")
        val deviceId = text(body, "deviceId")
        val key = mutationId?.let { "${user.id}|$entity|$it" }
        if (key != null) mutations[key]?.let { return it }
        val now = now()
        val t = table(entity)
        val rec: Rec
        val changeAction: String
        if (action == "create") {
            val id = text(body, "id") ?: (PREFIX[entity] + "_" + state.token(8))
            val existing = t[id]
            if (existing != null && existing.userId != user.id) throw ApiFailure(409, "ID_CONFLICT", "记录编号冲突")
            val data = existing?.data?.deepCopy() ?: JsonObject()
            copyFields(entity, body, data, create = true)
            requireName(entity, data)
            if (entity == "theater") {
                data.addProperty("source", "USER")
                data.addProperty("createdById", user.id)
            }
            data.addProperty("version", (existing?.version ?: 0) + 1)
            data.addProperty("createdAt", existing?.data?.get("createdAt")?.asLong ?: body.get("createdAt")?.takeIf { it.isJsonPrimitive }?.asLong ?: now)
            data.addProperty("updatedAt", now)
            data.add("deletedAt", JsonNull.INSTANCE)
            rec = Rec(entity, id, user.id, data)
            t[id] = rec
            changeAction = "UPSERT"
        } else {
            val existing = t[pathId ?: ""]
            if (existing == null || existing.userId != user.id || !existing.live) throw ApiFailure(404, "NOT_FOUND", "记录不存在或已删除")
            rec = existing
            if (action == "update") {
                copyFields(entity, body, rec.data, create = false)
                requireName(entity, rec.data)
                changeAction = "UPSERT"
            } else {
                rec.data.addProperty("deletedAt", now)
                changeAction = "DELETE"
            }
            rec.data.addProperty("version", rec.version + 1)
            rec.data.addProperty("updatedAt", now)
        }
        val payload = if (changeAction == "DELETE") deletion(rec) else view(rec)
        val change = log(user, rec, changeAction, payload, deviceId, mutationId)
        if (entity == "tag_group" && changeAction == "DELETE") {
            // The group's tags stay, ungrouped.
            for (tag in owned(user, "tag").filter { it.live && text(it.data, "groupId") == rec.id }) {
                tag.data.add("groupId", JsonNull.INSTANCE)
                tag.data.addProperty("version", tag.version + 1)
                tag.data.addProperty("updatedAt", now)
                log(user, tag, "UPSERT", view(tag), deviceId, mutationId)
            }
        }
        val envelope = JsonObject()
        envelope.addProperty("entity", entity)
        envelope.add("record", payload)
        envelope.addProperty("version", rec.version)
        envelope.addProperty("seq", change.seq.toString())
        envelope.addProperty("serverTime", now)
        envelope.add("awardedBadges", awardBadges(user))
        if (key != null) mutations[key] = envelope
        call.server.log("$changeAction ${rec.entity} ${rec.id} v${rec.version} seq ${change.seq}")
        return envelope
    }

    private fun requireName(entity: String, data: JsonObject) {
        val field = if (entity == "experience") "title" else "name"
        if (text(data, field) == null) throw ApiFailure(400, "FIELD_REQUIRED", "请填写名称", mapOf(field to "请填写名称"))
    }

    private fun copyFields(entity: String, body: JsonObject, data: JsonObject, create: Boolean) {
        for (field in FIELDS[entity]!!) {
            val source = if (field == "photos" && !body.has("photos")) "photoUrls" else field
            if (!body.has(source)) {
                if (create && !data.has(field)) data.add(field, JsonNull.INSTANCE)
                continue
            }
            data.add(field, body.get(source).deepCopy())
        }
    }

    /** Every record of the user, tombstones too, parents before children; one page from the cursor. */
    fun bootstrap(user: User, cursor: String?, limit: Int): JsonObject {
        val all = ORDER.flatMap { e -> owned(user, e).sortedBy { it.id } }
        val from = cursor?.toIntOrNull()?.coerceIn(0, all.size) ?: 0
        val to = minOf(all.size, from + limit)
        val items = JsonArray()
        for (rec in all.subList(from, to)) items.add(ok("entity" to rec.entity).apply { add("payload", view(rec)) })
        val out = JsonObject()
        out.addProperty("snapshotId", "snap_" + user.id + "_" + lastSeq(user))
        out.addProperty("highWatermarkSeq", lastSeq(user).toString())
        out.add("items", items)
        out.addProperty("nextCursor", if (to < all.size) to.toString() else "")
        out.addProperty("serverTime", now())
        return out
    }

    /** The user's changes after sinceSeq, oldest first, at most limit of them. */
    fun changesSince(user: User, sinceSeq: String?, limit: Int): JsonObject {
        val since = sinceSeq?.toLongOrNull() ?: 0
        val mine = changes.filter { it.userId == user.id && it.seq > since }
        val page = mine.take(limit)
        val list = JsonArray()
        for (c in page) {
            val item = ok("seq" to c.seq.toString(), "entity" to c.entity, "entityId" to c.entityId, "action" to c.action, "version" to c.version,
                "deviceId" to c.deviceId, "clientMutationId" to c.clientMutationId, "createdAt" to c.createdAt)
            item.add("payload", c.payload)
            list.add(item)
        }
        val out = JsonObject()
        out.add("changes", list)
        out.addProperty("nextSinceSeq", (page.lastOrNull()?.seq ?: since).toString())
        out.addProperty("hasMore", mine.size > page.size)
        out.addProperty("serverTime", now())
        return out
    }

    /**
     * Per entity: live count, tombstone count and checksum, the lowercase hex SHA-256 of the lines
     * "id|version|updatedAt" of the live records ordered by id, joined with "\n".
     */
    fun manifest(user: User): JsonObject {
        val entities = JsonArray()
        for (entity in listOf("experience", "tag", "tag_group", "theater")) {
            val rows = owned(user, entity)
            val live = rows.filter { it.live }.sortedBy { it.id }
            entities.add(ok("entity" to entity, "count" to live.size, "tombstoneCount" to rows.size - live.size, "checksum" to checksum(live)))
        }
        val out = JsonObject()
        out.addProperty("serverSeq", lastSeq(user).toString())
        out.add("entities", entities)
        out.addProperty("generatedAt", now())
        return out
    }

    fun checksum(live: List<Rec>): String {
        val text = live.joinToString("\n") { "${it.id}|${it.version}|${it.updatedAt}" }
        return MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }

    // ---- badges ----

    private fun countFor(user: User, type: String): Int = when (type) {
        "experience_count" -> owned(user, "experience").count { it.live }
        "tag_count" -> owned(user, "tag").count { it.live }
        "theater_count" -> owned(user, "theater").count { it.live }
        else -> 0
    }

    /** Grants every badge whose count the user has reached; returns the ones granted now. */
    fun awardBadges(user: User): JsonArray {
        val granted = JsonArray()
        for (badge in state.server.data.badges()) {
            val code = badge.get("code").asString
            if (user.badges.containsKey(code)) continue
            val criteria = badge.getAsJsonObject("criteria")
            if (countFor(user, criteria.get("type").asString) >= criteria.get("min").asInt) {
                user.badges[code] = now()
                granted.add(myBadge(badge, user))
            }
        }
        return granted
    }

    fun myBadge(badge: JsonObject, user: User): JsonObject {
        val out = badge.deepCopy()
        out.addProperty("earnedAt", user.badges[badge.get("code").asString])
        out.add("meta", JsonNull.INSTANCE)
        return out
    }

    fun myBadges(user: User): JsonArray {
        val out = JsonArray()
        for (badge in state.server.data.badges()) if (user.badges.containsKey(badge.get("code").asString)) out.add(myBadge(badge, user))
        return out
    }

    // ---- theaters ----

    /** The catalogue and the user's own theaters, the user's first. */
    fun allTheaters(user: User): List<JsonObject> = owned(user, "theater").filter { it.live }.map { view(it) } + state.server.data.theaters()

    companion object {
        val ORDER = listOf("tag_group", "tag", "theater", "experience")
        val PREFIX = mapOf("experience" to "exp", "tag" to "tag", "tag_group" to "group", "theater" to "theater")
        val FIELDS = mapOf(
            "experience" to listOf("title", "showTime", "theaterId", "theaterName", "price", "priceCny", "currency", "rating", "mood", "notes", "seat",
                "durationInMinutes", "style", "ocrText", "coverImage", "tagIds", "photos", "photoAssetIds"),
            "tag" to listOf("name", "groupId"),
            "tag_group" to listOf("name", "icon"),
            "theater" to listOf("name", "address", "city", "country", "latitude", "longitude"),
        )

        fun text(o: JsonObject, name: String): String? {
            val v = o.get(name) ?: return null
            if (v.isJsonNull || !v.isJsonPrimitive) return null
            return v.asString.trim().takeIf { it.isNotEmpty() }
        }

        fun strings(e: JsonElement?): List<String> =
            if (e == null || !e.isJsonArray) emptyList() else e.asJsonArray.mapNotNull { if (it.isJsonPrimitive) it.asString else null }
    }
}

private fun normalizeCity(city: String?): String = city?.trim()?.removeSuffix("市")?.trim() ?: ""

private fun sameCity(a: String?, b: String?): Boolean {
    val x = normalizeCity(a)
    val y = normalizeCity(b)
    return x != "" && y != "" && (x.contains(y) || y.contains(x))
}

/** Great-circle distance in km. */
internal fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val r = 6371.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
    return 2 * r * Math.asin(Math.sqrt(a))
}

private fun coord(o: JsonObject, name: String): Double? = o.get(name)?.takeIf { it.isJsonPrimitive }?.asDouble

private fun icsStatus(server: BackendServer, user: User): JsonObject {
    val token = user.icsToken
    val out = JsonObject()
    out.addProperty("enabled", token != null)
    out.addProperty("url", if (token != null) "${server.baseUrl}/ics/feed/$token.ics" else "")
    out.addProperty("maskedUrl", if (token != null) "${server.baseUrl}/ics/feed/${token.take(4)}****${token.takeLast(4)}.ics" else "")
    out.addProperty("tokenUpdatedAt", user.icsUpdatedAt)
    out.addProperty("isPro", user.isPro())
    out.add("freeRuleSummary", ok("title" to "免费版", "pastDays" to ICS_FREE_PAST_DAYS, "maxEvents" to ICS_FREE_MAX_EVENTS, "description" to "包含近 $ICS_FREE_PAST_DAYS 天与未来的演出，最多 $ICS_FREE_MAX_EVENTS 场"))
    out.add("proRuleSummary", ok("title" to "PRO", "pastDays" to null, "maxEvents" to null, "description" to "包含全部演出记录"))
    return out
}

private const val ICS_FREE_PAST_DAYS = 30
private const val ICS_FREE_MAX_EVENTS = 20

private fun icsText(text: String): String = text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n")

private val ICS_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)

/** The user's shows as an iCalendar feed; a free user gets the recent and coming ones only. */
private fun icsFeed(store: SyncStore, user: User): String {
    var shows = store.owned(user, "experience").filter { it.live && it.data.get("showTime")?.isJsonPrimitive == true }.sortedBy { it.data.get("showTime").asLong }
    if (!user.isPro()) {
        val from = now() - ICS_FREE_PAST_DAYS * 24L * 60 * 60 * 1000
        shows = shows.filter { it.data.get("showTime").asLong >= from }.take(ICS_FREE_MAX_EVENTS)
    }
    val sb = StringBuilder("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//show-diary//replacement//CN\r\nCALSCALE:GREGORIAN\r\nX-WR-CALNAME:观演日历\r\n")
    for (rec in shows) {
        val start = rec.data.get("showTime").asLong
        val minutes = rec.data.get("durationInMinutes")?.takeIf { it.isJsonPrimitive }?.asLong ?: 120
        sb.append("BEGIN:VEVENT\r\n")
        sb.append("UID:${rec.id}@show-diary\r\n")
        sb.append("DTSTAMP:${ICS_TIME.format(Instant.ofEpochMilli(rec.updatedAt))}\r\n")
        sb.append("DTSTART:${ICS_TIME.format(Instant.ofEpochMilli(start))}\r\n")
        sb.append("DTEND:${ICS_TIME.format(Instant.ofEpochMilli(start + minutes * 60000))}\r\n")
        sb.append("SUMMARY:${icsText(SyncStore.text(rec.data, "title") ?: "")}\r\n")
        SyncStore.text(rec.data, "theaterName")?.let { sb.append("LOCATION:${icsText(it)}\r\n") }
        SyncStore.text(rec.data, "seat")?.let { sb.append("DESCRIPTION:${icsText("座位 $it")}\r\n") }
        sb.append("END:VEVENT\r\n")
    }
    sb.append("END:VCALENDAR\r\n")
    return sb.toString()
}

internal fun BackendServer.syncRoutes() {
    val s = state
    val store = s.sync
    fun limitOf(call: Call, fallback: Int, max: Int): Int = (call.num("limit")?.toInt() ?: fallback).coerceIn(1, max)

    route("GET", "/sync/manifest") { store.manifest(user()) }
    route("GET", "/sync/bootstrap") { store.bootstrap(user(), str("cursor"), limitOf(this, 200, 1000)) }
    route("GET", "/sync/changes") { store.changesSince(user(), str("sinceSeq"), limitOf(this, 200, 1000)) }

    for ((entity, base) in listOf("experience" to "/experiences", "tag" to "/tags", "tag_group" to "/tag-groups", "theater" to "/theaters")) {
        route("POST", base) { store.mutate(user(), entity, "create", null, body, this) }
        if (entity == "theater") continue
        route("PUT", "$base/([^/]+)") { m -> store.mutate(user(), entity, "update", URLDecoder.decode(m.groupValues[1], Charsets.UTF_8), body, this) }
        route("DELETE", "$base/([^/]+)") { m -> store.mutate(user(), entity, "delete", URLDecoder.decode(m.groupValues[1], Charsets.UTF_8), body, this) }
    }

    route("GET", "/theaters") {
        val user = user()
        val keyword = str("keyword")?.lowercase()
        val city = str("city")
        val list = store.allTheaters(user).filter { t ->
            (keyword == null || (SyncStore.text(t, "name") ?: "").lowercase().contains(keyword) || (SyncStore.text(t, "address") ?: "").lowercase().contains(keyword)) &&
                (city == null || sameCity(SyncStore.text(t, "city"), city))
        }
        JsonArray().apply { list.take(limitOf(this@route, 50, 200)).forEach { add(it) } }
    }
    route("GET", "/theaters/mine") {
        val user = user()
        JsonArray().apply { store.owned(user, "theater").filter { it.live }.sortedBy { it.id }.forEach { add(store.view(it)) } }
    }
    route("GET", "/theaters/nearby") {
        val user = user()
        val lat = num("lat") ?: throw ApiFailure(400, "FIELD_REQUIRED", "缺少位置")
        val lng = num("lng") ?: throw ApiFailure(400, "FIELD_REQUIRED", "缺少位置")
        val radius = num("radiusKm") ?: 20.0
        val city = str("city")
        val near = store.allTheaters(user).mapNotNull { t ->
            val tLat = coord(t, "latitude") ?: return@mapNotNull null
            val tLng = coord(t, "longitude") ?: return@mapNotNull null
            val d = distanceKm(lat, lng, tLat, tLng)
            if (d > radius || (city != null && !sameCity(SyncStore.text(t, "city"), city))) null else t.deepCopy().apply { addProperty("distanceKm", Math.round(d * 100) / 100.0) }
        }.sortedBy { it.get("distanceKm").asDouble }
        JsonArray().apply { near.take(limitOf(this@route, 10, 100)).forEach { add(it) } }
    }
    route("GET", "/theaters/location") {
        user()
        val lat = num("lat") ?: throw ApiFailure(400, "FIELD_REQUIRED", "缺少位置")
        val lng = num("lng") ?: throw ApiFailure(400, "FIELD_REQUIRED", "缺少位置")
        // The nearest catalogue city within 80 km names the place; farther away nothing is known.
        val city = data.cities().minByOrNull { distanceKm(lat, lng, coord(it, "latitude")!!, coord(it, "longitude")!!) }
            ?.takeIf { distanceKm(lat, lng, coord(it, "latitude")!!, coord(it, "longitude")!!) <= 80 }
        ok("city" to (city?.let { SyncStore.text(it, "city") } ?: ""), "district" to (city?.let { SyncStore.text(it, "district") } ?: ""), "address" to "",
            "latitude" to lat, "longitude" to lng, "source" to (if (city != null) "catalogue" else ""))
    }

    // The catalogue's cities, for the city picker (no sign-in needed).
    route("GET", "/theaters/cities") { JsonArray().apply { data.cities().forEach { add(it) } } }

    route("GET", "/badges") { JsonArray().apply { data.badges().forEach { add(it) } } }
    route("GET", "/badges/mine") { store.myBadges(user()) }
    route("POST", "/badges/recompute") {
        val user = user()
        val granted = store.awardBadges(user)
        val all = store.myBadges(user)
        val out = JsonObject()
        out.add("granted", granted)
        out.addProperty("total", all.size())
        out.add("badges", all)
        out.addProperty("checkedAt", now())
        out
    }

    route("GET", "/ics") { icsStatus(server, user()) }
    route("POST", "/ics/enable") {
        val user = user()
        if (user.icsToken == null) {
            user.icsToken = s.token(16)
            user.icsUpdatedAt = now()
        }
        icsStatus(server, user)
    }
    route("POST", "/ics/disable") {
        val user = user()
        user.icsToken = null
        icsStatus(server, user)
    }
    route("POST", "/ics/reset") {
        val user = user()
        if (user.icsToken == null) throw ApiFailure(400, "ICS_NOT_ENABLED", "请先开启日历订阅")
        user.icsToken = s.token(16)
        user.icsUpdatedAt = now()
        icsStatus(server, user)
    }
    route("GET", "/ics/feed/([0-9a-f]+)\\.ics") { m ->
        val user = s.users.values.firstOrNull { !it.deleted && it.icsToken == m.groupValues[1] } ?: throw ApiFailure(404, "NOT_FOUND", "订阅地址无效")
        RawBody("text/calendar; charset=utf-8", icsFeed(store, user).toByteArray(Charsets.UTF_8))
    }
}
