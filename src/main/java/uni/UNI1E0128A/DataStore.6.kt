package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.Math
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise

/**
 * Single shared instance, created lazily on the first getInstance call.
 */
open class DataStore private constructor() {

    companion object {
        private var instance: DataStore? = null

        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance as DataStore
        }
    }

    lateinit var theater: TheaterRepository


    private var isInitialized: Boolean = false

    private var syncBackoffMs: Number = 0

    private val maxBackoffMs: Number = 300000


    /**
     * Order matters: the database must be open before the schema is created, and the schema before
     * meta values are read. isInitialized is set only after every step returns, so a throw here
     * makes the next call run all steps again.
     */
    private fun ensureReady() {
        if (isInitialized) return

        DB.getInstance().init()
        initSchema()
        ensureDeviceId()
        rebuildSearchIndexIfNeeded()

        isInitialized = true
    }

    /**
     * Rebuilds only when the meta flag is exactly "1". The flag is reset after the rebuild
     * returns, so a failed rebuild is tried again on the next start.
     */
    private fun rebuildSearchIndexIfNeeded() {
        val needRebuild = getMetaValue("search_index_rebuild_needed")
        if (needRebuild != "1") {
            return
        }
        experience.rebuildSearchIndex()
        setMetaValue("search_index_rebuild_needed", "0")
    }



    open fun createTheater(payload: CreateTheaterParams): UTSPromise<DbTheater> {
        return wrapUTSPromise {

            ensureReady()

            val now = Date.now()
            val created = DbTheater(
                id = generateEntityId("theater"),
                name = payload.name.trim(),
                address = payload.address?.trim().takeIf { it != "" } ?: "",
                city = payload.city?.trim().takeIf { it != "" } ?: "",
                country = payload.country?.trim().takeIf { it != "" },
                latitude = payload.latitude,
                longitude = payload.longitude,
                dataOrigin = "USER",
                createdByUserId = getCurrentUserId(),
                createdAt = now,
                updatedAt = now,
                deletedAt = null,
                version = 1
            )

            // Top-level API function, qualified so it is not resolved to this member
            val mutation = await(
                uni.UNI1E0128A.createTheater(
                    CreateTheaterParams(
                        deviceId = ensureDeviceId(),
                        mutationId = generateMutationId("theater_create"),
                        baseServerSeq = null,
                        name = created.name,
                        address = created.address,
                        city = created.city,
                        country = created.country,
                        latitude = created.latitude,
                        longitude = created.longitude
                    )
                )
            )

            val envelope = parseCanonicalEnvelope(mutation, "theater")
            // When the envelope has no record, the whole response is parsed instead. If neither
            // yields a theater, the locally built one is stored.
            val remoteTheater = parseTheaterRecord(envelope.record ?: mutation, created.id)
            val persisted: DbTheater = remoteTheater ?: created
            applyMutationEnvelope(envelope, "UPSERT", persisted)
            enqueueAwardedBadges(envelope.awardedBadges)
            triggerPostWriteSync()

            // Returns the stored row when it can be read back, otherwise the value just applied.
            theater.findById(persisted.id) ?: persisted
        }
    }

    private fun canSyncRemote(): Boolean {
        val token = getAccessToken()
        return token != ""
    }

    /**
     * Reuses the id kept in storage. A missing value, an empty one, or the text "null" makes a new
     * id, which is saved for later calls.
     */
    fun ensureDeviceId(): String {
        val stored = getStorageSync(DEVICE_ID_KEY)
        val existing = if (stored != null) stored.toString_number_nullable(10) else ""
        if (existing != "" && existing != "null") {
            return existing
        }
        val value = generateClientId("device", Date.now().toString(10))
        setStorageSync(DEVICE_ID_KEY, value)
        return value
    }

    private fun generateEntityId(prefix: String): String {
        return generateClientId(prefix, ensureDeviceId())
    }

    fun generateMutationId(prefix: String): String {
        // Adds the current time to the device id, so mutations made at different times get
        // different seeds.
        return generateClientId(prefix, ensureDeviceId() + "_" + Date.now().toString(10))
    }

    private fun performRefresh(): UTSPromise<Boolean> {
        return wrapUTSPromise {
            // Without a token the refresh counts as a success and clears the error and retry time,
            // so no backoff builds up.
            if (!canSyncRemote()) {
                dataState.lastError = null
                dataState.nextRetryAt = 0
                return@wrapUTSPromise true
            }

            dataState.syncing = true
            dataState.lastError = null

            try {
                val result = if (shouldBootstrap()) {
                    await(performBootstrap(true))
                } else {
                    await(pullRemoteChanges())
                }

                dataState.lastSyncAt = result.syncTime

                if (result.hasChanges) {
                    emitTicketUpdated("sync")
                }
                syncBackoffMs = 0
                dataState.nextRetryAt = 0
                return@wrapUTSPromise true
            } catch (error: Throwable) {
                console.error("[sync] refresh failed", error)
                dataState.lastError = resolveErrorMessage(error)

                // Exponential backoff starting at 5s, capped at maxBackoffMs
                syncBackoffMs = if (syncBackoffMs <= 0) 5000 else Math.min(syncBackoffMs * 2, maxBackoffMs)
                // nextRetryAt is an absolute time in ms. Successive failures wait 5s, 10s, 20s, up
                // to 160s, then 300s, because 320000 is capped.
                dataState.nextRetryAt = Date.now() + syncBackoffMs
                return@wrapUTSPromise false
            } finally {
                dataState.syncing = false
            }
        }
    }

    /**
     * A full bootstrap runs only when nothing has been synced yet: the sequence is "0" and no
     * pull, verify or manifest checksum is recorded.
     */
    private fun shouldBootstrap(): Boolean {
        val syncState = getGlobalSyncState()
        if (normalizeSeq(syncState.lastAppliedSeq) != "0") {
            return false
        }
        return syncState.lastPulledAt <= 0 && syncState.lastVerifiedAt <= 0 && syncState.lastManifestChecksum == ""
    }

    private fun performBootstrap(resetLocal: Boolean): UTSPromise<PullRemoteChangesResult> {
        return wrapUTSPromise {
            if (!canSyncRemote()) {
                throw UTSError("当前未登录，无法执行全量同步")
            }

            // The tables are cleared and the sync state is marked as bootstrapping in one
            // transaction, so one never commits without the other.
            if (resetLocal) {
                val db = DB.getInstance()
                db.transaction {
                    clearCanonicalTables(false)
                    updateGlobalSyncState(GlobalSyncStatePatch(
                        lastPulledAt = Date.now(),
                        lastAppliedSeq = "0",
                        lastPullCursor = "",
                        lastManifestChecksum = "",
                        lastVerifiedAt = 0,
                        syncRepairState = SYNC_REPAIR_BOOTSTRAP
                    ), false)
                }
            }

            var cursor: String = ""
            var localLastAppliedSeq: String = "0"
            var localLastAppliedServerTime: Number = 0
            var applied = false
            var pageCount: Number = 0

            // SYNC_PULL_MAX_PAGES bounds the loop even when the server keeps returning cursors.
            while (pageCount < SYNC_PULL_MAX_PAGES) {
                pageCount += 1
                val payload = await(fetchBootstrapPayload(cursor))

                if (payload.items.length > 0) {
                    applyBootstrapPage(payload)
                    applied = true
                } else {
                    // Empty page: still record the cursor and server time
                    updateGlobalSyncState(GlobalSyncStatePatch(
                        lastPulledAt = Date.now(),
                        lastAppliedServerTime = payload.serverTime,
                        lastPullCursor = payload.nextCursor
                    ))
                }

                // An empty watermark keeps the last non-empty sequence.
                if (payload.highWatermarkSeq != "") {
                    localLastAppliedSeq = normalizeSeq(payload.highWatermarkSeq)
                }
                if (payload.serverTime > 0) {
                    localLastAppliedServerTime = payload.serverTime
                }

                // An empty cursor marks the last page.
                if (payload.nextCursor == "") {
                    break
                }
                cursor = payload.nextCursor
            }

            val db = DB.getInstance()
            db.transaction {
                // Uses the local clock if no page reported a positive server time.
                val finalServerTime = if (localLastAppliedServerTime > 0) localLastAppliedServerTime else Date.now()
                updateGlobalSyncState(GlobalSyncStatePatch(
                    lastPulledAt = Date.now(),
                    lastAppliedServerTime = finalServerTime,
                    lastAppliedSeq = localLastAppliedSeq,
                    lastPullCursor = "",
                    syncRepairState = SYNC_REPAIR_IDLE
                ), false)
            }

            val manifest = await(fetchManifestPayload())
            persistManifestState(manifest, SYNC_REPAIR_IDLE)

            // hasChanges is true only when at least one page had items.
            PullRemoteChangesResult(
                syncTime = if (localLastAppliedServerTime > 0) localLastAppliedServerTime else Date.now(),
                hasChanges = applied
            )
        }
    }

}
