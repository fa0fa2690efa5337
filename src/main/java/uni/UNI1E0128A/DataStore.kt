/*
 * Keeps local repositories for experiences, tags, tag groups and theaters in step with a remote
 * sync service, through one lazily created store. Each create, update and delete goes to the
 * server first. The returned envelope is then applied to the local tables in one transaction, and
 * a background refresh follows. A refresh pulls changes after the last applied sequence, or pages
 * through a full bootstrap when no sync state exists. verifySyncState compares a server manifest
 * with local counts and checksums and repairs any drift. activeSyncTask and activeRepairTask let
 * concurrent callers share one in-flight refresh or repair, ensureReady must run before any
 * database access, and progress is published through the reactive dataState.
 */
package uni.UNI1E0128A

import io.dcloud.uniapp.extapi.`$emit`
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.reactive
import io.dcloud.uts.Date
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc
import io.dcloud.uts.isNaN
import io.dcloud.uts.numberEquals
import io.dcloud.uts.parseInt
import io.dcloud.uts.plus
import io.dcloud.uts.setInterval
import io.dcloud.uts.setTimeout
import io.dcloud.uts.times
import io.dcloud.uts.toString
import io.dcloud.uts.toString_number_nullable
import io.dcloud.uts.wrapUTSPromise
import kotlin.math.min
import kotlinx.coroutines.delay

/**
 * The constructor is private, so getInstance is the only way to obtain the store, and the
 * top-level db value holds the instance that pages use.
 */
open class DataStore private constructor() {
	companion object {
		private var instance: DataStore? = null

		/**
		 * The first call creates the store and the repositories built in its init block. Every
		 * later call returns that same instance, so all callers share its in-flight tasks, backoff
		 * and timer.
		 */
		fun getInstance(): DataStore {
			if (instance == null) {
				instance = DataStore()
			}
			return instance as DataStore
		}
	}
	/**
	 * These are declared lateinit but are assigned in the init block, so they are set once
	 * construction finishes. Database work through them still needs ensureReady to have opened the
	 * database and created the schema.
	 */
	open lateinit var experience: ExperienceRepository
	open lateinit var tag: TagRepository
	open lateinit var tagGroup: TagGroupRepository
	open lateinit var theater: TheaterRepository
	/**
	 * This becomes true only at the end of ensureReady. If the database init, the schema setup,
	 * the device id step or the index rebuild throws, it stays false and the next call repeats
	 * every step.
	 */
	private var isInitialized: Boolean = false
	/**
	 * This is the refresh currently running, shared by every caller of refresh while it lasts.
	 * resolveCurrentTagForWrite and resolveCurrentTagGroupForWrite also wait on it before they
	 * look a record up again.
	 */
	private var activeSyncTask: UTSPromise<Boolean>? = null
	/**
	 * This is the verification or cloud reload currently running. refresh waits on it and returns
	 * its ok flag instead of starting a pull of its own, so a pull never runs alongside a table
	 * wipe.
	 */
	private var activeRepairTask: UTSPromise<SyncRepairResult>? = null
	/**
	 * This is 0 while refreshes succeed. After a failed refresh it becomes 5000, then doubles on
	 * each further failure up to maxBackoffMs. It only feeds dataState.nextRetryAt and is reset by
	 * a successful refresh or by resetSyncRuntimeState.
	 */
	private var syncBackoffMs: Number = 0
	private val maxBackoffMs: Number = 300000
	/**
	 * This holds the handle returned by setInterval. A non-null value means auto sync is running,
	 * which keeps startAutoSync from stacking a second interval.
	 */
	private var syncTimer: Number? = null
	init {
		experience = ExperienceRepository()
		tag = TagRepository()
		tagGroup = TagGroupRepository()
		theater = TheaterRepository()
	}
	/**
	 * The returned promise resolves once the local database is ready. The background sync is
	 * started but not awaited, so a failed sync does not reject init; it is only logged.
	 */
	open fun init(syncRemote: Boolean = true): UTSPromise<Unit> {
		return wrapUTSPromise {
			ensureReady()
			if (syncRemote) {
				triggerBackgroundSync("init")
			}
		}
	}
	/**
	 * 强同步入口：刷新失败时抛出同步错误。
	 */
	open fun syncNow(maxAttempts: Number = 2, _includeSupplemental: Boolean = true): UTSPromise<Unit> {
		// refreshWithRetry either resolves true or rejects with the error built from
		// dataState.lastError. A sync failure therefore reaches the caller as a rejection carrying
		// that message. When the user is not logged in it resolves without syncing.
		return wrapUTSPromise {
			val ok = (refreshWithRetry(maxAttempts, true)).await()
			if (!(ok)) {
				throw(buildSyncError())
			}
			;
		}
	}
	/**
	 * The checks run in a set order. With no access token the call reports success and clears the
	 * error state, so retry loops stop. While a repair runs, its ok flag is returned, and a
	 * rejected repair becomes false with lastError set. While a refresh runs, that same promise is
	 * awaited. Only when neither is running does a new performRefresh start.
	 */
	open fun refresh(_includeSupplemental: Boolean = true): UTSPromise<Boolean> {
		return wrapUTSPromise {
			if (!(canSyncRemote())) {
				getDataState().lastError = null
				getDataState().nextRetryAt = 0
				return@wrapUTSPromise true
			}
			this.ensureReady()
			if (activeRepairTask != null) {
				try {
					val repair: SyncRepairResult = (activeRepairTask as UTSPromise<SyncRepairResult>).await()
					return@wrapUTSPromise repair.ok
				}
				catch (err: Throwable) {
					getDataState().lastError = resolveErrorMessage(err)
					return@wrapUTSPromise false
				}
			}
			if (activeSyncTask != null) {
				return@wrapUTSPromise (activeSyncTask as UTSPromise<Boolean>).await()
			}
			// The task is stored before it is awaited, so any refresh call that arrives during the
			// await joins it instead of starting a second pull.
			val task = this.performRefresh()
			activeSyncTask = task
			try {
				val result = task.await()
				return@wrapUTSPromise result
			}
			finally {
				// The slot is cleared only if it still holds this task, so a task stored by
				// another caller is never dropped.
				if (activeSyncTask == task) {
					activeSyncTask = null
				}
			}
		}
	}
	/**
	 * 带退避重试的刷新。
	 */
	open fun refreshWithRetry(maxAttempts: Number = 3, _includeSupplemental: Boolean = true): UTSPromise<Boolean> {
		// Each attempt goes through refresh, so attempts join any sync or repair already in
		// flight. The loop stops with true as soon as one succeeds, or as soon as the user turns
		// out to be logged out. After the last failed attempt it throws the error built from
		// dataState.lastError rather than resolving false.
		return wrapUTSPromise {
			suspend fun _refreshWithRetryLoop(): Boolean {
				// maxAttempts is truncated to an integer, and anything that ends up 0 or below
				// becomes one attempt. For example, 2.7 gives 2 attempts and 0 gives 1.
				val retries: Int = if (maxAttempts.toInt() > 0) {
					maxAttempts.toInt()
				} else {
					1
				}
				var attempt: Int = 0
				while (attempt < retries){
					if (!(canSyncRemote())) {
						return true
					}
					val ok = (this.refresh(_includeSupplemental)).await()
					if (ok) {
						return true
					}
					if (attempt < retries - 1) {
						// The wait grows by 900 ms per attempt and is capped at 3000 ms. With 5
						// attempts the waits are 900, 1800, 2700 and 3000 ms, and there is no wait
						// after the last attempt.
						val delayMs = min(900 * (attempt + 1), 3000)
						delay(delayMs.toLong())
					}
					attempt += 1
				}
				// A logout during the attempts counts as success, so background callers do not
				// report a sync error for a signed-out user.
				if (!(canSyncRemote())) {
					return true
				}
				throw(buildSyncError())
			}
			_refreshWithRetryLoop()
		}
	}
	/**
	 * 按间隔周期刷新；无法远端同步时停止自动同步。
	 */
	open fun startAutoSync(intervalMs: Number = AUTO_SYNC_INTERVAL_MS) {
		// This needs a login: without one it also stops any running interval. Each tick makes one
		// attempt and swallows its rejection. Because ticks go through refresh, a tick that fires
		// while a sync is still running joins it instead of stacking another pull.
		if (!(canSyncRemote())) {
			this.stopAutoSync()
			return
		}
		if (syncTimer != null) {
			return
		}
		syncTimer = setInterval({
			(this.refreshWithRetry(1, true)).catch__2({
			})
		}, intervalMs)
	}
	open fun stopAutoSync() {
		// This is safe to call when auto sync is not running, since the missing handle returns
		// early.
		val timer = syncTimer ?: return
		clearInterval(timer)
		syncTimer = null
	}
	/**
	 * 等待当前远端主数据验证和待修复任务进入稳定状态，忽略其错误。
	 */
	open fun waitForIdle(): UTSPromise<Unit> {
		// The sync task is awaited first and then the repair task, and both errors are dropped. A
		// task that starts after its slot has been checked is not awaited, so this settles only
		// what was running when each check happened.
		return wrapUTSPromise {
			if (activeSyncTask != null) {
				try {
					(activeSyncTask as UTSPromise<Boolean>?)?.await()
				}
				catch (err: Throwable) {
				}
			}
			if (activeRepairTask != null) {
				try {
					(activeRepairTask as UTSPromise<SyncRepairResult>?)?.await()
				}
				catch (err: Throwable) {
				}
			}
		}
	}
	/**
	 * 重置运行时同步状态：退避、错误和进行中标记。
	 */
	open fun resetSyncRuntimeState() {
		// Only the backoff and the fields shown to pages are reset. The in-flight task slots and
		// the auto-sync timer are left alone, so a refresh that is still running will write its
		// own result into dataState when it finishes.
		syncBackoffMs = 0
		getDataState().isSyncing = false
		getDataState().lastSyncAt = 0
		getDataState().lastError = null
		getDataState().nextRetryAt = 0
	}

