package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

// Remote sync: pulling changes and manifests, applying bootstrap pages,
// changes and mutations to the local tables, and comparing the local manifest with the server's.
open class DataStore private constructor() {
	/**
	 * Lazily created single instance; every caller shares the same repositories and sync state.
	 */
	companion object {
		private var instance: DataStore? = null
		
		public fun getInstance(): DataStore {
			if (instance == null) {
				instance = DataStore()
			}
			return instance!!
		}
	}
	/**
	 * These must be assigned before any sync method runs, otherwise the first access throws
	 * UninitializedPropertyAccessException.
	 */
	open lateinit var experience: ExperienceRepository
	open lateinit var tag: TagRepository
	open lateinit var theater: TheaterRepository
	/**
	 * Pulls at most SYNC_PULL_MAX_PAGES pages per call. The returned hasMore means "at least one
	 * non-empty page was applied", not the server's own hasMore flag.
	 */
	private fun pullRemoteChanges(): UTSPromise<PullRemoteChangesResult> {
		return wrapUTSPromise(suspend {
			// Each applied page returns the new sequence, so the next request continues after the
			// last change actually applied.
			var since_seq = normalizeSeq(this.getGlobalSyncState().lastAppliedSeq)
			var last_server_time: Number = 0
			var any_applied = false
			var page: Number = 0
			while(compareTo(page, SYNC_PULL_MAX_PAGES) < 0){
				page += 1
				val response = fetchChangesPayload(since_seq).await()
				if (compareTo(response.changes.length, 0) > 0) {
					since_seq = this.applyChangePage(response, since_seq)
					any_applied = true
				} else {
					// An empty page still records the replay time but leaves lastAppliedSeq
					// unchanged.
					this.updateGlobalSyncState(GlobalSyncStatePatch(lastReplayAt = response.serverTime, lastSyncAt = Date.now()))
				}
				if (compareTo(response.serverTime, 0) > 0) {
					last_server_time = response.serverTime
				}
				if (false == response.hasMore) {
					break
				}
				// Stops on an empty page even if the server reports hasMore, so an empty response
				// cannot cause repeated fetches.
				if (numberEquals(response.changes.length, 0)) {
					break
				}
				if (compareTo(page, SYNC_PULL_MAX_PAGES) >= 0) {
					break
				}
			}
			// Falls back to the local clock when no page carried a positive serverTime.
			PullRemoteChangesResult(serverTime = if (compareTo(last_server_time, 0) <= 0) Date.now() else last_server_time, hasMore = any_applied)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun fetchBootstrapPayload(cursor: String): UTSPromise<SyncBootstrapPayload> {
		return wrapUTSPromise(suspend {
			ApiClient.getInstance().getSyncBootstrap(cursor, SYNC_BOOTSTRAP_LIMIT).await()
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun fetchChangesPayload(sinceSeq: String): UTSPromise<SyncChangesPayload> {
		return wrapUTSPromise(suspend {
			ApiClient.getInstance().getSyncChanges(sinceSeq, SYNC_CHANGES_LIMIT).await()
		})
	}
	private fun fetchManifestPayload(): UTSPromise<SyncManifestPayload> {
		return wrapUTSPromise(suspend {
			this.parseManifestPayload(fetchSyncManifest().await())
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyBootstrapPage(payload: SyncBootstrapPayload) {
		// The whole page is applied in one transaction, together with the cursor update, so the
		// stored cursor and the applied rows stay in step.
		DB.getInstance().transaction(fun() {
			var rebuild_needed = false
			var item_index: Number = 0
			while(compareTo(item_index, payload.items.length) < 0){
				val entity_name = this.applyBootstrapItem(payload.items[item_index])
				if (entity_name == "tag") {
					rebuild_needed = true
				}
				item_index += 1
			}
			// The search index is rebuilt once per page, and only if a tag changed, instead of
			// once per tag.
			if (rebuild_needed) {
				this.experience.rebuildSearchIndex(notify = false)
			}
			// useTransaction is false because this already runs inside the surrounding
			// transaction.
			this.updateGlobalSyncState(GlobalSyncStatePatch(bootstrapCursor = payload.nextCursor, lastReplayAt = payload.serverTime, lastSyncAt = Date.now()), useTransaction = false)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyChangePage(payload: SyncChangesPayload, initialSinceSeq: String): String {
		// since_seq only advances past changes that were applied. For example, from "5" with a
		// page of 4, 6 and 7, change 4 is skipped and "7" is stored and returned.
		var since_seq = normalizeSeq(initialSinceSeq)
		val db = DB.getInstance()
		db.transaction(fun() {
			var rebuild_needed = false
			var change_index: Number = 0
			while(compareTo(change_index, payload.changes.length) < 0){
				val change = payload.changes[change_index]
				// Skip changes at or before the last applied sequence
				if (compareTo(compareSeq(change.seq, since_seq), 0) <= 0) {
					change_index += 1
					continue
				}
				val entity_name = this.applySyncChange(change)
				if (entity_name == "tag") {
					rebuild_needed = true
				}
				since_seq = normalizeSeq(change.seq)
				change_index += 1
			}
			if (rebuild_needed) {
				this.experience.rebuildSearchIndex(notify = false)
			}
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastReplayAt = payload.serverTime, lastAppliedSeq = since_seq, lastSyncAt = Date.now()), useTransaction = false)
		})
		return since_seq
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyBootstrapItem(item: SyncBootstrapItem): String {
		// Any entity that is not experience, tag or tag_group is treated as a theater. Payloads
		// that fail to parse are skipped without error.
		val entity = normalizeEntity(item.entity)
		if (entity == "experience") {
			val record = this.parseExperienceRecord(item.payload, fallbackId = "", fallbackVersion = null)
			if (record != null) {
				this.experience.applyRemoteUpsert(record, updateSeq = false)
			}
		} else if (entity == "tag") {
			val tag = this.parseTagRecord(item.payload, fallbackId = "")
			if (tag != null) {
				this.tag.applyRemoteUpsert(tag, updateSeq = false)
			}
		} else if (entity == "tag_group") {
			val tag_group = this.parseTagGroupRecord(item.payload, fallbackId = "")
			if (tag_group != null) {
				this.tagGroup.applyRemoteUpsert(tag_group, updateSeq = false)
			}
		} else {
			val theater = this.parseTheaterRecord(item.payload, fallbackId = "")
			if (theater != null) {
				this.theater.applyRemoteUpsert(theater, updateSeq = false)
			}
		}
		return entity
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applySyncChange(change: SyncChangeRecord): String {
		val entity = normalizeEntity(change.entity)
		if (entity == "experience") {
			if (change.action == "DELETE") {
				// Delete payloads fall back to the change's entityId and version when the payload
				// lacks them.
				this.experience.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), updateSeq = false)
			} else {
				val record = this.parseExperienceRecord(change.payload, fallbackId = change.entityId, fallbackVersion = change.version)
				if (record != null) {
					this.experience.applyRemoteUpsert(record, updateSeq = false)
				}
			}
		} else if (entity == "tag") {
			if (change.action == "DELETE") {
				this.tag.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), updateSeq = false)
			} else {
				val tag = this.parseTagRecord(change.payload, fallbackId = change.entityId)
				if (tag != null) {
					this.tag.applyRemoteUpsert(tag, updateSeq = false)
				}
			}
		} else if (entity == "tag_group") {
			if (change.action == "DELETE") {
				this.tagGroup.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), updateSeq = false)
			} else {
				val tag_group = this.parseTagGroupRecord(change.payload, fallbackId = change.entityId)
				if (tag_group != null) {
					this.tagGroup.applyRemoteUpsert(tag_group, updateSeq = false)
				}
			}
		} else {
			if (change.action == "DELETE") {
				this.theater.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), updateSeq = false)
			} else {
				val theater = this.parseTheaterRecord(change.payload, fallbackId = change.entityId)
				if (theater != null) {
					this.theater.applyRemoteUpsert(theater, updateSeq = false)
				}
			}
		}
		return entity
	}
	@Suppress("UNUSED_PARAMETER")
	internal fun applyMutationEnvelope(envelope: CanonicalSyncEnvelope, action: String, record: UTSObject?) {
		val entity = normalizeEntity(envelope.entity)
		val seq = normalizeSeq(envelope.seq)
		val server_time = if (compareTo(envelope.serverTime, 0) > 0) envelope.serverTime else Date.now()
		val db = DB.getInstance()
		db.transaction(fun() {
			// The sync state is updated even when there is no record to apply
			if (record != null) {
				if (entity == "experience") {
					if (action == "DELETE") {
						this.experience.applyRemoteDelete(record as RemoteDelete, false)
					} else {
						this.experience.applyRemoteUpsert(record as DbExperience, false)
					}
				} else if (entity == "tag") {
					if (action == "DELETE") {
						this.tag.applyRemoteDelete(record as RemoteDelete, false)
					} else {
						this.tag.applyRemoteUpsert(record as DbTag, false)
					}
					this.experience.rebuildSearchIndex(false)
				} else if (entity == "tag_group") {
					if (action == "DELETE") {
						this.tagGroup.applyRemoteDelete(record as RemoteDelete, false)
					} else {
						this.tagGroup.applyRemoteUpsert(record as DbTagGroup, false)
					}
				} else {
					if (action == "DELETE") {
						this.theater.applyRemoteDelete(record as RemoteDelete, false)
					} else {
						this.theater.applyRemoteUpsert(record as DbTheater, false)
					}
				}
			}
			// lastAppliedSeq only moves forward via maxSeq, and a seq of "0" leaves it unchanged.
			// lastOpSeq receives the server time, not a sequence.
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastOpSeq = server_time, lastAppliedSeq = if (seq != "0") maxSeq(this.getGlobalSyncState().lastAppliedSeq, seq) else this.getGlobalSyncState().lastAppliedSeq, lastReplayAt = server_time, lastSyncAt = Date.now(), repairState = SYNC_REPAIR_IDLE), useTransaction = false)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyLocalDelete(entity: String, item: RemoteDelete, serverTime: Number) {
		DB.getInstance().transaction(fun() {
			if (entity == "experience") {
				this.experience.applyRemoteDelete(item, updateSeq = false)
			} else if (entity == "tag") {
				this.tag.applyRemoteDelete(item, updateSeq = false)
				this.experience.rebuildSearchIndex(notify = false)
			} else if (entity == "tag_group") {
				this.tagGroup.applyRemoteDelete(item, updateSeq = false)
			} else {
				this.theater.applyRemoteDelete(item, updateSeq = false)
			}
			val effective_server_time = if (compareTo(serverTime, 0) > 0) serverTime else Date.now()
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastOpSeq = effective_server_time, lastSyncAt = Date.now(), repairState = SYNC_REPAIR_IDLE), useTransaction = false)
		})
	}
	/**
	 * Checks run in a fixed order and the first mismatch is reported. Only entities listed in the
	 * server manifest are compared, so extra local entities are never flagged.
	 */
	private fun compareLocalManifest(manifest: SyncManifestPayload): ManifestCompareResult {
		// A local sequence beyond the server's means local state cannot match the server's
		// snapshot.
		if (compareTo(compareSeq(this.getGlobalSyncState().lastAppliedSeq, manifest.serverSeq), 0) > 0) {
			return ManifestCompareResult(consistent = false, reason = "local_seq_ahead_of_server")
		}
		val local_entities = this.buildLocalManifestEntities()
		var entity_index: Number = 0
		while(compareTo(entity_index, manifest.entities.length) < 0){
			val item = manifest.entities[entity_index]
			val local_item = local_entities.get(item.entity)
			if (local_item == null) {
				return ManifestCompareResult(consistent = false, reason = "missing_local_manifest_" + item.entity)
			}
			if (false == numberEquals(local_item.count, item.count)) {
				return ManifestCompareResult(consistent = false, reason = "count_mismatch_" + item.entity)
			}
			if (false == numberEquals(local_item.tombstoneCount, item.tombstoneCount)) {
				return ManifestCompareResult(consistent = false, reason = "tombstone_mismatch_" + item.entity)
			}
			if (local_item.checksum != item.checksum) {
				return ManifestCompareResult(consistent = false, reason = "checksum_mismatch_" + item.entity)
			}
			entity_index += 1
		}
		return ManifestCompareResult(consistent = true, reason = "")
	}
	@Suppress("UNUSED_PARAMETER")
	private fun persistManifestState(manifest: SyncManifestPayload, repairState: String) {
		// When the manifest has no positive generatedAt, the local time is stored instead.
		this.updateGlobalSyncState(GlobalSyncStatePatch(lastSyncAt = Date.now(), lastVerifiedManifestFingerprint = buildManifestFingerprint(manifest), lastManifestGeneratedAt = if (compareTo(manifest.generatedAt, 0) > 0) manifest.generatedAt else Date.now(), repairState = repairState))
	}
	private fun buildLocalManifestEntities(): Map<String, SyncManifestEntity> {
		val result = Map<String, SyncManifestEntity>()
		result.set("experience", this.buildLocalManifestEntity("experiences"))
		result.set("tag", this.buildLocalManifestEntity("tags"))
		result.set("tag_group", this.buildLocalManifestEntity("tag_groups"))
		result.set("theater", this.buildLocalManifestEntity("theaters"))
		return result
	}
	private fun buildLocalManifestEntity(tableName: String): SyncManifestEntity {
		// Ordering by id keeps the checksum independent of storage order. The count excludes
		// tombstoned rows, which are counted separately below.
		val rows = DB.getInstance().query("SELECT id, version, updatedAt FROM " + tableName + " WHERE deletedAt IS NULL ORDER BY id ASC")
		val tombstone_rows = DB.getInstance().query("SELECT COUNT(*) as count FROM " + tableName + " WHERE deletedAt IS NOT NULL")
		val tombstone_row = if (compareTo(tombstone_rows.length, 0) > 0) tombstone_rows[0] as UTSJSONObject else _uO()
		// Only the four fixed table names from buildLocalManifestEntities reach this method. Any
		// other name would map to "theater".
		return SyncManifestEntity(entity = if (tableName == "experiences") "experience" else if (tableName == "tags") "tag" else if (tableName == "tag_groups") "tag_group" else "theater", count = rows.length, tombstoneCount = readNumber(tombstone_row, "count"), checksum = buildRowsChecksum(rows))
	}
}
