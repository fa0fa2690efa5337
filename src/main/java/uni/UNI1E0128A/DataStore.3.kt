package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

open class DataStore private constructor() {
    companion object {
        private var instance: DataStore? = null
        /**
         * This is created on the first call and reused afterwards.
         */
        fun getInstance(): DataStore {
            if (instance == null) {
                instance = DataStore()
            }
            return instance as DataStore
        }
    }
    lateinit var experience: ExperienceRepository
    private fun performReloadAllDataFromCloud(): UTSPromise<SyncRepairResult> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            // Reloading needs remote sync to be available; otherwise it fails before touching
            // local data.
            if (!canSyncRemote()) {
                throw UTSError("当前未登录，无法从云端重拉数据")
            }
            val result = await(performBootstrap(true))
            dataState.lastSyncAt = result.syncTime
            emitTicketUpdated("sync_bootstrap")
            return@w SyncRepairResult(true, true, false, "bootstrap_reload", getGlobalSyncState().lastAppliedSeq)
        })
    }
    open fun createExperience(payload: ExperienceUpsertPayload): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            // A caller-supplied non-empty id is reused so the record keeps the same id remotely.
            // Otherwise a fresh "exp" id is generated.
            val experienceId = if (payload.id != null && payload.id!!.isNotEmpty()) payload.id!! else generateEntityId("exp")
            var createdExperience = buildLocalExperience(experienceId, payload, null)
            val mutationId = generateMutationId("exp_create")
            val remotePayload = buildExperienceRemotePayload(createdExperience, payload.tagIds, mutationId, null)
            val rawEnvelope = await(createExperience.invoke(remotePayload))
            val envelope = parseCanonicalEnvelope(rawEnvelope, "experience")
            // When the envelope carries no record, the raw response is parsed instead. If parsing
            // yields null, the locally built experience is kept.
            val parsedRecord = parseExperienceRecord(envelope.record ?: rawEnvelope, createdExperience.id, envelope.version)
            if (parsedRecord != null) {
                createdExperience = parsedRecord
            }
            applyMutationEnvelope(envelope, "UPSERT", createdExperience)
            enqueueAwardedBadges.invoke(envelope.awardedBadges)
            this.emitTicketUpdated("create", createdExperience.id)
            this.triggerPostWriteSync()
            // This prefers the stored row with its relations and falls back to the built record if
            // the lookup finds nothing.
            return@w experience.findWithRelations(createdExperience.id) ?: createdExperience
        })
    }
    open fun updateExperience(id: String, payload: ExperienceUpsertPayload): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            // An empty id means there is no record yet, so this is handled as a create.
            if (id == "") {
                return@w await(createExperience(payload))
            }
            val current = experience.findById(id)
            if (current == null) {
                // Not known locally: create it under the given id instead
                return@w await(createExperience(ExperienceUpsertPayload(id = id, title = payload.title, showTime = payload.showTime, theaterId = payload.theaterId, theaterName = payload.theaterName, price = normalizeNullableMoneyAmount(payload.price), priceCny = normalizeNullableMoneyAmount(payload.priceCny), currency = payload.currency, rating = payload.rating, mood = payload.mood, notes = payload.notes, seat = payload.seat, durationInMinutes = payload.durationInMinutes, style = payload.style, ocrText = payload.ocrText, coverImage = payload.coverImage, photos = payload.photos, photoItems = payload.photoItems, tagIds = payload.tagIds)))
            }
            val updatedExperience = buildLocalExperience(id, payload, current)
            val mutationId = generateMutationId("exp_update")
            // The stored version of the current row is sent as the base version. The create path
            // sends null because there is no prior version.
            val remotePayload = buildExperienceRemotePayload(updatedExperience, payload.tagIds, mutationId, current.version)
            try {
                val rawEnvelope = await(updateExperience.invoke(id, remotePayload))
                val envelope = parseCanonicalEnvelope(rawEnvelope, "experience")
                val parsedRecord = parseExperienceRecord(envelope.record ?: rawEnvelope, id, envelope.version) ?: updatedExperience
                applyMutationEnvelope(envelope, "UPSERT", parsedRecord)
                this.emitTicketUpdated("update", parsedRecord.id)
                this.triggerPostWriteSync()
                return@w experience.findWithRelations(parsedRecord.id) ?: parsedRecord
            } catch (err: Throwable) {
                val statusCode = extractErrorStatusCode(err)
                // Only a 404 falls through to recreating the record. Every other error is
                // rethrown, and no local change or event happens.
                if (!numberEquals(statusCode, 404)) {
                    throw err
                }
            }
            // The record is gone on the server: recreate it from the local copy
            val recreated = await(recreateMissingRemoteExperience(updatedExperience, payload.tagIds))
            this.emitTicketUpdated("update", recreated.id)
            this.triggerPostWriteSync()
            return@w recreated
        })
    }
    open fun deleteExperience(id: String): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            // An empty id is a no-op: no request is sent and no event is emitted.
            if (id == "") {
                return@w
            }
            val current = experience.findById(id)
            val mutationId = generateMutationId("exp_delete")
            try {
                // An experience unknown locally still gets a remote delete, with a null base
                // version.
                val rawEnvelope = await(deleteExperience.invoke(id, ExperiencePayload(deviceId = ensureDeviceId(), mutationId = mutationId, baseVersion = current?.version)))
                val envelope = parseCanonicalEnvelope(rawEnvelope, "experience")
                val deletePayload = parseRemoteDelete(envelope.record ?: rawEnvelope, id, envelope.version)
                applyMutationEnvelope(envelope, "DELETE", deletePayload)
            } catch (err: Throwable) {
                val statusCode = extractErrorStatusCode(err)
                if (!numberEquals(statusCode, 404)) {
                    throw err
                }
                // Already deleted on the server: delete locally only
                applyLocalDelete("experience", RemoteDelete(id, Date.now(), current?.version), 0)
            }
            // This runs after both a server delete and a 404, so listeners see "delete" in either
            // case.
            this.emitTicketUpdated("delete", id)
            this.triggerPostWriteSync()
        })
    }

}