    /**
     * This rejects when there is no access token. An existing repair is joined. A running refresh
     * is waited out with its error ignored, so the manifest is compared after that refresh has
     * written its changes.
     */
    fun verifySyncState(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法校验同步状态")
        }
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        if (this.activeSyncTask != null) {
            try {
                await<Boolean>(this.activeSyncTask!!)
            }
            catch (e: Throwable) {
            }
        }
        // The check runs again because another repair may have been stored while the refresh above
        // was being awaited.
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        // The repair is published as activeRepairTask before it is awaited. From then on refresh
        // calls wait for it and return its ok flag instead of pulling in parallel.
        var repairTask = this.performVerifySyncState()
        this.activeRepairTask = repairTask
        try {
            return@wrapUTSPromise (await<SyncRepairResult>(repairTask))
        }
        finally {
            if (this.activeRepairTask == repairTask) {
                this.activeRepairTask = null
            }
        }
    }

    // Compares against the remote manifest; on drift tries an incremental pull first, then a full bootstrap.
    private fun performVerifySyncState(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法校验同步状态")
        }
        // The repair state is written before any network call. If a later fetch or pull throws,
        // the stored repairState stays at the last value written in this method.
        this.updateGlobalSyncState(GlobalSyncStatePatch(lastVerifiedAt = Date.now(), repairState = SYNC_REPAIR_VERIFYING))
        var manifest = await<SyncManifestPayload>(this.fetchManifestPayload())
        var compare = this.compareLocalManifest(manifest)
        // The reason string tells callers which path was taken: in_sync here, incremental_repair
        // after a successful pull, or bootstrap_repair after a full reload.
        if (compare.consistent) {
            this.persistManifestState(manifest, SYNC_REPAIR_IDLE)
            return@wrapUTSPromise SyncRepairResult(true, false, false, "in_sync", manifest.serverSeq)
        }
        this.updateGlobalSyncState(GlobalSyncStatePatch(lastVerifiedAt = Date.now(), repairState = SYNC_REPAIR_DRIFT))
        // The incremental pull starts from the stored lastAppliedSeq. A ticket event is emitted
        // only when that pull actually applied changes.
        var incrementalResult = await<PullRemoteChangesResult>(this.pullRemoteChanges())
        if (incrementalResult.hasChanges) {
            this.emitTicketUpdated("sync_repair_incremental")
        }
        // The manifest is fetched again so the second comparison runs against the server's state
        // after the pull, not the snapshot taken before it.
        manifest = await<SyncManifestPayload>(this.fetchManifestPayload())
        compare = this.compareLocalManifest(manifest)
        if (compare.consistent) {
            this.persistManifestState(manifest, SYNC_REPAIR_IDLE)
            return@wrapUTSPromise SyncRepairResult(true, true, true, "incremental_repair", manifest.serverSeq)
        }
        // With resetLocal true, the bootstrap wipes the canonical tables and stores the new
        // manifest fingerprint itself, so no comparison follows. The sequence reported back is the
        // lastAppliedSeq left by the bootstrap.
        var bootstrapResult = await<PullRemoteChangesResult>(this.performBootstrap(true))
        dataState.lastSyncAt = bootstrapResult.syncTime
        this.emitTicketUpdated("sync_repair_bootstrap")
        var latestGlobalState = this.getGlobalSyncState()
        return@wrapUTSPromise SyncRepairResult(true, true, true, "bootstrap_repair", latestGlobalState.lastAppliedSeq)
    }

    /**
     * The rebuild and the state update share one outer transaction, which is why both receive
     * false for their own transaction flag. The rebuild flag is cleared only after that
     * transaction returns, so a failed rebuild leaves it set for the next ensureReady.
     */
    fun rebuildLocalIndexes(): UTSPromise<Boolean> = wrapUTSPromise {
        this.ensureReady()
        DB.getInstance().transaction(fun() {
            this.experience.rebuildSearchIndex(false)
            this.updateGlobalSyncState(GlobalSyncStatePatch(lastVerifiedAt = Date.now(), repairState = SYNC_REPAIR_IDLE), false)
        })
        setMetaValue("search_index_rebuild_needed", "0")
        true
    }

    /**
     * This shares activeRepairTask with verifySyncState. A reload and a verification therefore
     * never run at once, and a running refresh is waited out before the tables are wiped.
     */
    fun reloadAllDataFromCloud(): UTSPromise<SyncRepairResult> = wrapUTSPromise {
        this.ensureReady()
        if (!this.canSyncRemote()) {
            throw UTSError("当前未登录，无法从云端重拉数据")
        }
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        if (this.activeSyncTask != null) {
            try {
                await<Boolean>(this.activeSyncTask!!)
            }
            catch (e: Throwable) {
            }
        }
        if (this.activeRepairTask != null) {
            return@wrapUTSPromise (await<SyncRepairResult>(this.activeRepairTask!!))
        }
        var reloadTask = this.performReloadAllDataFromCloud()
        this.activeRepairTask = reloadTask
        try {
            return@wrapUTSPromise (await<SyncRepairResult>(reloadTask))
        }
        finally {
            if (this.activeRepairTask == reloadTask) {
                this.activeRepairTask = null
            }
        }
    }

    /**
     * This always runs a wiping bootstrap, with no manifest comparison first. A ticket event is
     * emitted whether or not the server returned any items.
     */
    private fun performReloadAllDataFromCloud(): UTSPromise<SyncRepairResult> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            if (!canSyncRemote()) {
                throw UTSError("当前未登录，无法从云端重拉数据")
            }
            val result = await(performBootstrap(true))
            dataState.lastSyncAt = result.syncTime
            emitTicketUpdated("sync_bootstrap")
            return@w SyncRepairResult(true, true, false, "bootstrap_reload", getGlobalSyncState().lastAppliedSeq)
        })
    }
    /**
     * The server call happens before any local write. If it rejects, the local tables are
     * untouched and the error reaches the caller. On success, the server's record is preferred
     * over the locally built one, badges and the ticket event are published, and a background sync
     * is started.
     */
    open fun createExperience(payload: ExperienceUpsertPayload): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            // A supplied id is kept, so updateExperience can create a record under an id it
            // already knows. Otherwise a new id is generated from the device id.
            val experienceId = if (payload.id != null && payload.id!!.isNotEmpty()) payload.id!! else generateEntityId("exp")
            var createdExperience = buildLocalExperience(experienceId, payload, null)
            val mutationId = generateMutationId("exp_create")
            val remotePayload = buildExperienceRemotePayload(createdExperience, payload.tagIds, mutationId, null)
            val rawEnvelope = await(createExperience.invoke(remotePayload))
            val envelope = parseCanonicalEnvelope(rawEnvelope, "experience")
            // The record is read from the envelope's record field, or from the whole response when
            // that field is missing. The local id and the envelope version fill gaps. If parsing
            // fails, the locally built experience is what gets stored.
            val parsedRecord = parseExperienceRecord(envelope.record ?: rawEnvelope, createdExperience.id, envelope.version)
            if (parsedRecord != null) {
                createdExperience = parsedRecord
            }
            applyMutationEnvelope(envelope, "UPSERT", createdExperience)
            enqueueAwardedBadges(envelope.awardedBadges)
            this.emitTicketUpdated("create", createdExperience.id)
            this.triggerPostWriteSync()
            // The record is read back with its relations so the caller gets the tags and photos as
            // stored. The parsed record is returned only if that read finds nothing.
            return@w experience.findWithRelations(createdExperience.id) ?: createdExperience
        })
    }
    /**
     * An empty id, or an id the local store does not know, becomes a create. Otherwise the update
     * is sent with the pre-edit version as its base. A 404 from the server recreates the record
     * from the local copy, and any other error is rethrown before anything local changes.
     */
    open fun updateExperience(id: String, payload: ExperienceUpsertPayload): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            if (id == "") {
                return@w await(createExperience(payload))
            }
            val current = experience.findById(id)
            if (current == null) {
                // Not known locally: create it under the given id instead
                return@w await(createExperience(ExperienceUpsertPayload(id = id, title = payload.title, showTime = payload.showTime, theaterId = payload.theaterId, theaterName = payload.theaterName, price = normalizeNullableMoneyAmount(payload.price), priceCny = normalizeNullableMoneyAmount(payload.priceCny), currency = payload.currency, rating = payload.rating, mood = payload.mood, notes = payload.notes, seat = payload.seat, durationInMinutes = payload.durationInMinutes, style = payload.style, ocrText = payload.ocrText, coverImage = payload.coverImage, photos = payload.photos, photoItems = payload.photoItems, tagIds = payload.tagIds)))
            }
            // buildLocalExperience raises the local version by one. The request below still sends
            // current.version as baseVersion. For example, a local version of 4 is sent with
            // baseVersion 4 and version 5.
            val updatedExperience = buildLocalExperience(id, payload, current)
            val mutationId = generateMutationId("exp_update")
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
    /**
     * When the record is missing locally, the delete is still sent with a null base version. An
     * empty id returns without any call. The ticket event and the background sync follow both the
     * normal path and the 404 path.
     */
    open fun deleteExperience(id: String): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            ensureReady()
            if (id == "") {
                return@w
            }
            val current = experience.findById(id)
            val mutationId = generateMutationId("exp_delete")
            try {
                // The delete request carries only the device id, the mutation id and the base
                // version; no record fields are sent.
                val rawEnvelope = await(deleteExperience.invoke(id, ExperiencePayload(deviceId = ensureDeviceId(), clientMutationId = mutationId, baseVersion = current?.version)))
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
            this.emitTicketUpdated("delete", id)
            this.triggerPostWriteSync()
        })
    }

	/**
	 * A name that is empty after trimming returns an in-memory tag that is neither saved nor sent.
	 * The limit check counts the rows from tag.findAll before the new tag is added. The tag is
	 * returned as stored, looked up by name, or as parsed when that lookup finds nothing.
	 */
	open fun createTag(name: String, groupId: String? = null): UTSPromise<DbTag> {
		return wrapUTSPromise(suspend w@{
			ensureReady()
			val safeName = name.trim()
			// A group id that is not found locally is turned into null, so the tag is created
			// without a group instead of being rejected.
			val safeGroupId = normalizeExistingTagGroupId(groupId);
			if (safeName == "") {
				val ts = Date.now()
				return@w DbTag(generateEntityId("tag"), "", null, ts, ts, null, 1)
			}
			if (!canCreateTagWithinLimit(tag.findAll().length)) {
				throw createTagPermissionError("pro_required_tag_limit")
			}
			val ts = Date.now()
			val localTag = DbTag(generateEntityId("tag"), safeName, safeGroupId, ts, ts, null, 1)
			val mutationId = generateMutationId("tag_create")
			console.log("[tag] create submit", _uO(
				"id" to localTag.id,
				"name" to localTag.name,
				"groupId" to localTag.groupId
			))
			val remoteRaw = await(uni.UNI1E0128A.createTag(
				CreateTagParams(
					localTag.id,
					ensureDeviceId(),
					mutationId,
					null,
					localTag.name,
					localTag.groupId
				)
			))
			val envelope = parseCanonicalEnvelope(remoteRaw, "tag")
			val parsedRemote = parseTagRecord(envelope.record ?: remoteRaw, localTag.id)
			val remoteTag = parsedRemote ?: localTag;
			applyMutationEnvelope(envelope, "UPSERT", remoteTag)
			enqueueAwardedBadges(envelope.awardedBadges)
			triggerPostWriteSync()
			// This lookup goes by name, not by id. The returned row is whichever one
			// tag.findByName yields for that name.
			val savedTag = tag.findByName(remoteTag.name)
			if (savedTag != null) {
				return@w savedTag
			}
			return@w remoteTag
		})
	}
	/**
	 * The current tag is resolved first, which may mean waiting for or running a sync. The name
	 * falls back to the local name, and the group falls back to the local group. When the tag is
	 * neither known locally nor given a name, nothing is sent and null is returned.
	 */
	open fun updateTag(id: String, payload: TagUpsertPayload): UTSPromise<DbTag?> {
		return wrapUTSPromise(suspend w@{
			ensureReady()
			if (id == "") {
				return@w null
			}
			val localTag = await(resolveCurrentTagForWrite(id))
			if (localTag == null) {
				console.warn("[tag] update missing local record, continue with remote save", _uO("id" to id))
			}
			// A null or blank name in the payload means "keep the current name". For example, a
			// payload name of "  " with a local tag named "Opera" keeps "Opera".
			val nextName = if (payload.name != null) {
				payload.name!!.trim()
			} else {
				""
			}
			val resolvedName = if (nextName != "") nextName else (if (localTag != null) {
				localTag.name
			} else {
				""
			})
			val requestedGroupId = if (payload.groupId != null) {
				payload.groupId!!
			} else {
				if (localTag != null) {
					localTag.groupId
				} else {
					null
				}
			}
			// The group id is checked against local groups only when the tag exists locally. With
			// a local tag, a groupId of "" or an unknown id becomes null, which means ungrouped.
			// Without a local tag, the requested value is sent unchanged.
			val nextGroupId = if (localTag != null) {
				normalizeExistingTagGroupId(requestedGroupId)
			} else {
				requestedGroupId
			}
			if (resolvedName == "" && localTag == null) {
				console.warn("[tag] update skipped because name is empty", _uO("id" to id))
				return@w null
			}
			val ts = Date.now()
			val localTagToSave = DbTag(
				if (localTag != null) localTag.id else id,
				if (resolvedName != "") resolvedName else (if (localTag != null) {
					localTag.name
				} else {
					""
				}),
				nextGroupId,
				if (localTag != null) localTag.createdAt else ts,
				ts,
				null,
				if (localTag != null && localTag.version != null && localTag.version!! > 0) {
					localTag.version!! + 1
				} else {
					1
				}
			)
			val mutationId = generateMutationId("tag_update")
			console.log("[tag] update submit", _uO(
				"id" to id,
				"name" to localTagToSave.name,
				"groupId" to localTagToSave.groupId,
				"hasLocal" to (localTag != null)
			))
			try {
				val remoteRaw = await(uni.UNI1E0128A.updateTag(
					id,
					UpdateTagParams(
						ensureDeviceId(),
						mutationId,
						if (localTag != null) localTag.version else null,
						localTagToSave.name,
						localTagToSave.groupId
					)
				))
				val envelope = parseCanonicalEnvelope(remoteRaw, "tag")
				val parsedRemote = parseTagRecord(envelope.record ?: remoteRaw, id)
				val remoteTag = parsedRemote ?: localTagToSave;
				applyMutationEnvelope(envelope, "UPSERT", remoteTag)
				triggerPostWriteSync()
				// The saved row is read back by id so the caller sees what the upsert stored. The
				// parsed or locally built tag is returned only if no row comes back.
				val savedRows = tag.findByIds(
					_uA(remoteTag.id)
				)
				return@w if (savedRows.length > 0) savedRows[0] else remoteTag
			} catch (error: Throwable) {
				// The tag no longer exists remotely: recreate it from the local copy
				if (numberEquals(extractErrorStatusCode(error), 404)) {
					// The recreate uses localTagToSave, so it keeps the same id and the edited
					// name and group.
					val recreatedTag = await(recreateMissingRemoteTag(localTagToSave))
					triggerPostWriteSync()
					return@w recreatedTag
				}
				throw error
			}
		})
	}
	/**
	 * An empty id is ignored. The delete is sent even when the tag is missing locally, with a null
	 * base version. A 404 removes the local row, and any other error is rethrown before anything
	 * local changes.
	 */
	open fun deleteTag(id: String): UTSPromise<Unit> {
		return wrapUTSPromise(suspend w@{
			ensureReady()
			if (id == "") {
				return@w
			}
			val localTag = tag.findByIds(
				_uA(id)
			)
				.firstOrNull()
			val mutationId = generateMutationId("tag_delete")
			console.log("[tag] delete submit", _uO("id" to id, "hasLocal" to (localTag != null)))
			try {
				val remoteRaw = await(uni.UNI1E0128A.deleteTag(id, UpdateTagParams(
					ensureDeviceId(),
					mutationId,
					if (localTag != null) localTag.version else null
				)))
				val envelope = parseCanonicalEnvelope(remoteRaw, "tag")
				val deletedTag = parseRemoteDelete(envelope.record ?: remoteRaw, id, envelope.version)
				// For tags, applyMutationEnvelope also rebuilds the experience search index inside
				// the same transaction.
				applyMutationEnvelope(envelope, "DELETE", deletedTag)
			} catch (error: Throwable) {
				if (!numberEquals(extractErrorStatusCode(error), 404)) {
					throw error
				}
				// Already gone on the server: apply the delete locally only
				applyLocalDelete("tag", RemoteDelete(id, Date.now(), if (localTag != null) localTag.version else null), 0)
			}
			triggerPostWriteSync()
		})
	}

	/**
	 * The permission check runs first, so even an empty name is rejected without permission. The
	 * group is built locally with a generated id and sent to the server; the server's parsed group
	 * replaces it when available. The stored row is then returned if found.
	 */
	open fun createTagGroup(name: String, icon: String?): UTSPromise<DbTagGroup> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			if (!hasTagGroupPermission()) {
				throw createTagPermissionError("pro_required_tag_group")
			}
			val normalizedName = name.trim()
			// A null or empty icon becomes "folder-line", both for the local copy and in the
			// request.
			val safeIcon = if (icon.isNullOrEmpty()) "folder-line" else icon
			// An empty name yields a group that is not sent to the server
			if (normalizedName == "") {
				val nowLocal = Date.now()
				val localEmptyGroup = DbTagGroup(
					id = this.generateEntityId("group"),
					name = "",
					icon = safeIcon,
					createdAt = nowLocal,
					updatedAt = nowLocal,
					deletedAt = null,
					version = 1
				)
				return@w localEmptyGroup
			}
			val now = Date.now()
			var newGroup = DbTagGroup(
				id = this.generateEntityId("group"),
				name = normalizedName,
				icon = safeIcon,
				createdAt = now,
				updatedAt = now,
				deletedAt = null,
				version = 1
			)
			val mutationId = this.generateMutationId("group_create")
			console.log("[tag-group] create submit", _uO(
				"id" to newGroup.id,
				"name" to newGroup.name,
				"icon" to newGroup.icon
			))
			val raw = await(
				uni.UNI1E0128A.createTagGroup(CreateTagGroupParams(
					id = newGroup.id,
					deviceId = this.ensureDeviceId(),
					mutationId = mutationId,
					baseVersion = null,
					name = newGroup.name,
					icon = newGroup.icon
				))
			)
			val envelope = this.parseCanonicalEnvelope(raw, "tag_group")
			val parsed = this.parseTagGroupRecord(envelope.record ?: raw, newGroup.id)
			if (parsed != null) {
				newGroup = parsed
			}
			// The parsed server group is applied when available, otherwise the locally built one,
			// so the local table always gets a row after a successful call.
			this.applyMutationEnvelope(envelope, "UPSERT", newGroup)
			this.triggerPostWriteSync()
			val latest = this.getTagGroup().findById(newGroup.id)
			if (latest != null) {
				return@w latest
			}
			return@w newGroup
		})
	}

	/**
	 * An empty id returns null before the permission check runs. The current group may be resolved
	 * through a sync. A name that is null or blank keeps the current name, and an icon that is
	 * null or empty keeps the current icon, or "folder-line" when there is no local group.
	 */
	open fun updateTagGroup(id: String, payload: TagGroupUpsertPayload): UTSPromise<DbTagGroup?> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			if (id == "") {
				return@w null
			}
			if (!hasTagGroupPermission()) {
				throw createTagPermissionError("pro_required_tag_group")
			}
			var current = await(this.resolveCurrentTagGroupForWrite(id))
			if (current == null) {
				console.warn("[tag-group] update missing local record, continue with remote save", _uO(
					"id" to id
				))
			}
			// The payload name is converted to a string and trimmed. A null or blank result falls
			// back to the local name, or to "" when there is no local group.
			var nextName = payload.name?.toString()?.trim() ?: ""
			if (nextName == "") {
				nextName = if (current != null) current.name else ""
			}
			val fallbackIcon = if (current != null) current.icon else "folder-line"
			var nextIcon: String? = payload.icon
			if (nextIcon == null) {
				nextIcon = fallbackIcon
			}
			if (nextName == "" && current == null) {
				console.warn("[tag-group] update skipped because name is empty", _uO(
					"id" to id
				))
				return@w null
			}
			val now = Date.now()
			// The version rule matches updateTag: a positive local version plus one, otherwise 1.
			// The request below still sends the pre-edit version as its base.
			val updated = DbTagGroup(
				id = if (current != null) current.id else id,
				name = if (nextName != "") nextName else (if (current != null) current.name else ""),
				icon = if (nextIcon != null && nextIcon != "") nextIcon else (if (current != null) current.icon else "folder-line"),
				createdAt = if (current != null) current.createdAt else now,
				updatedAt = now,
				deletedAt = null,
				version = if (current != null) (if (current.version != null && current.version!! > 0) current.version!! + 1 else 1) else 1
			)
			val mutationId = this.generateMutationId("group_update")
			console.log("[tag-group] update submit", _uO(
				"id" to id,
				"name" to updated.name,
				"icon" to updated.icon,
				"hasLocal" to (current != null)
			))
			try {
				val raw = await(
					uni.UNI1E0128A.updateTagGroup(id, UpdateTagGroupParams(
						deviceId = this.ensureDeviceId(),
						clientMutationId = mutationId,
						baseVersion = if (current != null) current.version else null,
						name = updated.name,
						icon = updated.icon
					))
				)
				val envelope = this.parseCanonicalEnvelope(raw, "tag_group")
				val parsed = this.parseTagGroupRecord(envelope.record ?: raw, id)
				val saved = if (parsed != null) parsed else updated
				this.applyMutationEnvelope(envelope, "UPSERT", saved)
				this.triggerPostWriteSync()
				val latest = this.getTagGroup().findById(saved.id)
				if (latest != null) {
					return@w latest
				}
				return@w saved
			} catch (e: Throwable) {
				// The group no longer exists remotely: recreate it from the local state
				if (numberEquals(this.extractErrorStatusCode(e), 404)) {
					// The recreate sends a create with the same id and the edited name and icon.
					val recreated = await(this.recreateMissingRemoteTagGroup(updated))
					this.triggerPostWriteSync()
					return@w recreated
				}
				throw e
			}
		})
	}

	/**
	 * An empty id is ignored. The server delete is attempted even without a local row, and a 404
	 * falls back to a local-only delete. The background sync is triggered on both the normal and
	 * the 404 path.
	 */
	open fun deleteTagGroup(id: String): UTSPromise<Unit> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			if (id == "") {
				return@w
			}
			val current = this.getTagGroup().findById(id)
			val mutationId = this.generateMutationId("group_delete")
			console.log("[tag-group] delete submit", _uO(
				"id" to id,
				"hasLocal" to (current != null)
			))
			try {
				val raw = await(
					uni.UNI1E0128A.deleteTagGroup(id, UpdateTagGroupParams(
						deviceId = this.ensureDeviceId(),
						clientMutationId = mutationId,
						baseVersion = if (current != null) current.version else null
					))
				)
				val envelope = this.parseCanonicalEnvelope(raw, "tag_group")
				val deleted = this.parseRemoteDelete(envelope.record ?: raw, id, envelope.version)
				this.applyMutationEnvelope(envelope, "DELETE", deleted)
			} catch (e: Throwable) {
				// Already gone remotely: only remove the local copy
				if (numberEquals(this.extractErrorStatusCode(e), 404)) {
					this.applyLocalDelete("tag_group", RemoteDelete(id, Date.now(), if (current != null) current.version else null), 0)
				} else {
					throw e
				}
			}
			this.triggerPostWriteSync()
		})
	}

    /**
     * The steps run in a fixed order: the database is opened before the schema is created, the
     * device id is stored, and then the search index rebuild can run. Every public entry point
     * calls this first.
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
     * Only the stored value "1" triggers a rebuild, and any other value, including a missing one,
     * skips it. The flag is reset to "0" only after the rebuild returns, so a throw leaves it set
     * for the next start.
     */
    private fun rebuildSearchIndexIfNeeded() {
        val needRebuild = getMetaValue("search_index_rebuild_needed")
        if (needRebuild != "1") {
            return
        }
        experience.rebuildSearchIndex()
        setMetaValue("search_index_rebuild_needed", "0")
    }



    /**
     * A local theater is built first and is used only as the fallback when the server's answer
     * cannot be parsed. Its generated id is not part of the request, so the stored id comes from
     * the server unless the response lacks one. Badges are queued and a background sync is started
     * after the local upsert.
     */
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
                source = "USER",
                createdById = getCurrentUserId(),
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
            val remoteTheater = parseTheaterRecord(envelope.record ?: mutation, created.id)
            val persisted: DbTheater = remoteTheater ?: created
            applyMutationEnvelope(envelope, "UPSERT", persisted)
            enqueueAwardedBadges(envelope.awardedBadges)
            triggerPostWriteSync()

            // The row is read back by id so the caller gets the stored theater; the parsed or
            // local one is returned only when that read finds nothing.
            theater.findById(persisted.id) ?: persisted
        }
    }

    /**
     * Remote sync counts as possible whenever getAccessToken returns anything other than the empty
     * string. Every sync and repair path checks this first.
     */
    private fun canSyncRemote(): Boolean {
        val token = getAccessToken()
        return token != ""
    }

    /**
     * A stored value that converts to "" or "null" counts as missing. In that case a new id is
     * generated from the "device" prefix and the current time and written back, so later calls
     * return the same value.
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

    /**
     * Entity ids pass the device id to generateClientId together with the prefix, so ids are tied
     * to this device.
     */
    private fun generateEntityId(prefix: String): String {
        return generateClientId(prefix, ensureDeviceId())
    }

    /**
     * Mutation ids also include the current time in milliseconds next to the device id.
     */
    fun generateMutationId(prefix: String): String {
        return generateClientId(prefix, ensureDeviceId() + "_" + Date.now().toString(10))
    }

    /**
     * A failed refresh does not reject. It resolves false, with lastError holding the message and
     * nextRetryAt holding the backoff deadline. isSyncing is set for the whole pull and is cleared
     * in finally, on both success and failure.
     */
    private fun performRefresh(): UTSPromise<Boolean> {
        return wrapUTSPromise {
            if (!canSyncRemote()) {
                dataState.lastError = null
                dataState.nextRetryAt = 0
                return@wrapUTSPromise true
            }

            dataState.isSyncing = true
            dataState.lastError = null

            try {
                // A bootstrap is chosen only when no sync state has been recorded. It runs with
                // resetLocal true, so the local tables are wiped before the pages are applied.
                val result = if (shouldBootstrap()) {
                    await(performBootstrap(true))
                } else {
                    await(pullRemoteChanges())
                }

                // lastSyncAt takes the server time reported by the pull or bootstrap, which falls
                // back to the device's current time when the server gave none.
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
                // For example, on a third failure in a row the backoff goes 5000, then 10000, then
                // 20000, and nextRetryAt becomes the current time plus 20000 ms.
                dataState.nextRetryAt = Date.now() + syncBackoffMs
                return@wrapUTSPromise false
            } finally {
                dataState.isSyncing = false
            }
        }
    }

    /**
     * A bootstrap is chosen only when the stored sequence is "0" and no pull, verification or
     * manifest checksum has been recorded. clearCanonicalTables deletes the sync_state row, so
     * after it getGlobalSyncState returns defaults that meet every condition here.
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

            // The wipe and the first state write share one transaction. This state write sets
            // lastPulledAt, so shouldBootstrap returns false afterwards even if the paging below
            // fails; the next refresh then pulls changes starting from sequence "0".
            if (resetLocal) {
                val db = DB.getInstance()
                db.transaction {
                    clearCanonicalTables(false)
                    updateGlobalSyncState(GlobalSyncStatePatch(
                        lastPulledAt = Date.now(),
                        lastAppliedSeq = "0",
                        cursor = "",
                        lastManifestChecksum = "",
                        lastVerifiedAt = 0,
                        repairState = SYNC_REPAIR_BOOTSTRAP
                    ), false)
                }
            }

            var cursor: String = ""
            var localLastAppliedSeq: String = "0"
            var localLastAppliedServerTime: Number = 0
            var applied = false
            var pageCount: Number = 0

            // The loop runs at most SYNC_PULL_MAX_PAGES times and ends early when the server
            // returns an empty nextCursor. Each page is applied in its own transaction, so pages
            // applied before a failing fetch remain stored.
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
                        cursor = payload.nextCursor
                    ))
                }

                // The last non-empty high watermark wins. If no page carries one, the stored
                // sequence ends as "0".
                if (payload.highWatermarkSeq != "") {
                    localLastAppliedSeq = normalizeSeq(payload.highWatermarkSeq)
                }
                if (payload.serverTime > 0) {
                    localLastAppliedServerTime = payload.serverTime
                }

                if (payload.nextCursor == "") {
                    break
                }
                cursor = payload.nextCursor
            }

            val db = DB.getInstance()
            // The final state clears the cursor, records the last watermark as lastAppliedSeq, and
            // sets the repair state to idle. The server time falls back to the current time when
            // no page reported a positive value.
            db.transaction {
                val finalServerTime = if (localLastAppliedServerTime > 0) localLastAppliedServerTime else Date.now()
                updateGlobalSyncState(GlobalSyncStatePatch(
                    lastPulledAt = Date.now(),
                    lastAppliedServerTime = finalServerTime,
                    lastAppliedSeq = localLastAppliedSeq,
                    cursor = "",
                    repairState = SYNC_REPAIR_IDLE
                ), false)
            }

            // The manifest fingerprint is stored after the pages, so verification has a baseline.
            // A failure in this fetch rejects the bootstrap even though the pages are already
            // applied.
            val manifest = await(fetchManifestPayload())
            persistManifestState(manifest, SYNC_REPAIR_IDLE)

            PullRemoteChangesResult(
                syncTime = if (localLastAppliedServerTime > 0) localLastAppliedServerTime else Date.now(),
                hasChanges = applied
            )
        }
    }

	// Remote sync: pulling changes and manifests, applying bootstrap pages,
	// changes and mutations to the local tables, and comparing the local manifest with the server's.
	private fun pullRemoteChanges(): UTSPromise<PullRemoteChangesResult> {
		// Each request asks for changes after since_seq. That value is advanced to the last
		// sequence applyChangePage applied, not to the server's nextSinceSeq. The loop ends when
		// hasMore is false, when a page is empty, or when the page cap is reached.
		return wrapUTSPromise(suspend {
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
					// An empty page still records the server time as lastReplayAt, so the stored
					// state shows when the server was last asked.
					this.updateGlobalSyncState(GlobalSyncStatePatch(lastReplayAt = response.serverTime, updatedAt = Date.now()))
				}
				if (compareTo(response.serverTime, 0) > 0) {
					last_server_time = response.serverTime
				}
				if (false == response.hasMore) {
					break
				}
				if (numberEquals(response.changes.length, 0)) {
					break
				}
				if (compareTo(page, SYNC_PULL_MAX_PAGES) >= 0) {
					break
				}
			}
			// syncTime is the last positive server time seen, or the current time when no page
			// reported one. hasChanges is true if any page had at least one change.
			PullRemoteChangesResult(syncTime = if (compareTo(last_server_time, 0) <= 0) Date.now() else last_server_time, hasChanges = any_applied)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun fetchBootstrapPayload(cursor: String): UTSPromise<SyncBootstrapPayload> {
		// ApiClient returns the typed bootstrap payload directly, with the page size fixed by
		// SYNC_BOOTSTRAP_LIMIT.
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
		// Unlike the bootstrap and changes fetches, the raw manifest response is parsed here by
		// parseManifestPayload.
		return wrapUTSPromise(suspend {
			this.parseManifestPayload(fetchSyncManifest().await())
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyBootstrapPage(payload: SyncBootstrapPayload) {
		// The whole page is one transaction, so each item is applied with useTransaction false to
		// stay inside it. The search index is rebuilt once per page, and only when the page held a
		// tag item. The transaction also records the page's cursor and server time.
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
			if (rebuild_needed) {
				this.experience.rebuildSearchIndex(useTransaction = false)
			}
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastBootstrapCursor = payload.nextCursor, lastReplayAt = payload.serverTime, updatedAt = Date.now()), useTransaction = false)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyChangePage(payload: SyncChangesPayload, initialSinceSeq: String): String {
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
				this.experience.rebuildSearchIndex(useTransaction = false)
			}
			// The new lastAppliedSeq is written in the same transaction as the changes, so the
			// stored sequence and the applied rows move together.
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastReplayAt = payload.serverTime, lastAppliedSeq = since_seq, updatedAt = Date.now()), useTransaction = false)
		})
		return since_seq
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyBootstrapItem(item: SyncBootstrapItem): String {
		val entity = normalizeEntity(item.entity)
		if (entity == "experience") {
			val record = this.parseExperienceRecord(item.payload, fallbackId = "", fallbackVersion = null)
			if (record != null) {
				this.experience.applyRemoteUpsert(record, useTransaction = false)
			}
		} else if (entity == "tag") {
			val tag = this.parseTagRecord(item.payload, fallbackId = "")
			if (tag != null) {
				this.tag.applyRemoteUpsert(tag, useTransaction = false)
			}
		} else if (entity == "tag_group") {
			val tag_group = this.parseTagGroupRecord(item.payload, fallbackId = "")
			if (tag_group != null) {
				this.tagGroup.applyRemoteUpsert(tag_group, useTransaction = false)
			}
		} else {
			val theater = this.parseTheaterRecord(item.payload, fallbackId = "")
			if (theater != null) {
				this.theater.applyRemoteUpsert(theater, useTransaction = false)
			}
		}
		return entity
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applySyncChange(change: SyncChangeRecord): String {
		val entity = normalizeEntity(change.entity)
		if (entity == "experience") {
			if (change.action == "DELETE") {
				this.experience.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), useTransaction = false)
			} else {
				val record = this.parseExperienceRecord(change.payload, fallbackId = change.entityId, fallbackVersion = change.version)
				if (record != null) {
					this.experience.applyRemoteUpsert(record, useTransaction = false)
				}
			}
		} else if (entity == "tag") {
			if (change.action == "DELETE") {
				this.tag.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), useTransaction = false)
			} else {
				val tag = this.parseTagRecord(change.payload, fallbackId = change.entityId)
				if (tag != null) {
					this.tag.applyRemoteUpsert(tag, useTransaction = false)
				}
			}
		} else if (entity == "tag_group") {
			if (change.action == "DELETE") {
				this.tagGroup.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), useTransaction = false)
			} else {
				val tag_group = this.parseTagGroupRecord(change.payload, fallbackId = change.entityId)
				if (tag_group != null) {
					this.tagGroup.applyRemoteUpsert(tag_group, useTransaction = false)
				}
			}
		} else {
			if (change.action == "DELETE") {
				this.theater.applyRemoteDelete(this.parseRemoteDelete(change.payload, fallbackId = change.entityId, fallbackVersion = change.version), useTransaction = false)
			} else {
				val theater = this.parseTheaterRecord(change.payload, fallbackId = change.entityId)
				if (theater != null) {
					this.theater.applyRemoteUpsert(theater, useTransaction = false)
				}
			}
		}
		return entity
	}
	@Suppress("UNUSED_PARAMETER")
	internal fun applyMutationEnvelope(envelope: CanonicalSyncEnvelope, action: String, record: UTSObject?) {
		val entity = normalizeEntity(envelope.entity)
		val seq = normalizeSeq(envelope.seq)
		// A missing or non-positive server time falls back to the device's current time for
		// lastPushedAt and lastReplayAt.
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
					// A tag change rebuilds the experience search index in the same transaction,
					// so index entries that depend on tags stay current.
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
			// A sequence of "0", which is what a response without a sequence yields, leaves
			// lastAppliedSeq unchanged. Any other value goes through maxSeq with the stored
			// sequence, so an older mutation result cannot move it backwards.
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastPushedAt = server_time, lastAppliedSeq = if (seq != "0") maxSeq(this.getGlobalSyncState().lastAppliedSeq, seq) else this.getGlobalSyncState().lastAppliedSeq, lastReplayAt = server_time, updatedAt = Date.now(), repairState = SYNC_REPAIR_IDLE), useTransaction = false)
		})
	}
	@Suppress("UNUSED_PARAMETER")
	private fun applyLocalDelete(entity: String, item: RemoteDelete, serverTime: Number) {
		DB.getInstance().transaction(fun() {
			if (entity == "experience") {
				this.experience.applyRemoteDelete(item, useTransaction = false)
			} else if (entity == "tag") {
				this.tag.applyRemoteDelete(item, useTransaction = false)
				this.experience.rebuildSearchIndex(useTransaction = false)
			} else if (entity == "tag_group") {
				this.tagGroup.applyRemoteDelete(item, useTransaction = false)
			} else {
				this.theater.applyRemoteDelete(item, useTransaction = false)
			}
			val effective_server_time = if (compareTo(serverTime, 0) > 0) serverTime else Date.now()
			this.updateGlobalSyncState(GlobalSyncStatePatch(lastPushedAt = effective_server_time, updatedAt = Date.now(), repairState = SYNC_REPAIR_IDLE), useTransaction = false)
		})
	}
	/**
	 * The local sequence being ahead of the server counts as drift on its own. After that, each
	 * manifest entity is checked in the order count, tombstone count, checksum, and the first
	 * mismatch decides the reason. For example, a tag count mismatch returns "count_mismatch_tag".
	 * Local entities that the manifest does not list are not checked.
	 */
	private fun compareLocalManifest(manifest: SyncManifestPayload): ManifestCompareResult {
		if (compareTo(compareSeq(this.getGlobalSyncState().lastAppliedSeq, manifest.serverSeq), 0) > 0) {
			return ManifestCompareResult(consistent = false, reason = "local_seq_ahead_of_server")
		}
		val local_entities = this.buildLocalManifestEntities()
		var entity_index: Number = 0
		while(compareTo(entity_index, manifest.entities.length) < 0){
			val item = manifest.entities[entity_index]
			// The manifest's entity names are normalized by parseManifestPayload. Only
			// "experience", "tag", "tag_group" and "theater" exist locally, so any other name
			// reports a missing local manifest.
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
		// The stored checksum is a fingerprint of the whole manifest, not the local checksum.
		// lastVerifiedAt takes the server's generatedAt when it is positive, otherwise the current
		// time.
		this.updateGlobalSyncState(GlobalSyncStatePatch(updatedAt = Date.now(), lastManifestChecksum = buildManifestFingerprint(manifest), lastVerifiedAt = if (compareTo(manifest.generatedAt, 0) > 0) manifest.generatedAt else Date.now(), repairState = repairState))
	}
	/**
	 * The four keys built here are the entity names that compareLocalManifest looks up from the
	 * server manifest.
	 */
	private fun buildLocalManifestEntities(): Map<String, SyncManifestEntity> {
		val result = Map<String, SyncManifestEntity>()
		result.set("experience", this.buildLocalManifestEntity("experiences"))
		result.set("tag", this.buildLocalManifestEntity("tags"))
		result.set("tag_group", this.buildLocalManifestEntity("tag_groups"))
		result.set("theater", this.buildLocalManifestEntity("theaters"))
		return result
	}
	private fun buildLocalManifestEntity(tableName: String): SyncManifestEntity {
		// Only live rows count, sorted by id so the checksum does not depend on storage order. The
		// checksum covers each row's id, version and updatedAt. The table name is concatenated
		// into the SQL, and the only callers pass the four fixed names.
		val rows = DB.getInstance().query("SELECT id, version, updatedAt FROM " + tableName + " WHERE deletedAt IS NULL ORDER BY id ASC")
		val tombstone_rows = DB.getInstance().query("SELECT COUNT(*) as count FROM " + tableName + " WHERE deletedAt IS NOT NULL")
		// An empty count result falls back to an empty object, so the tombstone count comes from
		// whatever readNumber returns for a missing key.
		val tombstone_row = if (compareTo(tombstone_rows.length, 0) > 0) tombstone_rows[0] as UTSJSONObject else _uO()
		return SyncManifestEntity(entity = if (tableName == "experiences") "experience" else if (tableName == "tags") "tag" else if (tableName == "tag_groups") "tag_group" else "theater", count = rows.length, tombstoneCount = readNumber(tombstone_row, "count"), checksum = buildRowsChecksum(rows))
	}

    /**
     * Link tables are emptied before the experiences, tags, groups and theaters they refer to.
     * Both search tables and the sync state are also cleared, which makes getGlobalSyncState
     * return its defaults afterwards. performBootstrap passes false because it already holds a
     * transaction.
     */
    internal fun clearCanonicalTables(useTransaction: Boolean) {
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

        if (useTransaction) {
            DB.getInstance().transaction(fun() {
                clearTables()
            })
        } else {
            clearTables()
        }
    }

    /**
     * This starts one refresh attempt and does not wait for it. The outcome is only logged with
     * the reason, so no caller of a write ever sees a background sync error.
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

    /**
     * A throwing listener is caught and logged, so a failure in page code cannot fail the write or
     * the sync that emitted the event.
     */
    private fun emitTicketUpdated(source: String, id: String? = null) {
        try {
            `$emit`(TICKET_UPDATED_EVENT, _uO("source" to source, "id" to id))
        } catch (error: Throwable) {
            console.warn("[sync] ticket-updated listener failed", _uO("source" to source, "id" to id, "message" to this.resolveErrorMessage(error)))
        }
    }

    /**
     * All sync progress lives in one row keyed by GLOBAL_SYNC_ENTITY. With no row, defaults are
     * returned: sequence "0", empty cursor and checksum, zero times and an idle repair state. A
     * null repairState in the row also reads as idle.
     */
    private fun getGlobalSyncState(): GlobalSyncState {
        val rows = DB.getInstance().query("SELECT * FROM sync_state WHERE entity = ? LIMIT 1", _uA(GLOBAL_SYNC_ENTITY))
        if (rows.length <= 0) {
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
     * This reads the current row, overlays every patch field that is not null, and writes the full
     * row back with INSERT OR REPLACE. A patch therefore changes only the fields it sets. With
     * useTransaction true the read and the write share one transaction; callers that already hold
     * one pass false.
     */
    private fun updateGlobalSyncState(patch: GlobalSyncStatePatch, useTransaction: Boolean = true) {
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

    /**
     * A stored user id that converts to "" falls back to "local_user", which parseExperienceRecord
     * and buildLocalExperience then use as the owner.
     */
    private fun getCurrentUserId(): String {
        val storedUserId = getStorageSync("user_id")
        if (storedUserId != null) {
            val text = storedUserId.toString_number_nullable(10)
            if (text != "") {
                return text
            }
        }
        return "local_user"
    }

    /**
     * A null or empty id, or an id with no local group, yields null. Otherwise the stored group's
     * own id is returned.
     */
    private fun normalizeExistingTagGroupId(groupId: String?): String? {
        if (groupId == null || groupId == "") {
            return null
        }
        val group = this.getTagGroup().findById(groupId) ?: return null
        return group.id
    }

    /**
     * The tag is looked up in three steps: the local table, then the table again after any running
     * refresh settles, and then after a new refresh when a login exists. A failed refresh, or a
     * tag that is still missing, yields null, and the caller then saves the tag remotely without a
     * base version.
     */
    private fun resolveCurrentTagForWrite(id: String): UTSPromise<DbTag?> {
        return wrapUTSPromise {
            var existing = this@DataStore.getTag().findByIds(_uA(id))
            if (existing.length > 0) {
                return@wrapUTSPromise existing[0]
            }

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

            if (!this@DataStore.canSyncRemote()) {
                return@wrapUTSPromise null
            }

            // This refresh may join a running repair instead of pulling, in which case its result
            // is that repair's ok flag.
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

    /**
     * This follows the same three steps as resolveCurrentTagForWrite, using findById on the group
     * table.
     */
    private fun resolveCurrentTagGroupForWrite(id: String): UTSPromise<DbTagGroup?> {
        return wrapUTSPromise {
            var existing = this@DataStore.getTagGroup().findById(id)
            if (existing != null) {
                return@wrapUTSPromise existing
            }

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

    /**
     * The photo URLs and asset ids sent to the server come only from local.photoItems, not from
     * local.photos. Empty URLs are dropped, and both lists keep the first occurrence of each value
     * in item order. baseVersion is passed separately from local.version so the server can check
     * the pre-edit version.
     */
    private fun buildExperienceRemotePayload(
        local: DbExperience,
        tagIds: UTSArray<String>,
        mutationId: String,
        baseVersion: Number?
    ): ExperiencePayload {
            val photoItems = local.photoItems ?: (UTSArray<DbPhotoItem>())
            val imageList = UTSArray<String>()
            val assetIds = UTSArray<String>()
            var idx: Number = 0
            while (idx < photoItems.length) {
                val item = photoItems[idx]
                // URL duplicates are detected with containsImageUrl, while asset ids below are
                // compared exactly with indexOf.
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
                deviceId = this.ensureDeviceId(),
                clientMutationId = mutationId,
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
                photos = imageList,
                photoAssetIds = assetIds,
                updatedAt = local.updatedAt,
                createdAt = local.createdAt,
                version = local.version
            )
        }

    /**
     * Empty ids and repeated ids are dropped before the query. When nothing is left, an empty list
     * is returned without touching the database. For example, ["a", "", "a", "b"] queries ["a",
     * "b"].
     */
    private fun resolveTagsByIds(tagIds: UTSArray<String>): UTSArray<DbTag> {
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

    /**
     * userId and createdAt are kept from the current record when one exists. The version becomes
     * the current positive version plus one, otherwise 1. The tags are the locally stored rows for
     * the payload's tag ids, so unknown ids are left out of the local copy.
     */
    private fun buildLocalExperience(id: String, payload: ExperienceUpsertPayload, current: DbExperience?): DbExperience {
        val now = Date.now()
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
        // An empty or null theater name falls back to the theater id, which may itself be null.
        return DbExperience(id = id, userId = current?.userId ?: this.getCurrentUserId(), title = payload.title, showTime = payload.showTime, theaterId = payload.theaterId, theaterName = if ((payload.theaterName != null && payload.theaterName != "")) {
            payload.theaterName
        } else {
            payload.theaterId
        }, price = normalizeNullableMoneyAmount(payload.price), priceCny = normalizeNullableMoneyAmount(payload.priceCny), currency = if (payload.currency != "") {
            payload.currency
        } else {
            "CNY"
        }, rating = payload.rating, mood = payload.mood, notes = payload.notes, seat = payload.seat, durationInMinutes = payload.durationInMinutes, style = payload.style, ocrText = payload.ocrText, coverImage = if (normalizedPhotos.length > 0) {
            normalizedPhotos[0]
        } else {
            payload.coverImage
        }, createdAt = current?.createdAt ?: now, updatedAt = now, deletedAt = null, version = if ((current?.version != null && current.version!! > 0)) {
            current.version!! + 1
        } else {
            1
        }, tags = resolvedTags, photos = normalizedPhotos, photoItems = normalizedPhotoItems)
    }

    /**
     * Explicit photo items take precedence over plain URLs, and a lone cover image is used only
     * when neither produced anything. Empty URLs and duplicates found by containsUrl are skipped.
     * Only the first item pushed is marked as the cover. For example, photos ["a", "", "a", "b"]
     * give a as the cover, then b.
     */
    private fun normalizeExperiencePhotoItems(payload: ExperienceUpsertPayload, current: DbExperience?): UTSArray<DbPhotoItem> {
        val normalizedPhotoItems: UTSArray<DbPhotoItem> = UTSArray()
        val now: Number = Date.now()

        // Explicit photo items win; plain photo URLs are only used when there are none.
        var handled: Boolean = false
        // A non-empty photoItems list counts as handled even when all of its URLs are empty. In
        // that case the plain photos list is ignored and only the cover fallback below can still
        // add an item.
        if (payload.photoItems != null && payload.photoItems!!.length > 0) {
            val sourceItems: UTSArray<ExperiencePhotoInput> = payload.photoItems as UTSArray<ExperiencePhotoInput>
            var index: Number = 0
            while(index < sourceItems.length){
                val sourceItem: ExperiencePhotoInput = sourceItems[index]
                if (sourceItem.url == "" || containsUrl(normalizedPhotoItems, sourceItem.url)) {
                    index += 1
                    continue
                }
                normalizedPhotoItems.push(DbPhotoItem(assetId = if ((sourceItem.assetId != null && sourceItem.assetId != "")) {
                    sourceItem.assetId
                } else {
                    null
                }, url = sourceItem.url, isCover = numberEquals(normalizedPhotoItems.length, 0), createdAt = now, updatedAt = now))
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
                // with the same normalized URL.
                val assetId: String? = this.findAssetIdFromCurrent(current, url)
                normalizedPhotoItems.push(DbPhotoItem(assetId = assetId, url = url, isCover = numberEquals(normalizedPhotoItems.length, 0), createdAt = now, updatedAt = now))
                index += 1
            }
        }

        if (normalizedPhotoItems.length <= 0 && payload.coverImage != null && payload.coverImage != "") {
            val assetId: String? = this.findAssetIdFromCurrent(current, payload.coverImage!!)
            normalizedPhotoItems.push(DbPhotoItem(assetId = assetId, url = payload.coverImage!!, isCover = true, createdAt = now, updatedAt = now))
        }

        return normalizedPhotoItems
    }

    /**
     * URLs are compared after normalizeImageUrlForIdentity, and the first matching photo decides.
     * An empty asset id is returned as null, and there is no match when the current record or its
     * photo list is null.
     */
    private fun findAssetIdFromCurrent(current: DbExperience?, url: String): String? {
        val currentPhotoItems: UTSArray<DbPhotoItem> = current?.photoItems ?: return null
        val targetUrl: String = normalizeImageUrlForIdentity(url)
        var index: Number = 0
        while(index < currentPhotoItems.length){
            val item: DbPhotoItem = currentPhotoItems[index]
            if (normalizeImageUrlForIdentity(item.url) == targetUrl) {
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

    /**
     * The create reuses the local record's id but sends no base version, so the server treats it
     * as new. The local record is applied when the response cannot be parsed, and the stored row
     * with relations is returned when found.
     */
    private fun recreateMissingRemoteExperience(local: DbExperience, tagIds: UTSArray<String>): UTSPromise<DbExperience> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("exp_recreate")
            val createPayload: ExperiencePayload = this.buildExperienceRemotePayload(local = local, tagIds = tagIds, mutationId = mutationId, baseVersion = null)
            val response: Any? = await(uni.UNI1E0128A.createExperience(createPayload))
            val envelope: CanonicalSyncEnvelope = this.parseCanonicalEnvelope(response, "experience")
            var recreatedExperience: DbExperience? = this.parseExperienceRecord(raw = if (envelope.record != null) {
                envelope.record
            } else {
                response
            }, fallbackId = local.id, fallbackVersion = envelope.version)
            if (recreatedExperience == null) {
                recreatedExperience = local
            }
            this.applyMutationEnvelope(envelope, "UPSERT", recreatedExperience!!)
            val refreshed: DbExperience? = this.experience.findWithRelations(recreatedExperience.id)
            return@w refreshed ?: recreatedExperience
        }
        )
    }

    /**
     * The recreate keeps the tag's id, name and group through buildTagRemotePayload, with no base
     * version and a new mutation id.
     */
    private fun recreateMissingRemoteTag(tag: DbTag): UTSPromise<DbTag> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("tag_recreate")
            val createPayload: CreateTagParams = this.buildTagRemotePayload(tag, mutationId)
            val response: Any? = await(uni.UNI1E0128A.createTag(createPayload))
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

    /**
     * The recreate keeps the group's id, name and icon through buildTagGroupRemotePayload, with no
     * base version and a new mutation id.
     */
    private fun recreateMissingRemoteTagGroup(group: DbTagGroup): UTSPromise<DbTagGroup> {
        return wrapUTSPromise(suspend w@{
            var mutationId: String = this.generateMutationId("group_recreate")
            val createPayload: CreateTagGroupParams = this.buildTagGroupRemotePayload(group, mutationId)
            val response: Any? = await(uni.UNI1E0128A.createTagGroup(createPayload))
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
            val refreshed: DbTagGroup? = this.tagGroup.findById(recreatedGroup.id)
            return@w refreshed ?: recreatedGroup
        }
        )
    }

    /**
     * The response is unwrapped with resolveDataPayload first. A non-object result becomes an
     * envelope that carries the raw value as its record, with sequence "0" and the current time,
     * so applying it does not change lastAppliedSeq. For an object, the record is its "record"
     * field when that key exists, otherwise the whole object.
     */
    fun parseCanonicalEnvelope(raw: Any?, fallbackEntity: String): CanonicalSyncEnvelope {
        val source: UTSJSONObject? = toJsonObjectOrNull(resolveDataPayload(raw))
        if (source == null) {
            return CanonicalSyncEnvelope(entity = fallbackEntity, record = raw, version = null, seq = "0", serverTime = Date.now(), awardedBadges = UTSArray())
        }
        val recordPayload: Any? = if (hasKey(source, "record")) {
            readAny(source, "record")
        } else {
            source
        }
        return CanonicalSyncEnvelope(entity = run {
            val entityValue: String = readString(source, "entity")
            // The entity named in the response wins after normalization, and the caller's fallback
            // is used only when that field is empty.
            if (entityValue != "") {
                normalizeEntity(entityValue) as String
            } else {
                fallbackEntity
            }
        }, record = recordPayload, version = readNullableNumber(source, "version"), seq = normalizeSeq(readString(source, "seq")), serverTime = readNumber(source, "serverTime"), awardedBadges = toArrayOrEmpty(readAny(source, "awardedBadges")))
    }

    /**
     * A non-object response gives an empty payload with no items. Items that are not objects are
     * skipped, and missing fields take the defaults of the read helpers.
     */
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
            items.push(SyncBootstrapItem(entity = normalizeEntity(readString(itemObject, "entity")) as String, payload = readAny(itemObject, "payload")))
            index++
        }
        return SyncBootstrapPayload(snapshotId = readString(source, "snapshotId"), highWatermarkSeq = normalizeSeq(readString(source, "highWatermarkSeq")), items = items, nextCursor = readString(source, "nextCursor"), serverTime = readNumber(source, "serverTime"))
    }

    /**
     * Changes that are not objects are skipped. Any action other than "DELETE" is stored as
     * "UPSERT", so unknown actions are applied as upserts.
     */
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
            changes.push(SyncChangeRecord(seq = normalizeSeq(readString(changeObject, "seq")), entity = normalizeEntity(readString(changeObject, "entity")) as String, entityId = readString(changeObject, "entityId"), action = if (readString(changeObject, "action") == "DELETE") {
                "DELETE"
            } else {
                "UPSERT"
            }, version = readNullableNumber(changeObject, "version"), payload = readAny(changeObject, "payload"), deviceId = readNullableString(changeObject, "deviceId"), clientMutationId = readNullableString(changeObject, "clientMutationId"), createdAt = readNumber(changeObject, "createdAt")))
            index++
        }
        return SyncChangesPayload(changes = changes, nextSinceSeq = normalizeSeq(readString(source, "nextSinceSeq")), hasMore = readBoolean(source, "hasMore"), serverTime = readNumber(source, "serverTime"))
    }

    /**
     * Entities that are not objects are skipped. An empty manifest makes compareLocalManifest
     * check only the sequence.
     */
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

    /**
     * This returns null for a null or non-object value, or when neither the payload nor the
     * fallback supplies an id. Gaps are filled in: userId with the current user, currency with
     * "CNY", non-positive timestamps with now, theaterName with theaterId, and coverImage with the
     * first photo item.
     */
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
        if (experience.id == "") {
            return null
        }
        if (experience.userId == "") {
            experience.userId = this.getCurrentUserId()
        }
        if (experience.currency == "") {
            experience.currency = "CNY"
        }
        if (experience.createdAt <= 0) {
            experience.createdAt = now
        }
        if (experience.updatedAt <= 0) {
            experience.updatedAt = now
        }
        if (experience.theaterName == null && experience.theaterId != null) {
            experience.theaterName = experience.theaterId
        }
        if (experience.photoItems != null && experience.photoItems!!.length > 0 && (experience.coverImage == null || experience.coverImage == "")) {
            experience.coverImage = experience.photoItems!![0].url
        }
        return experience
    }

    /**
     * Tag entries that parseTagRecord rejects, such as those without an id or a name, are dropped,
     * and repeated ids keep only the first tag.
     */
    private fun parseExperienceTags(source: UTSJSONObject): UTSArray<DbTag> {
        val tags: UTSArray<DbTag> = UTSArray()
        val rawTags: UTSArray<Any?> = toArrayOrEmpty(readAny(source, "tags"))

        var index: Number = 0
        while(index < rawTags.length){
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

    /**
     * Null entries and entries that convert to "" are skipped, and duplicates found by
     * containsImageUrl keep only the first occurrence.
     */
    private fun parsePhotoUrls(source: UTSJSONObject): UTSArray<String> {
        val urls = UTSArray<String>()
        val list = toArrayOrEmpty<Any?>(readAny(source, "photos"))
        for (i in 0 until list.length.toInt()) {
            val raw = list.get(i)
            if (raw == null) {
                continue
            }
            val url = raw.toString(10)
            if (url == "") {
                continue
            }
            if (containsImageUrl(urls, url)) {
                continue
            }
            urls.push(url)
        }
        return urls
    }

    /**
     * Rows that are not objects, rows without a URL and repeated URLs are skipped. isCover is
     * taken from the row's position in the raw list.
     */
    private fun parsePhotoItems(source: UTSJSONObject): UTSArray<DbPhotoItem> {
        val items = UTSArray<DbPhotoItem>()
        val list = toArrayOrEmpty<Any?>(readAny(source, "photoItems"))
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
     * A tag with an empty id is never added. The return value tells whether the tag was added.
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

    /**
     * This returns null for a non-object value and for a record without an id, after the fallback,
     * or without a name. Non-positive timestamps are replaced with the current time.
     */
    fun parseTagRecord(raw: Any?, fallbackId: String): DbTag? {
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
        if (item.createdAt <= 0) {
            item.createdAt = ts
        }
        if (item.updatedAt <= 0) {
            item.updatedAt = ts
        }
        return item
    }

    /**
     * This follows parseTagRecord's rules, and a null icon becomes "folder-line".
     */
    fun parseTagGroupRecord(raw: Any?, fallbackId: String): DbTagGroup? {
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

    /**
     * This follows parseTagRecord's rules. Address and city are read as strings, so missing values
     * take readString's default.
     */
    private fun parseTheaterRecord(raw: Any?, fallbackId: String): DbTheater? {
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
     * This never returns null. A non-object payload yields the fallback id and version with the
     * current time as deletedAt, and object fields fill in only where present.
     */
    private fun parseRemoteDelete(raw: Any?, fallbackId: String, fallbackVersion: Number?): RemoteDelete {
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

    fun sleep(ms: Number): UTSPromise<Unit> {
        // The promise resolves through setTimeout after ms milliseconds and never rejects.
        return UTSPromise { resolve, _ ->
            setTimeout({
                resolve(Unit)
            }, ms)
        }
    }

    /**
     * A UTSError gives its message, which may be null, and a string error is returned as is. For
     * other objects the first non-null of message, errMsg and error is used. Anything else,
     * including an empty text, ends as "Sync failed".
     */
    private fun resolveErrorMessage(err: Any): String? {
        if (err is UTSError) {
            return err.message
        }
        if (UTSAndroid.`typeof`(err) == "string") {
            return err as String
        }
        val source = toJsonObjectOrNull(err)
        if (source != null) {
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
        // The message is the last refresh error from dataState, or "Sync failed" when none was
        // recorded, so the caller sees the reason of the failed attempt.
        val message = if (dataState.lastError != null && dataState.lastError != "") dataState.lastError as String else "Sync failed"
        return UTSError(message)
    }

    /**
     * Numbers pass through unchanged. Other values are converted to a string and parsed, and a NaN
     * result becomes 0. For example, "404" gives 404, and "abc" gives 0.
     */
    private fun parseErrorCode(raw: Any?): Number {
        if (raw == null) {
            return 0
        }
        if (UTSAndroid.`typeof`(raw) == "number") {
            return raw as Number
        }
        val parsed = parseInt(raw.toString(10))
        if (isNaN(parsed)) {
            return 0
        }
        return parsed
    }

    /**
     * Only object-like errors can carry a code. statusCode is preferred over code, and 0 means no
     * code was found. The write paths compare the result with 404 to decide whether to recreate
     * the record or delete it locally.
     */
    private fun extractErrorStatusCode(err: Any?): Number {
        if (err == null) {
            return 0
        }
        val source = toJsonObjectOrNull(err)
        if (source == null) {
            return 0
        }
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
    /**
     * The tag page's calls: groups and tags as stored locally, and shared-tag writes that go
     * through the same server-first paths as createTag, updateTag and deleteTag.
     */
    open fun listTagGroups(): UTSPromise<UTSArray<DbTagGroup>> {
        return wrapUTSPromise {
            ensureReady()
            tagGroup.findAll()
        }
    }

    open fun listSharedTags(): UTSPromise<UTSArray<DbTag>> {
        return wrapUTSPromise {
            ensureReady()
            tag.findAll()
        }
    }

    // An empty groupId means ungrouped.
    open fun createSharedTag(name: String, groupId: String): UTSPromise<DbTag> {
        // An empty group id, or one not found locally, is turned into null by createTag, so the
        // tag is stored ungrouped.
        return createTag(name, groupId)
    }

    open fun updateSharedTag(id: String, name: String, groupId: String): UTSPromise<DbTag?> {
        // An empty name keeps the current name. An empty group id clears the group when the tag
        // exists locally, and is sent unchanged when it does not.
        return updateTag(id, TagUpsertPayload(name = name, groupId = groupId))
    }

    open fun deleteSharedTag(id: String): UTSPromise<Unit> {
        return deleteTag(id)
    }

    open fun updateTagGroup(id: String, name: String, icon: String): UTSPromise<DbTagGroup?> {
        // An empty icon falls back to the current icon, or to "folder-line" when the group is not
        // known locally.
        return updateTagGroup(id, TagGroupUpsertPayload(name = name, icon = icon))
    }

    /**
     * Brings local data up to the server's before a record that was not found is looked up again;
     * rejects with the sync error when that fails.
     */
    open fun ensureSynced(): UTSPromise<Unit> {
        // With the defaults this makes two attempts, 900 ms apart, and rejects with the last sync
        // error if both fail. When the user is not logged in it resolves without syncing.
        return syncNow()
    }

    /** The venue page's name for the theater repository. */
    open val venue: TheaterRepository
        get() = theater

    // The create payloads sent when a tag or group that the server lost is created again.
    private fun buildTagRemotePayload(tag: DbTag, mutationId: String): CreateTagParams {
        // No base version is sent, so the server treats the tag as new, and the local id, name and
        // group are kept.
        return CreateTagParams(tag.id, ensureDeviceId(), mutationId, null, tag.name, tag.groupId)
    }

    private fun buildTagGroupRemotePayload(group: DbTagGroup, mutationId: String): CreateTagGroupParams {
        // No base version is sent, and the local id, name and icon are kept.
        return CreateTagGroupParams(group.id, ensureDeviceId(), mutationId, null, group.name, group.icon)
    }
}

/** The data store that pages use. */
val db: DataStore = DataStore.getInstance()

/** Sync status shown to pages: in progress, last sync time, last error and the next retry time. */
val dataState: DataState = reactive(DataState(isSyncing = false, lastSyncAt = 0, lastError = null, nextRetryAt = 0))

// The getter spellings that some callers use (extensions: members would clash with the
// properties' JVM getters).
fun DataStore.getExperience(): ExperienceRepository = this.experience

fun DataStore.getTag(): TagRepository = this.tag

fun DataStore.getTagGroup(): TagGroupRepository = this.tagGroup
