package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

open class DataStore {
	lateinit var tag: TagRepository
	companion object {
		private var instance: DataStore? = null
		
		/**
		 * Creates one shared instance on the first call and returns that same instance afterwards.
		 */
		public fun getInstance(): DataStore {
			if (instance == null) {
				instance = DataStore()
			}
			return instance!!
		}
	}
	open fun createTag(name: String, groupId: String?): UTSPromise<DbTag> {
		return wrapUTSPromise(suspend w@{
			ensureReady()
			val safeName = name.trim()
			val safeGroupId = normalizeExistingTagGroupId(groupId);
			// An empty trimmed name returns an unsaved tag, with no limit check and no remote
			// call.
			if (safeName == "") {
				val ts = Date.now()
				return@w DbTag(generateEntityId("tag"), "", null, ts, ts, null, 1)
			}
			// The limit is checked against every local tag before anything is sent.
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
			// If the reply holds no parseable record, the local copy is stored instead.
			val remoteTag = parsedRemote ?: localTag;
			applyMutationEnvelope(envelope, "UPSERT", remoteTag)
			enqueueAwardedBadges(envelope.awardedBadges)
			triggerPostWriteSync()
			// Re-reads the tag by name so the caller gets the row as stored, falling back to the
			// parsed tag.
			val savedTag = tag.findByName(remoteTag.name)
			if (savedTag != null) {
				return@w savedTag
			}
			return@w remoteTag
		})
	}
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
			// The group id is normalized only when a local tag exists. Otherwise the requested id
			// is sent unchanged.
			val nextGroupId = if (localTag != null) {
				normalizeExistingTagGroupId(requestedGroupId)
			} else {
				requestedGroupId
			}
			// With a local tag, an empty name keeps the old one. Without a local tag there is
			// nothing to save.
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
				val savedRows = tag.findByIds(
					_uA(remoteTag.id)
				)
				return@w if (savedRows.length > 0) savedRows[0] else remoteTag
			} catch (error: Throwable) {
				// The tag no longer exists remotely: recreate it from the local copy
				if (numberEquals(extractErrorStatusCode(error), 404)) {
					val recreatedTag = await(recreateMissingRemoteTag(localTagToSave))
					triggerPostWriteSync()
					return@w recreatedTag
				}
				throw error
			}
		})
	}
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
				applyMutationEnvelope(envelope, "DELETE", deletedTag)
			} catch (error: Throwable) {
				// A 404 means the tag was already removed remotely, so it is not treated as a
				// failure.
				if (!numberEquals(extractErrorStatusCode(error), 404)) {
					throw error
				}
				// Already gone on the server: apply the delete locally only
				applyLocalDelete("tag", RemoteDelete(id, Date.now(), if (localTag != null) localTag.version else null), 0)
			}
			// Sync runs after both the remote delete and the local-only delete.
			triggerPostWriteSync()
		})
	}
}
