package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

/**
 * Single shared store, reached only through getInstance because the constructor is private.
 */
open class DataStore private constructor(
) {
    /**
     * Both repositories are lateinit. Reading them before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var experience: ExperienceRepository
    open lateinit var tag: TagRepository

    private fun buildLocalExperience(id: String, payload: ExperienceUpsertPayload, current: DbExperience?): DbExperience {
        val now = Date.now()
        // Photo items are normalized first, so the photos list and the cover both come from the
        // same deduplicated, non-empty URLs.
        val normalizedPhotoItems: UTSArray<DbPhotoItem> = normalizeExperiencePhotoItems(payload, current)
        val normalizedPhotos: UTSArray<String> = UTSArray()
        run {
            var index: Number = 0
            while(index < normalizedPhotoItems.length){
                normalizedPhotos.push(normalizedPhotoItems[index].url)
                index += 1
            }
        }
        val resolvedTags: UTSArray<DbTag> = this.resolveTagsByIds(payload.tagIds)
        // An empty or null theater name falls back to the theater id.
        return DbExperience(id = id, userId = current?.userId ?: this.getCurrentUserId(), title = payload.title, showTime = payload.showTime, theaterId = payload.theaterId, theaterName = if ((payload.theaterName != null && payload.theaterName != "")) {
            payload.theaterName
        } else {
            payload.theaterId
        }, price = normalizeNullableMoneyAmount(payload.price), priceCny = normalizeNullableMoneyAmount(payload.priceCny), currency = if (payload.currency != "") {
            payload.currency
        } else {
            "CNY"
        }, rating = payload.rating, mood = payload.mood, notes = payload.notes, seat = payload.seat, durationInMinutes = payload.durationInMinutes, style = payload.style, ocrText = payload.ocrText, coverImage = if (normalizedPhotos.length > 0) {
            // The first normalized photo always wins over payload.coverImage. A cover is kept only
            // when there are no photos.
            normalizedPhotos[0]
        } else {
            payload.coverImage
        }, createdAt = current?.createdAt ?: now, updatedAt = now, deletedAt = null, version = if ((current?.version != null && current.version!! > 0)) {
            current.version!! + 1
        } else {
            1
        }, tags = resolvedTags, photos = normalizedPhotos, photoItems = normalizedPhotoItems)
    }

    private fun normalizeExperiencePhotoItems(payload: ExperienceUpsertPayload, current: DbExperience?): UTSArray<DbPhotoItem> {
        val normalizedPhotoItems: UTSArray<DbPhotoItem> = UTSArray()
        // One timestamp is shared by every item built in this call.
        val now: Number = Date.now()

        // Explicit photo items win; plain photo URLs are only used when there are none.
        var handled: Boolean = false
        if (payload.photoItems != null && payload.photoItems!!.length > 0) {
            val sourceItems: UTSArray<ExperiencePhotoInput> = payload.photoItems as UTSArray<ExperiencePhotoInput>
            var index: Number = 0
            while(index < sourceItems.length){
                val sourceItem: ExperiencePhotoInput = sourceItems[index]
                // Empty URLs and URLs already added are skipped, so each URL appears at most once.
                if (sourceItem.url == "" || containsUrl(normalizedPhotoItems, sourceItem.url)) {
                    index += 1
                    continue
                }
                normalizedPhotoItems.push(DbPhotoItem(assetId = if ((sourceItem.assetId != null && sourceItem.assetId != "")) {
                    sourceItem.assetId
                } else {
                    null
                }, url = sourceItem.url, isCover = numberEquals(index, 0), createdAt = now, updatedAt = now))
                index += 1
            }
            handled = true
        }

        if (!handled && payload.photos != null && payload.photos!!.length > 0) {
            val sourcePhotos: UTSArray<String> = payload.photos as UTSArray<String>
            var index: Number = 0
            while(index < sourcePhotos.length){
                val url: String = sourcePhotos[index]
                if (url == "" || containsUrl(normalizedPhotoItems, url)) {
                    index += 1
                    continue
                }
                // Plain URLs carry no asset id, so one is taken from the current record's photo
                // with the same normalized URL. Re-saving unchanged photos keeps their asset
                // links.
                val assetId: String? = this.findAssetIdFromCurrent(current, url)
                normalizedPhotoItems.push(DbPhotoItem(assetId = assetId, url = url, isCover = numberEquals(index, 0), createdAt = now, updatedAt = now))
                index += 1
            }
        }

        // The cover image becomes the only item, marked as cover, and only when no photo item or
        // URL survived filtering.
        if (normalizedPhotoItems.length <= 0 && payload.coverImage != null && payload.coverImage != "") {
            val assetId: String? = this.findAssetIdFromCurrent(current, payload.coverImage!!)
            normalizedPhotoItems.push(DbPhotoItem(assetId = assetId, url = payload.coverImage!!, isCover = true, createdAt = now, updatedAt = now))
        }

        return normalizedPhotoItems
    }

    private fun findAssetIdFromCurrent(current: DbExperience?, url: String): String? {
        // Without a current record or its photo items, no asset id can be reused.
        val currentPhotoItems: UTSArray<DbPhotoItem> = current?.photoItems ?: return null
        val targetUrl: String = normalizeImageUrlForIdentity(url)
        var index: Number = 0
        while(index < currentPhotoItems.length){
            val item: DbPhotoItem = currentPhotoItems[index]
            if (normalizeImageUrlForIdentity(item.url) == targetUrl) {
                // The first URL match decides. An empty asset id is returned as null.
                return if ((item.assetId != null && item.assetId != "")) {
                    item.assetId
                } else {
                    null
                }
            }
            index += 1
        }
        return null
    }

    private fun recreateMissingRemoteExperience(local: DbExperience, tagIds: UTSArray<String>): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("exp_recreate")
            // No base version is sent, because this creates the record again rather than updating
            // one.
            val createPayload: ExperiencePayload = this.buildExperienceRemotePayload(local = local, tagIds = tagIds, mutationId = mutationId, baseVersion = null)
            val response: Any? = await(createExperience(createPayload))
            val envelope: CanonicalSyncEnvelope = this.parseCanonicalEnvelope(response, "experience")
            // Parsing uses the envelope's record when present and falls back to the raw response.
            // A missing id falls back to the local id.
            var recreatedExperience: DbExperience? = this.parseExperienceRecord(raw = if (envelope.record != null) {
                envelope.record
            } else {
                response
            }, fallbackId = local.id, fallbackVersion = envelope.version)
            // If the server record cannot be parsed, the local copy is applied instead, so the
            // envelope is always applied with a record.
            if (recreatedExperience == null) {
                recreatedExperience = local
            }
            this.applyMutationEnvelope(envelope, "UPSERT", recreatedExperience!!)
            // Re-reads the stored row so the caller gets tags and photos as persisted. Falls back
            // to the parsed record if the read finds nothing.
            val refreshed: DbExperience? = this.experience.findWithRelations(recreatedExperience.id)
            return@w refreshed ?: recreatedExperience
        }
        )
    }

    private fun recreateMissingRemoteTag(tag: DbTag): UTSPromise<DbTag> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("tag_recreate")
            val createPayload: TagPayload = this.buildTagRemotePayload(tag, mutationId)
            val response: Any? = await(createTag(createPayload))
            val envelope: CanonicalSyncEnvelope = this.parseCanonicalEnvelope(response, "tag")
            var recreatedTag: DbTag? = this.parseTagRecord(raw = if (envelope.record != null) {
                envelope.record
            } else {
                response
            }, fallbackId = tag.id)
            if (recreatedTag == null) {
                recreatedTag = tag
            }
            this.applyMutationEnvelope(envelope, "UPSERT", recreatedTag!!)
            val refreshed: DbTag? = this.tag.findById(recreatedTag.id)
            return@w refreshed ?: recreatedTag
        }
        )
    }

    private fun recreateMissingRemoteTagGroup(group: DbTagGroup): UTSPromise<DbTagGroup> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("group_recreate")
            val createPayload: TagGroupPayload = this.buildTagGroupRemotePayload(group, mutationId)
            val response: Any? = await(createTagGroup(createPayload))
            val envelope: CanonicalSyncEnvelope = this.parseCanonicalEnvelope(response, "tagGroup")
            var recreatedGroup: DbTagGroup? = this.parseTagGroupRecord(if (envelope.record != null) {
                envelope.record
            } else {
                response
            }, group.id)
            if (recreatedGroup == null) {
                recreatedGroup = group
            }
            this.applyMutationEnvelope(envelope, "UPSERT", recreatedGroup!!)
            val refreshed: DbTagGroup? = this.tag.findTagGroupById(recreatedGroup.id)
            return@w refreshed ?: recreatedGroup
        }
        )
    }

    fun parseCanonicalEnvelope(raw: Any?, fallbackEntity: String): CanonicalSyncEnvelope {
        val source: UTSJSONObject? = toJsonObjectOrNull(resolveDataPayload(raw))
        if (source == null) {
            // If the response is not a JSON object, the whole raw value is treated as the record.
            // The envelope then gets seq "0", a null version and the local time.
            return CanonicalSyncEnvelope(entity = fallbackEntity, record = raw, version = null, seq = "0", serverTime = Date.now(), awardedBadges = UTSArray())
        }
        // The record may be nested under "record". Otherwise the whole response is the record.
        val recordPayload: Any? = if (hasKey(source, "record")) {
            readAny(source, "record")
        } else {
            raw
        }
        return CanonicalSyncEnvelope(entity = run {
            val entityValue: String = readString(source, "entity")
            if (entityValue != "") {
                normalizeEntity(entityValue) as String
            } else {
                fallbackEntity
            }
        }, record = recordPayload, version = readNullableNumber(source, "version"), seq = normalizeSeq(readString(source, "seq")), serverTime = readNumber(source, "serverTime"), awardedBadges = toArrayOrEmpty(readAny(source, "awardedBadges")))
    }

    fun parseBootstrapPayload(raw: Any?): SyncBootstrapPayload {
        val source: UTSJSONObject = toJsonObjectOrNull(resolveDataPayload(raw)) ?: _uO()
        val rawItems: UTSArray<Any?> = toArrayOrEmpty(readAny(source, "items"))
        val items: UTSArray<SyncBootstrapItem> = UTSArray()
        var index: Number = 0
        while(index < rawItems.length){
            val itemObject: UTSJSONObject? = toJsonObjectOrNull(rawItems[index])
            if (itemObject == null) {
                index++
                continue
            }
            // Entries that are not JSON objects are dropped rather than failing the whole payload.
            items.push(SyncBootstrapItem(entity = normalizeEntity(readString(itemObject, "entity")) as String, payload = readAny(itemObject, "payload")))
            index++
        }
        return SyncBootstrapPayload(snapshotId = readString(source, "snapshotId"), highWatermarkSeq = normalizeSeq(readString(source, "highWatermarkSeq")), items = items, nextCursor = readString(source, "nextCursor"), serverTime = readNumber(source, "serverTime"))
    }

    fun parseChangesPayload(raw: Any?): SyncChangesPayload {
        val source: UTSJSONObject = toJsonObjectOrNull(resolveDataPayload(raw)) ?: _uO()
        val rawChanges: UTSArray<Any?> = toArrayOrEmpty(readAny(source, "changes"))
        val changes: UTSArray<SyncChangeRecord> = UTSArray()
        var index: Number = 0
        while(index < rawChanges.length){
            val changeObject: UTSJSONObject? = toJsonObjectOrNull(rawChanges[index])
            if (changeObject == null) {
                index++
                continue
            }
            // Only an exact "DELETE" counts as a delete. Any other action, including a missing or
            // empty one, is stored as "UPSERT".
            changes.push(SyncChangeRecord(seq = normalizeSeq(readString(changeObject, "seq")), entity = normalizeEntity(readString(changeObject, "entity")) as String, entityId = readString(changeObject, "entityId"), action = if (readString(changeObject, "action") == "DELETE") {
                "DELETE"
            } else {
                "UPSERT"
            }, version = readNullableNumber(changeObject, "version"), payload = readAny(changeObject, "payload"), deviceId = readNullableString(changeObject, "deviceId"), clientMutationId = readNullableString(changeObject, "clientMutationId"), createdAt = readNumber(changeObject, "createdAt")))
            index++
        }
        return SyncChangesPayload(changes = changes, nextSinceSeq = normalizeSeq(readString(source, "nextSinceSeq")), hasMore = readBoolean(source, "hasMore"), serverTime = readNumber(source, "serverTime"))
    }

    private fun parseManifestPayload(raw: Any?): SyncManifestPayload {
        val source: UTSJSONObject = toJsonObjectOrNull(resolveDataPayload(raw)) ?: _uO()
        val rawEntities: UTSArray<Any?> = toArrayOrEmpty(readAny(source, "entities"))
        val entities: UTSArray<SyncManifestEntity> = UTSArray()
        var index: Number = 0
        while(index < rawEntities.length){
            val entityObject: UTSJSONObject? = toJsonObjectOrNull(rawEntities[index])
            if (entityObject == null) {
                index++
                continue
            }
            entities.push(SyncManifestEntity(entity = normalizeEntity(readString(entityObject, "entity")) as String, count = readNumber(entityObject, "count"), tombstoneCount = readNumber(entityObject, "tombstoneCount"), checksum = readString(entityObject, "checksum")))
            index++
        }
        return SyncManifestPayload(serverSeq = normalizeSeq(readString(source, "serverSeq")), entities = entities, generatedAt = readNumber(source, "generatedAt"))
    }

    private fun parseExperienceRecord(raw: Any?, fallbackId: String, fallbackVersion: Number?): DbExperience? {
        if (raw == null) {
            return null
        }
        val source: UTSJSONObject = toJsonObjectOrNull(raw) ?: return null
        val now: Number = Date.now()
        val experience: DbExperience = DbExperience(id = if (readString(source, "id") != "") {
            readString(source, "id")
        } else {
            fallbackId
        }, userId = readString(source, "userId"), title = readString(source, "title"), showTime = readNumber(source, "showTime"), theaterId = readNullableString(source, "theaterId"), theaterName = readNullableString(source, "theaterName"), price = normalizeNullableMoneyAmount(readNullableNumber(source, "price")), priceCny = normalizeNullableMoneyAmount(readNullableNumber(source, "priceCny")), currency = readString(source, "currency"), rating = readNullableNumber(source, "rating"), mood = readNullableString(source, "mood"), notes = readNullableString(source, "notes"), seat = readNullableString(source, "seat"), durationInMinutes = readNullableNumber(source, "durationInMinutes"), style = readNullableString(source, "style"), ocrText = readNullableString(source, "ocrText"), coverImage = readNullableString(source, "coverImage"), createdAt = readNumber(source, "createdAt"), updatedAt = readNumber(source, "updatedAt"), deletedAt = readNullableNumber(source, "deletedAt"), version = if (readNullableNumber(source, "version") != null) {
            readNullableNumber(source, "version")
        } else {
            fallbackVersion
        }, tags = this.parseExperienceTags(source), photos = this.parsePhotoUrls(source), photoItems = this.parsePhotoItems(source))
        // Empty only when both the record id and fallbackId are empty. Such a record is rejected.
        if (experience.id == "") {
            return null
        }
        if (experience.userId == "") {
            experience.userId = this.getCurrentUserId()
        }
        if (experience.currency == "") {
            experience.currency = "CNY"
        }
        // Missing or non-positive timestamps (0 or below) are replaced with the parse time.
        if (experience.createdAt <= 0) {
            experience.createdAt = now
        }
        if (experience.updatedAt <= 0) {
            experience.updatedAt = now
        }
        // Same fallback as local saves: a missing theater name shows the theater id.
        if (experience.theaterName == null && experience.theaterId != null) {
            experience.theaterName = experience.theaterId
        }
        // Cover falls back to the first photo item only when no cover image came with the record.
        if (experience.photoItems != null && experience.photoItems!!.length > 0 && (experience.coverImage == null || experience.coverImage == "")) {
            experience.coverImage = experience.photoItems!![0].url
        }
        return experience
    }

    private fun parseExperienceTags(source: UTSJSONObject): UTSArray<DbTag> {
        val tags: UTSArray<DbTag> = UTSArray()
        val rawTags: UTSArray<Any?> = toArrayOrEmpty(readAny(source, "tags"))

        var index: Number = 0
        while(index < rawTags.length){
            // Tags nested in an experience get no fallback id. Entries that fail to parse are
            // skipped.
            val parsed: DbTag? = this.parseTagRecord(rawTags[index], "")
            if (parsed == null) {
                index++
                continue
            }
            this.pushTagIfAbsent(tags, parsed)
            index++
        }
        return tags
    }

    companion object {
        private var instance: DataStore? = null

        /**
         * The instance is created lazily on the first call and reused afterwards.
         */
        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance!!
        }
    }

}
