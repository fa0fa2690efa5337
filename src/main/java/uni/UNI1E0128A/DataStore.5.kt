package uni.UNI1E0128A

import io.dcloud.uts.Date
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uO

open class DataStore private constructor() {
	companion object {
		private var instance: DataStore? = null

		fun getInstance(): DataStore {
			if (DataStore.instance == null) {
				DataStore.instance = DataStore()
			}
			return DataStore.instance as DataStore
		}
	}

	open fun createTagGroup(name: String, icon: String?): UTSPromise<DbTagGroup> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			if (!hasTagGroupPermission()) {
				throw createTagPermissionError("pro_required_tag_group")
			}
			val normalizedName = name.trim()
			// A null or empty icon falls back to "folder-line".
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
				createTagGroup(CreateTagGroupParams(
					id = newGroup.id,
					deviceId = this.ensureDeviceId(),
					mutationId = mutationId,
					baseVersion = null,
					name = newGroup.name,
					icon = newGroup.icon
				))
			)
			val envelope = this.parseCanonicalEnvelope(raw, "tag_group")
			// The server's record wins over the local draft; when the envelope carries no record,
			// the raw response is parsed instead.
			val parsed = this.parseTagGroupRecord(envelope.record ?: raw, newGroup.id)
			if (parsed != null) {
				newGroup = parsed
			}
			this.applyMutationEnvelope(envelope, "UPSERT", newGroup)
			this.triggerPostWriteSync()
			// Re-read after applying the envelope so the caller gets the stored copy; the parsed
			// or draft group is returned only if the store has none.
			val latest = this.getTagGroup().findById(newGroup.id)
			if (latest != null) {
				return@w latest
			}
			return@w newGroup
		})
	}

	open fun updateTagGroup(id: String, payload: TagGroupUpsertPayload): UTSPromise<DbTagGroup?> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			// An empty id returns null before the permission check, so it never throws.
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
			// A blank or missing name keeps the current name, and a null icon keeps the current
			// icon.
			var nextName = payload.name?.toString()?.trim() ?: ""
			if (nextName == "") {
				nextName = if (current != null) current.name else ""
			}
			val fallbackIcon = if (current != null) current.icon else "folder-line"
			var nextIcon: String? = payload.icon
			if (nextIcon == null) {
				nextIcon = fallbackIcon
			}
			// With no local record and no name there is nothing to save.
			if (nextName == "" && current == null) {
				console.warn("[tag-group] update skipped because name is empty", _uO(
					"id" to id
				))
				return@w null
			}
			val now = Date.now()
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
					updateTagGroup(id, UpdateTagGroupParams(
						deviceId = this.ensureDeviceId(),
						mutationId = mutationId,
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
					val recreated = await(this.recreateMissingRemoteTagGroup(updated))
					this.triggerPostWriteSync()
					return@w recreated
				}
				throw e
			}
		})
	}

	open fun deleteTagGroup(id: String): UTSPromise<Unit> {
		return wrapUTSPromise(suspend w@{
			this.ensureReady()
			if (id == "") {
				return@w
			}
			// The local record is read only for its version and for logging, so a delete proceeds
			// even without one.
			val current = this.getTagGroup().findById(id)
			val mutationId = this.generateMutationId("group_delete")
			console.log("[tag-group] delete submit", _uO(
				"id" to id,
				"hasLocal" to (current != null)
			))
			try {
				val raw = await(
					deleteTagGroup(id, UpdateTagGroupParams(
						deviceId = this.ensureDeviceId(),
						mutationId = mutationId,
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
			// Sync runs after both a confirmed delete and a 404 local-only delete; any other error
			// skips it.
			this.triggerPostWriteSync()
		})
	}
}
