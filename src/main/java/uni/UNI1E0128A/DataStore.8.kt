package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.inc
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise

open class DataStore {
    companion object {

        private var instance: DataStore? = null

        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance!!
        }
    }

    private var activeSyncTask: UTSPromise<Boolean>? = null

    /**
     * Link tables are cleared before experiences and tags, and tags before tag_groups, so no step
     * leaves rows pointing at a table that is already empty. Clearing sync_state too makes the
     * next read fall back to the default state with an empty cursor.
     */
    private fun clearCanonicalTables(useTransaction: Boolean) {
        fun clearTables() {
            DB.getInstance().execute("DELETE FROM experience_tags")
            DB.getInstance().execute("DELETE FROM experience_photos")
            DB.getInstance().execute("DELETE FROM experiences")
            DB.getInstance().execute("DELETE FROM tags")
            DB.getInstance().execute("DELETE FROM tag_groups")
            DB.getInstance().execute("DELETE FROM theaters")
            DB.getInstance().execute("DELETE FROM experience_search_fts")
            DB.getInstance().execute("DELETE FROM search_index")
            DB.getInstance().execute("DELETE FROM sync_state")
        }

        // With useTransaction false the deletes run one by one under whatever transaction the
        // caller holds. On their own, a failure partway leaves some tables cleared and others not.
        if (useTransaction) {
            DB.getInstance().transaction(fun() {
                clearTables()
            })
        } else {
            clearTables()
        }
    }

    /**
     * Fire and forget. Failures and skipped runs are only logged with the reason and never reach
     * the caller.
     */
    private fun triggerBackgroundSync(reason: String) {
        if (!this.canSyncRemote()) {
            return
        }

        this.refreshWithRetry(1, true).then(fun(ok: Boolean){
            if (!ok) {
                console.warn("[sync] background sync skipped", _uO("reason" to reason))
            }
        }
        , fun(err: Any?){
            console.warn("[sync] background sync failed", _uO("reason" to reason, "error" to err))
        }
        )
    }

    private fun triggerPostWriteSync() {
        this.triggerBackgroundSync("post_write")
    }

    private fun emitTicketUpdated(source: String, id: String? = null) {
        // A throwing listener must not fail the write that emitted the event, so its error is only
        // logged.
        try {
            `$emit`(TICKET_UPDATED_EVENT, _uO("source" to source, "id" to id))
        } catch (error: Throwable) {
            console.warn("[sync] ticket-updated listener failed", _uO("source" to source, "id" to id, "message" to this.resolveErrorMessage(error)))
        }
    }

    private fun getGlobalSyncState(): GlobalSyncState {
        val rows = DB.getInstance().query("SELECT * FROM sync_state WHERE entity = ? LIMIT 1", _uA(GLOBAL_SYNC_ENTITY))
        if (rows.length <= 0) {
            // With no stored row, sync starts from scratch: empty cursors, zero timestamps,
            // sequence "0" and an idle repair state.
            return GlobalSyncState(cursor = "", updatedAt = 0, lastPulledAt = 0, lastPushedAt = 0, lastAppliedSeq = "0", lastBootstrapCursor = "", lastManifestChecksum = "", lastVerifiedAt = 0, repairState = SYNC_REPAIR_IDLE)
        }
        val row = rows[0] as UTSJSONObject
        return GlobalSyncState(
            cursor = readString(row, "cursor"),
            updatedAt = readNumber(row, "updatedAt"),
            lastPulledAt = readNumber(row, "lastPulledAt"),
            lastPushedAt = readNumber(row, "lastPushedAt"),
            lastAppliedSeq = normalizeSeq(readString(row, "lastAppliedSeq")),
            lastBootstrapCursor = readString(row, "lastBootstrapCursor"),
            lastManifestChecksum = readString(row, "lastManifestChecksum"),
            lastVerifiedAt = readNumber(row, "lastVerifiedAt"),
            repairState = if (readNullableString(row, "repairState") != null) readNullableString(row, "repairState")!! else SYNC_REPAIR_IDLE
        )
    }

    /**
     * Null fields in the patch keep their stored values, so this can never reset a field to null.
     * Write an explicit empty value or zero instead.
     */
    private fun updateGlobalSyncState(patch: GlobalSyncStatePatch, useTransaction: Boolean = true) {
        // Read and write run together so that two patches cannot both start from the same previous
        // row and drop each other's fields.
        fun persist() {
            val previous = this.getGlobalSyncState()
            val next = GlobalSyncState(
                cursor = patch.cursor ?: previous.cursor,
                updatedAt = patch.updatedAt ?: previous.updatedAt,
                lastPulledAt = patch.lastPulledAt ?: previous.lastPulledAt,
                lastPushedAt = patch.lastPushedAt ?: previous.lastPushedAt,
                lastAppliedSeq = if (patch.lastAppliedSeq != null) normalizeSeq(patch.lastAppliedSeq) else previous.lastAppliedSeq,
                lastBootstrapCursor = patch.lastBootstrapCursor ?: previous.lastBootstrapCursor,
                lastManifestChecksum = patch.lastManifestChecksum ?: previous.lastManifestChecksum,
                lastVerifiedAt = patch.lastVerifiedAt ?: previous.lastVerifiedAt,
                repairState = patch.repairState ?: previous.repairState
            )

            // Always rewrites the single GLOBAL_SYNC_ENTITY row with every column, merged from the
            // patch and the previous state.
            DB.getInstance().executeNullable(
                """INSERT OR REPLACE INTO sync_state (
          entity, cursor, updatedAt, lastPulledAt, lastPushedAt,
          lastAppliedSeq, lastBootstrapCursor, lastManifestChecksum,
          lastVerifiedAt, repairState
        ) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
                _uA(
                    GLOBAL_SYNC_ENTITY,
                    next.cursor,
                    next.updatedAt,
                    next.lastPulledAt,
                    next.lastPushedAt,
                    next.lastAppliedSeq,
                    next.lastBootstrapCursor,
                    next.lastManifestChecksum,
                    next.lastVerifiedAt,
                    next.repairState
                )
            )
        }

        if (useTransaction) {
            DB.getInstance().transaction(fun() {
                persist()
            })
        } else {
            persist()
        }
    }

    private fun getCurrentUserId(): String {
        // A missing or empty stored id falls back to "local_user", so rows written before login
        // share that owner.
        val storedUserId = getStorageSync("user_id")
        if (storedUserId != null) {
            val text = toString_number_nullable(storedUserId, 10)
            if (text != "") {
                return text
            }
        }
        return "local_user"
    }

    private fun normalizeExistingTagGroupId(groupId: String?): String? {
        if (groupId == null || groupId == "") {
            return null
        }
        // Ids of groups that no longer exist are turned into null, so no dangling group id gets
        // stored.
        val group = this.getTagGroup().findById(groupId) ?: return null
        return group.id
    }

    private fun resolveCurrentTagForWrite(id: String): UTSPromise<DbTag?> {
        return wrapUTSPromise {
            var existing = this@DataStore.getTag().findByIds(_uA(id))
            if (existing.length > 0) {
                return@wrapUTSPromise existing[0]
            }

            // A sync already in flight may be about to insert this tag. Waiting for it avoids
            // starting a second forced refresh for a row that is about to arrive.
            val activeTask = this@DataStore.activeSyncTask
            if (activeTask != null) {
                try {
                    await(activeTask)
                } catch (_: Throwable) {
                    // a failed sync still falls through to a fresh lookup
                }
                existing = this@DataStore.getTag().findByIds(_uA(id))
                if (existing.length > 0) {
                    return@wrapUTSPromise existing[0]
                }
            }

            // Offline or sync-disabled callers get null rather than an error, so the write path
            // must handle a missing tag.
            if (!this@DataStore.canSyncRemote()) {
                return@wrapUTSPromise null
            }

            // A forced refresh is the last resort and runs only after both local lookups have
            // missed.
            val refreshed = await(this@DataStore.refresh(true))
            if (!refreshed) {
                return@wrapUTSPromise null
            }

            existing = this@DataStore.getTag().findByIds(_uA(id))
            if (existing.length <= 0) {
                return@wrapUTSPromise null
            }

            return@wrapUTSPromise existing[0]
        }
    }

    private fun resolveCurrentTagGroupForWrite(id: String): UTSPromise<DbTagGroup?> {
        return wrapUTSPromise {
            var existing = this@DataStore.getTagGroup().findById(id)
            if (existing != null) {
                return@wrapUTSPromise existing
            }

            // Same lookup order as for tags: local row, then wait for the in-flight sync, then a
            // forced refresh.
            val activeTask = this@DataStore.activeSyncTask
            if (activeTask != null) {
                try {
                    await(activeTask)
                } catch (_: Throwable) {
                    // a failed sync still falls through to a fresh lookup
                }
                existing = this@DataStore.getTagGroup().findById(id)
                if (existing != null) {
                    return@wrapUTSPromise existing
                }
            }

            if (!this@DataStore.canSyncRemote()) {
                return@wrapUTSPromise null
            }

            val refreshed = await(this@DataStore.refresh(true))
            if (!refreshed) {
                return@wrapUTSPromise null
            }

            existing = this@DataStore.getTagGroup().findById(id)
            if (existing == null) {
                return@wrapUTSPromise null
            }

            return@wrapUTSPromise existing
        }
    }

    private fun buildExperienceRemotePayload(
        local: DbExperience,
        tagIds: UTSArray<String>,
        mutationId: String,
        baseVersion: Number
    ): ExperiencePayload {
            // Empty URLs and asset ids are dropped, and repeats keep only their first position.
            // For example, urls [a, "", a, b] give photoUrls [a, b].
            val photoItems = local.photoItems ?: (UTSArray<DbPhotoItem>())
            val imageList = UTSArray<String>()
            val assetIds = UTSArray<String>()
            var idx: Number = 0
            while (idx < photoItems.length) {
                val item = photoItems[idx]
                if (item.url != "" && !containsImageUrl(imageList, item.url)) {
                    imageList.push(item.url)
                }
                val assetId = item.assetId
                if (assetId != null && assetId != "") {
                    if (assetIds.indexOf(assetId) < 0) {
                        assetIds.push(assetId)
                    }
                }
                idx++
            }

            return ExperiencePayload(
                id = local.id,
                clientId = this.ensureDeviceId(),
                mutationId = mutationId,
                baseVersion = baseVersion,
                title = local.title,
                showTime = local.showTime,
                theaterId = local.theaterId,
                theaterName = local.theaterName,
                price = local.price,
                priceCny = local.priceCny,
                currency = local.currency,
                rating = local.rating,
                mood = local.mood,
                notes = local.notes,
                seat = local.seat,
                durationInMinutes = local.durationInMinutes,
                style = local.style,
                ocrText = local.ocrText,
                coverImage = local.coverImage,
                tagIds = tagIds,
                photoUrls = imageList,
                photoAssetIds = assetIds,
                updatedAt = local.updatedAt,
                createdAt = local.createdAt,
                version = local.version
            )
        }

    private fun resolveTagsByIds(tagIds: UTSArray<String>): UTSArray<DbTag> {
        // Drops empty and repeated ids before querying. For example, ["t1", "", "t1"] queries only
        // ["t1"], and an input with no usable ids returns empty without touching the database.
        val uniqueIds = UTSArray<String>()
        var idx: Number = 0
        while (idx < tagIds.length) {
            val id = tagIds[idx]
            if (id == "") {
                idx++
                continue
            }
            if (uniqueIds.indexOf(id) >= 0) {
                idx++
                continue
            }
            uniqueIds.push(id)
            idx++
        }
        if (uniqueIds.length <= 0) {
            return UTSArray<DbTag>()
        }
        return this.getTag().findByIds(uniqueIds)
    }
}
